/*
 * Carries one order's summary as a mutable Serializable value that can only be created through the
 * sixteen-argument constructor; after that, every field can be read or replaced through its getter
 * and setter. Prices, postage and pay time are kept as strings, so nothing here parses, formats or
 * adds them; any arithmetic is left to whoever reads the bean.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

public class ChatSelectOrderBean implements Serializable {
    private boolean hideOrder;
    private boolean paid;
    private int cancelStatus;
    private int id;
    private int merId;
    private int status;
    /**
     * Held apart from the price strings, so nothing keeps this count consistent with proTotalPrice
     * or totalPrice.
     */
    private int totalNum;
    private String currencyCode;
    private String merName;
    private String orderImage;
    private String orderNo;
    /**
     * Amount fields stay exactly as passed in; a value like "12.50" comes back unchanged, with no
     * rounding and nothing applied from currencyCode.
     */
    private String payPostage;
    private String payPrice;
    private String payTime;
    private String proTotalPrice;
    private String totalPrice;

    /**
     * This is the only constructor, so there is no no-argument form. Arguments are positional and
     * their order differs from the field order, and many neighbours share a type, so swapping
     * payPrice with proTotalPrice, or status with cancelStatus, still compiles and silently stores
     * the wrong value.
     */
    public ChatSelectOrderBean(int id, String orderNo, int merId, boolean paid,
                               String payTime, String payPrice, int status, int cancelStatus, int totalNum, String proTotalPrice, String totalPrice, String payPostage, String merName, String orderImage, boolean hideOrder, String currencyCode) {
        this.id = id;
        this.orderNo = orderNo;
        this.merId = merId;
        this.paid = paid;
        this.payTime = payTime;
        this.payPrice = payPrice;
        this.status = status;
        this.cancelStatus = cancelStatus;
        this.totalNum = totalNum;
        this.proTotalPrice = proTotalPrice;
        this.totalPrice = totalPrice;
        this.payPostage = payPostage;
        this.merName = merName;
        this.orderImage = orderImage;
        this.hideOrder = hideOrder;
        this.currencyCode = currencyCode;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getId() {
        return id;
    }

    public int getMerId() {
        return merId;
    }

    public String getMerName() {
        return merName;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public String getOrderNo() {
        return orderNo;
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

    /**
     * The is-prefixed form makes the bean property name hideOrder, matching the field, for any
     * introspection that follows JavaBeans naming.
     */
    public boolean isHideOrder() {
        return hideOrder;
    }

    public boolean isPaid() {
        return paid;
    }

    /**
     * Like every setter here, it stores the value unchecked; any int, including a negative one, is
     * kept.
     */
    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setHideOrder(boolean hideOrder) {
        this.hideOrder = hideOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerId(int merId) {
        this.merId = merId;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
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
}
