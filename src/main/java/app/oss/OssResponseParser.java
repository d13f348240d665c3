/*
 * Turns a finished OSS HTTP exchange into a result object of the subclass's type argument. parse
 * creates that object by reflection and fills in the request id, the status code, a
 * case-insensitive copy of the headers and the client and server CRC64 values. It then passes the
 * object to the subclass hook processResult. Any failure is logged and rethrown as an IOException
 * that keeps the original as its cause, and by default the chain is closed afterwards whether
 * parsing succeeded or not.
 */
package app.oss;

import com.alibaba.sdk.android.oss.common.utils.CaseInsensitiveHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.zip.CheckedInputStream;

import okhttp3.Headers;
import okhttp3.Response;

import com.alibaba.sdk.android.oss.common.OSSLog;
import app.result.OssResult;

public abstract class OssResponseParser<T extends OssResult> implements ResponseParser {

    public OssResponseParser() {
    }

    @Override
    public T parse(OssInterceptorChain response) throws IOException {
        T result = null;
        try {
            Type superClass = getClass().getGenericSuperclass();
            // The type comes from the direct superclass, so the cast to Class only works when a
            // concrete subclass extends this one with a concrete class argument; otherwise the
            // exception ends up wrapped as IOException.
            Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            result = ((Class<T>) type).newInstance();
            if (result != null) {
                // common for all sub classes of OSSResult
                result.setRequestId((String) response.getResponseHeaders().get("x-oss-request-id"));
                result.setStatusCode(response.getStatusCode());
                result.setResponseHeaders(parseHeaders(response.getResponse()));
                applyChecksums(result, response);
                result = processResult(response, result);
            }
        } catch (Exception e) {
            IOException clientException = new IOException(e.getMessage(), e);
            e.printStackTrace();

            OSSLog.logThrowable2Local(e);
            throw clientException;
        }finally {

            // Runs on success and on failure; a subclass returning false from shouldRelease must
            // close the chain itself.
            if(shouldRelease())
                closeChain(response);
        }
        return result;
    }

    public final CaseInsensitiveHashMap<String, String> parseHeaders(Response httpResponse) {
        CaseInsensitiveHashMap<String, String> headersMap = new CaseInsensitiveHashMap<>();
        Headers headers = httpResponse.headers();
        for (int i = 0; i < headers.size(); i++) {
            // Names that differ only in case share one key, so a repeated header keeps only the
            // last value put.
            headersMap.put(headers.name(i), headers.value(i));
        }

        return headersMap;
    }

    public <Result extends OssResult> void applyChecksums(Result result, OssInterceptorChain response) {

        // request response crc checksum
        InputStream iStream = response.getBody().getContent();
        // Only a CheckedInputStream carries a running checksum, namely over the bytes read through
        // it so far.
        if (iStream != null && (iStream instanceof CheckedInputStream)) {
            long cliChecksum = ((CheckedInputStream) iStream).getChecksum().getValue();
            result.setClientCrc(cliChecksum);
        }

        // server crc checksum
        String serverChecksumStr = (String) response.getResponseHeaders().get("x-oss-hash-crc64ecma");
        if (serverChecksumStr != null) {
            // Java has no unsigned long
            BigInteger bi = new BigInteger(serverChecksumStr);
            result.setServerCrc(bi.longValue());
        }
    }

    public static void closeChain(OssInterceptorChain response) {
        try {
            // Close failures are dropped so they neither replace a parsed result nor hide an
            // exception already in flight.
            response.close();
        } catch (Exception e) {
        }
    }

    public abstract T processResult(OssInterceptorChain response, T result) throws Exception;

    public boolean shouldRelease(){

        return true;
    };
}
