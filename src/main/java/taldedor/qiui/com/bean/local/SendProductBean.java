/*
 * Carries the settings and identities for one device command as a mutable, Serializable holder:
 * sender and receiver ids, the device's Bluetooth address and uid, String-typed readings and
 * durations, three optional nested model-data objects, shock counts, strike-pad integers and a
 * group of PearFlower timer fields. No method computes anything; each getter returns its field as
 * stored and each setter overwrites it without checks, so callers fill the fields their mode uses
 * and leave the rest at null, "" or 0. Some fields are public and also have accessors, so direct
 * access and the accessors reach the same storage.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;

/**
 * Default Java serialization covers every instance field here, public ones and the three nested
 * objects included; no serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding, removing or retyping a field makes earlier serialized instances fail to
 * deserialize.
 */
public class SendProductBean implements Serializable
{
    /**
     * Identity and addressing fields are Strings with no format checks; timestamp is a String
     * rather than a number, so any ordering or arithmetic needs the caller to parse it first.
     */
    private String bluetoothAddress;
    private String toyUid;
    private String senderID;
    private String toyName;
    private String receiveId;
    private String timestamp;
    /**
     * These three counts start as empty strings rather than null, so a reader of a fresh instance
     * sees "" and can call String methods without a null check; passing null to a setter removes
     * that guarantee.
     */
    public String confinementElectricShockCount = "";
    public String crawlElectricShockCount = "";
    public String atWillElectricShockCount = "";
    /**
     * The strike-pad values are ints set explicitly to 0, the same value Java would give them, so
     * 0 cannot be told apart from never set; StrikePadIsAndroid is an int, not a boolean, so the
     * meaning of its values rests with the caller.
     */
    public int StrikePadIntensity = 0;
    public int StrikePadFrequency = 0;
    public int StrikePadVoltage = 0;
    public int StrikePadIsAndroid = 0;


    /**
     * The setter parameter names differ from the public fields only in letter case, so the
     * assignment needs no this qualifier and still writes the field that direct access reads.
     */
    public int getStrikePadIntensity()
    {
        return StrikePadIntensity;
    }

    public void setStrikePadIntensity(int strikePadIntensity)
    {
        StrikePadIntensity = strikePadIntensity;
    }

    public int getStrikePadFrequency()
    {
        return StrikePadFrequency;
    }

    public void setStrikePadFrequency(int strikePadFrequency)
    {
        StrikePadFrequency = strikePadFrequency;
    }


    public int getStrikePadIsAndroid()
    {
        return StrikePadIsAndroid;
    }

    public void setStrikePadIsAndroid(int strikePadIsAndroid)
    {
        StrikePadIsAndroid = strikePadIsAndroid;
    }

    public int getStrikePadVoltage()
    {
        return StrikePadVoltage;
    }

    public void setStrikePadVoltage(int strikePadVoltage)
    {
        StrikePadVoltage = strikePadVoltage;
    }

    /**
     * Returns "" rather than null on a fresh instance because of the field initialiser.
     */
    public String getConfinementElectricShockCount()
    {
        return confinementElectricShockCount;
    }

    public void setConfinementElectricShockCount(String confinementElectricShockCount)
    {
        this.confinementElectricShockCount = confinementElectricShockCount;
    }

    public String getCrawlElectricShockCount()
    {
        return crawlElectricShockCount;
    }

    public void setCrawlElectricShockCount(String crawlElectricShockCount)
    {
        this.crawlElectricShockCount = crawlElectricShockCount;
    }

    public String getAtWillElectricShockCount()
    {
        return atWillElectricShockCount;
    }

    public void setAtWillElectricShockCount(String atWillElectricShockCount)
    {
        this.atWillElectricShockCount = atWillElectricShockCount;
    }

    public String getDevilModel()
    {
        return devilModel;
    }

    public void setDevilModel(String devilModel)
    {
        this.devilModel = devilModel;
    }

    /**
     * Declared below its accessors; having no initialiser, it starts at null whatever its position
     * in the source.
     */
    private String devilModel;

    /**
     * Angles, heights, times and electricity are held as Strings, so the bean keeps whatever text
     * the caller supplied, including empty or non-numeric text; the bean neither converts nor
     * range-checks them.
     */
    private String outType;
    private String position;
    private String electricity;
    private String angleX;
    private String angleY;
    private String angleZ;
    private String angleRange;
    private String pushCode;
    private String initialheight;
    private String enlarge;
    private String crawlTime;
    private String heightRange;
    private String atWillTime;
    private String imprisonTime;


    /**
     * All three start as null and the bean does not require that only one be set, so a sender may
     * fill any combination and a reader must null-check the one it uses.
     */
    private DevilModel1Data devilModel1Data;
    private DevilModel3Data devilModel3Data;
    private DevilModel2Data devilModel2Data;


    /**
     * Returns the stored object itself, so changes made through it are visible to anyone holding
     * this bean.
     */
    public DevilModel1Data getDevilModel1Data()
    {
        return devilModel1Data;
    }

    public void setDevilModel1Data(DevilModel1Data devilModel1Data)
    {
        this.devilModel1Data = devilModel1Data;
    }

    public DevilModel2Data getDevilModel2Data()
    {
        return devilModel2Data;
    }

    public void setDevilModel2Data(DevilModel2Data devilModel2Data)
    {
        this.devilModel2Data = devilModel2Data;
    }

    public DevilModel3Data getDevilModel3Data()
    {
        return devilModel3Data;
    }

    public void setDevilModel3Data(DevilModel3Data devilModel3Data)
    {
        this.devilModel3Data = devilModel3Data;
    }

    /**
     * Static nested so it can be created without an outer SendProductBean, and Serializable
     * because serializing the outer bean would throw NotSerializableException while this field is
     * non-null otherwise; its fields are package-private, so classes in this package can read them
     * without the getters.
     */
    public static class DevilModel1Data implements Serializable
    {
        String sensitive;
        String pattern;
        String electric;
        String heightPercent;

        public String getElectric()
        {
            return electric;
        }

        public String getHeightPercent()
        {
            return heightPercent;
        }

        public String getPattern()
        {
            return pattern;
        }

        public String getSensitive()
        {
            return sensitive;
        }

        public void setElectric(String electric)
        {
            this.electric = electric;
        }

        public void setHeightPercent(String heightPercent)
        {
            this.heightPercent = heightPercent;
        }

        public void setPattern(String pattern)
        {
            this.pattern = pattern;
        }

        public void setSensitive(String sensitive)
        {
            this.sensitive = sensitive;
        }
    }

    /**
     * Same shape as DevilModel1Data except that angleRange replaces heightPercent; as a separate
     * class, an instance of one cannot be stored in another's field.
     */
    public static class DevilModel2Data implements Serializable
    {
        String sensitive;
        String pattern;
        String electric;
        String angleRange;

        public String getAngleRange()
        {
            return angleRange;
        }

        public String getElectric()
        {
            return electric;
        }

        public String getPattern()
        {
            return pattern;
        }

        public String getSensitive()
        {
            return sensitive;
        }

        public void setAngleRange(String angleRange)
        {
            this.angleRange = angleRange;
        }

        public void setElectric(String electric)
        {
            this.electric = electric;
        }

        public void setPattern(String pattern)
        {
            this.pattern = pattern;
        }

        public void setSensitive(String sensitive)
        {
            this.sensitive = sensitive;
        }
    }

    /**
     * Holds only the three values shared by all three model-data classes, with no extra range
     * field.
     */
    public static class DevilModel3Data implements Serializable
    {
        String sensitive;
        String pattern;
        String electric;

        public String getElectric()
        {
            return electric;
        }

        public String getPattern()
        {
            return pattern;
        }

        public String getSensitive()
        {
            return sensitive;
        }

        public void setElectric(String electric)
        {
            this.electric = electric;
        }

        public void setPattern(String pattern)
        {
            this.pattern = pattern;
        }

        public void setSensitive(String sensitive)
        {
            this.sensitive = sensitive;
        }
    }

    /**
     * Independent of DevilModel2Data's angleRange; setting one leaves the other unchanged.
     */
    public String getAngleRange()
    {
        return angleRange;
    }

    public String getAngleX()
    {
        return angleX;
    }

    public String getAngleY()
    {
        return angleY;
    }

    public String getAngleZ()
    {
        return angleZ;
    }

    public String getAtWillTime()
    {
        return atWillTime;
    }

    public String getBluetoothAddress()
    {
        return bluetoothAddress;
    }

    public String getCrawlTime()
    {
        return crawlTime;
    }

    public String getElectricity()
    {
        return electricity;
    }

    public String getEnlarge()
    {
        return enlarge;
    }

    public String getHeightRange()
    {
        return heightRange;
    }

    public String getImprisonTime()
    {
        return imprisonTime;
    }

    public String getInitialheight()
    {
        return initialheight;
    }

    public String getOutType()
    {
        return outType;
    }

    public String getPosition()
    {
        return position;
    }

    public String getPushCode()
    {
        return pushCode;
    }

    public String getReceiveId()
    {
        return receiveId;
    }

    public String getSenderID()
    {
        return senderID;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public String getToyName()
    {
        return toyName;
    }

    public String getToyUid()
    {
        return toyUid;
    }

    public void setAngleRange(String angleRange)
    {
        this.angleRange = angleRange;
    }

    public void setAngleX(String angleX)
    {
        this.angleX = angleX;
    }

    public void setAngleY(String angleY)
    {
        this.angleY = angleY;
    }

    public void setAngleZ(String angleZ)
    {
        this.angleZ = angleZ;
    }

    public void setAtWillTime(String atWillTime)
    {
        this.atWillTime = atWillTime;
    }

    public void setBluetoothAddress(String bluetoothAddress)
    {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setCrawlTime(String crawlTime)
    {
        this.crawlTime = crawlTime;
    }

    public void setElectricity(String electricity)
    {
        this.electricity = electricity;
    }

    public void setEnlarge(String enlarge)
    {
        this.enlarge = enlarge;
    }

    public void setHeightRange(String heightRange)
    {
        this.heightRange = heightRange;
    }

    public void setImprisonTime(String imprisonTime)
    {
        this.imprisonTime = imprisonTime;
    }

    public void setInitialheight(String initialheight)
    {
        this.initialheight = initialheight;
    }

    public void setOutType(String outType)
    {
        this.outType = outType;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public void setPushCode(String pushCode)
    {
        this.pushCode = pushCode;
    }

    public void setReceiveId(String receiveId)
    {
        this.receiveId = receiveId;
    }

    public void setSenderID(String senderID)
    {
        this.senderID = senderID;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setToyName(String toyName)
    {
        this.toyName = toyName;
    }

    public void setToyUid(String toyUid)
    {
        this.toyUid = toyUid;
    }

    /**
     * Public Strings with no default, so they stay null until assigned directly or through their
     * setters at the end of the class.
     */
    public String shockMode;// 电击模式
    public String shockVolt;// 电击电压

    public int getPearFlowerTimerType()
    {
        return PearFlowerTimerType;
    }

    public void setPearFlowerTimerType(int pearFlowerTimerType)
    {
        PearFlowerTimerType = pearFlowerTimerType;
    }

    /**
     * The only PearFlower field with an explicit initial value, which equals the int default of 0;
     * the other int fields also start at 0 and the String fields at null.
     */
    public int PearFlowerTimerType = 0;//PearFlower App定时器类型
    public int PearFlowerShockMode;//电刑模式
    public int PearFlowerElectricMode;//电击模式
    public int PearFlowerElectricLV;//电击档位等级
    public String PearFlowerTimingTime;//定时模式
    public String PearFlowerElectricTime;//电击连续模式的 电击时间一次
    public String PearFlowerShockTime;// 电刑模式
    /**
     * Stored as one String each, unchanged; the bean neither splits nor checks the command or the
     * timer id.
     */
    public String PearFlowerCommand;//定时器数据命令集合一次
    public String PearFlowerTimerId;//定时器ID

    public String getPearFlowerTimerId()
    {
        return PearFlowerTimerId;
    }

    public void setPearFlowerTimerId(String pearFlowerTimerId)
    {
        PearFlowerTimerId = pearFlowerTimerId;
    }

    public int getPearFlowerShockMode()
    {
        return PearFlowerShockMode;
    }

    public void setPearFlowerShockMode(int pearFlowerShockMode)
    {
        PearFlowerShockMode = pearFlowerShockMode;
    }

    public int getPearFlowerElectricMode()
    {
        return PearFlowerElectricMode;
    }

    public void setPearFlowerElectricMode(int pearFlowerElectricMode)
    {
        PearFlowerElectricMode = pearFlowerElectricMode;
    }

    public int getPearFlowerElectricLV()
    {
        return PearFlowerElectricLV;
    }

    public void setPearFlowerElectricLV(int pearFlowerElectricLV)
    {
        PearFlowerElectricLV = pearFlowerElectricLV;
    }

    public String getPearFlowerTimingTime()
    {
        return PearFlowerTimingTime;
    }

    public void setPearFlowerTimingTime(String pearFlowerTimingTime)
    {
        PearFlowerTimingTime = pearFlowerTimingTime;
    }

    public String getPearFlowerElectricTime()
    {
        return PearFlowerElectricTime;
    }

    public void setPearFlowerElectricTime(String pearFlowerElectricTime)
    {
        PearFlowerElectricTime = pearFlowerElectricTime;
    }

    public String getPearFlowerShockTime()
    {
        return PearFlowerShockTime;
    }

    public void setPearFlowerShockTime(String pearFlowerShockTime)
    {
        PearFlowerShockTime = pearFlowerShockTime;
    }

    public String getPearFlowerCommand()
    {
        return PearFlowerCommand;
    }

    public void setPearFlowerCommand(String pearFlowerCommand)
    {
        PearFlowerCommand = pearFlowerCommand;
    }

    /**
     * Both accessors return the field as stored, so a never-set value comes back as null.
     */
    public String getShockMode()
    {
        return shockMode;
    }

    public void setShockMode(String shockMode)
    {
        this.shockMode = shockMode;
    }

    public String getShockVolt()
    {
        return shockVolt;
    }

    public void setShockVolt(String shockVolt)
    {
        this.shockVolt = shockVolt;
    }

}
