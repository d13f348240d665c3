/*
 * Holds one page of search results in three levels. DataBean has the result list and a page count.
 * Each ListBean describes one result with an id, avatar, name, rectangle logo, star level,
 * follower count and a proList. Each ProListBean has an int id, an image, a currency code and a
 * price. Reading an item means going through data, list and proList, and any of them may be null.
 * Nothing is computed; values pass through getters and setters unchanged.
 */
package taldedor.qiui.com.bean.network.shopp.search;

import java.io.Serializable;
import java.util.List;

public class SearchListModel implements Serializable {

    private int code;
    private String message = "";
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * pages is a primitive int, so it reads 0 when it is never set.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean implements Serializable {

            /**
             * The result id is a String while ProListBean ids are ints, so the two kinds of id
             * cannot be compared directly.
             */
            private String id;
            private String avatar;
            private String name;
            private String rectangleLogo;
            /**
             * No range is checked, so any starLevel or followerNum set is stored as given.
             */
            private int starLevel;
            private int followerNum;
            /**
             * proList is null until set, and a result may carry no items, so check it before
             * iterating.
             */
            private List<ProListBean> proList;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getRectangleLogo() {
                return rectangleLogo;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public int getFollowerNum() {
                return followerNum;
            }

            public List<ProListBean> getProList() {
                return proList;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRectangleLogo(String rectangleLogo) {
                this.rectangleLogo = rectangleLogo;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public void setFollowerNum(int followerNum) {
                this.followerNum = followerNum;
            }

            public void setProList(List<ProListBean> proList) {
                this.proList = proList;
            }

            public static class ProListBean implements Serializable {

                /**
                 * This id is a primitive int, so an unset id reads as 0.
                 */
                private int id;
                private String image;
                private String currencyCode;
                /**
                 * price is a String paired with currencyCode and is never parsed here. Sorting by
                 * price needs a numeric parse: as text, "9.5" sorts after "10".
                 */
                private String price;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public String getPrice() {
                    return price;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
