/*
 * Serializable holder pairing an email address with a verification code and an int type; accessors
 * only copy values, and type reads 0 until set.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;

public class CheckEmailCode implements Serializable{
    private String emailAddress;
    /**
     * Any int is stored; 0 also means never set.
     */
    private int type;
    private String verificationCode;

    public String getEmailAddress() {
        return emailAddress;
    }

    public int getType() {
        return type;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
