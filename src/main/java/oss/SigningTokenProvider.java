/*
 * Issues no token: getToken always returns null, and authentication is left to sign.
 */
package oss;

/*
* 基于签名的凭证提供者，getToken 返回 null，签名由子类实现
* */

public abstract class SigningTokenProvider implements TokenProvider{

    // 由子类实现签名
    public abstract String sign(String data);

    @Override
    public FederationToken getToken(){
        return null;
    }
}
