/*
 * Holds a product detail as a tree of plain serializable beans: the outer class keeps an int code,
 * a message and one DataBean, and DataBean groups a merchant with its item list, the product's own
 * info, attribute rows, value rows and guarantee rows. Every class only stores and returns what
 * its setters are given; no method checks, copies or derives a value, so callers reach nested data
 * through chained getters and must allow for null at each level. No call order is required, and
 * fields not yet set read as null, 0 or false unless they are given an initial value.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance walks into data and every nested
 * bean; each list held must itself be a serializable List implementation, as ArrayList is.
 */
public class ProductDetailModel implements Serializable {

    /**
     * Stored as given; nothing in this class interprets the code or ties it to message or data, so
     * data can be null whatever the code is.
     */
    private int code;
    private DataBean data;
    /**
     * Left null by default, unlike ProductListModel where message starts as the empty string.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gathers everything about one product; each part is optional here, so any getter may return
     * null until its setter has run.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to false, so an unset value reads the same as an explicit false.
         */
        private boolean userCollect;
        private MerchantInfoBean merchantInfo;
        /**
         * Starts as the empty string so getProductAppoint returns "" rather than null on a fresh
         * bean; setProductAppoint(null) still makes it null.
         */
        private String productAppoint = "";
        private List<ProductAttrBean> productAttr;//: <商品属性>,
        private ProductInfoBean productInfo;
        /**
         * Typed as Object, so any value can be stored; for Java serialization it must hold null or
         * a Serializable object, otherwise writing the bean throws NotSerializableException.
         */
        private Object productValue;
        /**
         * Separate from productValue; no code here keeps the two fields in step.
         */
        private List<ProductValueBean> productValueList;
        private List<GuaranteeListBean> guaranteeList;

        public List<GuaranteeListBean> getGuaranteeList() {
            return guaranteeList;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public String getProductAppoint() {
            return productAppoint;
        }

        public List<ProductAttrBean> getProductAttr() {
            // Returns null when no attributes were set; there is no empty-list default.
            return productAttr;
        }


        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        /**
         * Returns the stored reference unchanged; a caller needs instanceof or a cast to use it.
         */
        public Object getProductValue() {
            return productValue;
        }

        public List<ProductValueBean> getProductValueList() {
            return productValueList;
        }

        public boolean isUserCollect() {
            return userCollect;
        }

        public void setGuaranteeList(List<GuaranteeListBean> guaranteeList) {
            this.guaranteeList = guaranteeList;
        }

        public void setMerchantInfo(MerchantInfoBean merchantInfo) {
            this.merchantInfo = merchantInfo;
        }

        public void setProductAppoint(String productAppoint) {
            this.productAppoint = productAppoint;
        }

        public void setProductAttr(List<ProductAttrBean> productAttr) {
            this.productAttr = productAttr;
        }

        public void setProductInfo(ProductInfoBean productInfo) {
            this.productInfo = productInfo;
        }

        public void setProductValue(Object productValue) {
            this.productValue = productValue;
        }

        public void setProductValueList(List<ProductValueBean> productValueList) {
            this.productValueList = productValueList;
        }

        public void setUserCollect(boolean userCollect) {
            this.userCollect = userCollect;
        }

        /**
         * Holds the merchant's profile plus proList, a list of items in the compact ProListBean
         * form.
         */
        public static class MerchantInfoBean implements Serializable {

            private String avatar;
            private String backImage;
            /**
             * collectNum, starLevel and typeId are ints defaulting to 0, so an unset count or
             * level reads as 0 and cannot be told apart from a real 0.
             */
            private int collectNum;
            /**
             * Read by both isIsSelf and isSelf and written by both setIsSelf and setSelf; the
             * pairs are aliases, so setSelf(true) followed by isIsSelf() returns true.
             */
            private boolean isSelf;
            private String name;
            private int starLevel;
            private int typeId;
            /**
             * May be null or empty; nothing here substitutes an empty list.
             */
            private List<ProListBean> proList;

            public String getAvatar() {
                return avatar;
            }

            public String getBackImage() {
                return backImage;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it show up in this
             * bean.
             */
            public List<ProListBean> getProList() {
                return proList;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public int getTypeId() {
                return typeId;
            }

            public boolean isIsSelf() {
                return isSelf;
            }

            public boolean isSelf() {
                return isSelf;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackImage(String backImage) {
                this.backImage = backImage;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public void setIsSelf(boolean isSelf) {
                this.isSelf = isSelf;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProList(List<ProListBean> proList) {
                this.proList = proList;
            }

            /**
             * Writes the same field as setIsSelf; whichever runs last wins.
             */
            public void setSelf(boolean self) {
                isSelf = self;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            /**
             * Compact item row: id, ficti and sales are ints here, while ProductListModel.ListBean
             * keeps same-named values as Strings, so moving data between them needs parsing or
             * String.valueOf.
             */
            public static class ProListBean implements Serializable {

                /**
                 * currencyCode and isSale start as "", so a fresh row returns empty strings for
                 * them instead of null; name, image and price start null.
                 */
                private String currencyCode = "";
                private int ficti;
                private int id;
                private String image;
                private String isSale = "";
                private String name;
                /**
                 * Kept as a String; any arithmetic needs parsing, e.g. new BigDecimal("9.90"), and
                 * a null or non-numeric value makes that parse throw.
                 */
                private String price;
                private int sales;

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public int getFicti() {
                    return ficti;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getIsSale() {
                    return isSale;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public int getSales() {
                    return sales;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public void setFicti(int ficti) {
                    this.ficti = ficti;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setIsSale(String isSale) {
                    this.isSale = isSale;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }
            }
        }

        /**
         * Full record of the product itself, covering identifiers, texts, image fields, prices
         * held as Strings, counters held as ints and a set of boolean flags; all of it is stored
         * without checks.
         */
        public static class ProductInfoBean implements Serializable {

            private int auditStatus;
            private int brandId;
            private int browse;
            /**
             * cateId is a String while categoryId is an int; they are independent fields and
             * nothing here keeps them consistent.
             */
            private String cateId;
            private int categoryId;
            private String codePath;
            private String content;
            private String cost;
            private String createTime;
            /**
             * currencyCode, isSale and langType are the only fields of this bean given an initial
             * value, ""; every other String starts null.
             */
            private String currencyCode = "";
            private int ficti;
            private String flatPattern;
            /**
             * A single String, not a list; no code here links it to DataBean.guaranteeList, so
             * matching the two is left to the caller.
             */
            private String guaranteeIds;
            private int id;
            private String image;
            private String intro;
            /**
             * Each of isAudit, isDel, isRecycle, isShow and isSub has two getters (e.g. isAudit
             * and isIsAudit) and two setters (e.g. setAudit and setIsAudit) over the same field,
             * so a value written through one name reads back through either.
             */
            private boolean isAudit;
            private boolean isDel;
            private boolean isRecycle;
            private String isSale = "";
            private boolean isShow;
            private boolean isSub;
            private String keyword;
            private String langType = "";
            private String merId;
            private String name;
            /**
             * otPrice, price and vipPrice are all Strings, so comparing them needs parsing: new
             * BigDecimal("12.00").compareTo(new BigDecimal("9.90")) is positive, while a plain
             * String compare puts "12.00" before "9.90".
             */
            private String otPrice;
            private String price;
            private int rank;
            private String reason;
            private int sales;
            private String sliderImage;
            private int sort;
            private String soureLink;
            /**
             * A plain boolean with a single getter and setter, unlike the five aliased flags
             * above.
             */
            private boolean specType;
            /**
             * stock and sales are ints here but Strings in ProductValueBean, so per-value figures
             * need parsing before they can be summed or compared with these.
             */
            private int stock;
            private int tempId;
            private String unitName;
            /**
             * createTime and updateTime are raw Strings; no date parsing or time zone handling
             * happens here.
             */
            private String updateTime;
            private String videoLink;
            private String vipPrice;

            public int getAuditStatus() {
                return auditStatus;
            }

            public int getBrandId() {
                return brandId;
            }

            public int getBrowse() {
                return browse;
            }

            public String getCateId() {
                return cateId;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getCodePath() {
                return codePath;
            }

            public String getContent() {
                return content;
            }

            public String getCost() {
                return cost;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public int getFicti() {
                return ficti;
            }

            public String getFlatPattern() {
                return flatPattern;
            }

            public String getGuaranteeIds() {
                return guaranteeIds;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getIntro() {
                return intro;
            }

            public String getIsSale() {
                return isSale;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getLangType() {
                return langType;
            }

            public String getMerId() {
                return merId;
            }

            public String getName() {
                return name;
            }

            public String getOtPrice() {
                return otPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getRank() {
                return rank;
            }

            public String getReason() {
                return reason;
            }

            public int getSales() {
                return sales;
            }

            public String getSliderImage() {
                return sliderImage;
            }

            public int getSort() {
                return sort;
            }

            public String getSoureLink() {
                return soureLink;
            }

            public int getStock() {
                return stock;
            }

            public int getTempId() {
                return tempId;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getVideoLink() {
                return videoLink;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public boolean isAudit() {
                return isAudit;
            }

            public boolean isDel() {
                return isDel;
            }

            public boolean isIsAudit() {
                return isAudit;
            }

            public boolean isIsDel() {
                return isDel;
            }

            public boolean isIsRecycle() {
                return isRecycle;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public boolean isIsSub() {
                return isSub;
            }

            public boolean isRecycle() {
                return isRecycle;
            }

            public boolean isShow() {
                return isShow;
            }

            public boolean isSpecType() {
                return specType;
            }

            public boolean isSub() {
                return isSub;
            }

            /**
             * setAudit and setIsAudit both assign isAudit; whichever runs last wins.
             */
            public void setAudit(boolean audit) {
                isAudit = audit;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public void setBrowse(int browse) {
                this.browse = browse;
            }

            public void setCateId(String cateId) {
                this.cateId = cateId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCodePath(String codePath) {
                this.codePath = codePath;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setDel(boolean del) {
                isDel = del;
            }

            public void setFicti(int ficti) {
                this.ficti = ficti;
            }

            public void setFlatPattern(String flatPattern) {
                this.flatPattern = flatPattern;
            }

            public void setGuaranteeIds(String guaranteeIds) {
                this.guaranteeIds = guaranteeIds;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIsAudit(boolean isAudit) {
                this.isAudit = isAudit;
            }

            public void setIsDel(boolean isDel) {
                this.isDel = isDel;
            }

            public void setIsRecycle(boolean isRecycle) {
                this.isRecycle = isRecycle;
            }

            public void setIsSale(String isSale) {
                this.isSale = isSale;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public void setIsSub(boolean isSub) {
                this.isSub = isSub;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setLangType(String langType) {
                this.langType = langType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOtPrice(String otPrice) {
                this.otPrice = otPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRecycle(boolean recycle) {
                isRecycle = recycle;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public void setSliderImage(String sliderImage) {
                this.sliderImage = sliderImage;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSoureLink(String soureLink) {
                this.soureLink = soureLink;
            }

            public void setSpecType(boolean specType) {
                this.specType = specType;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setSub(boolean sub) {
                isSub = sub;
            }

            public void setTempId(int tempId) {
                this.tempId = tempId;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVideoLink(String videoLink) {
                this.videoLink = videoLink;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }
        }

        /**
         * One guarantee row; its isDel and isShow flags have only the isIsDel/isIsShow getters and
         * setIsDel/setIsShow setters, with no short aliases as in ProductInfoBean.
         */
        public static class GuaranteeListBean implements Serializable {

            private String content;
            private String createTime;
            private String icon;
            private int id;
            private boolean isDel;
            private boolean isShow;
            private String name;
            /**
             * Stored as given; nothing here orders rows by it, and getGuaranteeList returns the
             * very list that was set, in its own order.
             */
            private int sort;
            private String updateTime;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSort() {
                return sort;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public boolean isIsDel() {
                return isDel;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(boolean isDel) {
                this.isDel = isDel;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }


        /**
         * One value row tied to a product through productId; sales, stock and all price fields are
         * Strings here, so every numeric use needs parsing first.
         */
        public static class ProductValueBean implements Serializable {

            private String barCode;
            private String cost;
            private int id;
            private String image;
            private String otPrice;
            private String price;
            /**
             * An int like ProductInfoBean.id; nothing here checks that the two agree.
             */
            private int productId;
            private String sales;
            /**
             * A free String with no index over it here, so finding a row by sku means scanning
             * productValueList.
             */
            private String sku;
            private String stock;
            private int type;

            public String getBarCode() {
                return barCode;
            }

            public String getCost() {
                return cost;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getOtPrice() {
                return otPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getProductId() {
                return productId;
            }

            public String getSales() {
                return sales;
            }

            public String getSku() {
                return sku;
            }

            public String getStock() {
                return stock;
            }

            public int getType() {
                return type;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOtPrice(String otPrice) {
                this.otPrice = otPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One attribute row; attrValues is a single String, so if it holds several values the
         * caller has to split it, as this class offers no splitting.
         */
        public static class ProductAttrBean implements Serializable {

            private String attrName;
            private String attrValues;
            private int id;
            /**
             * Read only through isIsDel and written only through setIsDel.
             */
            private boolean isDel;
            private int productId;
            private int type;

            public String getAttrName() {
                return attrName;
            }

            public String getAttrValues() {
                return attrValues;
            }

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public int getType() {
                return type;
            }

            public boolean isIsDel() {
                return isDel;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public void setAttrValues(String attrValues) {
                this.attrValues = attrValues;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(boolean isDel) {
                this.isDel = isDel;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
