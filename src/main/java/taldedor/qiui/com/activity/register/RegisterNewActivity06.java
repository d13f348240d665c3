/*
 * Final register step: lets the user pick and upload an avatar to object storage, obtains a TDRisk
 * black box, and submits the registration built from the extras forwarded by
 * RegisterNewActivity05. Picking runs in order: the permission request, then the gallery, then
 * uploadAvatar. avatarPath holds the storage key of the latest upload, and showAvatar and
 * submitRegistration both read it. startRiskCheck shows a dialog, then submits with either the
 * black box or an empty string. If the registration LiveData reports an invalid token,
 * handleInvalidToken runs; otherwise the screen returns the credentials and an isEnd flag to the
 * previous screen and closes.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import cn.tongdun.mobrisk.TDRisk;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.binding.ActivityRegisterNew06Binding;

import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import permission.PermissionUtils;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.verify.RegisterRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * 注册：头像上传与提交注册
 */
public class RegisterNewActivity06 extends ToyActivityBase {

    /**
     * Empty until an avatar upload starts, and again after one fails. submitRegistration uses that emptiness to choose the
     * default avatar.
     */
    public String avatarPath = "";
    public ActivityRegisterNew06Binding binding;
    /**
     * Created in onCreate by initOssClient; uploadAvatar needs it to be set first.
     */
    public OSS ossClient;
    /**
     * Provides registerAccount and the LiveData that observeRegisterResult watches.
     */
    public RegisterRequester viewModel;

    public void init() {

    }

    public void initOssClient() {
        // Upload credentials come from a signing endpoint built from the server base URL stored in
        // prefs.
        OssStsProvider credentialProvider = new OssStsProvider(prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", "");

        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        ossClient = new OSSClient(RegisterNewActivity06.this, endpoint, credentialProvider);
    }

    /**
     * Bound to the layout as its view model; handles back, avatar picking and the submit flow.
     */
    public class RegisterActionHandler {

        public void onBackClick() {
            finish();
        }

        public void requestStoragePermission() {
            try {
                PermissionUtils utils = new PermissionUtils();
                // The gallery opens only from this callback, after the permission helper reports a
                // value.
                utils.setValueCallback(new PermissionUtils.ValueCallback() {
                    @Override
                    public void onValue(String data) {
                        openGallery2(data);
                    }
                });

                // Without the permissions, an explanation dialog is shown first and the request is
                // made once it is dismissed. Otherwise the request is made directly. Any exception
                // is only logged, so nothing opens.
                if (!PermissionUtils.hasPermissions(RegisterNewActivity06.this, 3)) {

                    utils.showPermissionDialog(RegisterNewActivity06.this,
                            RegisterNewActivity06.this.getString(R.string.hint_14));

                    utils.setDismissCallback(new PermissionUtils.DismissCallback() {
                        @Override
                        public void onDismiss() {
                            requestPermissionAgain(utils);
                        }
                    });
                } else {
                    utils.requestPermissions(RegisterNewActivity06.this, 3);
                }

            } catch (Exception ex) {
                LogUtil.logError("权限获取:" + ex);
            }
        }

        private void openGallery2(String data) {
            // Exactly one image may be chosen. Each returned item whose resolved path is non-empty
            // is uploaded, so a normal pick starts one upload.
            PictureSelector.create(RegisterNewActivity06.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {

                            try {
                                //返回照片地址
                                String localPath = "";
                                for (int i = 0; i < result.size(); i++) {

                                    localPath = CommonUtils.getMediaPath(result.get(i));

                                    if (!localPath.isEmpty()) {
                                        uploadAvatar(localPath);
                                    }
                                }

                            } catch (Exception ex) {
                                LogUtil.logError("添加头像 错误：" + ex);
                            }
                        }

                        // Cancelling leaves avatarPath and the shown avatar as they were.
                        @Override
                        public void onCancel() {

                        }
                    });
        }

        private void requestPermissionAgain(PermissionUtils utils) {
            utils.requestPermissions(RegisterNewActivity06.this, 3);
        }

        public void startRiskCheck() {
            // The blank dialog stays up while the black box is fetched, and it is handed to
            // registerAccount along with the request.
            androidx.appcompat.app.AlertDialog dialog = dialogHelper.createBlankDialog(RegisterNewActivity06.this);
            dialog.show();

            // 获取black box
            TDRisk.getBlackBox(blackBox -> {
                onBlackBoxSuccess(dialog, blackBox);
            });

            // On a black box error, registration still goes ahead with an empty blackBox value,
            // after a toast showing the code and message.
            TDRisk.setOnErrorCodeListener((errorCode, errorMsg) -> onBlackBoxError(dialog, errorCode, errorMsg));
        }

        private void onBlackBoxSuccess(androidx.appcompat.app.AlertDialog dialog, String blackBox) {
            LogUtil.logError("注册 TDRiskDemo blackbox：" + blackBox);

            submitRegistration(blackBox, dialog);
        }

        private void onBlackBoxError(androidx.appcompat.app.AlertDialog dialog, int errorCode, String errorMsg) {
            ToastUtil.showToastCenter("blackbox 获取错误:" + errorCode + "," + errorMsg);

            submitRegistration("", dialog);
        }
    }

    public void uploadAvatar(String imagePath) {
        // The key is assigned before the upload finishes, so a submit made in the meantime sends
        // this pending key's URL. The key is generateToken of the user id plus a .png suffix.
        avatarPath = "image/avatars/" + CommonUtils.generateToken(prefs.getUid()) + ".png";
        LogUtil.logError("imagePath：" + avatarPath + " localPath：" + imagePath);

        // Uploads the local file to the avatar bucket under that key.
        PutObjectRequest put = new PutObjectRequest("avatar-bucket", avatarPath, imagePath);

        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The avatar view updates only after the upload succeeds. The work is posted to
                // the main thread because the storage callback may arrive on another thread.
                runOnUiThread(() -> showAvatar());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // Client side exception,network error.
                    LogUtil.logError("上传异常-->" + clientExcepion);
                }

                if (serviceException != null) {
                    LogUtil.logError("ErrorCode" + serviceException.getErrorCode() + " RawMessage" + serviceException.getRawMessage());
                }

                // Clears avatarPath only if it still names the failed key. If upload A fails after
                // upload B has started, avatarPath already holds B's key and is kept. The check
                // and reset run on the UI thread.
                final String failedKey = request.getObjectKey();
                runOnUiThread(() -> {
                    if (failedKey.equals(avatarPath)) {
                        avatarPath = "";
                    }
                    ToastUtil.showToastCenter(getString(R.string.text_upload_failed));
                });
            }
        });
    }

    private void showAvatar() {
        // The image URL is the image host from prefs plus whatever avatarPath holds when this
        // runs.
        ImageLoader.loadRoundedPicture(RegisterNewActivity06.this, prefs.getHttpImage() + avatarPath, binding.iconBack, 70);
    }

    /**
     * Every profile field comes from the extras RegisterNewActivity05 forwarded, and a missing
     * extra becomes a null value in the map.
     */
    public void submitRegistration(String blackBox, androidx.appcompat.app.AlertDialog dialog) {
        Map<String, String> params = new HashMap<>();

        params.put("age", getIntent().getStringExtra("age"));
        params.put("birthday", getIntent().getStringExtra("birthday"));
        params.put("attribute", getIntent().getStringExtra("attribute"));


        if (avatarPath.length() <= 0) {
            // 如果没有上传图片avatarPath为空，就传输默认头像图片
            params.put("avatar", "https://cdn.example/image/avatars/head.png");
        } else {
            // An uploaded avatar is sent as a full URL: the image host followed by the storage
            // key.
            params.put("avatar", prefs.getHttpImage() + avatarPath);
        }

        params.put("avatarBackgroundImage", "");


        params.put("country", getIntent().getStringExtra("country"));
        params.put("height", getIntent().getStringExtra("height"));
        params.put("nickName", getIntent().getStringExtra("nickName"));
        params.put("sex", getIntent().getStringExtra("sex"));
        params.put("sexOrientation", getIntent().getStringExtra("sexOrientation"));
        params.put("signatureContent", "");
        params.put("weight", getIntent().getStringExtra("weight"));

        params.put("verificationCode", getIntent().getStringExtra("SmsCode"));
        // Only the password is transformed before sending, using EncryptUtil's PWD_STR mode; the
        // SMS code is sent as entered.
        params.put("passWord", EncryptUtil.encryptByType(EncryptUtil.Encrypt.PWD_STR, getIntent().getStringExtra("passWord")));
        params.put("phoneNumber", getIntent().getStringExtra("telephoneNumber"));
        params.put("registerType", "1");
        params.put("blackBox", blackBox);
        params.put("deviceType", "2");

        viewModel.registerAccount(RegisterNewActivity06.this, prefs.getHttpUrl() + "/feign/userInfo/register", params, dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with respond "finish" and an isEnd extra closes this screen as well.
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish")) {
                if (data.getStringExtra("isEnd") == null) return;
                finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_register_new06);
        // The view model comes from the activity-scoped provider, so observeRegisterResult and
        // submitRegistration share the same RegisterRequester.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(RegisterRequester.class);

        binding.setLifecycleOwner(this);
        binding.setViewModel(new RegisterActionHandler());
        hideSystemUi(0);
        // Must run before any upload, since uploadAvatar uses ossClient directly.
        initOssClient();
        init();
        observeRegisterResult();
    }

    public void observeRegisterResult() {
        // Observation is tied to this activity's lifecycle, so results are delivered only while it
        // is active.
        viewModel.getRegisterLiveData().observe(this, model -> {
            handleRegisterResult(model);
        });
    }

    private void handleRegisterResult(CurrencyModel result) {
        // Only state "authFailed" is handled specially; any other state counts as a completed
        // registration.
        if (result.getState().equals("authFailed")) {
            handleInvalidToken();
            return;
        }

        // The result carries the password from the incoming extras, not the encrypted form.
        // RegisterNewActivity05 forwards the result only when telephoneNumber and passWord are
        // non-null, and isEnd "1" marks the end of the flow.
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        nextIntent.putExtra("telephoneNumber", getIntent().getStringExtra("telephoneNumber"));
        nextIntent.putExtra("passWord", getIntent().getStringExtra("passWord"));
        nextIntent.putExtra("isEnd", "1");
        setResult(RESULT_OK, nextIntent);
        finish();
    }


}
