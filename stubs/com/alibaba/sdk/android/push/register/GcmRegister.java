// Stand-in for the Alibaba cloud push SDK's GcmRegister (no registry serves that SDK): turns on the
// FCM helper channel. Here there is no such channel; the call records nothing and sends nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class GcmRegister {

    public static void register(Context context, String sendId, String applicationId, String projectId, String apiKey) {
        Log.d("GcmRegister", "no FCM channel on this machine; registration skipped");
    }
}
