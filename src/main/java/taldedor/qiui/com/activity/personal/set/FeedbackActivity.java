/*
 * Lets the user write feedback, attach up to six gallery images and post both to the server.
 * openAlbum empties both image lists and starts one OSS upload per picked file through
 * uploadImage. Each upload that succeeds appends its object key to imageBeans and its local path
 * to imagePaths on the main thread, then rebuilds the three-column grid. On submit, the text needs
 * at least two non-whitespace characters; the stored keys are then copied into imageUrls and
 * posted with the text as an encrypted JSON body. The decrypted reply's state decides whether the
 * screen closes, the invalid-token handler runs or the server message is shown.
 */
package taldedor.qiui.com.activity.personal.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ImageGridAdapter;
import app.base2.ToyActivityBase;
import app.config.AppPreferences;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.interfacebean.AddCommunityTopic;
import taldedor.qiui.com.bean.local.interfacebean.SaveFeedBack;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import permission.PermissionUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

//意见反馈
public class FeedbackActivity extends ToyActivityBase {

    public TitlebarView titlebar;
    public EditText contentEdit;
    public TextView addPhotoText;
    public RecyclerView imageRecycler;
    public TextView submitButton;

    /**
     * One entry per image whose upload succeeded, holding its index and OSS object key;
     * submitFeedback sends these keys as the image URLs.
     */
    public List<AddCommunityTopic.TopicImagesBean> imageBeans;
    /**
     * Rebuilt from imageBeans at each submit.
     */
    public List<String> imageUrls;//oss服务器的图片地址
    /**
     * Local file paths, appended in the same order as imageBeans; the grid adapter and the image
     * viewer read these.
     */
    public List<String> imagePaths;
    public ImageGridAdapter imageAdapter;

    private void openAlbum(View view) {
        // The picker opens only when the permission helper answers "1"; any other answer leaves
        // the screen unchanged.
        if (!PermissionUtils.requestStoragePermission(this, dialogHelper).equals("1")) {
            return;
        }

        // The picker allows one to six images per selection.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(6)
                .setMinSelectNum(1)
                .setImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            // Both lists are emptied before the new uploads start, so a new pick
                            // replaces the earlier images instead of adding to them.
                            imageBeans.clear();
                            imagePaths.clear();

                            // Each file gets its own asynchronous upload, so entries are added in
                            // completion order, which need not match selection order.
                            for (int i = 0; i < result.size(); i++) {
                                String path = CommonUtils.getMediaPath(result.get(i));
                                Map<String, String> map = new HashMap<>();
                                map.put("bucketType", "1");
                                uploadImage(FeedbackActivity.this, prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", map, path, "0");
                            }

                        } catch (Exception exception) {
                            // Errors here are only logged; the user sees no message.
                            LogUtil.logError("binding.openAlbum.setOnClickListener 错误：" + exception);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * <p>功能：上传图片到oss
     *
     * @param srvtoken ossStsProv 服务器地址
     * @param ossTokenInfo 字符串map
     * @param objPath 本地图片路径
     */
    public void uploadImage(Context context, String srvtoken, Map<String, String> ossTokenInfo, String objPath, String type) {
        // The token parameters are serialized to JSON, encrypted with the API secret type and
        // passed with srvtoken to OssStsProvider, which the OSS client uses as its credential
        // provider.
        JSONObject jsonObject = new JSONObject(ossTokenInfo);
        String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        OssStsProvider ossStsProv = new OssStsProvider(srvtoken, json);
        OSS oss = new OSSClient(context, endpoint, ossStsProv);
        // The object key sits under the image/ prefix and is built from a token generated from the
        // user id, always with a .png suffix; the same key is later sent as the image URL.
        String savePath = "image/" + CommonUtils.generateToken(prefs.getUid()) + ".png";
        PutObjectRequest req = new PutObjectRequest("example-bucket", savePath, objPath);
        LogUtil.logError("路径：" + savePath);
        // asyncPutObject returns at once; the outcome arrives in onSuccess or onFailure below.
        oss.asyncPutObject(req, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                alertDialog.dismiss();
                // The first argument is the list size at the moment of success, so successive
                // uploads get 0, 1, 2 and so on.
                // The lists are updated and the grid is rebuilt through runOnUiThread, so these
                // changes run on the main thread whichever thread delivers this callback.
                runOnUiThread(() -> {
                    imageBeans.add(new AddCommunityTopic.TopicImagesBean(imageBeans.size(), savePath));
                    imagePaths.add(objPath);
                    showImageGrid(context);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                    LogUtil.logError("上传异常-->" + clientException.toString());
                }
                if (serviceException != null) {
                    LogUtil.logError("上传异常-->" + serviceException.toString());
                }
                // The client error's text is preferred; with only a service error its text is
                // used, and if both were null String.valueOf would give "null".
                String message = clientException != null ? clientException.toString() : String.valueOf(serviceException);
                // The toast is posted to the main thread because this callback may arrive on
                // another thread.
                runOnUiThread(() -> ToastUtil.showToastCenterWithContext(message, FeedbackActivity.this));
            }

            // Runs after every successful upload and sets a new adapter over the whole imagePaths
            // list, so the click listener has to be attached again to each new adapter.
            private void showImageGrid(Context context) {
                addPhotoText.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.VISIBLE);
                imageAdapter = new ImageGridAdapter(context, imagePaths);
                imageRecycler.setAdapter(imageAdapter);
                //设置一级列表item的点击事件
                imageAdapter.setPrimaryClickListener((view, position) -> showImageDetail(view, position));
            }

            // Each local path goes into a numbered extra, with the tapped position as a string and
            // the count as an int; for three images with index 1 tapped, the extras are path0,
            // path1, path2, position "1" and size 3.
            private void showImageDetail(View view, int position) {
                Intent intent = new Intent(FeedbackActivity.this, ImageActivity.class);
                for (int i = 0; i < imageBeans.size(); i++) {
                    intent.putExtra("path" + i, imagePaths.get(i));
                }
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("size", imagePaths.size());
                startActivity(intent);
            }
        });
    }

    public void initViews() {
        titlebar = findViewById(R.id.titlebar);
        contentEdit = findViewById(R.id.content_edit);
        addPhotoText = findViewById(R.id.add_text_photo);
        imageRecycler = findViewById(R.id.add_photo_recyclerView);
        submitButton = findViewById(R.id.apply_submit);

        // These lists must exist before any upload callback or submit touches them.
        imageBeans = new ArrayList<>();
        imageUrls = new ArrayList<>();
        imagePaths = new ArrayList<>();

        imageRecycler.setHasFixedSize(true);
        // Thumbnails are laid out three per row.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void onSubmitClick(View view) {
        // Whitespace is removed before the length is checked, so "a b" counts as 2 and passes,
        // while "  a  " counts as 1 and is rejected.
        if (contentEdit.getText().toString().replaceAll("\\s*", "").length() < 2) {
            ToastUtil.showToastCenterWithContext(getString(R.string.feedback_content_limit), this);
            return;
        }
        submitFeedback();
    }

    public void submitFeedback() {
        // Cleared first so that submitting again does not send the same keys twice.
        imageUrls.clear();

        SaveFeedBack save = new SaveFeedBack();
        save.setContent(contentEdit.getText().toString());

        // With no uploaded images, the photo URL list is never set on the bean.
        if (imageBeans.size() > 0) {
            for (int i = 0; i < imageBeans.size(); i++) {
                imageUrls.add(imageBeans.get(i).getTopicImgUrl());
            }
            save.setPhotoImagesUrl(imageUrls);
        }

        Gson gson = new Gson();
        String json = gson.toJson(save);
        LogUtil.logError("用户反馈:" + json);
        postFeedback(this, prefs.getHttpUrl() + "/feign/userFeedBack/saveFeedBack", json);
    }

    public void postFeedback(Context context, String url, String json) {
        try {
            // The whole JSON body is encrypted; the token header comes from a new AppPreferences
            // instance built on the given context.
            String jsonEncrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            com.zhy.http.okhttp.OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonEncrypt)
                    .mediaType(JSON)
                    .tag(context)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                        // The progress dialog is shown before the request and closed in onAfter,
                        // and also in onError.
                        @Override
                        public void onBefore(Request request, int id) {
                            alertDialog.show();
                        }

                        @Override
                        public void onAfter(int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.showToastCenterWithContext(e.toString(), FeedbackActivity.this);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("提交用户反馈：" + decrypted);
                            Gson gson = new Gson();
                            CurrencyModel currencyModel = gson.fromJson(decrypted, CurrencyModel.class);
                            // Only these three states are handled; any other state leaves the
                            // screen as it is.
                            switch (currencyModel.getState()) {
                                case "success":
                                    ToastUtil.showToastCenterWithContext(getString(R.string.submit_success), FeedbackActivity.this);
                                    finish();
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                                case "failed":
                                    // A failed reply without a message shows nothing.
                                    if (currencyModel.getMessage() == null) {
                                        return;
                                    }
                                    ToastUtil.showToastCenterWithContext(currencyModel.getMessage(), FeedbackActivity.this);
                                    break;
                            }
                        }
                    });
        } catch (Exception exception) {
            // Failures while building or encrypting the request are only logged.
            LogUtil.logError("网络异常信息：" + exception.toString());
        }
    }

    public void init() {
        // The left title-bar button closes the screen; the right one does nothing.
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        addPhotoText.setOnClickListener(v -> openAlbum(v));
        submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and initViews must run before
        // init attaches listeners to them.
        setContentView(R.layout.activity_feedback);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; picker results arrive through the picker's callback
        // instead.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
