/*
 * Lists the four send states a Message stores in its sentStatus field.
 */
package taldedor.qiui.com.bean.local;

public enum MsgSendStatus
{
    /**
     * 没有发送或者发送失败默认
     */
    DEFAULT,

    /**
     * 正在发送（仅在发送中间状态的消息）
     */
    SENDING,

    /**
     * 消息发送失败
     */
    FAILED,

    /**
     * 消息已发送成功
     */
    SENT
}
