/*
 * Wraps a single string flag in a serializable bean; the constructor sets it and the accessors
 * read and replace it.
 */
package taldedor.qiui.com.database.startup;

import java.io.Serializable;

public class StartUpBean implements Serializable {


    String isInit;

    public StartUpBean(String isInit){
        this.isInit = isInit;
    }

    public String getIsInit() {
        return isInit;
    }

    public void setIsInit(String isInit) {
        this.isInit = isInit;
    }
}
