// Stand-in for the Hyphenate/Easemob IM SDK's EMMessage (the served AAR loads an Android-only
// native library): a received custom message.
package com.hyphenate.chat;

public class EMMessage {

    private final EMCustomMessageBody body;

    EMMessage(EMCustomMessageBody body) {
        this.body = body;
    }

    public EMCustomMessageBody getBody() {
        return body;
    }
}
