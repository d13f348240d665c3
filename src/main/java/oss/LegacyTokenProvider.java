/*
 * Carries a plain access key id and secret in public fields for callers to set and read. getToken
 * always returns null, so no temporary token is ever issued.
 */
package oss;

/**
 * DOC:
 * 仅保存 AccessKeyId/AccessKeySecret 的旧凭证提供者，getToken 返回 null
 */

@Deprecated
public class LegacyTokenProvider implements TokenProvider{
    public String accessKeyId;
    public String accessKeySecret;

    @Override
    public FederationToken getToken(){
        return null;
    }

    public String getAccessKeyId(){
        return accessKeyId;
    }

    public String getAccessKeySecret(){
        return accessKeySecret;
    }
}
