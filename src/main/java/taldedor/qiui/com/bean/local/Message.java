/*
 * Represents one chat message: ids, a MsgType, a MsgSendStatus, a send time and a MsgBody carrying
 * the content. Every field is filled through setters after default construction, and toString
 * renders a JSON-shaped summary that nests the body's own toString.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;

public class Message implements Serializable
{
    private String msgId;
    private MsgType msgType;
    private MsgSendStatus sentStatus;
    private String uuid;
    private String senderId;
    private String targetId;
    private long sentTime;
    /**
     * Typed as the MsgBody base, so a reader must cast to the subclass that matches msgType; the
     * bean does not check that the two agree.
     */
    private MsgBody body;

    public MsgBody getBody()
    {
        return body;
    }

    public String getMsgId()
    {
        return msgId;
    }

    public MsgType getMsgType()
    {
        return msgType;
    }

    public String getSenderId()
    {
        return senderId;
    }

    public MsgSendStatus getSentStatus()
    {
        return sentStatus;
    }

    public long getSentTime()
    {
        return sentTime;
    }

    public String getTargetId()
    {
        return targetId;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setBody(MsgBody body)
    {
        this.body = body;
    }

    public void setMsgId(String msgId)
    {
        this.msgId = msgId;
    }

    public void setMsgType(MsgType msgType)
    {
        this.msgType = msgType;
    }

    public void setSenderId(String senderId)
    {
        this.senderId = senderId;
    }

    public void setSentStatus(MsgSendStatus sentStatus)
    {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(long sentTime)
    {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId)
    {
        this.targetId = targetId;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    /**
     * Enums and sentTime are quoted via their string forms while body goes in bare, so
     * body.toString must yield JSON itself (a null body prints null); uuid and targetId are left
     * out. IMAGE with SENT gives "msgType":"IMAGE",…,"sentStatus":"SENT".
     */
    @Override
    public String toString()
    {
        return "{\"msgId\":\"" + msgId + "\",\"msgType\":\"" + msgType + "\",\"body\":" + body + ",\"sentStatus\":\""
                + sentStatus + "\",\"senderId\":\"" + senderId + "\",\"sentTime\":\"" + sentTime + "\"}";
    }
}
