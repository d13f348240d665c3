// Stand-in for the Hyphenate/Easemob IM SDK's EMCustomMessageBody (the served AAR loads an
// Android-only native library): the custom parameters a message carries.
package com.hyphenate.chat;

import java.util.Map;

public class EMCustomMessageBody {

    private final Map<String, String> params;

    public EMCustomMessageBody(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
