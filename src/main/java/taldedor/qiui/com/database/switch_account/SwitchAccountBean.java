/*
 * Holds one saved account's id, name, account, password and avatar, all set once by the
 * constructor and only read afterwards, since there are no setters. It is Serializable, so it can
 * be passed whole.
 */
package taldedor.qiui.com.database.switch_account;

import java.io.Serializable;

/**
 * An account saved on this device for switching between accounts.
 */
public class SwitchAccountBean implements Serializable {

    private String userID;
    private String userName;
    private String userAccount;
    private String userPassword;
    private String avatar;

    /**
     * Arguments are stored exactly as passed and none is checked, so a null here comes back from
     * its getter as null.
     */
    public SwitchAccountBean(String userID, String userName, String userAccount,
            String userPassword, String avatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAccount = userAccount;
        this.userPassword = userPassword;
        this.avatar = avatar;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getAvatar() {
        return avatar;
    }
}
