/*
 * Serializable holder for a place-search result: an info string plus a PoiListBean, which carries
 * paging numbers and a list of PoisBean entries. Each entry describes one place with address,
 * name, contact and coordinate fields. The nesting follows the JSON shape shown in the field
 * comment below. Accessors only read and write fields; unset numbers read as 0 and unset objects
 * as null.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;
import java.util.List;

public class AutoInputAndroidBean implements Serializable {

    /**
     * info  : string
     * poiList : {"count":0,"pageIndex":0,"pageSize":0,"pois":[{"address":"string","distance":"string","id":"string","location":[0,0],"name":"string","shopinfo":"string","tel":"string","type":"string"}]}
     */

    private String info;
    /**
     * Null until set, so callers walking from poiList to pois must check each level for null.
     */
    private PoiListBean poiList;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public PoiListBean getPoiList() {
        return poiList;
    }

    public void setPoiList(PoiListBean poiList) {
        this.poiList = poiList;
    }

    public static class PoiListBean implements Serializable{
        /**
         * count : 0
         * pageIndex : 0
         * pageSize : 0
         * pois : [{"address":"string","distance":"string","id":"string","location":[0,0],"name":"string","shopinfo":"string","tel":"string","type":"string"}]
         */

        private int count;
        /**
         * count, pageIndex and pageSize are plain ints; nothing here relates count to the size of
         * pois or derives pages from them.
         */
        private int pageIndex;
        private int pageSize;
        private List<PoisBean> pois;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }

        /**
         * Static nested class, so entries can be created on their own; each field is independent
         * and may be null.
         */
        public static class PoisBean implements Serializable{
            /**
             * address : string
             * distance : string
             * id : string
             * location : [0,0]
             * name : string
             * shopinfo : string
             * tel : string
             * type : string
             */

            private String address;
            /**
             * Typed Object although the comment above lists a string, so it holds whatever value
             * was assigned, for example a String or a number. Code reading it has to check the
             * runtime type before casting.
             */
            private Object distance;
            private String id;
            private String name;
            private String shopinfo;
            private String tel;
            private String type;
            /**
             * Holds the coordinate pair as a list of Double, shown as [0,0] in the comment; its
             * length and element order are not enforced here.
             */
            private List<Double> location;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShopinfo() {
                return shopinfo;
            }

            public void setShopinfo(String shopinfo) {
                this.shopinfo = shopinfo;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<Double> getLocation() {
                return location;
            }

            public void setLocation(List<Double> location) {
                this.location = location;
            }
        }
    }
}
