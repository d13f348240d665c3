/*
 * Builds explicit Intents for the Gen3 lock screens and the map screen, puts the caller's
 * identifiers and connection flags into them as extras, and launches each one with
 * startActivityForResult using request code 1259. Results therefore come back to the calling
 * Activity. Every method casts the Context to Activity, so callers must pass an Activity. Only
 * openMap catches exceptions; the Gen3 methods let a failed cast or launch reach the caller.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3MenuActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeElectricActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockActivity;
import taldedor.qiui.com.activity.map.gaudmap.GaudMapH5Activity;
import taldedor.qiui.com.activity.map.googlemap.GoogleMapActivity;

import app.config.AppPreferences;
import app.util.AppVersionUtils;
import app.util.LogUtil;

/**
 * DOC: 集中处理设备相关Activity的跳转
 */

public class ActivityNavigator {
    /**
     * Passes the connection type string and both connection ints through unchanged. The MAC
     * address goes under the key "MAC", as in the other Gen3 methods.
     */
    public void openGen3Electric(Context context, String toyUid, String mac, String isConnType, int isConn, int isConn4G){
        Intent intent = new Intent(context, Gen3ElectricActivity.class);
        intent.putExtra("toyUid", toyUid);
        intent.putExtra("MAC", mac);
        intent.putExtra("isConnType", isConnType);
        intent.putExtra("isConn", isConn);
        intent.putExtra("isConn4G", isConn4G);
        ((Activity)context).startActivityForResult(intent, 1259);
    }

    public void openGen3Menu(Context context, String toyUID, String mac, int traceFlag){
        Intent intent = new Intent(context, Gen3MenuActivity.class);
        intent.putExtra("toyUid", toyUID);
        intent.putExtra("MAC", mac);
        // The trace flag is stored under the key "isConn", so the menu screen has to read it under
        // that key.
        intent.putExtra("isConn", traceFlag);
        ((Activity)context).startActivityForResult(intent, 1259);
    }

    public void openGen3TimeElectric(Context context, String toyUid, int myToyRole, int isConnect, int isConnect4G, String mac){
        Intent intent = new Intent(context, Gen3TimeElectricActivity.class);
        intent.putExtra("toyUid", toyUid);
        intent.putExtra("myToyRole", myToyRole);
        intent.putExtra("isConn", isConnect);
        intent.putExtra("isConn4G", isConnect4G);
        intent.putExtra("MAC", mac);
        ((Activity)context).startActivityForResult(intent, 1259);
    }

    public void openGen3TimeLock(Context context, String toyUid, String mac, int status, int myToyRole, int isConn, int isConn4G){
        Intent intent = new Intent(context, Gen3TimeLockActivity.class);
        intent.putExtra("toyUid",toyUid);
        intent.putExtra("MAC",mac);
        // "Status" is the only capitalised key in this class, and extra keys are case-sensitive.
        intent.putExtra("Status",status);
        intent.putExtra("myToyRole",myToyRole);
        intent.putExtra("isConn",isConn);
        intent.putExtra("isConn4G",isConn4G);
        ((Activity)context).startActivityForResult(intent, 1259);
    }

    // google map or gaudmap
    public void openMap(Context context, AppPreferences appPreferences, int myToyRole, int isOpenElectricFences, String uid, int closeFlag, int allowMasterView, String isConnType, int wearerId, int masterId){
        Intent intent;
        try {
            // Judge Google Map
            if (!appPreferences.getUserNumber().equals("86")) {
                if (AppVersionUtils.hasGoogleServices(context)) {
                    intent = new Intent(context, GoogleMapActivity.class);
                }else{
                    intent = new Intent(context,GaudMapH5Activity.class);
                }
            }else{
                intent = new Intent(context,GaudMapH5Activity.class);
            }
            // Both map screens receive the same eight extras, so the two activities must agree on
            // these keys.
            intent.putExtra("myToyRole", myToyRole);
            intent.putExtra("isOpenElectricFences", isOpenElectricFences);
            intent.putExtra("toyUid", uid);
            intent.putExtra("closeFlag", closeFlag);
            intent.putExtra("allowMasterView",allowMasterView);
            intent.putExtra("isConnType", isConnType);
            intent.putExtra("wearerId", wearerId);
            intent.putExtra("masterId", masterId);
            ((Activity)context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            // Any exception is only logged, including a failed Activity cast or a null user
            // number. The caller gets no signal that no screen opened.
            LogUtil.logError("跳转到物流详情 报错：" + e);
        }
    }
}
