/*
 * Keeps one FederationToken and hands its credentials to the OSS SDK through getFederationToken,
 * fetching a new one from the subclass's getToken only when needed. getValidToken is synchronized,
 * so concurrent callers cause at most one fetch. cachedToken is volatile, so other threads see the
 * latest token.
 */
package oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

/*
* 缓存 Token 的凭证提供者，
* 缓存为空或即将过期时重新获取
* */

public abstract class CachingTokenProvider extends OSSFederationCredentialProvider implements TokenProvider {
    public volatile FederationToken cachedToken;

    public synchronized FederationToken getValidToken() throws ClientException{
        /*
        * 缓存token为空，或距过期不足五分钟时，重新获取
        * */
        if(cachedToken==null || DateUtil.getFixedSkewedTimeMillis()/1000 > cachedToken.getExpiration()-5*60){
            if(cachedToken != null){
                OSSLog.logDebug("token expired! current time: " + DateUtil.getFixedSkewedTimeMillis()/1000 + " token expired: "+cachedToken.getExpiration());
            }
            cachedToken = getToken();
        }
        return cachedToken;
    }

    @Override
    public abstract FederationToken getToken() throws ClientException;

    /** The OSS client asks for its credentials here; they come from the cached token. */
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        FederationToken token = getValidToken();
        // If getToken returned null, the cache stays empty, the next call fetches again, and the
        // SDK gets null here.
        if (token == null) {
            return null;
        }
        return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(),
                token.getSecurityToken(), token.getExpiration());
    }
}
