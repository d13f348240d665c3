/*
 * Shows who is bound to one toy, the controller, the wearer or both, with each one's avatar and
 * profile fields. init reads the toy id and title from the launching intent. loadToyInfo builds an
 * encrypted, time-stamped id, and requestToyInfo posts it with the stored token, decrypts the
 * reply and fills the views according to the reply's status code. The loading dialog created in
 * loadToyInfo is shown in onBefore and dismissed when the call ends or fails. onCreate binds the
 * layout before calling init and loadToyInfo, because both of them use binding.
 */
package taldedor.qiui.com.activity.personal;

import androidx.core.content.ContextCompat;
import app.util.DialogUtil;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;

import app.binding.ActivityMyToysInfoBinding;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ToySmallUserInfoModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import app.config.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

public class MyToysInfoActivity extends ToyActivityBase {

    /**
     * Assigned in onCreate by DataBindingUtil and used for every view access, so it is null until
     * setContentView has run.
     */
    public ActivityMyToysInfoBinding binding;
    /**
     * Starts empty and is replaced in init by the "toyUid" intent extra. getStringExtra returns
     * null when that extra is absent, and a null id then joins as "null" in loadToyInfo.
     */
    public String toyUid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_toys_info);
        // Giving the binding a lifecycle owner lets LiveData used in the layout update the views
        // while the activity is active.
        binding.setLifecycleOwner(this);

        StatusBarHelper.create(this).apply();
        setupTitlebar();
        // init must run before loadToyInfo because it sets the toyUid that the request encrypts.
        init();
        loadToyInfo();
    }

    public void init() {
        try {
            toyUid = getIntent().getStringExtra("toyUid");
        }catch (Exception e){
            LogUtil.logError("个人公开玩具 toyUid获取错误："+e);
        }
        // The title is read in its own try block, so a failure while reading the id does not stop
        // the title from being set.
        try{
            String title = getIntent().getStringExtra("title");
            binding.titleBar.setTitle(title);
        }catch (Exception e){
            LogUtil.logError("个人公开玩具 标题显示错误："+e);
        }
    }

    public void setupTitlebar() {

        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    public void loadToyInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        // The id is joined to the current time string with an underscore before TIME_STAMP
        // encryption. For id "abc" the input is "abc_" followed by the time. The server receives
        // only this encrypted value under the "toyUid" key.
        String uid = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+DateUtils2.getCurrentTimeString());
        // Logs the plain id, not the encrypted value that is sent.
        LogUtil.logError("toyUid:"+toyUid);
        paramsMap.put("toyUid", uid);
        // The dialog is only created here. onBefore in requestToyInfo shows it once the request
        // starts.
        AlertDialog dialog = DialogUtil.createLoadingDialog(this);
        requestToyInfo(paramsMap,dialog);
    }


    /**
     * 获取设备绑定用户信息
     */
    public void requestToyInfo(Map<String, String> paramsMap, AlertDialog progressDialog){
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            // The parameter map is turned into a JSON object string, and that whole body is
            // encrypted with the API secret mode before it is posted as JSON content.
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // tag(this) ties the request to this activity so OkHttpUtils can find it by tag.
            OkHttpUtils.postString().url(prefs.getBaseUrl() + "/feign/toyUserBinding/getToySmallUserInfo")
                    .addHeader("token", new AppPreferences(this).getToken())
                    .content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                // The dismiss is posted to the UI thread, and onAfter dismisses
                                // again. Dismissing a dialog that is no longer showing does
                                // nothing.
                                runOnUiThread(() -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                });
                                // The reply is encrypted like the request and must be decrypted
                                // before Gson parses it. A failed decrypt or parse throws into the
                                // outer catch, which only logs.
                                response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                LogUtil.logError("设备绑定信息："+response);

                                ToySmallUserInfoModel infoModel = new Gson().fromJson(response, ToySmallUserInfoModel.class);
                                // A null state makes the String switch throw NullPointerException,
                                // which the outer catch logs. Any state other than the three
                                // listed is ignored.
                                switch (infoModel.getState()){
                                    case "success":
                                        // Status 1 means a controller only, 2 a wearer only and 3
                                        // both. Any other value leaves every view unchanged.
                                        switch (infoModel.getData().getStatus()){
                                            // 仅有控制者
                                            case 1:
                                                try {
                                                    binding.thirdIcon.setImageDrawable(ContextCompat.getDrawable(MyToysInfoActivity.this,R.drawable.man));
                                                    // The avatar URL is the image host prefix followed
                                                    // by the avatar path. It is loaded into secondIcon
                                                    // together with the controller's user id, which
                                                    // loadClickableImage receives.
                                                    String thirdHeadUrl = prefs.getHttpImage() + infoModel.getData().getControllerUser().getAvatar();
                                                    String sourceUserId3 = "" + infoModel.getData().getControllerUser().getUserId();
                                                    ImageLoader.loadClickableImage(MyToysInfoActivity.this, thirdHeadUrl, binding.secondIcon, sourceUserId3);
                                                }catch (Exception e){
                                                    LogUtil.logError("我的设备详情 控制者头像设置错误："+e);
                                                }

                                                // If getControllerUser() returned null, the catch
                                                // above only logs it, and this call then throws into
                                                // the outer catch.
                                                showControllerInfo(infoModel);
                                                break;

                                            // 仅有佩戴者
                                            case 2:
                                                try {
                                                    binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(MyToysInfoActivity.this,R.drawable.woman));
                                                    String secondHeadUrl = prefs.getHttpImage() + infoModel.getData().getWearerUser().getAvatar();
                                                    String sourceUserId2 = "" + infoModel.getData().getWearerUser().getUserId();
                                                    // Loads the wearer's avatar into thirdIcon, together
                                                    // with the wearer's user id.
                                                    ImageLoader.loadClickableImage(MyToysInfoActivity.this, secondHeadUrl, binding.thirdIcon, sourceUserId2);
                                                }catch (Exception e){
                                                    LogUtil.logError("我的设备详情 佩戴者头像设置错误："+e);
                                                }
                                                // If the wearer user is null, this call throws into
                                                // the outer catch after the avatar step has already
                                                // logged.
                                                showWearerInfo(infoModel);
                                                break;

                                            // 控制者与佩戴者都存在
                                            case 3:
                                                // Each avatar has its own try block, so a missing
                                                // controller avatar does not stop the wearer avatar
                                                // from loading.
                                                try {
                                                    binding.thirdIcon.setImageDrawable(ContextCompat.getDrawable(MyToysInfoActivity.this,R.drawable.man));
                                                    String thirdHeadUrl = prefs.getHttpImage() + infoModel.getData().getControllerUser().getAvatar();
                                                    String sourceUserId3 = "" + infoModel.getData().getControllerUser().getUserId();
                                                    ImageLoader.loadClickableImage(MyToysInfoActivity.this, thirdHeadUrl, binding.secondIcon, sourceUserId3);
                                                }catch (Exception e){
                                                    LogUtil.logError("我的设备详情 控制者头像设置错误："+e);
                                                }

                                                try {
                                                    String fourHeadUrl = prefs.getHttpImage() + infoModel.getData().getWearerUser().getAvatar();
                                                    String sourceUserId3 = "" + infoModel.getData().getWearerUser().getUserId();
                                                    ImageLoader.loadClickableImage(MyToysInfoActivity.this, fourHeadUrl, binding.thirdIcon, sourceUserId3);
                                                }catch (Exception e){
                                                    LogUtil.logError("我的设备详情 佩戴者头像设置错误："+e);
                                                }
                                                // The controller's fields are filled first. If the
                                                // controller user is null this throws, and the
                                                // wearer's fields are never filled.
                                                showControllerInfo(infoModel);
                                                showWearerInfo(infoModel);
                                                break;
                                        }
                                        break;
                                    case "failed":
                                        // A toast appears only when the server sent a message.
                                        if(infoModel.getMessage() != null) ToastUtil.showToastCenter(infoModel.getMessage());
                                        break;
                                        case "authFailed":
                                            // An auth failure is passed to handleInvalidToken.
                                            handleInvalidToken();
                                            break;
                                }
                            }catch (Exception e){
                                LogUtil.logError("个人公开设备详情 数据错误："+e);
                            }
                        }

                        @Override
                        public void onAfter(int i) {
                            // onAfter runs after both success and error, so the dialog is closed
                            // on either path.
                            if (progressDialog != null){
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (progressDialog != null){
                                progressDialog.show();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Dismisses the dialog and shows the exception's message as a centered
                            // toast, both on the UI thread.
                            runOnUiThread(() -> {
                                if (progressDialog != null){
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.getMessage());
                            });
                        }
                    });
        }catch (Exception e){
            // Errors thrown while building, encrypting or sending the request are only logged
            // here.
            LogUtil.logError("网络异常信息："+e);
        }
    }

    /**
     * Fills slots one to three from the controller: age as text, sex as an icon from getLevelIcon,
     * attribute as a role name, and sexOrientation as an orientation name. A null controller user
     * throws, and callers use this only for status 1 and 3.
     */
    public void showControllerInfo(ToySmallUserInfoModel infoModel) {
        binding.firstText.setText(String.valueOf(infoModel.getData().getControllerUser().getAge()));
        binding.firstIcon.setImageDrawable(CommonUtils.getLevelIcon(MyToysInfoActivity.this, infoModel.getData().getControllerUser().getSex()));

        binding.secondText.setText(CommonUtils.getRoleName(infoModel.getData().getControllerUser().getAttribute()));

        binding.thirdText.setText(CommonUtils.getOrientationName(infoModel.getData().getControllerUser().getSexOrientation()));
    }

    /**
     * Fills slots four to six from the wearer in the same way as showControllerInfo. It is called
     * only for status 2 and 3.
     */
    public void showWearerInfo(ToySmallUserInfoModel infoModel) {
        binding.fourthText.setText(String.valueOf(infoModel.getData().getWearerUser().getAge()));
        binding.fourthIcon.setImageDrawable(CommonUtils.getLevelIcon(MyToysInfoActivity.this, infoModel.getData().getWearerUser().getSex()));

        binding.fifthText.setText(CommonUtils.getRoleName(infoModel.getData().getWearerUser().getAttribute()));

        binding.sixthText.setText(CommonUtils.getOrientationName(infoModel.getData().getWearerUser().getSexOrientation()));
    }
}
