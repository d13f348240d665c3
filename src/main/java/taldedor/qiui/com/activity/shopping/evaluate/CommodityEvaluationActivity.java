/*
 * Collects a review of one order item and posts it as JSON. The user picks an overall level (three
 * icons mapping to 5, 3 or 1), logistics and merchant-service stars from two rating bars, an
 * anonymous switch, a text comment and up to nine gallery images. Each image is uploaded to
 * Alibaba Cloud OSS on its own, and its object key is appended to pics, which the horizontal image
 * list displays. onSubmitClick checks the text and all three ratings before submitReply sends the
 * request, and handleReplyResult closes the screen when the reply arrives. Separately, a Handler
 * task cycles the image list every two seconds, started from onResume and cancelled in onDestroy.
 */
package taldedor.qiui.com.activity.shopping.evaluate;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;

import app.binding.ActivityCommodityEvaluationBinding;

import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;

import app.shop.ShopViewModel;

import app.ui2.ViewArrays;

import app.util.CommonUtils;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.ReplyProductBean;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.view.TitlebarView;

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
import java.util.List;

import permission.PermissionUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import shop.adapter.ReviewImageAdapter;

/**
 * 评价订单商品
 */
public class CommodityEvaluationActivity extends ToyActivityBase {

    /**
     * Three icons for the overall level, filled in init; setRatingLevel indexes 0 to 2, so init
     * must run before a level is chosen.
     */
    private ImageView[] starViews;
    public ActivityCommodityEvaluationBinding binding;
    private ReviewImageAdapter adapter;
    /**
     * Sent as orderDetailId in the review request.
     */
    private int orderDetailId = 0;      // 订单商品id
    /**
     * Replaced in init by the "orderNumber" extra, which is null if the caller did not supply it.
     */
    private String orderNumber = "";    // 订单号
    /**
     * Holds OSS object keys, not local file paths; the adapter shares this list and the request
     * sends it as pics.
     */
    private final List<String> pics = new ArrayList<>();     // 存储图片路径
    /**
     * 0 means no level chosen, which onSubmitClick rejects; otherwise 5, 3 or 1.
     */
    private int starRating = 0;         // 星级
    private int logisticsStar = 0;      // 物流评价星级
    private int merchantServiceStar = 0;   // 服务评价星级
    private int anonymousStatus = 0;    // 0 非匿名，1匿名
    private ShopViewModel viewModel;


    /**
     * Handlers bound to the layout through setViewModel in onCreate.
     */
    public class EvaluateActions {
        /**
         * 匿名开关
         */
        public void onAnonymousToggle() {
            // Flips between 0 and 1 and swaps the photoButton icon to match.
            anonymousStatus = anonymousStatus == 0 ? 1 : 0;
            binding.photoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(CommodityEvaluationActivity.this,anonymousStatus == 0 ? R.drawable.work_excellence_open2x : R.drawable.work_excellence_close2x));
        }

        /**
         * 选择相册文件事件点击
         */
        public void onPickImages() {
            // The gallery opens only when the permission helper returns "1"; any other result does
            // nothing here.
            String permissionResult = PermissionUtils.requestStoragePermission(CommodityEvaluationActivity.this, dialogHelper);
            if (permissionResult.equals("1")) {
                // Allows one to nine images. Each is uploaded separately, so pics fills in the
                // order the uploads finish, not the order in which the images were picked.
                PictureSelector.create(CommodityEvaluationActivity.this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(9).setMinSelectNum(1).setImageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            for (int i = 0; i < result.size(); i++) {
                                String path = CommonUtils.getMediaPath(result.get(i));
                                // Items with no resolvable path are skipped.
                                if (path.length() > 0) {
                                    uploadFile(path, "0");
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError("imageLinear 错误：" + e);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }

        /**
         * 发布按钮事件点击
         */
        public void onSubmitClick() {
            // The checks run in this order, and the first failure shows its toast and stops;
            // images are optional.
            if (binding.commentInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.review_content_required) + "!");
                return;
            }
            if (starRating == 0) {
                ToastUtil.showToastCenter(getString(R.string.please_select_rating) + "!");
                return;
            }
            if (logisticsStar == 0) {
                ToastUtil.showToastCenter(getString(R.string.please_select_logistics_rating) + "!");
                return;
            }
            if (merchantServiceStar == 0) {
                ToastUtil.showToastCenter(getString(R.string.please_select_merchant_service_rating) + "!");
                return;
            }
            submitReply();
        }

        /**
         * 评价等级选择事件点击
         */
        public void onLevelSelected(int level) {
            setRatingLevel(level);
        }
    }

    /**
     * 上传文件，类型定义0 图片，1 视频 2 音频
     */
    public void uploadFile(String path, String type) {
        // Created for every upload but shown only for video (type "1"), so image uploads show no
        // dialog; it is dismissed on both outcomes anyway.
        androidx.appcompat.app.AlertDialog alertDialog = DialogUtil.createLoadingDialog(this);
        if (type.equals("1")) {
            alertDialog.show();
        }
        String tempPath = "";   // 上传OSS路径
        // The credential provider takes its signing endpoint from the app's HTTP base URL, and a
        // new client is built for each upload.
        OssStsProvider credentialProvider = new OssStsProvider(prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", "");
        OSS oss = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider);
        // 0 图片  1 视频  2 语音
        if (type.equals("0")) {
            // The object key is a folder for the type, a token derived from the user id, and a
            // matching extension.
            tempPath = "image/" + CommonUtils.generateToken(prefs.getUserId()) + ".png";
        }
        if (type.equals("1")) {
            tempPath = "video/" + CommonUtils.generateToken(prefs.getUserId()) + ".mp4";
        }
        if (type.equals("2")) {
            tempPath = "audio/" + CommonUtils.generateToken(prefs.getUserId()) + ".mp3";
        }
        LogUtil.logError("路径：" + tempPath);
        // A final copy of tempPath, because tempPath is reassigned above and so cannot be captured
        // by the callback.
        String endpoints = tempPath;
        oss.asyncPutObject(new PutObjectRequest("qiui-cn", tempPath, path), new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            // 上传成功
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(PutObjectRequest ossPutRequest, PutObjectResult ossPutResult) {
                LogUtil.logError("上传成功：" + ossPutResult.toString());
                // The OSS callback runs off the main thread, so the list and the adapter are
                // touched only through runOnUiThread.
                runOnUiThread(() -> addUploadedPic(alertDialog, endpoints));
            }

            // 上传异常
            @Override
            public void onFailure(PutObjectRequest ossPutRequest, ClientException e, ServiceException se) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // A failed upload is logged. Nothing is added to pics and the user sees a short
                // message.
                LogUtil.logError("上传异常-->上传OSS失败");
                runOnUiThread(() -> ToastUtil.showToastCenter(getString(R.string.text_upload_failed) + "!"));
            }
        });
    }

    /**
     * 关闭加载框并添加上传成功的文件路径
     */
    private void addUploadedPic(androidx.appcompat.app.AlertDialog alertDialog, String endpoints) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // The uploaded object key is stored, and that key is both shown in the list and submitted.
        pics.add(endpoints);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setupViews() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                closePage();
            }
        });
        // The adapter reads pics directly, so every add or remove must be followed by a notify
        // call.
        adapter = new ReviewImageAdapter(this, pics, prefs, "0");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imageList.setLayoutManager(linearLayoutManager);
        binding.imageList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.imageList.setAdapter(adapter);
        // The first click opens the viewer at that index; the second click removes that image.
        adapter.setFirstClickListener((view, position) -> onPicClick(view,position));
        adapter.setSecondClickListener((view, position) -> removePic(view,position));
        // ratingBarOverall feeds logisticsStar, and ratingBarService feeds merchantServiceStar.
        binding.ratingBarOverall.setOnStarChangeListener((starCount, checkedId) -> onLogisticsRating(starCount, checkedId));
        binding.ratingBarService.setOnStarChangeListener((starCount, checkedId) -> onServiceRating(starCount, checkedId));
    }

    public void init() {
        // 从 Intent 中获取 orderNumber 和 id
        Intent intent = getIntent();
        // Defaults to 0 when the caller passes no "id" extra.
        orderDetailId = intent.getIntExtra("id", 0);
        orderNumber = intent.getStringExtra("orderNumber");
        // The icon order matches setRatingLevel's indices: closeIcon for 5, photoIcon for 3 and
        // deleteIcon for 1.
        starViews = ViewArrays.imageViewArray3(binding.closeIcon, binding.photoIcon, binding.deleteIcon);
        binding.scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 提交评价信息
     */
    public void submitReply() {
        try {
            ReplyProductBean replyBean = new ReplyProductBean();
            replyBean.setComment(binding.commentInput.getText().toString().trim());
            replyBean.setOrderDetailId(orderDetailId);
            // The list itself is handed to the bean, and Gson reads its current contents when
            // serializing below.
            replyBean.setPics(pics);
            replyBean.setOrderNo(orderNumber);
            replyBean.setStar(starRating);
            replyBean.setAnonymousStatus(anonymousStatus);
            replyBean.setLogisticsStar(logisticsStar);
            replyBean.setMerchantServiceStar(merchantServiceStar);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(replyBean);
            // The reply comes back through getCurrencyDataSecondLive, which is observed in
            // observeViewModel.
            viewModel.evaluateOrderProduct(
                    this,
                    prefs.getShopApiUrl() + "/api/front/order/reply/product", jsonStr,
                    DialogUtil.createLoadingDialog(this));
        } catch (Exception e) {
            LogUtil.logError("评价订单商品 replyProduct 错误：" + e);
        }
    }

    /**
     * 根据选择切换评分等级：0 非常满意（5分），1 满意（3分），2 一般（1分）
     */
    public void setRatingLevel(int test) {
        // Only the chosen level's icon gets its filled drawable and the other two get their empty
        // ones; values outside 0 to 2 change nothing.
        switch (test) {
            // 非常满意 --> 5 分
            case 0:
                starRating = 5;
                starViews[0].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star));
                starViews[1].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star2_no));
                starViews[2].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star3_no));
                break;
            // 满意 --> 3 分
            case 1:
                starRating = 3;
                starViews[0].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star_no));
                starViews[1].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star2));
                starViews[2].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star3_no));
                break;
            //  一般 --> 1 分
            case 2:
                starRating = 1;
                starViews[0].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star_no));
                starViews[1].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star2_no));
                starViews[2].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.star3));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_commodity_evaluation);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(new EvaluateActions());
        hideSystemUi(0);
        init();
        setupViews();
        observeViewModel();
    }

    public void observeViewModel() {
        // Only this LiveData is observed, so the submit reply is the only server result this
        // screen reacts to.
        viewModel.getCurrencyDataSecondLive().observe(this, model -> handleReplyResult(model));
    }

    /**
     * 处理响应结果
     */
    private void handleReplyResult(CurrencyDataModelShopp model) {
        try {
            // Any reply that handleUnauthorized does not flag counts as success; no other code is
            // checked before the toast and finish.
            if (handleUnauthorized(model.getCode())) return;

            ToastUtil.showToastCenter(getString(R.string.submit_reviews) + "!");
            finish();
        } catch (Exception e) {
            LogUtil.logError("评价订单商品 错误：" + e);
        }
    }

    /**
     * 关闭当前界面
     */
    public void closePage() {
        finish();
    }

    private void onPicClick(View view, int position) {
        // Opens a viewer over the whole pics list, starting at the tapped index.
        NavigationUtil.openImageViewerList(CommodityEvaluationActivity.this, pics, position, prefs.getImageBaseUrl());
    }

    private void removePic(View view, int position) {
        // Removes by index and redraws the whole list; the object already uploaded is not deleted
        // from OSS here.
        pics.remove(position);
        adapter.notifyDataSetChanged();
    }

    private void onLogisticsRating(float starCount, int checkedId) {
        // Fractional stars are truncated, so 3.5 becomes 3; a bar left at 0 keeps the value 0,
        // which blocks submission.
        logisticsStar = (int) starCount;
    }

    private void onServiceRating(float starCount, int checkedId) {
        merchantServiceStar = (int) starCount;
    }

    // 自动滚动相关
    private final Handler handler = new Handler();
    /**
     * Position the image list was last scrolled to.
     */
    private int scrollIndex = 0;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Advances one item per run and wraps to 0 after the last item; with three images the
            // positions go 1, 2, 0, 1 and so on. An empty list keeps scrolling to 0.
            if (scrollIndex < adapter.getItemCount() - 1) {
                binding.imageList.smoothScrollToPosition(++scrollIndex);
            } else {
                scrollIndex = 0;
                binding.imageList.smoothScrollToPosition(scrollIndex);
            }
            // Reposts itself, so the chain keeps running until cancelScrollTask removes the
            // pending run.
            postScrollTask();
        }
    };

    public final void postScrollTask() {
        handler.postDelayed(scrollTask, 2000);
    }

    public final void cancelScrollTask() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending run so it does not reach the binding after the activity is
        // destroyed.
        cancelScrollTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the cycle from the first image each time the screen resumes.
        resetAndStart();
    }

    public final void resetAndStart() {
        scrollIndex = 0;
        // 避免重复进入页面时叠加多个滚动任务
        cancelScrollTask();
        postScrollTask();
    }

}
