/*
 * Holds a balance response: state and message strings, with the balance as an int in data that
 * reads 0 when absent.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;

/**
 * Response with the user's coin balance.
 */
public class QueryBalanceModel implements Serializable {

    private String state;
    private String message;
    private int data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
