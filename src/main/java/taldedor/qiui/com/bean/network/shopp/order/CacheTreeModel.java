/*
 * Holds a two-level tree. data is a list of DataBean nodes, each with an int id, an icon, a name
 * and a childList of ChildListBeanX leaves that carry the same three fields. Walk it by iterating
 * data and, for each node, its childList. The leaves hold no further list, so the depth is fixed
 * at two.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

public class CacheTreeModel implements Serializable {

    private int code;
    private String message = "";
    /**
     * data is a List rather than a single object, and it stays null until set, so guard it before
     * iterating.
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

        private int id;
        private String icon;
        private String name;
        /**
         * childList is null until set and may be empty, so check it before the inner loop.
         */
        private List<ChildListBeanX> childList;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public List<ChildListBeanX> getChildList() {
            return childList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChildList(List<ChildListBeanX> childList) {
            this.childList = childList;
        }

        /**
         * Has the same id, name and icon fields as its parent but no childList, which is what ends
         * the tree at two levels.
         */
        public static class ChildListBeanX implements Serializable {

            private int id;
            private String name;
            private String icon;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
