/*
 * Wraps XXPermissions requests for Bluetooth, location, microphone, media, camera, notification
 * and phone-call permissions in static helpers and one instance method. getPermissionList turns an
 * integer type into the concrete Manifest permissions, checking the SDK level where a permission
 * only exists on newer Android; every request and check method builds its list through it except
 * requestCallPermission, which names CALL_PHONE directly. On denial, the static helpers show a
 * re-authorize dialog through DialogHelper when the library's second flag is true and a toast
 * otherwise, while requestPermissions opens the settings screen instead. Instance state holds two
 * optional callbacks: valueCallback receives the granted type from requestPermissions, and
 * dismissCallback fires when the dialog from showPermissionDialog is dismissed.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.Payload;
import app.util.DialogHelper;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import taldedor.qiui.com.R;

//申请权限的工具类
public class PermissionUtils {
    public final String description = "申请权限的工具类 ";

    /**
     * Invoked by onDialogDismiss when the dialog from showPermissionDialog closes; while null,
     * nothing is notified.
     */
    public DismissCallback dismissCallback = null;
    /**
     * Receives the requested type as a string when requestPermissions gets every permission
     * granted, e.g. "6" for the camera; while null, success is not reported.
     */
    public ValueCallback valueCallback = null;
    /**
     * 申请媒体文件权限
     */
    public static String requestStoragePermission(Context mContext, DialogHelper dialogHelper) {
        // One-element array so the anonymous callback can write the result; it starts empty and
        // becomes "1" only if onGranted reports all permissions granted.
        final String[] videoPlayOrRecord = {""};
        try{
            // Type 3 yields READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and READ_MEDIA_AUDIO on every SDK
            // level, since getPermissionList checks no version for that case.
            XXPermissions.with(mContext).permission(getPermissionList(3)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        videoPlayOrRecord[0] = "1";
                    }
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // When never is true the re-authorize dialog lists the denied permissions;
                    // otherwise only a toast says the app needs them.
                    if (never) {
                        dialogHelper.showShareDialog(mContext, mContext.getString(R.string.re_authorize), mContext.getString(R.string.re_auTips_single), permissions);
                    } else {
                        ToastUtil.showToastCenter(mContext.getString(R.string.equip_permissions) + "，" + mContext.getString(R.string.app_exit_only));
                    }
                }
            });
        }catch(Exception e){
            // Any exception from building or sending the request is shown as a toast, and the
            // method still returns whatever the holder contains.
            ToastUtil.showToastCenter("获取外部存储器写读权限 错误：" + e) ;//获取外部存储器写读权限 错误
        }
        // Returns the holder as it stands when request(...) returns: "1" only if onGranted with
        // all set had already run by then, else the empty string.
        return videoPlayOrRecord[0];
    }

    /**
     * 是否有录音权限，存储权限、定位权限、摄像头权限
     */
    public static boolean hasPermissions(Context mContext, int type) {
        // An empty list, as for type 7 below Android 13 or any type outside 0 to 7, counts as
        // granted; otherwise isGranted checks the whole list, so one missing permission gives
        // false.
        if (!getPermissionList(type).isEmpty()) {
            return XXPermissions.isGranted(mContext, getPermissionList(type));
        } else {
            return true;
        }
    }

    /**
     * 申请蓝牙连接权限
     */
    public static String requestBluetoothPermission(Context mContext, DialogHelper dialogHelper) {
        // Same holder pattern as the storage request: empty unless onGranted with all true ran
        // before the return.
        final String[] bleMessage = {""};
        try{
            // Type 0 asks for coarse and fine location on every level and adds BLUETOOTH_SCAN,
            // BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT from Android 12 (S) onward.
            XXPermissions.with(mContext).permission(getPermissionList(0)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        bleMessage[0] = "1";
                    }
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        dialogHelper.showShareDialog(mContext, mContext.getString(R.string.re_authorize), mContext.getString(R.string.re_auTips_single), permissions);
                    } else {
                        // This toast inserts the Bluetooth permission name between the generic
                        // prefix and the exit notice.
                        ToastUtil.showToastCenter(mContext.getString(R.string.equip_permissions) + mContext.getString(R.string.permission_bluetooth) + "，" + mContext.getString(R.string.app_exit_only));
                    }
                }
            });
        }catch(Exception e){
            ToastUtil.showToastCenter("获取蓝牙权限 错误：" + e) ;//获取蓝牙权限 错误
        }
        return bleMessage[0];
    }

    /**
     * 申请拨打电话权限
     */
    public static void requestCallPermission(Context mContext, DialogHelper dialogHelper){
        // CALL_PHONE is listed here because getPermissionList has no type for it.
        String[] permissionList = {Manifest.permission.CALL_PHONE};
        XXPermissions.with(mContext).permission(permissionList).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean all) {
                // In this onDenied the flag is named all; when true the re-authorize dialog is
                // shown, otherwise a calling-permission toast.
                if (all) {
                    dialogHelper.showShareDialog(mContext, mContext.getString(R.string.re_authorize), mContext.getString(R.string.re_auTips_single), permissions);
                } else {
                    ToastUtil.showToastCenter(mContext.getString(R.string.calling) + "，" + mContext.getString(R.string.app_exit_only));
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // Success is not returned but posted on the default EventBus as a Payload
                    // tagged "CallPermissions", so only registered subscribers react to it.
                    EventBus.getDefault().post(new Payload("CallPermissions"));
                }
            }
        });
    }

    /**
     * 申请摄像头的权限
     */
    public static String requestCameraPermission(Context mContext, DialogHelper dialogHelper){
        // Unlike the storage and Bluetooth requests there is no try/catch here, so an exception
        // from the request reaches the caller.
        final String[] cameraMessage = {""};
        // Type 6 maps to CAMERA alone.
        XXPermissions.with(mContext).permission(getPermissionList(6)).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    cameraMessage[0] = "1";
                }
            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    dialogHelper.showShareDialog(mContext, mContext.getString(R.string.re_authorize), mContext.getString(R.string.re_auTips_single), permissions);
                } else {
                    ToastUtil.showToastCenter(mContext.getString(R.string.takereceive_permissions) + "，" + mContext.getString(R.string.app_exit_only));
                }
            }
        });
        return cameraMessage[0];
    }

    /**
     * 申请定位权限
     */
    public static String requestLocationPermission(Context mContext, DialogHelper dialogHelper) {
        final String[] locationMessage = {""};
        // Type 1 asks for coarse and fine location with no SDK check.
        XXPermissions.with(mContext).permission(getPermissionList(1)).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    locationMessage[0] = "1";
                }
            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    dialogHelper.showShareDialog(mContext, mContext.getString(R.string.re_authorize), mContext.getString(R.string.re_auTips_single), permissions);
                } else {
                    ToastUtil.showToastCenter(mContext.getString(R.string.position_permissions) + "，" + mContext.getString(R.string.app_exit_only));
                }
            }
        });
        return locationMessage[0];
    }

    /**
     * 需要申请的权限
     * type：0:蓝牙、1：定位、2：录音、3读写4Android13：图片、视频、音频、6：相机、7：通知
     */
    public static List<String> getPermissionList(int type){
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        List<String> permissionList = new ArrayList<>();
        // Types with no case, including negatives and anything above 7, leave the list empty.
        switch (type) {
            case 0:
                //蓝牙权限
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                //蓝牙 扫描、广播、连接
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
                    permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
                    permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
                }
                break;
            case 1:
                //定位
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case 2:
                //麦克风权限
                permissionList.add(Manifest.permission.RECORD_AUDIO);
                break;
            // Types 3, 4 and 5 share one list of three media permissions.
            case 3:
            case 4:
            case 5:
                //图片、视频、音频
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
                permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
                break;
            case 6:
                //摄像头相机
                permissionList.add(Manifest.permission.CAMERA);
                break;
            case 7:
                //通知权限，仅 Android 13 及以上需要申请
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
                }
                break;
        }
        return  permissionList;
    }

    /**
     * 申请录音权限
     */
    public static String requestRecordAudioPermission(Context mContext, DialogHelper dialogHelper) {
        // Unlike the other static requests, a failure here is logged rather than toasted and the
        // method returns the empty string.
        try{
            final String[] recordMessage = {""};
            XXPermissions.with(mContext).permission(getPermissionList(2)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        recordMessage[0] = "1";
                    }
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        dialogHelper.showShareDialog(mContext, mContext.getString(R.string.re_authorize), mContext.getString(R.string.re_auTips_single), permissions);
                    } else {
                        ToastUtil.showToastCenter(mContext.getString(2131952141) + "，" + mContext.getString(R.string.app_exit_only));
                    }
                }
            });
            return recordMessage[0];
        }catch(Exception e){
            LogUtil.logError("获取录音权限 错误：" + e);
            return "";
        }
    }

    /**
     * Instance variant: success goes to valueCallback instead of a return value, and a permanent
     * denial opens the app's permission settings instead of a DialogHelper dialog.
     */
    public void requestPermissions(Context mContext, int type){
        try{
            // An empty list, e.g. type 7 below Android 13, ends the call without any request, so
            // valueCallback is not invoked.
            if (getPermissionList(type).size() <= 0) return;
            XXPermissions.with(mContext).permission(getPermissionList(type)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all && valueCallback != null) {
                        // The int type is passed as its decimal string, e.g. 1 becomes "1".
                        valueCallback.onValue(String.valueOf(type));
                    }
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A true flag shows the re-authorize tip and then passes the denied
                    // permissions to XXPermissions.startPermissionActivity.
                    if (never) {
                        ToastUtil.showToastCenter(mContext.getString(R.string.re_auTips_single));
                        //跳转设置页面重新授权
                        XXPermissions.startPermissionActivity(mContext, permissions);
                    } else {
                        // A denial without the flag only shows a toast; no callback runs, so
                        // valueCallback users hear nothing on refusal.
                        ToastUtil.showToastCenter(mContext.getString(R.string.automatio_permissions));
                    }
                }
            });
        }catch(Exception e){
            LogUtil.logError("getPermissions 权限错误：" + e);
        }
    }

    /**
     * dialog消失回调
     */
    private void onDialogDismiss(DialogInterface dialog) {
        // Forwards the dismissal only when a callback has been registered.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    /**
     * Implemented by users of showPermissionDialog to learn when its dialog closes; registered
     * through setDismissCallback.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Replaces any earlier callback; passing null stops the notification.
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setValueCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * Implemented by users of requestPermissions; onValue gets the granted type as a string.
     */
    public interface ValueCallback {
        void onValue(String value);
    }

    /**
     * Builds a custom dialog from dialog_permission_set whose title is always the Bluetooth
     * permission string and whose message is the caller's text; the confirm button only dismisses
     * it.
     */
    public void showPermissionDialog(Context mContext, String message) {
        try{
            View dialogView = View.inflate(mContext, R.layout.dialog_permission_set, null);
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setView(dialogView)
                    .create();
            TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
            dialog_title.setText(mContext.getString(R.string.permission_bluetooth));//蓝牙
            TextView dialog_message = dialogView.findViewById(R.id.dialog_message);
            dialog_message.setText(message);
            TextView confirm_button = dialogView.findViewById(R.id.confirm_button);
            confirm_button.setOnClickListener(v -> dialog.dismiss());

            // Replaces the default window background with a transparent one so only the inflated
            // layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touches outside do not close the dialog, leaving the confirm button or a back press
            // to close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The listener is attached after show(); every later dismissal, from the button or
            // otherwise, reaches dismissCallback through onDialogDismiss.
            dialog.setOnDismissListener(dialog1 -> onDialogDismiss(dialog1));
        }catch(Exception e){
            // A failure while inflating, finding views or showing is logged and swallowed.
            LogUtil.logError("申请权限的工具类 set4GType 错误：" + e);
        }
    }
}
