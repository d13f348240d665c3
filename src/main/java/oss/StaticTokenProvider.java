/*
 * Each getToken call builds a new FederationToken from the public fields with expiry
 * Long.MAX_VALUE, so it never reaches expiry.
 */
package oss;

/*
* 固定凭证提供者：返回不会过期的 Token
*/

public class StaticTokenProvider implements TokenProvider{
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;

    @Override
    public FederationToken getToken(){
        return new FederationToken(accessKeyId, accessKeySecret, securityToken, Long.MAX_VALUE);
    }
}
