// Stand-in for the Hyphenate/Easemob IM SDK's EMMessageListener (the served AAR loads an
// Android-only native library): receives the messages the chat manager hands on.
package com.hyphenate;

import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageReactionChange;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }

    default void onReadAckForGroupMessageUpdated() {
    }

    default void onGroupMessageRead(List<EMGroupReadAck> acks) {
    }

    default void onReactionChanged(List<EMMessageReactionChange> changes) {
    }
}
