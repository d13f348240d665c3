/*
 * Serializable holder for a toy uid, an int lock type and a list of command strings, with plain
 * accessors.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;
import java.util.List;

public class ElectricShockRecordBean implements Serializable {

    private int lockType;
    private String toyUid;
    /**
     * Stored and returned by reference, so edits to the caller's list show through getLockCommand;
     * it is null until set.
     */
    private List<String> lockCommand;

    public List<String> getLockCommand() {
        return lockCommand;
    }

    public void setLockCommand(List<String> lockCommand) {
        this.lockCommand = lockCommand;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public String getToyUid() {
        return toyUid;
    }

    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
    }
}
