package taldedor.qiui.com.bean.local;

import java.io.Serializable;

/**
 * State of the toy shown by ProductActivity, shared by its control, binding and timing pages.
 * toyId, macAddress and toyType come from the launching intent; the rest is copied from the
 * toy binding info the pages load, and timingTime counts down while a timing lock runs.
 */
public class ToyStateBean implements Serializable
{
    public String toyId;
    public String macAddress;
    public int toyType;
    /**
     * Binding status: 3 means bound to another user.
     */
    private int bindingStatus;
    /**
     * 1 for the wearer's side, 2 for the controller's side.
     */
    private int toyRole;
    private int roleFlag;
    private int toyPublic;
    private int permissionStatus;
    private int hardcoreMode;
    private int hardcoreCancel;
    private boolean hardcoreOpen;
    private int controllerUserId;
    private int wearerUserId;
    private long timingTime;
    private String timingId;
    private String timingType;

    public int getBindingStatus()
    {
        return bindingStatus;
    }

    public int getToyRole()
    {
        return toyRole;
    }

    public int getRoleFlag()
    {
        return roleFlag;
    }

    public int getToyPublic()
    {
        return toyPublic;
    }

    public int getPermissionStatus()
    {
        return permissionStatus;
    }

    public int getHardcoreMode()
    {
        return hardcoreMode;
    }

    public int getHardcoreCancel()
    {
        return hardcoreCancel;
    }

    public boolean isHardcoreOpen()
    {
        return hardcoreOpen;
    }

    public int getControllerUserId()
    {
        return controllerUserId;
    }

    public int getWearerUserId()
    {
        return wearerUserId;
    }

    public long getTimingTime()
    {
        return timingTime;
    }

    public String getTimingId()
    {
        return timingId;
    }

    public String getTimingType()
    {
        return timingType;
    }

    public void setBindingStatus(int bindingStatus)
    {
        this.bindingStatus = bindingStatus;
    }

    public void setToyRole(int toyRole)
    {
        this.toyRole = toyRole;
    }

    public void setRoleFlag(int roleFlag)
    {
        this.roleFlag = roleFlag;
    }

    public void setToyPublic(int toyPublic)
    {
        this.toyPublic = toyPublic;
    }

    public void setPermissionStatus(int permissionStatus)
    {
        this.permissionStatus = permissionStatus;
    }

    public void setHardcoreMode(int hardcoreMode)
    {
        this.hardcoreMode = hardcoreMode;
    }

    public void setHardcoreCancel(int hardcoreCancel)
    {
        this.hardcoreCancel = hardcoreCancel;
    }

    public void setHardcoreOpen(boolean hardcoreOpen)
    {
        this.hardcoreOpen = hardcoreOpen;
    }

    public void setControllerUserId(int controllerUserId)
    {
        this.controllerUserId = controllerUserId;
    }

    public void setWearerUserId(int wearerUserId)
    {
        this.wearerUserId = wearerUserId;
    }

    public void setTimingTime(long timingTime)
    {
        this.timingTime = timingTime;
    }

    public void setTimingId(String timingId)
    {
        this.timingId = timingId;
    }

    public void setTimingType(String timingType)
    {
        this.timingType = timingType;
    }
}
