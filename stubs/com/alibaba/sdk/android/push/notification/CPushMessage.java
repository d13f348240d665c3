// Stand-in for the Alibaba cloud push SDK's CPushMessage (no registry serves that SDK): one
// pass-through message handed to MessageReceiver.onMessage.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private String messageId;
    private String title;
    private String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
