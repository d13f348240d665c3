/*
 * Builds an after-sales refund request for one order item and submits it. init parses the "data"
 * intent extra, takes its first item and shows its image, name, currency, price, refundable
 * quantity and SKU. It also sets up the strip of proof images. Picked images are uploaded to OSS
 * one by one, and each stored object key is added to proofImages, the list read by the strip, the
 * image viewer and the submission. onSubmitClick checks the contact field and submitRefund posts
 * the request through ShopViewModel. onRefundResult, observed from onCreate, then opens the refund
 * screen and closes this one.
 */
package taldedor.qiui.com.activity.shopping.order;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;
import app.binding.ActivityAfterSalesBinding;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;
import app.shop.ShopViewModel;
import app.ui2.ViewArrays;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;
import androidx.databinding.DataBindingUtil;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import permission.PermissionUtils;
import shop.adapter.ReviewImageAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.OrderRefundBean;
import taldedor.qiui.com.bean.local.shopp.SelectEvaluationBean;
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

public class AfterSalesActivity extends ToyActivityBase {

    public final String tag                      = "AfterSalesActivity ";
    public ActivityAfterSalesBinding binding;
    public String orderNumber;
    public ShopViewModel viewModel;
    public SelectEvaluationBean.DataBean orderItem;
    public ReviewImageAdapter proofAdapter;
    /**
     * Quantity still refundable: payNum, minus applyRefundNum when that is positive. It is the
     * upper limit of the stepper in countCommodityNumber.
     */
    public int purchasedNum;
    /**
     * OSS object keys such as image/<token>.png, kept in upload completion order. They are changed
     * only on the UI thread: from clicks or inside runOnUiThread. submitRefund joins them into
     * reasonImage.
     */
    public final List<String> proofImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales);
        viewModel = new ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setEventHandler(new AfterSalesClickHandler());
        //設置狀態列
        hideSystemUi(0);
        //局部初始化 view
        init();
        //局部設置 事件监听
        initTitlebar();
        //退款申請
        observeRefundResult();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void init(){
        this.orderNumber = getIntent().getStringExtra("orderNumber");
        // The "data" extra is a JSON array wrapped as {"data":[...]} for Gson. Only its first
        // element is used. get(0) sits outside any try, so an empty array fails onCreate, and the
        // extra must hold at least one item.
        String formattedStr = "{\"data\":"+getIntent().getStringExtra("data")+"}";

        Gson gson = new Gson();
        SelectEvaluationBean selectEvaluationBean = gson.fromJson(formattedStr, SelectEvaluationBean.class);
        List<SelectEvaluationBean.DataBean> dataList = selectEvaluationBean.getData();
        orderItem = dataList.get(0);

        //商品图片加载
        try {
            // Each field loads in its own try, so a bad value only leaves that view as laid out.
            // Go by what is set, not the view names: timeText gets the name, titleText the
            // currency symbol, countText the price and priceText the quantity.
            String imagePath = prefs.getImageBaseUrl()+orderItem.getImage();
            ImageLoader.loadRoundedImageWithRadius(this,imagePath,binding.icon,20);
        }catch (Exception e){
            LogUtil.logError("AfterSalesActivity 商品图片加载 错误："+e);
        }

        //商品名称加载
        try{
            String productName = orderItem.getProductName();
            binding.timeText.setText(productName);
        }catch(Exception e){
            LogUtil.logError("AfterSalesActivity 商品名称加载 错误："+e);
        }

        //價格种类加载
        try{
            String currencyCode = orderItem.getCurrencyCode();
            binding.titleText.setText(CommonUtils.getCurrencySymbol(currencyCode));
        }catch(Exception e){
            LogUtil.logError("AfterSalesActivity 价格种类加载 错误："+e);
        }

        //價格加載
        try{
            String price = orderItem.getPrice();
            binding.countText.setText(CommonUtils.buildPriceString(price),TextView.BufferType.SPANNABLE);
        }catch(Exception e){
            LogUtil.logError("AfterSalesActivity 商品价格加载 错误："+e);
        }

        //數量加載
        try{
            purchasedNum = orderItem.getPayNum();
            int applyRefundNum = orderItem.getApplyRefundNum();
            // Example: payNum 5 with applyRefundNum 2 shows 3 and lets the stepper go up to 3 at
            // most.
            if(applyRefundNum>0){
                purchasedNum = purchasedNum - applyRefundNum;
            }
            String num = String.valueOf(purchasedNum);
            binding.priceText.setText(num);
        }catch(Exception e){
            LogUtil.logError("AfterSalesActivity 商品数量加载 错误："+e);
        }

        //商品sku加载
        try{
            String sku = orderItem.getSku();
            binding.noteText.setText(sku);
        }catch(Exception e){
            LogUtil.logError("AfterSalesActivity 商品sku加载 错误："+e);
        }

        //售後頁面 退款凭证圖片 适配器
        try {
            // The first listener opens the viewer at the tapped image and the second removes it,
            // both by the index into proofImages.
            proofAdapter = new ReviewImageAdapter(this,proofImages, prefs,"0");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.itemList.setLayoutManager(layoutManager);
            binding.itemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.itemList.setAdapter(proofAdapter);
            proofAdapter.setFirstClickListener(this::onProofClick);
            proofAdapter.setSecondClickListener(this::removeProof);
        } catch (Exception e) {
            LogUtil.logError("AfterSalesActivity 售后页面 退款凭证图片 适配器 错误："+e);
        }

        //当软键盘遮挡住EditText 滑动布局使其可见
        try {
            // Both inputs share scrollOnFocus, so either one scrolls the form when it gains focus
            // while the keyboard is up.
            for (EditText editText : ViewArrays.editTextArray2(
                    binding.nameInput,binding.remarkInput
            )) {
                editText.setOnFocusChangeListener(
                        (v, hasFocus) ->
                                scrollOnFocus(editText, v, hasFocus));
            }
        } catch (Exception e) {
            LogUtil.logError("AfterSalesActivity 当软键盘遮挡住EditText 滑动布局使其可见 错误："+e);
        }

    }

    private void removeProof(View view,int position){
        // Removes by index and redraws the whole strip, so the adapter positions must match the
        // proofImages indices.
        proofImages.remove(position);
        proofAdapter.notifyDataSetChanged();
    }

    private void onProofClick(View view, int position) {
        // The keys are relative, so the image base URL is passed along with them and the tapped
        // index.
        NavigationUtil.openImageViewerList(this, proofImages, position, prefs.getImageBaseUrl());
    }

    public class AfterSalesClickHandler{

        //修改數量
        public void countCommodityNumber(int flag){
            int num = 0;
            try{
                // The quantity is read back from priceText, so that text is the stepper's state.
                // Flag 0 lowers it to no less than 1 and flag 1 raises it to no more than
                // purchasedNum, so 3 of 3 stays 3. Text that is not a number is logged and left as
                // it is.
                String priceStr = binding.priceText.getText().toString();
                num = Integer.parseInt(priceStr);
                //減少數量
                if(flag==0){
                    if(num>1){
                        num--;
                    }
                }
                //增加數量
                if(flag==1){
                    if(num<purchasedNum){
                        num++;
                    }
                }
                binding.priceText.setText(String.valueOf(num));
            }catch (Exception e){
                LogUtil.logError("AfterSalesActivity countCommodityNumber 错误："+e);
            }

        }

        //从相册选择图片
        public void pickImages(){
            // Earlier proofs are cleared before the permission check, so each pick replaces the
            // whole set, even when the picker then does not open.
            proofImages.clear();
            proofAdapter.notifyDataSetChanged();
            String permissionState  = PermissionUtils.requestStoragePermission(AfterSalesActivity.this,dialogHelper);
            //未取得储存权限则不开启
            if(!permissionState.equals("1")){
                return;
            }
            //开启图片选择器
            PictureSelector.create(AfterSalesActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(9)
                    .setMinSelectNum(1)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            try {
                                int imagesNum = result.size();
                                for (int i = 0; i < imagesNum; i++) {
                                    String mediaPath = CommonUtils.getMediaPath(result.get(i));
                                    // Each non-empty path is uploaded on its own as type "0".
                                    // Uploads finish independently, so proofImages may end up in a
                                    // different order than the selection.
                                    if (mediaPath.length() > 0) {
                                        uploadFile(mediaPath, "0");
                                    }
                                }
                            }catch (Exception e){
                                LogUtil.logError("imageLinear 错误："+e);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        }

        //退貨退款申請提交
        public void onSubmitClick() {
            // Only the contact field is required; the remark and the images may be empty.
            if (binding.nameInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.contactInformation) + "!");
                return;
            }
            submitRefund();
        }

    }

    public void submitRefund() {
        try {
            String numberStr = binding.priceText.getText().toString();
            // The refund quantity comes from the stepper text. A parse failure falls to the outer
            // catch and nothing is sent.
            int num = Integer.parseInt(numberStr);
            OrderRefundBean orderRefundBean = new OrderRefundBean();
            orderRefundBean.setExplain(binding.remarkInput.getText().toString().trim());
            orderRefundBean.setOrderDetailId(orderItem.getId());
            orderRefundBean.setNum(num);
            orderRefundBean.setText(binding.nameInput.getText().toString().trim());
            orderRefundBean.setOrderNo(this.orderNumber);
            if (this.proofImages.size()>0) {
                //添加图片
                try {
                    StringBuilder reasonImage = new StringBuilder();
                    for (int i = 0; i < this.proofImages.size(); i++) {
                        reasonImage.append(this.proofImages.get(i));
                        reasonImage.append(",");
                    }
                    // Drops the trailing comma, so keys image/a.png and image/b.png give
                    // image/a.png,image/b.png. The size check above keeps this from running on an
                    // empty builder.
                    String sellStr = reasonImage.substring(0, reasonImage.length() - 1);
                    orderRefundBean.setReasonImage(sellStr);
                } catch (Exception e) {
                    LogUtil.logError("AfterSalesActivity 售后页面 订单退款申请 StringBuilder 错误："+e);
                }
            }
            String json = new Gson().toJson(orderRefundBean);
            // A new dialog goes with the request, and the reply comes back through
            // getCurrencyDataLiveData2, observed in observeRefundResult.
            viewModel.applyRefund(this, prefs.getApiBaseUrl()+"/api/front/order/refund", json,dialogHelper.createBlankDialog(this));
        }catch (Exception e){
            LogUtil.logError("AfterSalesActivity 售后页面 订单退款申请 orderRefund 错误："+e);
        }

    }

    //上傳文件
    public void uploadFile(String path,String type){
        // The dialog is shown only for type "1", the video key, but both callbacks dismiss it for
        // every type.
        AlertDialog dialog = dialogHelper.createBlankDialog(this);
        if (type.equals("1")) {
            dialog.show();
        }

        OssStsProvider ossProvider = new OssStsProvider(prefs.getHttpUrl()+"/feign/file/aliyun/getOssSign","");
        OSS ossClient = new OSSClient(this,"https://oss-cn-shenzhen.aliyuncs.com",ossProvider);

        String path2 = "";
        // The type picks the key prefix and extension: "0" gives image/….png, "1" gives
        // video/….mp4 and "2" gives audio/….mp3. Any other value leaves the key empty.
        if (type.equals("0")) {
            path2 =  "image/" + CommonUtils.generateToken(prefs.getUid()) + ".png";
        }
        if (type.equals("1")) {
            path2 =  "video/" + CommonUtils.generateToken(prefs.getUid()) + ".mp4";
        }
        if (type.equals("2")) {
            path2 =  "audio/" + CommonUtils.generateToken(prefs.getUid()) + ".mp3";
        }
        LogUtil.logError("路径："+path2);
        // The anonymous callback can only read an effectively final local, so the key is copied
        // here.
        String finalPath2 = path2;
        ossClient.asyncPutObject(new PutObjectRequest("qiui-cn", path2, path),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtil.logError("上传成功："+result.toString());
                        // The list and adapter are changed only inside runOnUiThread. Every upload
                        // type adds its key to proofImages, not just images.
                        runOnUiThread(() -> {
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                            proofImages.add(finalPath2);
                            proofAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        LogUtil.logError("上传异常-->上传OSS失败");
                        // The toast is posted to the UI thread, while the dismiss above runs on
                        // whatever thread delivers the failure.
                        runOnUiThread(() -> ToastUtil.showToastCenter(getString(R.string.text_upload_failed) + "!"));
                    }
                });
    }

    //監聽退款申請結果
    public void observeRefundResult(){
        // Registered in onCreate so the reply to submitRefund reaches onRefundResult while this
        // activity is alive.
        viewModel.getCurrencyDataLiveData2().observe(this,this::onRefundResult);
    }

    //申请退款返回
    private void onRefundResult(CurrencyDataModelShopp modelShopp){
        try {
            //登入不正常
            if(this.handleUnauthorized(modelShopp.getCode())){
                return;
            }
            // Any reply not handled as unauthorized ends the same way: a toast, the refund screen
            // opening, and this activity finishing.
            ToastUtil.showToastCenter(getString(R.string.upload_tip)+"!");
            NavigationUtil.openRefund(this);
            finish();
        }catch (Exception e){
            LogUtil.logError("AfterSalesActivity 订单退款申请 错误："+e);
        }

    }

    /**
     * Only the right title button acts, by closing the screen; the left one does nothing.
     */
    public void initTitlebar() {
        // 设置标题点击事件
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                //关闭界面
                onBack();
            }
        });
    }

    public void onBack() {
        this.finish();
    }

    private void scrollOnFocus(EditText editText, View view, boolean b){
        // r is filled with the window area left visible, whose bottom moves up when the soft
        // keyboard covers the window.
        Rect r = new Rect();
        editText.getWindowVisibleDisplayFrame(r);
        int screenHeight = editText.getRootView().getHeight();
        // The keyboard counts as open when it covers more than 15% of the root height. Root 2000
        // px with a visible bottom of 1200 px gives 800 px > 300 px, so on focus gain the view
        // scrolls to 800, however often focus moves. Otherwise it scrolls back to the top.
        int keypadHeight = screenHeight - r.bottom;
        boolean isKeyboardShowen = keypadHeight > screenHeight * 0.15;
        if(isKeyboardShowen){
            if(b){
                binding.scrollView.scrollTo(0,keypadHeight);
            }
        }else{
            binding.scrollView.scrollTo(0,0);
        }
    }

}
