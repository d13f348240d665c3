/*
 * Runs a feedback screen where the user writes text, attaches gallery images and submits both.
 * Each picked image is uploaded on its own; every finished upload adds its remote key and local
 * path to two lists kept in step and rebuilds a three-column grid. The grid can open a preview or
 * delete an entry from both lists at the same index. Submitting sends the trimmed text and the
 * uploaded keys as JSON through UserRepository, and a response that passes the auth check shows a
 * toast and closes the screen.
 */
package taldedor.qiui.com.activity.personal.set;

import app.config.AppConfig;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;
import app.base2.ToyActivityBase;
import app.binding.ActivityAppealBinding;
import app.user.UserRepository;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.adapter2.ImageGridAdapter;
import permission.PermissionUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.interfacebean.AddCommunityTopic;
import taldedor.qiui.com.bean.local.interfacebean.SaveFeedBack;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback activity built on ToyActivityBase, which supplies dialogHelper and handleAuthFailure.
 */
public class AppealActivity extends ToyActivityBase {

    public ActivityAppealBinding binding;

    // 相册选择的图片列表
    public List<AddCommunityTopic.TopicImagesBean> topicImages;
    /**
     * Rebuilt from topicImages on every submit.
     */
    public List<String> topicImageUrls;
    public List<String> imagePaths;
    /**
     * Replaced on each bindAdapter call, so it always wraps the current imagePaths list.
     */
    public ImageGridAdapter imageAdapter;

    public UserRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_appeal);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        // The layout binding calls FeedbackClickHandler for photo picking and submit.
        binding.setListener(new FeedbackClickHandler());
        hideSystemUi(0);

        // init creates the lists, so it must run before any pick or upload can add to them.
        init();
        initListeners();

        observeViewModel();
    }

    public void init() {

        topicImages = new ArrayList<>();
        topicImageUrls = new ArrayList<>();
        imagePaths = new ArrayList<>();

        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));

    }

    /**
     * 打开相册选择图片
     */
    private void openAlbum(View view) {
        // Opened from firstText; allows one to six images, and only when the permission helper
        // returns "1".
        if (PermissionUtils.requestStoragePermission(this, dialogHelper).equals("1")) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(6)
                    .setMinSelectNum(1)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            try {
                                // Clearing first makes a new pick replace the earlier images
                                // instead of adding to them.
                                topicImages.clear();
                                imagePaths.clear();

                                for (int i = 0; i < result.size(); i++) {
                                    String picPath = CommonUtils.getMediaPath(result.get(i));
                                    // Media with an empty path is skipped and not uploaded.
                                    if (picPath.length() > 0) {
                                        uploadImage(picPath);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.logError("binding.openAlbum.setOnClickListener 错误：" + e);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * A new credential provider and client are built for each upload, and the key comes from
     * buildMediaPath with type 0 and the user id.
     */
    public void uploadImage(String filePath) {
        // 获取Token
        OssStsProvider oss = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        //创建获取token的方式给上传图片到OSS
        OSS ossClient = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", oss);
        // 构造上传请求。
        String OSUrl = CommonUtils.buildMediaPath(0, AppConfig.getUserId());
        PutObjectRequest put = new PutObjectRequest("qiui-cn", OSUrl, filePath);
        // 设置上传成功回调。
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Entries are appended as uploads finish, so order follows completion, not
                // selection. Each bean's index is the list size before it is added, giving 0, 1, 2
                // and so on.
                // The lists are updated and the grid rebuilt on the UI thread after every finished upload.
                runOnUiThread(() -> {
                    topicImages.add(new AddCommunityTopic.TopicImagesBean(topicImages.size(), OSUrl));
                    imagePaths.add(filePath);
                    bindAdapter();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                    LogUtil.logError("上传异常-->" + clientExcepion.toString());
                }
                // On either kind of failure nothing is added to the lists, so the image does not
                // appear in the grid.
                if (serviceException != null) {
                    LogUtil.logError("上传异常-->" + serviceException.toString());
                }
                runOnUiThread(() -> ToastUtil.showToastCenterWithContext(getString(R.string.text_upload_failed), AppealActivity.this));
            }
        });
    }

    /**
     * 初始化图片列表及点击回调
     */
    private void bindAdapter() {
        // Each finished upload builds a new adapter over imagePaths and attaches both listeners
        // again.
        imageAdapter = new ImageGridAdapter(this, imagePaths);
        binding.recyclerView.setAdapter(imageAdapter);

        // 跳转到图片预览
        imageAdapter.setPrimaryClickListener((view, pos) -> {
            try {
                Intent intent = new Intent(AppealActivity.this, ImageActivity.class);
                for (int x = 0; x < topicImages.size(); x++) {
                    intent.putExtra("path" + x, imagePaths.get(x));
                }
                intent.putExtra("position", String.valueOf(pos));
                intent.putExtra("size", imagePaths.size());
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("跳转相册错误：" + e.toString());
            }
        });

        // 删除图片点击回调
        imageAdapter.setSecondaryClickListener((view, pos) -> {
            try {
                // The size checks keep an empty list from throwing, and removing at the same pos
                // keeps both lists aligned.
                if (topicImages.size() > 0) {
                    topicImages.remove(pos);
                }
                if (imagePaths.size() > 0) {
                    imagePaths.remove(pos);
                }

                imageAdapter.notifyItemRemoved(pos);
                // Items after the removed one are rebound at their new positions: with four images
                // and pos 1, the range is from 1 for 2 items.
                imageAdapter.notifyItemRangeChanged(pos, imagePaths.size() - pos);
            } catch (Exception e) {
                LogUtil.logError("清除照片错误：" + e.toString());
            }
        });
    }

    public void initListeners() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });


        // This route limits the pick to six images, and onPickPhotos sets no count limits.
        binding.firstText.setOnClickListener(this::openAlbum);
    }

    /**
     * 提交反馈
     */
    public void submitFeedback() {
        // Cleared so repeated submits do not pile up old keys.
        topicImageUrls.clear();

        SaveFeedBack feedback = new SaveFeedBack();
        // The content is trimmed and sent even when empty.
        feedback.setContent(binding.inputEdit.getText().toString().trim());

        // The photo list is set only when at least one upload has finished.
        if (topicImages.size() > 0) {
            for (int i = 0; i < topicImages.size(); i++) {
                String Url01 = topicImages.get(i).getTopicImgUrl();
                topicImageUrls.add(Url01);
            }
            feedback.setPhotoImagesUrl(topicImageUrls);
        }

        Gson gson = new Gson();
        // Gson turns the bean into the JSON string that is posted as the body.
        String postMsg = gson.toJson(feedback);
        LogUtil.logError("用户反馈:" + postMsg);
        viewModel.submitAppeal(this, AppConfig.getBaseUrl() + "/feign/userFeedBack/saveFeedBack",
                postMsg, dialogHelper.createBlankDialog(AppealActivity.this));
    }

    private void onSubmitResult(CurrencyModel model) {
        // The result arrives through getAppealLive; a failed auth state stops here, and otherwise
        // the screen closes after the toast.
        if (handleAuthFailure(model.getState())) return;

        ToastUtil.showToastCenterWithContext(getString(R.string.feedback_submit_success), AppealActivity.this);
        finish();
    }

    public void observeViewModel() {
        viewModel.getAppealLive().observe(this, this::onSubmitResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class FeedbackClickHandler {

        /**
         * Same flow as openAlbum, but without minimum or maximum selection counts.
         */
        public void onPickPhotos() {
            if (PermissionUtils.requestStoragePermission(AppealActivity.this, dialogHelper).equals("1")) {
                PictureSelector.create(AppealActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                try {
                                    topicImages.clear();
                                    imagePaths.clear();

                                    for (LocalMedia media : result) {
                                        String picPath = CommonUtils.getMediaPath(media);
                                        if (picPath.length() > 0) {
                                            uploadImage(picPath);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("post_photo 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }

        public void onSubmitClick() {
            // Sends whatever uploads have finished by now; uploads still running are not included.
            submitFeedback();
        }
    }
}
