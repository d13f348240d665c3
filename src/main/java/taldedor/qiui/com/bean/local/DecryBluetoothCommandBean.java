/*
 * Holds a toy uid and a lock command String in a Serializable bean; with no constructor declared,
 * both start null until their setters run.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;

public class DecryBluetoothCommandBean implements Serializable{
    String toyUid;
    String lockCommand;

    public String getLockCommand() {
        return lockCommand;
    }

    public String getToyUid() {
        return toyUid;
    }

    public void setLockCommand(String lockCommand) {
        this.lockCommand = lockCommand;
    }

    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
    }
}
