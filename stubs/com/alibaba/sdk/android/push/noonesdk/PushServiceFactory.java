// Stand-in for the Alibaba cloud push SDK's PushServiceFactory (no registry serves that SDK). It
// contacts no push server: registration succeeds with a device id made on this machine (a random
// UUID kept in memory for the life of the process), and no message ever arrives.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static volatile LocalPushService service;

    public static void init(Context context) {
        if (service == null) {
            synchronized (PushServiceFactory.class) {
                if (service == null) {
                    service = new LocalPushService();
                }
            }
        }
    }

    /** The service made by init; null before init, as the SDK answers. */
    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static final class LocalPushService implements CloudPushService {

        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final String utDeviceId = UUID.randomUUID().toString();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (callback != null) {
                main.post(() -> callback.onSuccess(deviceId));
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String getUTDeviceId() {
            return utDeviceId;
        }
    }
}
