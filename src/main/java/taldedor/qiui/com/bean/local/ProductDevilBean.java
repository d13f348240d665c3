/*
 * Holds a connection type String and four integer settings, distance, safe distance, threshold and
 * sensitivity, in a mutable Serializable bean with no validation.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;

public class ProductDevilBean implements Serializable
{
    private String isConnType;
    private int initDistance;
    private int safeDistance;
    /**
     * The only field with an initialiser: a new instance reports 5 until setThreshold changes it,
     * while the other ints start at 0 and isConnType at null.
     */
    private int threshold = 5;
    private int sensitivity;

    public int getInitDistance()
    {
        return initDistance;
    }

    public String getIsConnType()
    {
        return isConnType;
    }

    public int getSafeDistance()
    {
        return safeDistance;
    }

    public int getSensitivity()
    {
        return sensitivity;
    }

    public int getThreshold()
    {
        return threshold;
    }

    public void setInitDistance(int initDistance)
    {
        this.initDistance = initDistance;
    }

    public void setIsConnType(String isConnType)
    {
        this.isConnType = isConnType;
    }

    public void setSafeDistance(int safeDistance)
    {
        this.safeDistance = safeDistance;
    }

    public void setSensitivity(int sensitivity)
    {
        this.sensitivity = sensitivity;
    }

    public void setThreshold(int threshold)
    {
        this.threshold = threshold;
    }
}
