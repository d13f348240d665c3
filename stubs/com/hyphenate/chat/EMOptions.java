// Stand-in for the Hyphenate/Easemob IM SDK's EMOptions (the served AAR loads an Android-only
// native library): the settings EMClient.init takes.
package com.hyphenate.chat;

public class EMOptions {

    private String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
