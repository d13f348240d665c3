/*
 * Holds a rating entry for one order detail: a comment, three int star scores, an anonymous flag
 * kept as an int, and a list of pictures. All fields are set through setters after the implicit
 * no-argument constructor. No score range is enforced, so a star of 0 or 7 is stored unchanged.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;
import java.util.List;

public class ReplyProductBean implements Serializable{

    private String orderNo;
    private String comment;
    private int orderDetailId;
    private int star;
    private int merchantServiceStar;
    private int logisticsStar;
    /**
     * An int rather than a boolean, so any value is kept, not only 0 or 1.
     */
    private int anonymousStatus;
    /**
     * An untyped list stored by reference; its elements must be Serializable at runtime for the
     * bean to serialize.
     */
    private List<?> pics;

    public int getAnonymousStatus() {
        return anonymousStatus;
    }

    public String getComment() {
        return comment;
    }

    public int getLogisticsStar() {
        return logisticsStar;
    }

    public int getMerchantServiceStar() {
        return merchantServiceStar;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<?> getPics() {
        return pics;
    }

    public int getStar() {
        return star;
    }

    public void setAnonymousStatus(int anonymousStatus) {
        this.anonymousStatus = anonymousStatus;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setLogisticsStar(int logisticsStar) {
        this.logisticsStar = logisticsStar;
    }

    public void setMerchantServiceStar(int merchantServiceStar) {
        this.merchantServiceStar = merchantServiceStar;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPics(List<?> pics) {
        this.pics = pics;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
