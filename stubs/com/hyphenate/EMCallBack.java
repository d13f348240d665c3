// Stand-in for the Hyphenate/Easemob IM SDK's EMCallBack (the served AAR loads an Android-only
// native library): the result of an asynchronous client call.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
