// Stand-in for the Alibaba cloud push SDK's AndroidPopupActivity (no registry serves that SDK): the
// activity a vendor-channel notification opens, which hands the notice's title, summary and extras
// to onSysNoticeOpened. With no push channel here no notification opens it with a notice, so it
// has nothing to hand on.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
