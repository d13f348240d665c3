/*
 * Serializable filter holder: five int arrays of selected ids, plus pageNum and pageSize for
 * paging, with plain accessors.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;

public class ScreenBean implements Serializable{
    /**
     * These fields have no access modifier, so classes in this package can read and write them
     * directly, bypassing the setters. Arrays are null until assigned, and getters return the same
     * array, not a copy.
     */
    int[] age;
    int[] attribute;
    int[] country;
    int[] sex;
    int[] sexOrientation;
    /**
     * Both default to 0 until set; no check keeps them positive.
     */
    int pageNum;
    int pageSize;

    public int[] getAge() {
        return age;
    }

    public int[] getAttribute() {
        return attribute;
    }

    public int[] getCountry() {
        return country;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int[] getSex() {
        return sex;
    }

    public int[] getSexOrientation() {
        return sexOrientation;
    }

    public void setAge(int[] age) {
        this.age = age;
    }

    public void setAttribute(int[] attribute) {
        this.attribute = attribute;
    }

    public void setCountry(int[] country) {
        this.country = country;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSex(int[] sex) {
        this.sex = sex;
    }

    public void setSexOrientation(int[] sexOrientation) {
        this.sexOrientation = sexOrientation;
    }
}
