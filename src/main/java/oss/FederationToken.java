/*
 * Holds temporary credentials and their expiry in seconds since the epoch. The expiry is either
 * given directly or parsed from a UTC timestamp string.
 */
package oss;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

/**
 * 作用：STS Token 的包装实体类
 */

public class FederationToken {
    public String tempAk;                          // 临时AK，有效期至[expiration]
    public String tempSk;                          // 临时SK，有效期至[expiration]
    public String securityToken;                   // 临时token，有效期至[expiration]
    public long expiration;                        // 授权信息失效的时间（秒）

    // 带参构造函数，过期时间以秒给出
    public FederationToken(String tempAk, String tempSk, String securityToken, long expiration){
        setAccessKeyId(tempAk);
        setAccessKeySecret(tempSk);
        setSecurityToken(securityToken);
        setExpiration(expiration);
    }

    // 带参构造函数
    public FederationToken(String tempAk, String tempSk, String securityToken, String expiration){
        setAccessKeyId(tempAk);
        setAccessKeySecret(tempSk);
        setSecurityToken(securityToken);
        parseExpiration(expiration);
    }

    public void parseExpiration(String expiration){
        try {
            //SimpleDateFormat是一个和具体地域性有关的时间格式化/分析类
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // 按 UTC 解析，换算成秒
            this.expiration = dateFormat.parse(expiration).getTime()/1000;
        } catch (ParseException e){
            if(OSSLog.isEnableLog()){
                e.printStackTrace();
            }
            // 解析失败时按30秒后过期处理
            this.expiration = DateUtil.getFixedSkewedTimeMillis()/1000 + 30;
        }
    }

    public long getExpiration(){
        return expiration;
    }

    public String getSecurityToken(){
        return securityToken;
    }

    public String getAccessKeyId() {
        return tempAk;
    }

    public String getAccessKeySecret() {
        return tempSk;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setAccessKeyId(String tempAk) {
        this.tempAk = tempAk;
    }

    public void setAccessKeySecret(String tempSk) {
        this.tempSk = tempSk;
    }

    @Override
    public String toString() {
        return "OSSFederationToken [tempAk=" + tempAk + ", tempSk=" + tempSk + ", securityToken=" + securityToken
                + ", expiration=" + expiration + "]";
    }
}
