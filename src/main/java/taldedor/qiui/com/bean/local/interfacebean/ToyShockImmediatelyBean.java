/*
 * Serializable holder for a toy uid with an int mode and level; its package-private fields can
 * also be set directly by classes in this package.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;

public class ToyShockImmediatelyBean implements Serializable{
    int shockModel;
    int shockVolt;
    String toyUid;

    public int getShockModel() {
        return shockModel;
    }

    public int getShockVolt() {
        return shockVolt;
    }

    public String getToyUid() {
        return toyUid;
    }

    public void setShockModel(int shockModel) {
        this.shockModel = shockModel;
    }

    public void setShockVolt(int shockVolt) {
        this.shockVolt = shockVolt;
    }

    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
    }
}
