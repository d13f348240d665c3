/*
 * Holds one history record string in a serializable bean; the constructor and setter both
 * overwrite the same public field, which the getter returns unchanged.
 */
package taldedor.qiui.com.database.shopping;

import java.io.Serializable;

public class HistoryRecordBean implements Serializable {

    public String historyRecord;

    public HistoryRecordBean(String historyRecord){
        this.historyRecord = historyRecord;
    }


    public String getHistoryRecord() {
        return historyRecord;
    }

    public void setHistoryRecord(String historyRecord) {
        this.historyRecord = historyRecord;
    }


}
