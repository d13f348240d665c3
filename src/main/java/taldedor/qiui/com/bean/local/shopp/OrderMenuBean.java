package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

/**
 * A tab of the order screen: its name and how many orders it holds.
 */
public class OrderMenuBean implements Serializable {

    private String name;
    private int number;

    public OrderMenuBean(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
