/*
 * Shows the account settings screen and edits the user's avatar, background and signature, with
 * links to other settings screens. onCreate wires the layout binding, the UserRepository view
 * model and two LiveData observers, and init creates the storage client that uploads use. Every
 * onResume requests the user details, and onUserInfoLoaded stores them in userInfo, which the
 * click handlers and dialogs read. A picked image is uploaded by uploadImage, and its object key
 * is then sent to the server by updateUserField. A passing update response triggers another load,
 * so userInfo follows each saved change.
 */
package taldedor.qiui.com.activity.personal.set;

import app.config.AppConfig;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;
import app.base2.ToyActivityBase;
import app.binding.ActivityAccountSecurity01Binding;
import app.user.UserRepository;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.ui2.ViewArrays;
import permission.PermissionUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.vip.OpenVipActivity;
import taldedor.qiui.com.activity.vip.paymentresults.GooglePayLocalOrderActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.view.TitlebarView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Screen activity; shared helpers such as dialogHelper, nextIntent and handleAuthFailure come from
 * ToyActivityBase.
 */
public class AccountSecurityActivity01 extends ToyActivityBase {

    /**
     * Generated binding for the layout, set once in onCreate.
     */
    public ActivityAccountSecurity01Binding binding;

    /**
     * Last details response that passed the auth check; null until the first load finishes.
     */
    public UserInfoDetailModel userInfo;
    /**
     * Storage client built once in init and shared by every upload from this screen.
     */
    public OSS ossClient;

    /**
     * View model from ViewModelProvider; its fetch and update calls report back through the
     * LiveData observed in observeViewModel.
     */
    public UserRepository viewModel;


    /**
     * Handed to the layout binding in onCreate, so its methods run from layout click bindings; as
     * an inner class it reads userInfo and calls the activity's dialogs directly.
     */
    public class SettingsClickHandler {

        public void onEmptyClick() {
        }

        public void openAccountSecurity() {
            // nextIntent is an inherited field that is overwritten on each navigation.
            nextIntent = new Intent(AccountSecurityActivity01.this, AccountSecurityActivity.class);
            startActivity(nextIntent);
        }

        public void openPasswordChange() {
            nextIntent = new Intent(AccountSecurityActivity01.this, PasswordChangeActivity.class);
            startActivity(nextIntent);
        }

        public void openMyInformation() {
            // Does nothing until the details have loaded, because the loaded data is passed on as
            // the "bean" extra.
            if (userInfo == null) return;
            Intent intent = new Intent(AccountSecurityActivity01.this, MyInformationActivity.class);
            intent.putExtra("bean", userInfo.getData());
            startActivity(intent);
        }

        public void openOrderPage() {
            nextIntent = new Intent(AccountSecurityActivity01.this, GooglePayLocalOrderActivity.class);
            startActivity(nextIntent);
        }

        public void openReplacePhone() {
            nextIntent = new Intent(AccountSecurityActivity01.this, ReplacePhoneActivity.class);
            startActivity(nextIntent);
        }

        public void pickAvatar() {
            // The gallery opens only when the permission helper returns "1"; otherwise this click
            // does nothing more.
            if (PermissionUtils.requestStoragePermission(AccountSecurityActivity01.this, dialogHelper).equals("1")) {
                PictureSelector.create(AccountSecurityActivity01.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                try {
                                    // With one image at most, this makes a single upload of type
                                    // "0", the avatar.
                                    for (int i = 0; i < result.size(); i++) {
                                        String picPath = CommonUtils.getMediaPath(result.get(i));
                                        uploadImage(picPath, "0");
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("updateAvatar 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }

        public void showBackgroundPicker() {
            showBackgroundDialog();
        }

        public void showSignatureEditor() {
            showSignatureDialog();
        }

        public void openModifyName() {
            try {
                // If userInfo is still null, this access throws and the catch logs it, so the
                // screen does not open.
                if (userInfo.getData() == null) return;
                Intent intent = new Intent(AccountSecurityActivity01.this, ModifyNameActivity.class);
                intent.putExtra("bean", userInfo.getData());
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("跳转到更新昵称 错误：" + e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security01);
        // The view model must exist before observeViewModel and the first load use it.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new SettingsClickHandler());
        hideSystemUi(0);
        // init runs here so the storage client exists before any upload can start.
        init();
        initTitlebar();

        // Observers are registered before onResume starts the first load, so its response is
        // delivered.
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here show when the user
        // returns.
        loadUserInfo();
    }

    /**
     * Builds a client whose credentials come from the server sign endpoint through OssStsProvider.
     */
    public void init() {

        // 获取Token
        OssStsProvider oss = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        //创建获取token的方式给上传图片到OSS
        ossClient = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", oss);

    }

    /**
     * 获取并填充用户详情
     */
    public void loadUserInfo() {
        // 获取用户信息
        Map<String, String> params = new HashMap<>();
        // The request is keyed by the stored user id, and the answer arrives in onUserInfoLoaded;
        // a blank dialog from dialogHelper goes with each request.
        params.put("userId", AppConfig.getUserId());
        viewModel.fetchUserInfo(this, AppConfig.getBaseUrl() + "/feign/userInfo/getUserInfoDetail", params, dialogHelper.createBlankDialog(AccountSecurityActivity01.this));
    }

    /**
     * 提交签名
     */
    private void submitSignature(EditText signatureInput, AlertDialog dialog03, View v) {
        // All whitespace is stripped only to test for emptiness, so input of spaces alone shows
        // the hint. The text sent is only trimmed: for "a b " the check sees "ab" and "a b" is
        // sent.
        String signatureText = signatureInput.getText().toString().replaceAll("\\s*", "");
        if (signatureText.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.please_enter_signature));
            return;
        }
        // Type "2" routes the text to the signature endpoints.
        updateUserField("2", signatureInput.getText().toString().trim());
        // The dialog stays open on empty input and closes only after a request has been made.
        dialog03.dismiss();
    }

    /**
     * 显示签名输入对话框
     */
    public void showSignatureDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_modify_signature, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        EditText signatureInput = dialogView.findViewById(R.id.edit_signature);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> submitSignature(signatureInput, dialog, v));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissSignatureDialog(dialog, v));
        showDialogIfNeeded(dialog, 0);
    }

    public static void dismissSignatureDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 更新用户信息回调
     */
    private void onUpdateResponse(CurrencyModel model01) {
        // A failed auth state stops here; otherwise the reload refreshes userInfo, which also
        // decides between updating and saving the next signature.
        if (handleAuthFailure(model01.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.hint_save_success));
        loadUserInfo();
    }

    private void onUserInfoLoaded(UserInfoDetailModel model03) {
        // userInfo is replaced only by responses that pass the auth check.
        if (handleAuthFailure(model03.getState())) return;

        userInfo = model03;
        // Saving the country is separate from storing userInfo: a failure here, such as null data,
        // is logged and the new userInfo is kept.
        try {
            String country = userInfo.getData().getCountry();
            AppConfig.saveCountry(country);
        } catch (Exception e) {
            LogUtil.logError("账号与安全 保存国家 报错：" + e);
        }

    }

    public void observeViewModel() {
        // Both observers are tied to this activity's lifecycle, and each response goes to the
        // matching handler.
        viewModel.getUserInfoLive().observe(this, this::onUserInfoLoaded);
        viewModel.getUpdateUserInfoLive().observe(this, this::onUpdateResponse);
    }

    /**
     * 显示背景选择对话框
     */
    public void showBackgroundDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_modify_bg, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        // The four labels and four rows match by index, and index i stands for the preset
        // "bgi_set_" plus i+1.
        TextView[] textViews = ViewArrays.textViewArray4(
                dialogView.findViewById(R.id.text01),
                dialogView.findViewById(R.id.text02),
                dialogView.findViewById(R.id.text03),
                dialogView.findViewById(R.id.text04)
        );

        LinearLayout[] layouts = ViewArrays.linearLayoutArray4(
                dialogView.findViewById(R.id.content_layout01),
                dialogView.findViewById(R.id.content_layout02),
                dialogView.findViewById(R.id.content_layout03),
                dialogView.findViewById(R.id.content_layout04)
        );

        // Mutable holder captured by the click lambdas. It starts at 0, the first option, is set
        // to the saved option below, and is then changed only by clicks.
        AtomicInteger selectedIndex = new AtomicInteger();
        for (int i = 0; i < layouts.length; i++) {
            int index = i;
            // index is copied per loop pass so each row's lambda captures its own position.
            layouts[i].setOnClickListener(v -> selectBackgroundIndex(selectedIndex, index, textViews, v));
        }

        try {
            // The saved value is matched with contains checks, for example a value holding
            // "bgi_set_3" gives 2; any other value, including an uploaded image key, gives 0. If
            // userInfo is null, the exception is caught and logged, and no label is highlighted.
            if (userInfo.getData() != null && userInfo.getData().getAvatarBackgroundImage() != null) {
                int setting = 0;
                String avatarBgSetNumber = userInfo.getData().getAvatarBackgroundImage();
                if (avatarBgSetNumber.contains("bgi_set_2")) setting = 1;
                if (avatarBgSetNumber.contains("bgi_set_3")) setting = 2;
                if (avatarBgSetNumber.contains("bgi_set_4")) setting = 3;
                selectedIndex.set(setting);

                // Labels are highlighted here only when a saved background exists; otherwise they
                // keep the layout's own backgrounds.
                for (int i = 0; i < textViews.length; i++) {
                    textViews[i].setBackgroundResource(i == setting ?
                            R.drawable.static_drawable115 : R.drawable.static_drawable116);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("初始化默认背景数据错误：" + e);
        }

        // Confirm saves the selected preset, select_image starts a custom upload, and cancel only
        // closes the dialog.
        dialogView.findViewById(R.id.tv_confirm2).setOnClickListener(v -> confirmBackground(selectedIndex, dialog, v));
        dialogView.findViewById(R.id.select_image).setOnClickListener(v -> pickBackgroundImage(dialog, v));
        dialogView.findViewById(R.id.tv_cancel2).setOnClickListener(v -> dismissBackgroundDialog(dialog, v));

        // The window gets a transparent background and bottom gravity before it is shown.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Stores the clicked index and highlights only that label, using the same drawables as the
     * initial highlight.
     */
    public static void selectBackgroundIndex(AtomicInteger selectedIndex, int clickedIndex, TextView[] textViews, View v) {
        selectedIndex.set(clickedIndex);
        for (int j = 0; j < textViews.length; j++) {
            textViews[j].setBackgroundResource(j == clickedIndex ?
                    R.drawable.static_drawable115 : R.drawable.static_drawable116);
        }
    }

    private void confirmBackground(AtomicInteger selectedIndex, AlertDialog dialog2, View v) {
        // Turns the 0-based index into the 1-based suffix: index 2 is sent as "bgi_set_3", the
        // same names matched when the dialog opens.
        int selected = 1 + selectedIndex.get();
        updateUserField("1", "bgi_set_" + selected);
        dialog2.dismiss();
    }

    private void pickBackgroundImage(AlertDialog dialog2, View v) {
        // Without loaded details, the dialog just closes.
        if (userInfo == null || userInfo.getData() == null) {
            dialog2.dismiss();
            return;
        }
        // isFlagSet on the VIP value decides the path: VIP users pick one image that is uploaded
        // as type "1", and the others are sent to OpenVipActivity.
        if (CommonUtils.isFlagSet(userInfo.getData().getIsVip())) {
            if (PermissionUtils.requestStoragePermission(AccountSecurityActivity01.this, dialogHelper).equals("1")) {
                PictureSelector.create(AccountSecurityActivity01.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                try {
                                    for (int i = 0; i < result.size(); i++) {
                                        String picPath = CommonUtils.getMediaPath(result.get(i));
                                        uploadImage(picPath, "1");
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("updateUserBG 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } else {
            // 跳转到开通VIP页面
            Intent intent = new Intent(AccountSecurityActivity01.this, OpenVipActivity.class);
            startActivity(intent);
        }
        // Closes in every branch right after the picker or the VIP screen starts; the picked image
        // arrives later through the callback.
        dialog2.dismiss();
    }

    public static void dismissBackgroundDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Type "0" makes an avatars key and "1" a bgImages key, each from generateToken of the user id
     * plus ".png"; this file passes only "0" and "1".
     */
    public void uploadImage(String filePath, String imageType) {
        String OSUrl = "";
        switch (imageType) {
            case "0":
                OSUrl = "image/avatars/" + CommonUtils.generateToken(AppConfig.getUserId()) + ".png";
                break;
            case "1":
                OSUrl = "image/bgImages/" + CommonUtils.generateToken(AppConfig.getUserId()) + ".png";
                break;
        }
        LogUtil.logError("OSUrl：" + OSUrl);
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("qiui-cn", OSUrl, filePath);
        // 设置上传成功回调。
        String finalOSUrl = OSUrl;
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The update is posted to the UI thread. The same type string picks the avatar or
                // background field, and the uploaded key becomes its value.
                runOnUiThread(() -> updateUserField(imageType, finalOSUrl));
            }

            // On failure the profile stays unchanged and a message is shown; only client-side
            // exceptions are logged.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    LogUtil.logError("上传异常-->" + clientExcepion.toString());
                }
                // The failure message is also shown from the UI thread.
                runOnUiThread(() -> ToastUtil.showToastCenter(getString(R.string.text_upload_failed)));
            }
        });
    }

    /**
     * @param imageType 0 头像 1 背景 2 签名
     */
    public void updateUserField(String imageType, String url) {
        // The type picks the field. Any type other than "0", "1" or "2" sends no request, nor
        // does "2" before the details have loaded.
        Map<String, String> map = new HashMap<>();
        // Types "0" and "1" each send one field to the same update endpoint, and every response
        // returns through onUpdateResponse.
        switch (imageType) {
            case "0": //头像
                map.put("avatar", url);
                viewModel.updateUserInfo(this, AppConfig.getBaseUrl() + "/feign/userInfo/updateUserInfo",
                        map, dialogHelper.createBlankDialog(AccountSecurityActivity01.this));
                break;
            case "1": //背景
                map.put("avatarBackgroundImage", url);
                viewModel.updateUserInfo(this, AppConfig.getBaseUrl() + "/feign/userInfo/updateUserInfo",
                        map, dialogHelper.createBlankDialog(AccountSecurityActivity01.this));
                break;
            case "2": //签名
                map.put("signatureContent", url);
                // Every signature request also carries status "0".
                map.put("status", "0");
                if (userInfo == null || userInfo.getData() == null) break;
                // A non-empty stored signature goes to the update endpoint and an absent or empty
                // one to the save endpoint. This relies on userInfo being current, which the
                // reload after each passing update keeps true.
                if (userInfo.getData().getSignatureContent() != null &&
                        userInfo.getData().getSignatureContent().length() > 0) {
                    // 更新签名
                    viewModel.updateUserInfo(this, AppConfig.getBaseUrl() + "/feign/userSignature/updateUserSignature",
                            map, dialogHelper.createBlankDialog(AccountSecurityActivity01.this));
                } else {
                    // 保存签名
                    viewModel.updateUserInfo(this, AppConfig.getBaseUrl() + "/feign/userSignature/saveUserSignature",
                            map, dialogHelper.createBlankDialog(AccountSecurityActivity01.this));
                }
                break;
        }
    }

    /**
     * 初始化TitlebarView 返回操作
     */
    public void initTitlebar() {
        // The left title button closes the screen, and the right one has no action.
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
