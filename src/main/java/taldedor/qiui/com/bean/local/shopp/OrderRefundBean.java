/*
 * Gathers a refund request into a mutable Serializable bean: orderNo, orderDetailId and num are
 * stored as given, alongside three free-text fields, explain, text and reasonImage. Nothing is
 * validated; num starts at 0 and any int is accepted.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

public class OrderRefundBean implements Serializable {

    private String orderNo;
    private String explain;
    private String text;
    /**
     * Held as one String rather than as a list like the pics field of ReplyProductBean.
     */
    private String reasonImage;
    private int orderDetailId;
    private int num;

    public String getExplain() {
        return explain;
    }

    public int getNum() {
        return num;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReasonImage() {
        return reasonImage;
    }

    public String getText() {
        return text;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReasonImage(String reasonImage) {
        this.reasonImage = reasonImage;
    }

    public void setText(String text) {
        this.text = text;
    }
}
