/*
 * Receives chat SDK message callbacks and forwards each batch of incoming messages to the static
 * dispatch method on Chat01Activity, along with the activity given at construction. Every other
 * callback calls the interface's default implementation, so those events get no handling of their
 * own here.
 */
package app.chat.listener;

import taldedor.qiui.com.activity.chat.Chat01Activity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageReactionChange;

import java.util.List;

/**
 * 环信消息监听：收到的消息交给 Chat01Activity 处理，其余回调走接口默认实现。
 */
public final class ChatMessageListener implements EMMessageListener {
    /**
     * Set once in the constructor and passed to every dispatch call; being final, it cannot be
     * reassigned afterwards.
     */
    public final Chat01Activity activity;

    public ChatMessageListener(Chat01Activity activity) { this.activity = activity; }

    @Override
    public final void onMessageReceived(List<EMMessage> messages) {
        // The list is passed through unfiltered, so an empty or mixed batch is left entirely to
        // dispatchMessages.
        Chat01Activity.dispatchMessages(activity, messages);
    }

    /**
     * Each of these overrides delegates to the interface default through EMMessageListener.super,
     * so it behaves exactly as if it were not overridden.
     */
    @Override public void onCmdMessageReceived(List<EMMessage> list) { EMMessageListener.super.onCmdMessageReceived(list); }
    @Override public void onMessageRead(List<EMMessage> list) { EMMessageListener.super.onMessageRead(list); }
    @Override public void onMessageDelivered(List<EMMessage> list) { EMMessageListener.super.onMessageDelivered(list); }
    @Override public void onMessageRecalled(List<EMMessage> list) { EMMessageListener.super.onMessageRecalled(list); }
    @Override public void onMessageChanged(EMMessage msg, Object change) { EMMessageListener.super.onMessageChanged(msg, change); }

    @Override public void onReadAckForGroupMessageUpdated() { EMMessageListener.super.onReadAckForGroupMessageUpdated(); }
    @Override public void onGroupMessageRead(List<com.hyphenate.chat.EMGroupReadAck> list) { EMMessageListener.super.onGroupMessageRead(list); }
    @Override public void onReactionChanged(List<EMMessageReactionChange> list) { EMMessageListener.super.onReactionChanged(list); }

}
