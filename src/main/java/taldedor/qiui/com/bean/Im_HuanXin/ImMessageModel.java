/*
 * Holds a single chat message as mutable fields: string identifiers and codes, three long time
 * values, and the two extra strings typeMark and merId. Only the implicit no-arg constructor
 * exists, so a fresh instance has null strings and zero longs, except for the two extras, and is
 * filled through setters. It is Serializable without a serialVersionUID, so adding or changing a
 * member changes the computed id and breaks reading older serialized instances.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;

public class ImMessageModel  implements Serializable {
    private String uid;
    private String userId;
    private String receiveId;
    private String content;
    private String type;
    private String status;
    private String successFlag;
    private String encryption;
    private long createTime;
    private long presetRevokeDuration;
    private long nowTime;

    /**
     * Both start as the empty string, so getTypeMark and getMerId return "" rather than null on a
     * fresh instance; calling a setter with null replaces that.
     */
    private String typeMark="";
    private String merId="";

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getMerId() {
        return merId;
    }

    public long getNowTime() {
        return nowTime;
    }

    public long getPresetRevokeDuration() {
        return presetRevokeDuration;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public String getType() {
        return type;
    }

    public String getTypeMark() {
        return typeMark;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setPresetRevokeDuration(long presetRevokeDuration) {
        this.presetRevokeDuration = presetRevokeDuration;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeMark(String typeMark) {
        this.typeMark = typeMark;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
