/*
 * Describes one product as a mutable Serializable value created through a single thirteen-argument
 * constructor; after that, each field has a plain getter and setter. Prices and positiveRatio
 * arrive as strings and are returned as given, while counts such as sales, stock and replyNum are
 * ints.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

public class ChatSelectProductBean implements Serializable {

    private int id;
    private int sales;
    private int ficti;
    private int stock;
    private int replyNum;
    private String image;
    private String name;
    private String price;
    /**
     * A separate string from price; nothing here compares the two or requires either to parse as a
     * number.
     */
    private String otPrice;
    private String currencyCode;
    private String unitName;
    /**
     * A string, not a boolean, so whatever text the caller passes is kept as it is.
     */
    private String isSelf;
    private String positiveRatio;

    /**
     * Parameters are positional and not in field order. price, otPrice and currencyCode are three
     * adjacent strings, and sales and ficti are adjacent ints, so a swap compiles and stores
     * values in the wrong fields. There is no no-argument constructor because this one is
     * declared.
     */
    public ChatSelectProductBean(int id, String image, String name, String price, String otPrice, String currencyCode, int sales, int ficti, String unitName,int stock,
                                 String isSelf, String positiveRatio, int replyNum) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.price = price;
        this.otPrice = otPrice;
        this.currencyCode = currencyCode;
        this.sales = sales;
        this.ficti = ficti;
        this.unitName = unitName;
        this.stock = stock;
        this.isSelf = isSelf;
        this.positiveRatio = positiveRatio;
        this.replyNum = replyNum;
    }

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

    public String getIsSelf() {
        return isSelf;
    }

    public String getName() {
        return name;
    }

    public String getOtPrice() {
        return otPrice;
    }

    public String getPositiveRatio() {
        return positiveRatio;
    }

    public String getPrice() {
        return price;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getSales() {
        return sales;
    }

    /**
     * Returned as stored; a zero or negative stock is not rejected anywhere in this class.
     */
    public int getStock() {
        return stock;
    }

    public String getUnitName() {
        return unitName;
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

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtPrice(String otPrice) {
        this.otPrice = otPrice;
    }

    public void setPositiveRatio(String positiveRatio) {
        this.positiveRatio = positiveRatio;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
