// Stand-in for the Alibaba cloud push SDK's CommonCallback (no registry serves that SDK): the
// result of a push-service call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
