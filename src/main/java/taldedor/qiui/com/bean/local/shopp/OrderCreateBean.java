/*
 * Builds an order-creation request from a preOrderNo string, an address id, a flag, and a list of
 * OrderMerchantRequestListBean entries. Each entry carries its own shipping type, coupon id and
 * remark. The outer bean uses the implicit no-argument constructor, while each nested bean must be
 * created with all four values.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;
import java.util.List;

public class OrderCreateBean implements Serializable {

    private String preOrderNo;
    private int addressId;
    private boolean isUseIntegral;
    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * bean. Serialization only succeeds if the runtime list and its elements are Serializable.
     */
    private List<OrderMerchantRequestListBean> orderMerchantRequestList;

    public int getAddressId() {
        return addressId;
    }

    public List<OrderMerchantRequestListBean> getOrderMerchantRequestList() {
        return orderMerchantRequestList;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    /**
     * Named isIsUseIntegral so that JavaBeans introspection derives the property isUseIntegral,
     * matching the field.
     */
    public boolean isIsUseIntegral() {
        return isUseIntegral;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setIsUseIntegral(boolean isUseIntegral) {
        this.isUseIntegral = isUseIntegral;
    }

    public void setOrderMerchantRequestList(List<OrderMerchantRequestListBean> orderMerchantRequestList) {
        this.orderMerchantRequestList = orderMerchantRequestList;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    /**
     * Static, so instances exist without an outer bean, and Serializable itself, which writing out
     * the outer bean's list requires.
     */
    public static class OrderMerchantRequestListBean implements Serializable {

        private int merId;
        private int shippingType;
        private int userCouponId;
        private String remark;

        public OrderMerchantRequestListBean(int merId, String remark, int shippingType, int userCouponId) {
            this.merId = merId;
            this.remark = remark;
            this.shippingType = shippingType;
            this.userCouponId = userCouponId;
        }

        public int getMerId() {
            return merId;
        }

        public String getRemark() {
            return remark;
        }

        public int getShippingType() {
            return shippingType;
        }

        public int getUserCouponId() {
            return userCouponId;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShippingType(int shippingType) {
            this.shippingType = shippingType;
        }

        public void setUserCouponId(int userCouponId) {
            this.userCouponId = userCouponId;
        }
    }
}
