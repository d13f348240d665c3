/*
 * Holds a parsed order-list reply as mutable, serializable beans. The outer model carries an int
 * code, a message and one DataBean. The DataBean holds one page of results as a List of ListBean,
 * together with the paging numbers limit, page, total and totalPage. Each ListBean summarises one
 * order and holds its own list of OrderInfoListBean line items. Getters return fields as stored
 * and setters overwrite them without checks. ListBean is the only bean here built through an
 * all-fields constructor, and its setters still allow later changes.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. A field
 * change here or in a nested class changes it, and data serialized before the change then fails to
 * deserialize.
 */
public class OrderListModel implements Serializable {

    private int code;
    /**
     * Starts as "" so getMessage never returns null unless setMessage(null) was called. code, by
     * contrast, reads 0 when never set.
     */
    private String message="";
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

    /**
     * The paging numbers are stored as given. Nothing here derives totalPage from total and limit
     * or checks page against totalPage, so a caller deciding whether another page exists relies
     * entirely on the values set.
     */
    public static class DataBean implements Serializable{
        private int limit;
        /**
         * Null until setList runs. An empty page and an unset list are different states, and
         * iterating the null one throws NullPointerException.
         */
        private List<ListBean> list;
        private int page;
        private int total;
        private int totalPage;

        public int getLimit() {
            return limit;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Declares only the 26-argument constructor, so Java supplies no no-argument one. new
         * ListBean() does not compile, and every construction site must pass all 26 values in the
         * parameter order below.
         */
        public static class ListBean implements Serializable{
            private int cancelStatus;
            private String couponPrice;
            private int id;
            private String integralPrice;
            private int merId;
            private String merName;
            private String orderNo;
            private boolean paid;
            private String payPostage;
            private String payPrice;
            private String payTime;
            private String proTotalPrice;
            private int status;
            private int totalNum;
            private String totalPrice;
            private int type;
            /**
             * No "" default, unlike OrderInfoListBean.langType further down. The value is whatever
             * the constructor or setLangType received, null included.
             */
            private String langType;
            private List<OrderInfoListBean> orderInfoList;
            private String latestStatus;
            private String img;
            private String expressName;
            private String trackInfoDesc;
            private String carrierCode;
            private String trackingNumber;
            private String tel;
            private String currencyCode;

            /**
             * Parameter order differs from field declaration order: langType comes last here but
             * sits right after type among the fields. Many adjacent parameters are Strings, so two
             * swapped String arguments compile and silently land in the wrong fields. Match
             * arguments by name against this list when calling it.
             */
            public ListBean(int cancelStatus, String couponPrice, int id, String integralPrice, int merId,
                            String merName, String orderNo, boolean paid, String payPostage, String payPrice,
                            String payTime, String proTotalPrice, int status, int totalNum, String totalPrice,
                            int type, List<OrderInfoListBean> orderInfoList, String latestStatus, String img,
                            String expressName, String trackInfoDesc, String carrierCode, String trackingNumber,
                            String tel, String currencyCode, String langType) {
                // Each parameter goes into its field unchanged, with no null or range checks. The
                // orderInfoList reference is kept, not copied, so the caller's later edits to that
                // list show through getOrderInfoList.
                this.cancelStatus = cancelStatus;
                this.couponPrice = couponPrice;
                this.id = id;
                this.integralPrice = integralPrice;
                this.merId = merId;
                this.merName = merName;
                this.orderNo = orderNo;
                this.paid = paid;
                this.payPostage = payPostage;
                this.payPrice = payPrice;
                this.payTime = payTime;
                this.proTotalPrice = proTotalPrice;
                this.status = status;
                this.totalNum = totalNum;
                this.totalPrice = totalPrice;
                this.type = type;
                this.orderInfoList = orderInfoList;
                this.latestStatus = latestStatus;
                this.img = img;
                this.expressName = expressName;
                this.trackInfoDesc = trackInfoDesc;
                this.carrierCode = carrierCode;
                this.trackingNumber = trackingNumber;
                this.tel = tel;
                this.currencyCode = currencyCode;
                this.langType = langType;
            }

            public int getCancelStatus() {
                return cancelStatus;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public int getId() {
                return id;
            }

            public String getIntegralPrice() {
                return integralPrice;
            }

            public int getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public boolean isPaid() {
                return paid;
            }

            public String getPayPostage() {
                return payPostage;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getProTotalPrice() {
                return proTotalPrice;
            }

            public int getStatus() {
                return status;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns the same list reference passed to the constructor or setter, without
             * copying.
             */
            public List<OrderInfoListBean> getOrderInfoList() {
                return orderInfoList;
            }

            public String getLangType() {
                return langType;
            }
            public String getLatestStatus() {
                return latestStatus;
            }

            public String getImg() {
                return img;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getTrackInfoDesc() {
                return trackInfoDesc;
            }

            public String getCarrierCode() {
                return carrierCode;
            }

            public String getTrackingNumber() {
                return trackingNumber;
            }

            public String getTel() {
                return tel;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public void setCancelStatus(int cancelStatus) {
                this.cancelStatus = cancelStatus;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntegralPrice(String integralPrice) {
                this.integralPrice = integralPrice;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPaid(boolean paid) {
                this.paid = paid;
            }

            public void setPayPostage(String payPostage) {
                this.payPostage = payPostage;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setProTotalPrice(String proTotalPrice) {
                this.proTotalPrice = proTotalPrice;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setLatestStatus(String latestStatus) {
                this.latestStatus = latestStatus;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setExpressName(String expressName) {
                this.expressName = expressName;
            }

            public void setTrackInfoDesc(String trackInfoDesc) {
                this.trackInfoDesc = trackInfoDesc;
            }

            public void setCarrierCode(String carrierCode) {
                this.carrierCode = carrierCode;
            }

            public void setTrackingNumber(String trackingNumber) {
                this.trackingNumber = trackingNumber;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setLangType(String langType) {
                this.langType = langType;
            }

            /**
             * Replaces the reference set by the constructor; the earlier list is dropped, not
             * merged with the new one.
             */
            public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
                this.orderInfoList = orderInfoList;
            }

            /**
             * Same fields as OrderDetailModel's OrderInfoListBean but a separate type. Neither can
             * be passed where the other is expected, so shared display code needs a conversion
             * step.
             */
            public static class OrderInfoListBean implements Serializable{

                private int id;
                private int productId;
                private String productName;
                private String price;
                private String image;
                /**
                 * payNum, refundNum, applyRefundNum and deliveryNum are stored independently. No
                 * relation among them is enforced, and negative values are accepted.
                 */
                private int payNum;
                private String payPrice;
                private int merId;
                private int refundNum;
                private int applyRefundNum;
                private int deliveryNum;
                private String sku;
                private int attrValueId;
                private String currencyCode;
                /**
                 * Defaults to "", unlike the other Strings in this class and unlike
                 * ListBean.langType, which has no default.
                 */
                private String langType="";
                public int getId() {
                    return id;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getPrice() {
                    return price;
                }

                public String getImage() {
                    return image;
                }

                public int getPayNum() {
                    return payNum;
                }

                public String getPayPrice() {
                    return payPrice;
                }

                public int getMerId() {
                    return merId;
                }

                public int getRefundNum() {
                    return refundNum;
                }

                public int getApplyRefundNum() {
                    return applyRefundNum;
                }

                public int getDeliveryNum() {
                    return deliveryNum;
                }

                public String getSku() {
                    return sku;
                }

                public int getAttrValueId() {
                    return attrValueId;
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                /**
                 * Returns "" for a fresh object. After setLangType(null) it returns null, so the
                 * default does not guarantee a non-null result.
                 */
                public String getLangType() {
                    return langType;
                }


                public void setId(int id) {
                    this.id = id;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setPayNum(int payNum) {
                    this.payNum = payNum;
                }

                public void setPayPrice(String payPrice) {
                    this.payPrice = payPrice;
                }

                public void setMerId(int merId) {
                    this.merId = merId;
                }

                public void setRefundNum(int refundNum) {
                    this.refundNum = refundNum;
                }

                public void setApplyRefundNum(int applyRefundNum) {
                    this.applyRefundNum = applyRefundNum;
                }

                public void setDeliveryNum(int deliveryNum) {
                    this.deliveryNum = deliveryNum;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public void setAttrValueId(int attrValueId) {
                    this.attrValueId = attrValueId;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                /**
                 * Stores the argument as given, null included, overwriting the "" default.
                 */
                public void setLangType(String langType) {
                    this.langType = langType;
                }
            }
        }
    }
}
