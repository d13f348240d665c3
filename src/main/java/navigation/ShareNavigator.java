/*
 * Opens ShareActivity with the ShareBean under the extra key "data". It uses plain startActivity,
 * so any Context works and no result is returned, and any launch exception is only logged.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import taldedor.qiui.com.activity.transparent.ShareActivity;
import taldedor.qiui.com.bean.local.intent.ShareBean;

import app.util.LogUtil;

/**
 * DOC: 分享页面跳转
 */

public class ShareNavigator {
    public static void openShare(Context context, ShareBean shareBean){
        try {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("data", shareBean);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到分享页面 报错：" + e);
        }
    }
}
