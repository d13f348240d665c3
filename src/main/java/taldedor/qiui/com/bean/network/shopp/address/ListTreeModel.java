/*
 * Holds a response with a numeric code, a message and a list of region nodes typed four levels
 * deep: DataBean holds ChildBean01 items, which hold ChildBean02 items, which hold ChildBean03
 * items, whose own child list is untyped. Every level has the same four scalar fields plus a child
 * list. Every level also extends QrCodeUtils and overrides getTarget to return its regionName, so
 * code holding any node as a QrCodeUtils gets that node's region name. The classes only store and
 * return values; nothing here fills, checks or links the nodes.
 */
package taldedor.qiui.com.bean.network.shopp.address;

import java.io.Serializable;
import java.util.List;

import indexing.QrCodeUtils;

/**
 * 获取城市列表model
 */

public class ListTreeModel implements Serializable {

    /**
     * Defaults to 0 on a new instance; this class attaches no meaning to any value and checks
     * none.
     */
    private int code;
    /**
     * Starts as an empty string instead of null, so a new instance returns "" from getMessage
     * until setMessage replaces it; passing null to the setter still stores null.
     */
    private String message = "";
    /**
     * Null until setData is called; getData returns the stored list itself, not a copy, so changes
     * made through it show up in this model.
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

    /**
     * Top level of the region tree; its fields match those of the three nested levels, but its
     * child list is typed as ChildBean01.
     */
    public static class DataBean extends QrCodeUtils implements Serializable {

        private int parentId;
        private int regionId;
        private String regionName;
        private int regionType;
        /**
         * Null until setChild is called, so an absent list and an empty list are two different
         * states a caller has to tell apart.
         */
        private List<ChildBean01> child;

        public int getParentId() {
            return parentId;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getRegionType() {
            return regionType;
        }

        public List<ChildBean01> getChild() {
            return child;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRegionType(int regionType) {
            this.regionType = regionType;
        }

        public void setChild(List<ChildBean01> child) {
            this.child = child;
        }

        /**
         * Returns regionName, or null if none was set, as this node's getTarget result; the three
         * nested levels override it the same way.
         */
        @Override
        public String getTarget() {
            return regionName;
        }

        /**
         * Second level of the tree, stored in DataBean.child; same fields as its parent, with
         * children typed as ChildBean02.
         */
        public static class ChildBean01 extends QrCodeUtils implements Serializable {

            private int parentId;
            private int regionId;
            private String regionName;
            private int regionType;
            /**
             * Holds the third-level nodes; null until setChild is called.
             */
            private List<ChildBean02> child;

            public int getParentId() {
                return parentId;
            }

            public int getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public int getRegionType() {
                return regionType;
            }

            public List<ChildBean02> getChild() {
                return child;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setRegionType(int regionType) {
                this.regionType = regionType;
            }

            public void setChild(List<ChildBean02> child) {
                this.child = child;
            }

            /**
             * Same override as in DataBean: getTarget yields this node's regionName.
             */
            @Override
            public String getTarget() {
                return regionName;
            }

            /**
             * Third level, stored in ChildBean01.child, with children typed as ChildBean03.
             */
            public static class ChildBean02 extends QrCodeUtils implements Serializable {

                private int parentId;
                private int regionId;
                private String regionName;
                private int regionType;
                private List<ChildBean03> child;

                public int getParentId() {
                    return parentId;
                }

                public int getRegionId() {
                    return regionId;
                }

                public String getRegionName() {
                    return regionName;
                }

                public int getRegionType() {
                    return regionType;
                }

                public List<ChildBean03> getChild() {
                    return child;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setRegionId(int regionId) {
                    this.regionId = regionId;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                public void setRegionType(int regionType) {
                    this.regionType = regionType;
                }

                public void setChild(List<ChildBean03> child) {
                    this.child = child;
                }

                @Override
                public String getTarget() {
                    return regionName;
                }

                /**
                 * Deepest typed level: its child list is List<Object>, so any items below this
                 * depth come back as plain Object and need a cast or type check before use.
                 */
                public static class ChildBean03 extends QrCodeUtils implements Serializable {
                    private int parentId;
                    private int regionId;
                    private String regionName;
                    private int regionType;
                    private List<Object> child;

                    public int getParentId() {
                        return parentId;
                    }

                    public int getRegionId() {
                        return regionId;
                    }

                    public String getRegionName() {
                        return regionName;
                    }

                    public int getRegionType() {
                        return regionType;
                    }

                    public List<Object> getChild() {
                        return child;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }

                    public void setRegionId(int regionId) {
                        this.regionId = regionId;
                    }

                    public void setRegionName(String regionName) {
                        this.regionName = regionName;
                    }

                    public void setRegionType(int regionType) {
                        this.regionType = regionType;
                    }

                    public void setChild(List<Object> child) {
                        this.child = child;
                    }

                    /**
                     * As at every other level, getTarget returns regionName, so a ChildBean03 held
                     * as a QrCodeUtils still yields its region name.
                     */
                    @Override
                    public String getTarget() {
                        return regionName;
                    }
                }
            }
        }
    }
}
