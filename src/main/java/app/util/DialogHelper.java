/*
 * Builds and shows the app's modal dialogs from inflated layouts, and passes each user choice on
 * to the rest of the app instead of returning it. Most choices go out as a Payload posted on the
 * default EventBus; a few launch system settings or another activity instead. Each show method
 * inflates a layout and wraps it in an AlertDialog. It then fills in text and wires the buttons to
 * small static handlers that dismiss the dialog and then post or launch something. Before showing,
 * most methods either call configureDialog or repeat its two settings inline. The create methods
 * return a configured dialog that has not been shown, so showing and dismissing it are left to the
 * caller. Other paths download and install an update APK, open a URL in an app chooser, open
 * system settings, or preview an image given as a URL or a file path.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import taldedor.qiui.com.view.control.smartview.SmartTouchLayout01;

import taldedor.qiui.com.R;
import com.luck.picture.lib.photoview.PhotoView;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;

import app.model.Payload;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields, so one instance can build any number of dialogs. Every dialog's state lives in
 * its own lambdas and locals.
 */
public class DialogHelper {

    /**
     * 设置对话框窗口属性，使背景透明且禁止点击外部取消。
     */
    public void configureDialog(Dialog alertDialog) {
        // Assumes the dialog already has a window, which create() on the builder provides.
        // Replacing the default background lets the inflated layout's own background show through
        // without the standard frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside touches are blocked. The back key still cancels unless setCancelable(false)
        // is also called, as showDeviceInfoDialog does for forced updates.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * flag picks both the title and the message: 0 and 1 each have their own pair of strings. Any
     * other value leaves whatever text the layout already holds.
     */
    public void showModeDialog(Context mContext, int flag) {
        View mView = View.inflate(mContext, 2131558656, null);

        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView title = mView.findViewById(R.id.title);
        if (flag == 0) {
            title.setText(mContext.getString(2131951964));
        }
        if (flag == 1) {
            title.setText(mContext.getString(2131951973));
        }
        TextView message = mView.findViewById(2131362514);
        if (flag == 0) {
            message.setText(mContext.getString(2131951963));
        }
        if (flag == 1) {
            message.setText(mContext.getString(2131951969));
        }
        // Confirm dismisses and then posts permissionControlDialog. The close button only
        // dismisses, so nothing is posted on cancel.
        mView.findViewById(2131362512).setOnClickListener(v -> requestPermissionControl(alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissDurationDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    /**
     * 弹出消息
     */
    public void showMessageDialog(Context mContext, String mMessage) {
        // Uses its own layout, but the confirm and close buttons share the same ids as the other
        // prompt layouts.
        View mView = View.inflate(mContext, 2131558673, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView message = mView.findViewById(2131364360);
        message.setText(mMessage);

        // Confirm dismisses and then posts punishmentDialog. The caller's text is shown as-is.
        mView.findViewById(2131362512).setOnClickListener(v -> requestPunishment(alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissMessageDialog(alertDialog, v));
        // Same two window settings as configureDialog, written inline.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 控制/佩戴
     */
    public void showControlDialog(Context mContext) {
        // A one-element array, so the click lambdas can change the chosen mode; a captured local
        // can't be reassigned. 1 means control and 2 means wearer. confirmMode reads the value
        // only when confirm is tapped.
        int[] myControlMode = {0};
        View mView = View.inflate(mContext, 2131558702, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        ImageView imgDeviceControlSelected = mView.findViewById(2131362418);
        ImageView imgDeviceControl = mView.findViewById(2131362417);

        ImageView imgDeviceWearSelected = mView.findViewById(2131364692);
        ImageView imgDeviceWear = mView.findViewById(2131364691);


        // Starts with wearer selected, with the same checkmarks and icons that selectWearerMode
        // sets. Confirming without tapping either option therefore posts BecomeWearer.
        myControlMode[0] = 2;
        imgDeviceControlSelected.setVisibility(View.GONE);
        imgDeviceWearSelected.setVisibility(View.VISIBLE);

        imgDeviceControl.setImageDrawable(ContextCompat.getDrawable(mContext, 2131755320));
        imgDeviceWear.setImageDrawable(ContextCompat.getDrawable(mContext, 2131755783));

        // Both selection handlers get the same four views, so each tap flips both checkmarks and
        // swaps both icons together. This keeps the visible selection in step with myControlMode.
        mView.findViewById(2131362419).setOnClickListener(v -> selectControlMode(myControlMode, imgDeviceControlSelected, imgDeviceWearSelected, imgDeviceControl, mContext, imgDeviceWear, v));

        mView.findViewById(2131364693).setOnClickListener(v -> selectWearerMode(myControlMode, imgDeviceControlSelected, imgDeviceWearSelected, imgDeviceControl, mContext, imgDeviceWear, v));

        // confirmMode dismisses first and then posts the event for the mode currently held in the
        // array.
        mView.findViewById(2131362512).setOnClickListener(v -> confirmMode(alertDialog, myControlMode, v));

        mView.findViewById(2131362324).setOnClickListener(v -> dismissControlDialog(alertDialog, v));

        configureDialog(alertDialog);
        alertDialog.show();
    }

    /**
     * 版本更新
     */
    public void showDeviceInfoDialog(Activity mActivity, String downloadUrl, String newVersion, int isNeedUpdate, String description) {
        // Confirm downloads the APK inside the app. A second button opens the same downloadUrl in
        // an external app chooser as another route, and a third opens a fixed page.
        View mView = View.inflate(mActivity, 2131558664, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mActivity)
                .setView(mView)
                .create();

        //new version number
        TextView tvAppVersion = mView.findViewById(2131363087);
        // The label and the new version are joined with a full-width colon.
        tvAppVersion.setText(mActivity.getString(2131952028) + "：" + newVersion);
        //cur app version
        TextView tvAppCurVersion = mView.findViewById(2131362517);
        // The installed version comes from AppVersionUtils, so the user sees both versions side by
        // side.
        tvAppCurVersion.setText(mActivity.getString(2131952029) + "：" + AppVersionUtils.getVersionName(mActivity));

        TextView tvAppUpdateInfo = mView.findViewById(2131363265);
        // A null or empty description keeps the layout's default update text.
        if (description != null && description.length() > 0) {
            tvAppUpdateInfo.setText(description);
        }
        TextView mVersionSystemConfirm = mView.findViewById(2131362555);
        mVersionSystemConfirm.setOnClickListener(v -> downloadAndInstallApk(mActivity, downloadUrl, alertDialog, v));
        TextView tvAppGithub = mView.findViewById(2131362196);
        tvAppGithub.setOnClickListener(v -> openUrlChooser(downloadUrl, mActivity, v));
        TextView tvRecommend = mView.findViewById(2131362630);
        tvRecommend.setOnClickListener(v -> openPgyerPage(mActivity, v));

        ImageView cancelImg = mView.findViewById(2131362324);

        // isNeedUpdate of 1 forces the update: the back key can't cancel and the close icon is
        // hidden, leaving only the update buttons. Any other value shows the close icon.
        if (isNeedUpdate == 1) {
            alertDialog.setCancelable(false);
            cancelImg.setVisibility(View.GONE);
        } else {
            cancelImg.setVisibility(View.VISIBLE);
        }
        cancelImg.setOnClickListener(v -> dismissDeviceDialog(alertDialog, v));

        configureDialog(alertDialog);
        alertDialog.show();
    }

    /**
     * On Android 8.0 and later, if the app may not install packages, this opens the
     * unknown-sources settings page for this package and returns without downloading. The user has
     * to tap confirm again after granting. Otherwise it downloads the file to update.apk and
     * starts the system installer once the file arrives.
     */
    private void downloadAndInstallApk(Activity activity, String url, Dialog dialog, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = activity.getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    Uri packageURI = Uri.parse("package:taldedor.qiui.com");
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    // The settings result comes back to the activity with request code 1. Nothing
                    // here waits for it or reads it.
                    activity.startActivityForResult(intent, 1);
                    return;
                }
            }
        }

        // The download is asynchronous. The dialog is dismissed at the end of this method, right
        // after the request is queued, not when the download finishes.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "update.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download only shows a toast pointing to the other update route.
                        // There is no retry and no partial-file cleanup here.
                        ToastUtil.showToastCenter("更新错误，请用另外一种方式更新");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri contentUri = FileProvider.getUriForFile(activity, "taldedor.qiui.com.fileprovider", response);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            // Older versions accept a plain file URI for the installer intent.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive");
                        }
                        activity.startActivity(intent);
                    }
                });
        dialog.dismiss();
    }

    /**
     * 系统下载
     */
    public static void openUrlChooser(String downloadUrl, Activity mActivity, View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(downloadUrl);
        intent.setData(content_url);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI. A
        // toast is then shown instead of launching, which avoids an ActivityNotFoundException.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(2131951951)));
        } else {
            Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(2131951952), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 推荐应用
     */
    public static void openPgyerPage(Activity mActivity, View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Same chooser-or-toast flow as openUrlChooser, but with a fixed address instead of a
        // parameter.
        Uri content_url = Uri.parse("https://www.pgyer.com/sampleapp");
        intent.setData(content_url);
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(2131951951)));
        } else {
            Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(2131951952), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提示
     */
    public void showConfirmDialog(Context mContext) {
        // Reuses the layout from showModeDialog, with fixed title and message strings.
        View mView = View.inflate(mContext, 2131558656, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView title = mView.findViewById(R.id.title);
        title.setText(mContext.getString(2131953462));

        TextView message = mView.findViewById(2131362514);
        message.setText(mContext.getString(2131951966));

        // Confirm dismisses and then posts applyMasterLock_requestNnLockToy. Close only dismisses.
        mView.findViewById(2131362512).setOnClickListener(v -> requestMasterLock(alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissUpdateDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    /**
     * s is a dash-separated list. Each of its first four parts is followed by its own suffix
     * string, in order. For example, "2-5-30" yields "2"+suffix1+"5"+suffix2+"30"+suffix3; parts
     * beyond the fourth are dropped. Both buttons only dismiss.
     */
    public void showDurationDialog(Context mContext, String s) {
        View mView = View.inflate(mContext, 2131558710, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView tvDurationTime = mView.findViewById(2131362514);
        String message = "";
        String[] mTimeArray = s.split("-");
        // split always returns at least one element, so the first suffix is always added. An empty
        // s gives just that suffix.
        if (mTimeArray.length > 0) {
            message = mTimeArray[0] + mContext.getString(2131953781);
        }
        if (mTimeArray.length > 1) {
            message = message + mTimeArray[1] + mContext.getString(2131953782);
        }
        if (mTimeArray.length > 2) {
            message = message + mTimeArray[2] + mContext.getString(2131953783);
        }
        if (mTimeArray.length > 3) {
            message = message + mTimeArray[3] + mContext.getString(2131953784);
        }
        tvDurationTime.setText(message);
        mView.findViewById(2131362512).setOnClickListener(v -> dismissCodeDialog(alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissTimeDialog(alertDialog, v));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Both buttons only dismiss, so this is an information prompt showing the caller's title and
     * message.
     */
    public void showSimpleDialog(Context mContext, String title, String message) {
        View mView = View.inflate(mContext, 2131558659, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView tvTitle = mView.findViewById(R.id.title);
        tvTitle.setText(title);

        TextView tvMessage = mView.findViewById(2131362514);
        tvMessage.setText(message);

        mView.findViewById(2131362512).setOnClickListener(v -> dismissClearDialog(alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissNavigateDialog(alertDialog, v));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 验证码输入
     */
    public void showBindCodeDialog(Context mContext, String imgFile, String type) {
        // imgFile is Base64 image data decoded by BitmapUtils into the code picture. type is
        // appended to every event name, so a listener can tell which flow the code belongs to.
        View mView = View.inflate(mContext, 2131558676, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();
        ImageView mImg = mView.findViewById(2131362941);
        mImg.setImageBitmap(BitmapUtils.decodeBase64Bitmap(imgFile));

        EditText mEditText = mView.findViewById(2131362326);

        TextView mRefreshCode = mView.findViewById(2131363838);
        // Sets the underline flag on the refresh label's paint so it reads as a link.
        mRefreshCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Refresh posts RefreshVerificationCode plus type and closes this dialog. A fresh dialog
        // with the new image has to be shown to continue.
        mRefreshCode.setOnClickListener(v -> refreshVerificationCode(type, alertDialog, v));

        // Submit validates and posts the typed code. The separate close button only dismisses.
        mView.findViewById(2131362367).setOnClickListener(v -> submitVerificationCode(mEditText, mContext, type, alertDialog, v));
        mView.findViewById(2131362319).setOnClickListener(v -> dismissQrDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    public void showShareDialog(Context mContext, String title, String message, List<String> mExistLists) {
        View mView = View.inflate(mContext, 2131558659, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView tvTitle = mView.findViewById(R.id.title);
        tvTitle.setText(title);

        TextView tvMessage = mView.findViewById(2131362514);
        tvMessage.setText(message);

        // Confirm dismisses and then opens the XXPermissions settings page for the permission
        // names in mExistLists.
        mView.findViewById(2131362512).setOnClickListener(v -> confirmAndShareList(alertDialog, mContext, mExistLists, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissShareDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    public void showTimingDialog(Context mContext) {
        View mView = View.inflate(mContext, 2131558659, null);

        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView tvTitle = mView.findViewById(R.id.title);
        tvTitle.setText(mContext.getString(2131953646));

        TextView tvMessage = mView.findViewById(2131362514);
        tvMessage.setText(mContext.getString(2131952127));

        // Confirm dismisses and then posts dialogTimingVolume. Close only dismisses.
        mView.findViewById(2131362512).setOnClickListener(v -> requestTimingVolume(alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissTimingDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    public void showNotifyDialog(Context mContext, String toyName, String myDeviceID) {
        View mView = View.inflate(mContext, 2131558679, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView tvTitle = mView.findViewById(2131364621);
        tvTitle.setText(toyName);


        // The only button wired here posts ImitationIOS followed by the device id, e.g. id "A1"
        // gives "ImitationIOSA1". Because configureDialog blocks outside touches, this button or
        // the back key closes the dialog.
        mView.findViewById(2131364623).setOnClickListener(v -> requestImitationIOS(myDeviceID, alertDialog, v));

        configureDialog(alertDialog);
        alertDialog.show();
    }

    public androidx.appcompat.app.AlertDialog createBlankDialog(Context mContext) {
        // Returned without being shown; the caller owns show and dismiss. It uses the same layout
        // as createMessageDialog but leaves the text at its default.
        View mView = View.inflate(mContext, 2131558686, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();
        configureDialog(alertDialog);
        return alertDialog;
    }

    public androidx.appcompat.app.AlertDialog createMessageDialog(Context mContext, String mValue) {
        View mView = View.inflate(mContext, 2131558686, null);
        // mValue goes into the layout's value text view before the dialog is built.
        TextView tvValue = mView.findViewById(2131363143);
        tvValue.setText(mValue);

        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();
        configureDialog(alertDialog);
        return alertDialog;
    }

    /**
     * Same as createBlankDialog, but returns the framework android.app.AlertDialog rather than the
     * AndroidX class.
     */
    public AlertDialog createAlertDialog(Context mContext) {
        View mView = View.inflate(mContext, 2131558686, null);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(mView).create();
        configureDialog(alertDialog);
        return alertDialog;
    }

    public AlertDialog createAlertMessageDialog(Context mContext, String mValue) {
        View mView = View.inflate(mContext, 2131558686, null);

        TextView tvValue = mView.findViewById(2131363143);
        tvValue.setText(mValue);

        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(mView).create();
        configureDialog(alertDialog);
        return alertDialog;
    }

    public androidx.appcompat.app.AlertDialog createPlainDialog(Context mContext) {
        // Uses a second layout; otherwise the same as createBlankDialog.
        View mView = View.inflate(mContext, 2131558687, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();
        configureDialog(alertDialog);
        return alertDialog;
    }

    public androidx.appcompat.app.AlertDialog createPlainMessageDialog(Context mContext, String mValue) {
        // Same as createMessageDialog but with the second layout, and it also returns the AndroidX
        // dialog.
        View mView = View.inflate(mContext, 2131558687, null);

        TextView tvValue = mView.findViewById(2131363143);
        tvValue.setText(mValue);

        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();
        configureDialog(alertDialog);
        return alertDialog;
    }

    /**
     * A non-empty string containing http is loaded remotely by ImageLoader into a dialog whose
     * SmartTouchLayout01 closes it on its close and cancel events. Any other non-empty string is
     * treated as a local file path and shown in a PhotoView. Null or empty input only writes the
     * log line.
     */
    public void showImagePreview(Context mContext, String thumbImgURL) {
        // 预览图片
        LogUtil.logError("path:" + thumbImgURL);
        if (thumbImgURL != null && thumbImgURL.length() > 0) {
            // This uses contains, not startsWith, so a local path with http anywhere in it is also
            // treated as a URL.
            if (thumbImgURL.contains("http")) {
                View mView = View.inflate(mContext, 2131558678, null);

                androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                        .setView(mView)
                        .create();

                SmartTouchLayout01 mSmartTouchLayout = mView.findViewById(2131364266);

                ImageView myPhoto = mView.findViewById(2131362968);

                ImageLoader.loadImage(mContext, thumbImgURL, myPhoto);

                mSmartTouchLayout.setEventListener(new SmartTouchLayout01.EventListener() {
                    @Override
                    public void onClose() {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });

                // Unlike configureDialog, neither preview disables outside touches, so tapping
                // outside dismisses it.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
            } else {
                View mView = View.inflate(mContext, 2131558677, null);
                PhotoView mPhotoView = mView.findViewById(R.id.image);
                // The path is wrapped in a file URI. A missing file simply shows no image rather
                // than throwing here.
                mPhotoView.setImageURI(Uri.fromFile(new File(thumbImgURL)));
                androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                        .setView(mView)
                        .create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
            }
        }
    }

    public void showClearDialog(Context mContext) {
        View mView = View.inflate(mContext, 2131558659, null);

        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView tvMessage = mView.findViewById(2131362514);
        tvMessage.setText(mContext.getString(2131952177));
        // Confirm calls clearAndNotify, which calls BluetoothHelper and then shows a toast. Close
        // only dismisses.
        mView.findViewById(2131362512).setOnClickListener(v -> clearAndNotify(mContext, alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissClearDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    /**
     * 蓝牙未打开：确定时打开蓝牙设置
     */
    public static void showBluetoothDisabledDialog(Context context) {
        View mView = View.inflate(context, 2131558659, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setView(mView)
                .create();

        TextView tvMessage = mView.findViewById(2131362514);
        tvMessage.setText(context.getString(R.string.bluetoothClosed));
        // Confirm dismisses and then opens the system Bluetooth settings. FLAG_ACTIVITY_NEW_TASK
        // lets this start from a non-Activity context.
        mView.findViewById(2131362512).setOnClickListener(v -> {
            alertDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        mView.findViewById(2131362324).setOnClickListener(v -> dismissDurationDialog(alertDialog, v));
        // This method is static, so a fresh instance supplies configureDialog.
        new DialogHelper().configureDialog(alertDialog);
        alertDialog.show();
    }

    /**
     * 定位
     */
    public void showLocationDialog(Context context) {
        View mView = View.inflate(context, 2131558659, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setView(mView)
                .create();

        TextView tvMessage = mView.findViewById(2131362514);
        tvMessage.setText(context.getString(2131952416));
        // Confirm goes through openLocationSettings, which dismisses before launching the location
        // settings.
        mView.findViewById(2131362512).setOnClickListener(v -> dismissAndOpenLocationSettings(context, alertDialog, v));
        mView.findViewById(2131362324).setOnClickListener(v -> dismissDurationDialog(alertDialog, v));
        configureDialog(alertDialog);
        alertDialog.show();
    }

    private static void dismissUpdateDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        alertY.dismiss();
    }

    private static void requestMasterLock(androidx.appcompat.app.AlertDialog alertY, View v) {
        alertY.dismiss();
        EventBus.getDefault().post(new Payload("applyMasterLock_requestNnLockToy"));
    }

    private static void refreshVerificationCode(String type, androidx.appcompat.app.AlertDialog alertY, View v) {
        // The event name carries type, matching the one used when submitting.
        EventBus.getDefault().post(new Payload("RefreshVerificationCode" + type));
        alertY.dismiss();
    }

    private static void dismissCodeDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void dismissTimeDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void submitVerificationCode(EditText eCodeInput, Context mContext, String type, androidx.appcompat.app.AlertDialog alertY, View v) {
        // 提交
        String codeInput = eCodeInput.getText().toString().replaceAll("\\s*", "");
        // If nothing remains, a toast is shown and the dialog stays open for another try.
        if (codeInput.isEmpty()) {
            ToastUtil.showToastCenter(mContext.getString(2131953803));
            return;
        }

        // Posts a one-entry map whose key is GetVerificationCode plus type and whose value is the
        // cleaned code. The dialog closes only after a successful post.
        Map<String, Object> mVerificationCode = new HashMap<>();
        mVerificationCode.put("GetVerificationCode" + type, codeInput);
        EventBus.getDefault().post(new Payload(mVerificationCode));
        alertY.dismiss();
    }

    private static void dismissDeviceDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void dismissQrDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void confirmAndShareList(androidx.appcompat.app.AlertDialog alertY, Context mContext, List<String> mExistLists, View v) {
        alertY.dismiss();
        // The list is passed straight to XXPermissions; this class does not check or filter it.
        XXPermissions.startPermissionActivity(mContext, mExistLists);
    }

    private static void dismissShareDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void requestTimingVolume(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 设置
        alertY.dismiss();
        EventBus.getDefault().post(new Payload("dialogTimingVolume"));
    }

    private static void dismissTimingDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void requestImitationIOS(String myDeviceID, androidx.appcompat.app.AlertDialog alertY, View v) {
        // 打开
        EventBus.getDefault().post(new Payload("ImitationIOS" + myDeviceID));
        alertY.dismiss();
    }

    private static void clearAndNotify(Context mContext, androidx.appcompat.app.AlertDialog alertY, View v) {
        // Calls BluetoothHelper's requestEnable before dismissing, then shows a fixed toast
        // whatever the outcome.
        BluetoothHelper.getInstance().requestEnable(mContext);
        alertY.dismiss();
        ToastUtil.showToastCenter(mContext.getString(2131951826));
    }

    private static void dismissClearDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private void dismissAndOpenLocationSettings(Context context, androidx.appcompat.app.AlertDialog alertY, View v) {
        // Adapts the click-handler signature to openLocationSettings.
        openLocationSettings(context, alertY);
    }

    private static void dismissNavigateDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 关闭
        alertY.dismiss();
    }

    private static void requestPermissionControl(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 点击“确定”权限控制(控制权)的权限
        alertY.dismiss();
        EventBus.getDefault().post(new Payload("permissionControlDialog"));
    }

    private static void dismissDurationDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 点击“取消”
        alertY.dismiss();
    }

    private static void requestPunishment(androidx.appcompat.app.AlertDialog alertY, View v) {
        // 点击“确定”
        alertY.dismiss();
        EventBus.getDefault().post(new Payload("punishmentDialog"));
    }

    private static void dismissMessageDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        alertY.dismiss();
    }

    private static void dismissControlDialog(androidx.appcompat.app.AlertDialog alertY, View v) {
        alertY.dismiss();
    }

    /**
     * Sets mode 1 and swaps both icons to the control-selected pair. selectWearerMode mirrors it
     * with mode 2 and the other pair.
     */
    private static void selectControlMode(int[] myControlMode, ImageView imgDeviceControlSelected, ImageView imgDeviceWearSelected, ImageView imgDeviceControl, Context mContext, ImageView imgDeviceWear, View v) {
        // 选择控制权
        myControlMode[0] = 1;
        imgDeviceControlSelected.setVisibility(View.VISIBLE);
        imgDeviceWearSelected.setVisibility(View.GONE);
        imgDeviceControl.setImageDrawable(ContextCompat.getDrawable(mContext, 2131755318));
        imgDeviceWear.setImageDrawable(ContextCompat.getDrawable(mContext, 2131755784));
    }

    private static void selectWearerMode(int[] myControlMode, ImageView imgDeviceControlSelected, ImageView imgDeviceWearSelected, ImageView imgDeviceControl, Context mContext, ImageView imgDeviceWear, View v) {
        // 选择佩戴权
        myControlMode[0] = 2;
        imgDeviceControlSelected.setVisibility(View.GONE);
        imgDeviceWearSelected.setVisibility(View.VISIBLE);
        imgDeviceControl.setImageDrawable(ContextCompat.getDrawable(mContext, 2131755320));
        imgDeviceWear.setImageDrawable(ContextCompat.getDrawable(mContext, 2131755783));
    }

    /**
     * Dismisses first, then posts BecomeControl for 1 or BecomeWearer for 2. Any other value posts
     * nothing.
     */
    private static void confirmMode(androidx.appcompat.app.AlertDialog alertY, int[] myControlMode, View v) {
        alertY.dismiss();
        if (myControlMode[0] == 1) {
            EventBus.getDefault().post(new Payload("BecomeControl"));
        }

        if (myControlMode[0] == 2) {
            EventBus.getDefault().post(new Payload("BecomeWearer"));
        }
    }

    /**
     * Public, so other callers can close their own dialog and open location settings in one call.
     * The dialog is dismissed before the settings activity starts.
     */
    public void openLocationSettings(Context context, androidx.appcompat.app.AlertDialog mBottomSheet) {
        mBottomSheet.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
