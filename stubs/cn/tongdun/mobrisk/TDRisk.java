// Stand-in for the Tongdun mobile risk SDK (cn.tongdun.mobrisk; no registry serves it). It collects
// nothing and contacts no server: after initWithOptions, getBlackBox answers on the main thread with
// a token made on this machine (a random UUID kept in memory for the life of the process); called
// before initWithOptions, it reports an error code through the OnErrorCodeListener instead.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TDRisk {

    public static final String COUNTRY_CN = "cn";

    /** Error code reported when getBlackBox is called before initWithOptions. */
    public static final int ERROR_NOT_INITIALIZED = -1;

    public interface BlackBoxCallback {
        void onEvent(String blackBox);
    }

    public interface OnErrorCodeListener {
        void onEvent(int errorCode, String errorMsg);
    }

    public static class Builder {
        String partnerCode;
        String appKey;
        String country;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Builder options;
    private static volatile String blackBox;
    private static volatile OnErrorCodeListener errorListener;

    public static void initWithOptions(Context context, Builder builder) {
        options = builder;
        if (blackBox == null) {
            blackBox = UUID.randomUUID().toString();
        }
    }

    public static void getBlackBox(final BlackBoxCallback callback) {
        MAIN.post(() -> {
            if (options == null) {
                OnErrorCodeListener listener = errorListener;
                if (listener != null) {
                    listener.onEvent(ERROR_NOT_INITIALIZED, "TDRisk is not initialized");
                }
            } else if (callback != null) {
                callback.onEvent(blackBox);
            }
        });
    }

    public static void setOnErrorCodeListener(OnErrorCodeListener listener) {
        errorListener = listener;
    }
}
