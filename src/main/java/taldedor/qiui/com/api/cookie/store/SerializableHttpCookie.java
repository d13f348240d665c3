/*
 * Makes an OkHttp Cookie storable through Java serialization, since Cookie itself is not
 * Serializable. writeObject writes the cookie's fields one by one, and readObject rebuilds a
 * Cookie from them when read back. The two must keep the same order: name, value, expiry, domain,
 * path, then the secure, httpOnly, hostOnly and persistent flags.
 */
package taldedor.qiui.com.api.cookie.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * okhttp3:
 * 专门写入存储Cookie对象序列化。
 */
public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;

    public transient Cookie decodedCookie;
    /**
     * Both fields are transient, so the default serializer skips them. After deserialization
     * cookie is null, because the constructor does not run, and only decodedCookie is set.
     */
    public transient final Cookie cookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }
    /**
     * 从流反序列化对象
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();

        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();

        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标志只读取，不使用
        in.readBoolean();

        // Setting expiresAt on the builder marks the rebuilt cookie persistent.
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // When hostOnly is set, hostOnlyDomain is used, so after the round trip the cookie still
        // matches only its exact host.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        decodedCookie = builder.build();
    }
    /**
     * 可序列化一个给定的对象到流
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }
    public Cookie getCookie() {
        // Prefers the decoded copy. An instance read from a stream returns its rebuilt cookie, and
        // a newly constructed one returns the wrapped cookie.
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }

}
