// Stand-in for the Alibaba cloud push SDK's CloudPushService (no registry serves that SDK): the
// push channel of this app. Here it reaches no push server; see PushServiceFactory.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    String getUTDeviceId();
}
