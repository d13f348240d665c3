/*
 * Collects a phone, token, integer device type, invoke node and blackBox String in one mutable
 * Serializable object, with the phone held as a nested PhoneBean. Callers build it with the
 * implicit constructor and then the setters. Nothing is validated or derived, so unset Strings and
 * the phone stay null and deviceType stays 0.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;

public class IdentityDefenseBean implements Serializable
{

    private PhoneBean phone;
    private String token;
    private int deviceType;
    private String invokeNode;
    private String blackBox;

    public String getBlackBox()
    {
        return blackBox;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public String getInvokeNode()
    {
        return invokeNode;
    }

    public PhoneBean getPhone()
    {
        return phone;
    }

    public String getToken()
    {
        return token;
    }

    public void setBlackBox(String blackBox)
    {
        this.blackBox = blackBox;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setInvokeNode(String invokeNode)
    {
        this.invokeNode = invokeNode;
    }

    public void setPhone(PhoneBean phone)
    {
        this.phone = phone;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    /**
     * Static nested and Serializable itself, so it can be built on its own and the outer bean
     * still serializes when phone is set; country_code is an int, so a leading zero or plus sign
     * cannot be kept.
     */
    public static class PhoneBean implements Serializable
    {

        private int country_code;
        private String phone_number;

        public int getCountry_code()
        {
            return country_code;
        }

        public String getPhone_number()
        {
            return phone_number;
        }

        public void setCountry_code(int country_code)
        {
            this.country_code = country_code;
        }

        public void setPhone_number(String phone_number)
        {
            this.phone_number = phone_number;
        }
    }
}
