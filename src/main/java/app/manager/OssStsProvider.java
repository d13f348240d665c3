/*
 * Fetches temporary OSS credentials for a caching token provider. getToken POSTs the stored JSON
 * body to the stored URL and reads the reply as UTF-8 text. It decrypts that text with the
 * API_SECRET_STR type, parses it with Gson, and turns a "success" state into a FederationToken. A
 * "failed" state shows any server message as a toast and returns null, and any other state also
 * returns null. Every exception is wrapped in a ClientException, and the connection is
 * disconnected in all cases.
 */
package app.manager;

import taldedor.qiui.com.bean.network.OssSignModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.ToastUtil;

import oss.CachingTokenProvider;
import oss.FederationToken;

import util2.StreamUtils;

/**
 * desc : STS 模式
 */
public class OssStsProvider extends CachingTokenProvider {

    public String url;
    public String body;

    public OssStsProvider(String url, String body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public FederationToken getToken() throws ClientException {
        HttpURLConnection conn = null;
        try {
            URL connectUrl = new URL(url);
            // 打开与目标连接
            conn = (HttpURLConnection) connectUrl.openConnection();
            conn.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream so that the request body can be
            // written. Only the connect timeout is set, to 10 seconds.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Charset", "utf-8");

            conn.setConnectTimeout(10 * 1000);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes());
            //将请求发送到服务器。
            out.flush();
            out.close();

            String content = StreamUtils.readStreamToString(conn.getInputStream(), "utf-8");

            String json = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, content);

            OssSignModel ossSignModel = new Gson().fromJson(json, OssSignModel.class);

            // A null state makes the String switch throw a NullPointerException, which the catch
            // below wraps as a ClientException.
            switch (ossSignModel.getState()) {
                case "success":
                    String AccessKeyId = ossSignModel.getData().getAccessKeyId();
                    String AccessKeySecret = ossSignModel.getData().getAccessKeySecret();
                    String SecurityToken = ossSignModel.getData().getSecurityToken();
                    String Expiration = ossSignModel.getData().getExpiration();

                    return new FederationToken(AccessKeyId, AccessKeySecret, SecurityToken, Expiration);

                case "failed":
                    if (ossSignModel.getMessage() != null) {
                        ToastUtil.showToastCenter(ossSignModel.getMessage());
                    }
                    return null;
            }
            return null;
        } catch (Exception e) {
            throw new ClientException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
