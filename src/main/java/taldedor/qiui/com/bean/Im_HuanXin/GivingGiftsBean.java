/*
 * Holds one gift's identifier, image reference and two name variants as strings. They are set
 * together through the constructor and can be changed through setters. It is Serializable without
 * a serialVersionUID, so its computed id changes with any member change.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;

public class GivingGiftsBean implements Serializable {
    /**
     * These fields have package access, so other classes in this package can read or assign them
     * directly, bypassing the setters.
     */
    String giftId;
    String giftImg;
    String giftName_ch;
    String giftName_en;

    public GivingGiftsBean(String giftId, String giftImg, String giftName_ch, String giftName_en) {
        this.giftId=giftId;
        this.giftImg=giftImg;
        this.giftName_ch=giftName_ch;
        this.giftName_en=giftName_en;
    }
    public String getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName_ch() {
        return giftName_ch;
    }

    public String getGiftName_en() {
        return giftName_en;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName_ch(String giftName_ch) {
        this.giftName_ch = giftName_ch;
    }

    public void setGiftName_en(String giftName_en) {
        this.giftName_en = giftName_en;
    }
}
