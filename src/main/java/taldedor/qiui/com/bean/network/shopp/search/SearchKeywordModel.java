/*
 * Carries a list of search keywords: data is a list of DataBean entries, each holding a single
 * title string.
 */
package taldedor.qiui.com.bean.network.shopp.search;

import java.io.Serializable;
import java.util.List;

public class SearchKeywordModel implements Serializable {

    private int code;
    private String message = "";
    /**
     * data is null until set and can be an empty list, so check for both before showing keywords.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
