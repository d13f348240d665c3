/*
 * Runs a one-to-one chat between the user and one shop, whose ID arrives in the ShopId intent
 * extra. Startup requests the shop's info, and only when that reply arrives is the first page of
 * history fetched, so the shop avatar is already on the adapter when rows appear; older pages are
 * prepended on each load-more. Outgoing text, product, order and media messages go to the server
 * through sendMessage, and a row is appended only when the server's reply comes back through the
 * view model's LiveData. Incoming pushes from the Hyphenate chat client are filtered by shop and
 * then appended, marked as revoked or marked as read. Media is first uploaded to Alibaba OSS, and
 * the object key is then sent as the message content.
 */
package taldedor.qiui.com.activity.shopping.chat01;

import app.util.DialogUtil;
import app.config.AppConfig;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityShopChat01Binding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity;
import taldedor.qiui.com.bean.Im_HuanXin.ImMessageModel;
import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.local.shopp.ChatSelectProductBean;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.base2.ToyActivityBase;

import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import order.adapter.ShopChatAdapter;

import com.hjq.permissions.XXPermissions;

import app.shop.chat.ShopChat01MessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.chatselect.ChatSelectOrderSheet;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import app.model.Payload;

import helper.EmojiPanel;

import permission.PermissionUtils;

import org.greenrobot.eventbus.ThreadMode;

import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

/**
 * Message type codes used here: "0" text, "1" image, "2" video, "3" audio, "8" product, "9" order,
 * while pushes of type "6" and "7" rewrite existing rows instead of adding one. messageList is
 * kept with the newest message last. lastMessageId starts at "-1", which selects the first-load
 * branch of onChatHistoryLoaded. selectedPosition holds the row last long-pressed.
 * capturedFilePath is written by launchCaptureIntent and read back in onActivityResult. pageNumber
 * starts at 1 and only onLoadMore increments it.
 */
public class ShopChat01Activity extends ToyActivityBase {
    //当前页面全局的tag标识
    public final String tag = "ShopChatActivity ";
    //视图绑定
    public ActivityShopChat01Binding binding;
    //聊天消息列表
    public final List<GetUserChatImMessageList.DataBean.ListBean> messageList = new ArrayList<>();
    //当前商铺的ID
    public String shopId = "";
    //展示的商品的数据
    public String shopData = "";
    //最后一条消息的ID，-1代表首次加载
    public String lastMessageId = "-1";
    //接口请求类
    public ShopViewModel viewModel;
    //适配器
    public ShopChatAdapter adapter;
    //当前选中的消息位置，-1为没有选中
    public int selectedPosition = -1;
    //保存拍摄结果的本地路径
    public String capturedFilePath = "";
    //权限请求框架
    public PermissionUtils permissionHelper;
    //聊天记录的页码
    public int pageNumber = 1;
    /**
     * Built with this activity so incoming pushes can reach onMessagesDispatched; it is registered
     * in onCreate and removed in onDestroy, so it does not go on calling into a destroyed
     * activity.
     */
    public EMMessageListener messageListener = new ShopChat01MessageListener(this);

    //实现activity的布局与当前activity的绑定
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //继承时的绑定，必须要放在前面
        super.onCreate(savedInstanceState);
        //绑定布局，必须要放在所有操作前面
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_chat01);
        //绑定接口请求类
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        //绑定数据，让布局实现lifecycle并绑定点击方法操作类的绑定方法
        binding.setLifecycleOwner(this);
        // The layout's click bindings call the methods of this handler, so a renamed handler
        // method must also be renamed in the layout.
        binding.setPresenter(new ChatActionHandler());
        hideSystemUi(0);
        //进行数据的初始化
        init();
        //初始化刷新和录音控件的监听
        initListeners();
        //进行数据改变事件的绑定
        observeViewModel();
        // Called after init, so the input field it receives is already wired with its click
        // listener and text watcher.
        EmojiPanel.attach(this, binding.viewPager, binding.indicator, binding.inputField);
        //标记聊天页面已打开
        AppConfig.setChatPageOpen("1");
        //绑定收到新消息的监听事件
        if (EMClient.getInstance() != null) {
            // Registration is skipped when the client instance is null; onDestroy uses the same
            // guard, so add and remove stay paired.
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
        //调用接口，获取店铺的首页信息（展示店铺的头像和名称）
        loadMerchantInfo();
        //调用接口，设置当前对象在当前店铺的所有消息为已读状态
        markMessagesRead();
    }

    /**
     * Undoes what onCreate set up: the chat-page flag goes back to "0" and the same listener
     * instance is removed from the chat manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //标记聊天页面已关闭
        AppConfig.setChatPageOpen("0");
        if (EMClient.getInstance() != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
    }

    /**
     * Three request codes arrive here: 1259 from onSelectProductClick, and 2 (photo) or 3 (video)
     * from launchCaptureIntent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //商品或订单选择的返回
        if (requestCode == 1259) {
            // Null data means the picker closed without a result; returning here also skips the
            // capture branch, which cannot match 1259 anyway.
            if (data == null) {
                return;
            }
            // The product and order extras are checked separately, so a result carrying both would
            // send a type "8" message and then a type "9" message.
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("CommodityData") != null) {
                String commodityData = data.getStringExtra("CommodityData");
                sendMessage("8", commodityData);
                LogUtil.logError("商品数据：" + commodityData);
            }
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("OrderData") != null) {
                String orderData = data.getStringExtra("OrderData");
                sendMessage("9", orderData);
                LogUtil.logError("订单数据：" + orderData);
            }
        }
        //拍照或录像完成后上传文件
        if (resultCode == RESULT_OK) {
            try {
                // The photo (request 2) is uploaded as kind "0" and the video (request 3) as kind
                // "1"; after the upload, uploadFile sends them as message types "1" and "2". Both
                // read capturedFilePath, which was set just before the camera opened.
                if (requestCode == 2) {
                    uploadFile(capturedFilePath, "0");
                } else if (requestCode == 3) {
                    uploadFile(capturedFilePath, "1");
                }
            } catch (Exception e) {
                LogUtil.logError("聊天页面 onActivityResult 错误：" + e);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread; the order check and the name check are
     * independent, so one payload could trigger both.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        if (event.getParams() != null && event.getParams().get("OrderData") != null) {
            Object orderData = event.getParams().get("OrderData");
            String content;
            if (orderData != null) {
                content = orderData.toString();
            } else {
                content = "0";
            }
            // The order parameter is sent as a type "9" message through its toString form, the
            // same type used for orders chosen from the picker in onActivityResult.
            sendMessage("9", content);
            LogUtil.logError("订单数据：" + content);
        }
        if (event.getName() != null && event.getName().equals("PictureRecordingLinear")) {
            // Uses request code 3, so onActivityResult uploads the recording as a video.
            launchCaptureIntent(MediaStore.ACTION_VIDEO_CAPTURE, 3);
        }
    }

    /**
     * Each handler uses the adapter, so this must run after init has created it; this is why
     * onCreate calls init first.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void observeViewModel() {
        //当首页的基础信息有更新时触发
        viewModel.getMerchantInfoLiveData().observe(this, infoModel -> {
            // Fires for the reply to loadMerchantInfo; that handler is also what starts the first
            // history load.
            onMerchantInfoLoaded(infoModel);
        });
        //环信发送新消息的当前需求消息返回，需要添加到本地的消息列表中
        viewModel.getImSendMessageLiveData().observe(this, responseModel -> {
            // Carries the server's reply to sendMessage; only this path adds the user's own
            // messages to the list.
            onImSendResult(responseModel);
        });
        //当聊天记录有更新时返回，
        viewModel.getMerchantChatHistoryLiveData().observe(this, responseModel -> {
            // Fires for every loadChatHistory call, both the first page and each load-more page.
            onChatHistoryLoaded(responseModel);
        });
        //消息撤回
        viewModel.getCurrencyDataSeventhLiveData().observe(this, responseModel -> {
            // Carries the outcome of revokeMessage as a status code read by onRevokeResult.
            onRevokeResult(responseModel);
        });
    }

    public void init() {
        //获取跳转至当前页面的数据
        shopId = getIntent().getStringExtra("ShopId");
        // A missing ShopData extra leaves shopData null, so isEmpty throws; the catch logs it and
        // the rest of init still runs, with no product card shown.
        try {
            //获取展示的商品数据
            shopData = getIntent().getStringExtra("ShopData");
            // The progressBar view stands for the product card here: it is shown only when product
            // data came in, and onCloseClick, onSendProductClick and the panel switches hide it
            // again.
            setLoadingVisible(!shopData.isEmpty());
            //商品数据不为空时，将商品数据也外显
            if (!shopData.isEmpty()) {
                // An image path without "http" or "HTTP" gets the image host prefixed, so
                // "/p/a.png" becomes the host followed by "/p/a.png", while a full URL is used as
                // is.
                ChatSelectProductBean shopDataBean = new Gson().fromJson(shopData, ChatSelectProductBean.class);
                //将商品的头像外显,如果有域名则不拼接域名
                String shopImage = shopDataBean.getImage();
                //返回一个真实路径至加载图片的方法
                String shopImageUrl = (shopImage.contains("http") || shopImage.contains("HTTP")) ? shopImage : AppConfig.getImageHost() + shopImage;
                //UI图片加载类
                ImageLoader.loadRoundedImageWithRadius(this, shopImageUrl, binding.imageEighth, 10);
                //展示商品名称
                binding.textFourth.setText(shopDataBean.getName());
                //展示商品的价格
                binding.textFifth.setText(CommonUtils.buildPriceString(shopDataBean.getPrice()), TextView.BufferType.SPANNABLE);
            }
        } catch (Exception e) {
            // Catching here keeps a bad product JSON from stopping the input, adapter and
            // long-press setup below.
            LogUtil.logError(tag + "展示商品 错误：" + e);
        }
        //禁止头部滚动效果
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //输入框的调起
        binding.inputField.setOnClickListener(this::showTextInputMode);
        //当文字改版的时候
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    //检测文本输入框中的内容
                    String content = binding.inputField.getText().toString().trim();
                    // The send button follows the trimmed text, so input of only spaces keeps it
                    // hidden while "hi " shows it.
                    binding.textSixth.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    LogUtil.logError(tag + "客服聊天 错误：" + e);
                }
            }
        });
        binding.recyclerList.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter is given messageList itself, so every add, set or insert on the list must be
        // followed by the matching notify call.
        adapter = new ShopChatAdapter(this, messageList, prefs);
        //将适配器绑定至适配器外显视图中
        binding.recyclerList.setAdapter(adapter);
        //禁止列表的越界滚动
        binding.recyclerList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //适配器的各种回调方法重写
        adapter.setTextLongClickListener((view, position) -> {
            // All four long-press listeners do the same thing: they record the row index for
            // onRevokeResult, open the revoke dialog with that row's message ID, and return true
            // so the long press is consumed.
            this.selectedPosition = position;
            showRevokeDialog(messageList.get(position).getId());
            return true;
        });
        adapter.setImageLongClickListener((view, position) -> {
            this.selectedPosition = position;
            showRevokeDialog(messageList.get(position).getId());
            return true;
        });
        adapter.setVideoLongClickListener((view, position) -> {
            this.selectedPosition = position;
            showRevokeDialog(messageList.get(position).getId());
            return true;
        });
        adapter.setVoiceLongClickListener((view, position) -> {
            this.selectedPosition = position;
            showRevokeDialog(messageList.get(position).getId());
            return true;
        });
    }

    //权限请求框架完成后导出
    private void handleMenuAction(String type) {
        // Reached through the permission helper's value callback once the permission for that type
        // is in place; the type is the permissionType given to checkPermissionAndRun ("2" voice,
        // "4" video, "5" image, "6" camera), and other values do nothing.
        switch (type) {
            case "2":
                showProductPanel();
                break;
            case "4":
                //选择视频文件
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                try {
                                    // Selection is limited to one item; a media item whose path
                                    // resolves to an empty string is skipped, and any other is
                                    // uploaded as kind "1", a video.
                                    for (int i = 0; i < result.size(); i++) {
                                        String file = CommonUtils.getMediaPath(result.get(i));
                                        if (!file.isEmpty()) {
                                            uploadFile(file, "1");
                                        }

                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("videoLinear 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case "5":
                //选择图片文件
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                try {
                                    // Same flow as the video picker, but each file is uploaded as
                                    // kind "0", an image.
                                    for (int i = 0; i < result.size(); i++) {
                                        String file = CommonUtils.getMediaPath(result.get(i));
                                        if (!file.isEmpty()) {
                                            uploadFile(file, "0");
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
                break;
            case "6":
                // Request code 2 makes onActivityResult upload the photo as an image.
                launchCaptureIntent(MediaStore.ACTION_IMAGE_CAPTURE, 2);
                break;
        }
    }

    //发送消息
    public void sendMessage(String messageType, String messageContent) {
        //服务端返回有发送状态 只有发送成功后再展示到界面
        //拼接参数
        Map<String, Object> params = new ArrayMap<>();
        // The recipient list holds just the shop ID, which is also sent as merId; imUid is fixed
        // at "-1".
        List<String> sendMan = new ArrayList<>();
        sendMan.add(shopId);
        //消息的唯一键
        params.put("imUid", "-1");
        //店铺ID
        params.put("merId", shopId);
        //接受人的id
        params.put("toUserId", sendMan);
        //消息的类型
        params.put("msgType", messageType);
        //发送的内容
        params.put("msgContent", messageContent);
        // Nothing is added to the list here: the row is appended in onImSendResult only when the
        // server's reply arrives, while a loading dialog is shown.
        viewModel.sendImMessageWithDialog(this, AppConfig.getShopBaseUrl() + "/api/front/merchantChat/sendMessage", params, DialogUtil.createLoadingDialog(this));
    }

    //添加一条消息到列表末尾
    public void appendMessage(String id, String toSessionUid, String toUserId, String msgContent, String encryption, String invisiStatus, String type, String status, String readStatus, long createTime, long presetRevokeDuration, long nowTime) {
        //获取当前缓存消息的大小
        int oldSize = messageList.size();
        // Every appended row carries the current shopId as its shop field, whatever the sender
        // was. Since exactly one item is added, the range notified is (oldSize, 1).
        messageList.add(new GetUserChatImMessageList.DataBean.ListBean(id, toSessionUid, toUserId, shopId, msgContent, encryption, invisiStatus, type, status, readStatus, createTime, presetRevokeDuration, nowTime));
        //对新增的消息下标进行绑定
        adapter.notifyItemRangeInserted(oldSize, messageList.size() - oldSize);
        // The 300 ms delay lets the inserted row lay out before the smooth scroll to the last
        // index.
        scrollToLatestAfter(300);
    }

    //改变消息的实体
    public void updateMessage(int position, String id, String toSessionUid, String toUserId, String msgContent, String encryption, String invisiStatus, String type, String status, String readStatus, long createTime, long presetRevokeDuration, long nowTime) {
        //替换指定位置的消息
        messageList.set(position, new GetUserChatImMessageList.DataBean.ListBean(id, toSessionUid, toUserId, shopId, msgContent, encryption, invisiStatus, type, status, readStatus, createTime, presetRevokeDuration, nowTime));
        //对指定的消息进行刷新
        adapter.notifyItemChanged(position);
    }

    //滚动到当前聊天记录的最后一条
    public void scrollToLatestAfter(long millis) {
        //这里加了点延迟，不让消息马上滑到底部，不会影响滚动效果
        binding.recyclerList.postDelayed(this::scrollToLatestDelayed, millis);
    }

    //网络接口请求返回外显的数据
    private void onMerchantInfoLoaded(MerchantInfoModel responseModel) {
        // The avatar goes on the adapter before loadChatHistory runs, so history rows can show the
        // shop avatar. A failed auth check or missing data returns before this, and then no
        // history is loaded.
        try {
            if (handleUnauthorized(responseModel.getCode())) return;
            if (responseModel.getData() == null) {
                return;
            }
            //将店铺头像进行外显
            String shopImage = AppConfig.getAvatarHost() + responseModel.getData().getAvatar();
            //缓存图片到当前聊天数据中
            adapter.setReceiverAvatar(shopImage);
            //获取聊天记录
            loadChatHistory();
            //店铺头像绑定
            ImageLoader.loadShopAvatar(this, shopImage, binding.imageFourth, prefs);
            //将店铺的名称展示
            binding.textSecond.setText(responseModel.getData().getName());
        } catch (Exception e) {
            LogUtil.logError(tag + "获取店铺首页信息 错误：" + e);
        }
    }

    /**
     * Server fields map onto appendMessage's parameters: status goes into invisiStatus and
     * successFlag into status, and every new row starts with readStatus "0".
     */
    private void onImSendResult(ShopImSendMessage responseModel) {
        try {
            if (handleUnauthorized(responseModel.getCode())) return;
            if (responseModel.getData() != null) {
                //如果本地的消息集合为空时，重新获取一次聊天记录
                //防止第一次单发消息的时候，本地缓存没有数据进行添加
                if (messageList.isEmpty()) {
                    // An empty list also means lastMessageId is still "-1", because it is set only
                    // after a non-empty page. So this reload takes the first-load branch and fills
                    // the list from the server rather than appending to nothing.
                    loadChatHistory();
                } else {
                    //返回的消息如果不为空，则直接添加至适配器中
                    if (!responseModel.getData().isEmpty()) {
                        for (int i = 0; i < responseModel.getData().size(); i++) {
                            ShopImSendMessage.DataBean bean = responseModel.getData().get(i);
                            appendMessage(bean.getUid(), bean.getUserId(), bean.getReceiveId(), bean.getContent(), bean.getEncryption(), bean.getStatus(), bean.getType(), bean.getSuccessFlag(), "0", bean.getCreateTime(), bean.getPresetRevokeDuration(), bean.getNowTime());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("发送消息 错误：" + e);
        }
    }

    private void onChatHistoryLoaded(GetUserChatImMessageList responseModel) {
        try {
            //每次数据回显均直接清除加载动画
            binding.layoutThird.setVisibility(View.GONE);
            //不管数据是多少，都表示刷新完成
            binding.swipeRefresh.setRefreshing(false);
            if (responseModel.getData() == null || responseModel.getData().getList() == null) {
                // The toast appears only for later pages; a missing list on the first load returns
                // without one.
                if (!lastMessageId.equals("-1")) {
                    ToastUtil.showToastCenter(getString(R.string.toast_we_re_doing_our_best_to_adjust));
                }
                return;
            }
            //第一次获取数据时，根据数据数量切换显示状态
            if (lastMessageId.equals("-1")) {
                if (responseModel.getData().getList().size() > 0) {
                    binding.swipeRefresh.setVisibility(View.GONE);
                } else {
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                }
            }
            //数据为空的时候，直接返回
            if (responseModel.getData().getList().isEmpty()) {
                return;
            }
            //第一次获取的数据
            if (lastMessageId.equals("-1")) {
                List<GetUserChatImMessageList.DataBean.ListBean> data = responseModel.getData().getList();
                //将集合直接反转
                Collections.reverse(data);
                messageList.addAll(data);
                adapter.notifyDataSetChanged();
                scrollToLatestAfter(200);
                // Setting this off "-1" sends every later reply to the prepend branch below.
                lastMessageId = responseModel.getData().getList().get(0).getId();
            } else {
                List<GetUserChatImMessageList.DataBean.ListBean> data = responseModel.getData().getList();
                //不是刷新的数据都是下拉的数据，需要添加至首部
                for (int i = 0; i < data.size(); i++) {
                    // Inserting each item at index 0 in turn reverses the page as well: a page [D,
                    // E, F] ends up as F, E, D ahead of the rows already there, in the same order
                    // as the first load.
                    messageList.add(0, data.get(i));
                    adapter.notifyItemInserted(0);
                }
                //记录最后一条数据的ID
                lastMessageId = data.get(data.size() - 1).getId();
            }
        } catch (Exception e) {
            LogUtil.logError("获取聊天记录 错误：" + e);
        }
    }

    /**
     * Status "1" means the revoke succeeded; "2" to "4" show a toast for a missing message, a
     * message that is not the user's or was already revoked, and an elapsed revoke time. Any other
     * value does nothing.
     */
    private void onRevokeResult(CurrencyDataModelShopp responseModel) {
        try {
            if (handleUnauthorized(responseModel.getCode())) return;
            if (responseModel.getData() == null) {
                return;
            }
            switch (responseModel.getData()) {
                case "1":
                    //成功
                    try {
                        // Rewrites the long-pressed row with type "6" and keeps its other fields;
                        // if selectedPosition is -1 or out of range, get throws and only this
                        // inner catch logs it.
                        GetUserChatImMessageList.DataBean.ListBean bean = messageList.get(selectedPosition);
                        //更新数据为撤回标识
                        //自定义撤回消息类型：6
                        updateMessage(selectedPosition, bean.getId(), bean.getUserId(), bean.getReceiveId(), bean.getContent(), bean.getEncryption(), bean.getInvisiStatus(), "6", bean.getStatus(), bean.getReadStatus(), bean.getCreateTime(), bean.getPresetRevokeDuration(), bean.getNowTime());
                    } catch (Exception e) {
                        LogUtil.logError("更新 撤回消息 错误：" + e);
                    }
                    break;
                case "2":
                    //消息不存在
                    ToastUtil.showToastCenter(getString(R.string.chat_toast_message_does_not_exist));
                    break;
                case "3":
                    //消息不属于自己或已经为系统撤回
                    ToastUtil.showToastCenter(getString(R.string.chat_toast_message_does_not_belong_to_yourself_or));
                    break;
                case "4":
                    //超过可撤回时间
                    ToastUtil.showToastCenter(getString(R.string.chat_revocation_time_exceeded));
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("消息撤回 错误：" + e);
        }
    }

    //收到对方发送的消息，或者是系统信息的时
    private void onMessagesDispatched(List<EMMessage> messages) {
        // This is the body behind dispatchMessages. The list work below is posted to the UI
        // thread, because it changes messageList and notifies the adapter.
        LogUtil.logError("聊天页面 环信 收到消息：" + messages.size());
        runOnUiThread(() -> {
            for (EMMessage message : messages) {
                try {
                    //拿到扩充信息
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    //拿到自定义参数
                    Map<String, String> map = body.getParams();
                    LogUtil.logError("params:" + map.size());
                    for (Map.Entry<String, String> mapEntry : map.entrySet()) {
                        //键
                        String mapKey = mapEntry.getKey();
                        //值
                        String mapValue = mapEntry.getValue();
                        LogUtil.logError("mapKey:" + mapKey + "   mapValue:" + mapValue);
                        //匹配键，只有自定义参数的原始数据才会执行添加
                        switch (mapKey) {
                            // Only the originalData_json parameter is parsed; it is acted on only
                            // when typeMark is "1" and merId equals this shop's ID, so pushes for
                            // other shops are dropped.
                            case "originalData_json":
                                //生成一个Gson对象
                                Gson gson = new Gson();
                                //将数据转为咱们固定写的对象
                                ImMessageModel messageModel = gson.fromJson(mapValue, ImMessageModel.class);
                                //只处理当前店铺的消息
                                if (messageModel.getTypeMark().equals("1") && messageModel.getMerId().equals(shopId)) {
                                    //指定消息
                                    String type = messageModel.getType();
                                    switch (type) {
                                        case "6":
                                            //对方撤回了指定消息
                                            try {
                                                // Every row whose ID matches the revoked uid is
                                                // rewritten with the pushed fields, invisiStatus
                                                // "2", type "6" and readStatus "1".
                                                for (int index = 0; index < messageList.size(); index++) {
                                                    //更新指定ID的消息内容
                                                    if (messageList.get(index).getId().equals(messageModel.getUid())) {
                                                        updateMessage(index, messageModel.getUid(), messageModel.getUserId(), messageModel.getReceiveId(), messageModel.getContent(), messageModel.getEncryption(), "2", "6", messageModel.getStatus(), "1", messageModel.getCreateTime(), messageModel.getPresetRevokeDuration(), messageModel.getNowTime());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtil.logError("更新 对方消息 错误：" + e);
                                            }
                                            break;
                                        case "7":
                                            //对方读取了本人的消息
                                            try {
                                                for (int index = 0; index < messageList.size(); index++) {
                                                    //判断当前消息是否已读
                                                    if (messageList.get(index).getStatus().equals("0")) {
                                                        //获取当前未读的消息
                                                        GetUserChatImMessageList.DataBean.ListBean bean = messageList.get(index);
                                                        updateMessage(index, bean.getId(), bean.getUserId(), bean.getReceiveId(), bean.getContent(), bean.getEncryption(), bean.getInvisiStatus(), bean.getType(), bean.getStatus(), "1", bean.getCreateTime(), bean.getPresetRevokeDuration(), bean.getNowTime());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtil.logError("更新 将所有消息变为已读 错误：" + e);
                                            }
                                            break;
                                        // Any other type is a new message: it is appended, and
                                        // markMessagesRead is called again, since the user is on
                                        // the chat screen when it arrives.
                                        default:
                                            //新的消息，直接添加至本地缓存列表
                                            appendMessage(messageModel.getUid(), messageModel.getUserId(), messageModel.getReceiveId(), messageModel.getContent(), messageModel.getEncryption(), messageModel.getStatus(), messageModel.getType(), messageModel.getSuccessFlag(), "0", messageModel.getCreateTime(), messageModel.getPresetRevokeDuration(), messageModel.getNowTime());
                                            //将当前页面的数据改为已读标识
                                            markMessagesRead();
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logError("收到一条消息 添加数据失败：" + e);
                }
            }
        });
    }

    //供环信消息监听调用
    public static void dispatchMessages(ShopChat01Activity activity, List<EMMessage> messages) {
        // A static entry point so the message listener can reach the private handler; it calls it
        // directly, and the handler itself moves the list work to the UI thread.
        activity.onMessagesDispatched(messages);
    }

    /**
     * The dialog is dismissed before the request is made; the revoke request shows its own loading
     * dialog, and its result reaches onRevokeResult.
     */
    private void onRevokeConfirmed(AlertDialog dialog, String id, View view) {
        dialog.dismiss();
        revokeMessage(id);
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    //上拉加载更多的聊天记录
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the first load-more asks for page 2; a
        // failed load does not roll it back.
        pageNumber++;
        loadChatHistory();
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom edge that moves up, for example from 1800 to 1100, means the list got shorter
        // from below, as when the keyboard opens, so the view scrolls to keep the last message in
        // sight.
        if (bottom < oldBottom) {
            // 键盘弹出，底部向上移动，滑动到最后一条消息
            binding.recyclerList.post(this::scrollToLatest);
        }
    }

    private void onAudioRecorded(String key, int duration) {
        //录音文件的保存路径
        File file = new File(key);
        // Only an existing file is uploaded, as kind "2", which is then sent as a type "3" audio
        // message.
        if (file.exists()) {
            //将录音的文件上传至服务器，类型2为音频
            uploadFile(key, "2");
        }
    }

    //初始化刷新、布局变化和录音的监听
    public void initListeners() {
        // Pull-to-refresh is off and only load-more is on, so the one gesture on the list fetches
        // older pages through onLoadMore.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        binding.recyclerList.addOnLayoutChangeListener(this::onLayoutChanged);
        //录音权限都已授予时展示录音按钮
        if (XXPermissions.getDenied(this, audioPermissions).size() <= 0) {
            binding.voiceRecorder.setVisibility(View.VISIBLE);
        }
        binding.voiceRecorder.setOnFinishedRecordListener(this::onAudioRecorded);
    }

    //检测权限，通过后执行对应的操作
    public void checkPermissionAndRun(String tips, int permissionType) {
        try {
            if (permissionHelper == null) {
                permissionHelper = new PermissionUtils();
            }
            // The callback is set again on every call, so the permission helper always ends up
            // calling handleMenuAction with the requested type.
            permissionHelper.setValueCallback(this::handleMenuAction);
            if (!PermissionUtils.hasPermissions(this, permissionType)) {
                //先展示权限说明，确认后再请求
                permissionHelper.showPermissionDialog(this, tips);
                // Without the permission, an explanation dialog comes first and the real request
                // runs when it is dismissed; with it, the request is made at once.
                permissionHelper.setDismissCallback(() -> retryPermission(permissionType));
            } else {
                permissionHelper.requestPermissions(this, permissionType);
            }
        } catch (Exception e) {
            LogUtil.logError("权限获取:" + e);
        }
    }

    private void retryPermission(int permissionType) {
        permissionHelper.requestPermissions(this, permissionType);
    }

    //布局中的点击事件
    public class ChatActionHandler {
        /**
         * Takes clicks from the layout. The photo, image and video buttons go through
         * checkPermissionAndRun with types 6, 5 and 4, which end up in handleMenuAction.
         */
        public void onTakePhotoClick() {
            //拍摄
            checkPermissionAndRun(getString(R.string.lang_take_pictures), 6);
        }

        public void onBackClick() {
            finish();
        }

        public void onVoicePanelClick() {
            showVoicePanel();
        }

        public void onEmojiPanelClick() {
            showEmojiPanel();
        }

        public void onTextPanelClick() {
            showTextPanel();
        }

        public void onCloseClick() {
            setLoadingVisible(false);
        }

        public void onPickImageClick() {
            checkPermissionAndRun(getString(R.string.lang_take_pictures), 5);
        }

        public void onVoiceInputClick() {
            showVoiceInputMode();
        }

        public void onMoreClick() {
            showExtraPanel();
        }

        public void onRecordClick() {
            // Type 2 leads to showProductPanel, which checks the audio permission and then opens
            // the voice recording panel.
            checkPermissionAndRun(getString(R.string.app_换头像), 2);
        }

        public void onSendProductClick() {
            setLoadingVisible(false);
            // Sends the product JSON from the ShopData extra unchanged as a type "8" message and
            // hides the product card.
            sendMessage("8", shopData);
        }

        public void onSendTextClick() {
            try {
                setLoadingVisible(false);
                //检测文本输入框中的内容
                String content = binding.inputField.getText().toString();
                // The text is sent without trimming and the field is cleared at once, before the
                // server has confirmed the send.
                sendMessage("0", content);
                binding.inputField.setText("");
            } catch (Exception e) {
                LogUtil.logError("发送 文本消息 失败：" + e);
            }
        }

        public void onSelectOrderClick() {
            //选择订单发送
            ChatSelectOrderSheet bottomSheetDialog = new ChatSelectOrderSheet();
            bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
        }

        public void onSelectProductClick() {
            //跳转至聊天商品选择界面
            Intent intent = new Intent(ShopChat01Activity.this, ChatSelectProductActivity.class);
            intent.putExtra("ShopId", shopId);
            // Request code 1259 is what onActivityResult checks to send the chosen product or
            // order.
            startActivityForResult(intent, 1259);
        }

        public void onOpenShopClick() {
            NavigationUtil.openShop(ShopChat01Activity.this, shopId, 0);
        }

        public void onPickVideoClick() {
            checkPermissionAndRun(getString(R.string.lang_take_pictures), 4);
        }
    }

    private void scrollToLatest() {
        // With no items there is no position to scroll to, so the call is skipped.
        if (adapter.getItemCount() > 0) {
            binding.recyclerList.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void markMessagesRead() {
        Map<String, String> params = new ArrayMap<>();
        // Marks every message in this shop's conversation as read; the shop ID is part of the path
        // and the parameter map is empty.
        viewModel.markAsRead(this, AppConfig.getShopBaseUrl() + "/api/front/merchantChat/updateMsgReadingStatus/" + shopId, params);
    }

    //撤回消息
    public void revokeMessage(String id) {
        Map<String, String> params = new ArrayMap<>();
        // The message ID goes into the path; the result arrives through the revoke LiveData, not
        // as a return value.
        viewModel.recallMessageWithDialog(this, AppConfig.getShopBaseUrl() + "/api/front/merchantChat/revokeMsg/" + id, params, DialogUtil.createLoadingDialog(this));
    }

    //获取店铺的首页信息
    public void loadMerchantInfo() {
        // The reply reaches onMerchantInfoLoaded, which also starts the first history load.
        viewModel.requestMerchantInfo(this, AppConfig.getShopBaseUrl() + "/api/front/merchant/index/info/" + shopId, null);
    }

    //滚动到当前聊天记录的最后一条
    private void scrollToLatestDelayed() {
        // The target is the count minus one; it runs after the delay given to scrollToLatestAfter.
        binding.recyclerList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    //撤回消息的确认弹窗
    public void showRevokeDialog(String messageId) {
        // layout_second confirms the revoke and layout_third closes the dialog; a touch outside it
        // does not cancel it, so one of the two must be chosen.
        View delete = View.inflate(this, R.layout.dialog_revoke, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(delete);
        AlertDialog dialog = builder.create();
        delete.findViewById(R.id.layout_second).setOnClickListener(v -> onRevokeConfirmed(dialog, messageId, v));
        delete.findViewById(R.id.layout_third).setOnClickListener(v -> dismissDialog(dialog, v));
        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //禁止点击弹窗外部关闭弹窗
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setLoadingVisible(boolean isVisible) {
        binding.progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //显示键盘2
    public void openSoftKeyboard() {
        // Focus is requested first, because showSoftInput acts on a view that has focus; any
        // failure is logged.
        try {
            //执行聚焦
            requestInputFocus();
            //获取输入法的管理器
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //调起输入法
            imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            LogUtil.logError("聊天页面 openSoftKeyboard 错误：" + e);
        }
    }

    //显示键盘1
    public void requestInputFocus() {
        //让输入框可点击
        binding.inputField.setFocusable(true);
        //让输入框可编辑
        binding.inputField.setFocusableInTouchMode(true);
        //执行聚焦
        binding.inputField.requestFocus();
    }

    //关闭键盘1
    public void closeSoftKeyboard() {
        // Focus is taken here too, and the window token of the input field is then used to hide
        // the keyboard.
        try {
            //执行聚焦
            requestInputFocus();
            //获取输入法的管理器
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏键盘
            imm.hideSoftInputFromWindow(binding.inputField.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception e) {
            LogUtil.logError("聊天页面 closeSoftKeyboard 错误：" + e);
        }
    }

    //检测录音权限后切换面板
    public void showProductPanel() {
        setLoadingVisible(false);
        // The panel changes only when the audio permission check returns "1": the keyboard closes
        // and the voice recording panel shows, while the more and text-entry parts are hidden.
        if (PermissionUtils.requestRecordAudioPermission(this, dialogHelper).equals("1")) {
            binding.layoutRelative.setVisibility(View.VISIBLE);
            binding.imageSeventh.setVisibility(View.GONE);
            binding.imageThird.setVisibility(View.VISIBLE);

            closeSoftKeyboard();
            binding.imageFifth.setVisibility(View.VISIBLE);
            binding.imageFirst.setVisibility(View.GONE);
            binding.textSixth.setVisibility(View.GONE);
            binding.layoutFirst.setVisibility(View.GONE);
            binding.imageSixth.setVisibility(View.VISIBLE);
            binding.imageSecond.setVisibility(View.GONE);
            binding.layoutSecond.setVisibility(View.GONE);
        }
    }

    //点击输入框时显示当前视图
    private void showTextInputMode(View view) {
        // A tap on the input field opens the keyboard and puts the bottom bar back into text mode,
        // closing the voice, record and more panels.
        openSoftKeyboard();
        binding.layoutRelative.setVisibility(View.GONE);
        binding.imageSeventh.setVisibility(View.VISIBLE);
        binding.imageThird.setVisibility(View.GONE);

        binding.imageFifth.setVisibility(View.VISIBLE);
        binding.imageFirst.setVisibility(View.GONE);
        binding.textSixth.setVisibility(View.GONE);
        binding.layoutFirst.setVisibility(View.GONE);
        binding.imageSixth.setVisibility(View.VISIBLE);
        binding.imageSecond.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);
    }

    //点击文字时显示当前视图
    public void showTextPanel() {
        // Sets the same views as showTextInputMode, but closes the keyboard instead of opening it.
        binding.layoutRelative.setVisibility(View.GONE);
        binding.imageSeventh.setVisibility(View.VISIBLE);
        binding.imageThird.setVisibility(View.GONE);

        closeSoftKeyboard();
        binding.imageFifth.setVisibility(View.VISIBLE);
        binding.imageFirst.setVisibility(View.GONE);
        binding.textSixth.setVisibility(View.GONE);
        binding.layoutFirst.setVisibility(View.GONE);
        binding.imageSixth.setVisibility(View.VISIBLE);
        binding.imageSecond.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);
    }

    //展示更多功能面板
    public void showExtraPanel() {
        // The keyboard is closed and the record panel hidden so the more-functions panel has the
        // bottom area to itself.
        setLoadingVisible(false);
        binding.imageSixth.setVisibility(View.GONE);
        binding.imageSecond.setVisibility(View.VISIBLE);
        binding.layoutSecond.setVisibility(View.VISIBLE);
        //关闭键盘
        closeSoftKeyboard();
        binding.layoutFirst.setVisibility(View.GONE);
    }

    //切换到语音输入
    public void showVoiceInputMode() {
        // Sets up voice mode: the keyboard closes, the record panel (layoutFirst) shows, and the
        // more panel and product card are hidden.
        setLoadingVisible(false);
        closeSoftKeyboard();
        binding.imageFifth.setVisibility(View.GONE);
        binding.imageFirst.setVisibility(View.VISIBLE);
        binding.textSixth.setVisibility(View.GONE);
        binding.layoutFirst.setVisibility(View.VISIBLE);
        binding.imageSixth.setVisibility(View.VISIBLE);
        binding.imageSecond.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);

        binding.layoutRelative.setVisibility(View.GONE);
        binding.imageSeventh.setVisibility(View.VISIBLE);
        binding.imageThird.setVisibility(View.GONE);
    }

    //点击语音时显示当前视图
    public void showVoicePanel() {
        // Switches only the voice or text toggle and the record panel back to text mode; the more
        // panel and emoji views are left as they are.
        closeSoftKeyboard();
        binding.imageFifth.setVisibility(View.VISIBLE);
        binding.imageFirst.setVisibility(View.GONE);
        binding.textSixth.setVisibility(View.GONE);
        binding.layoutFirst.setVisibility(View.GONE);
    }

    //点击表情时显示当前视图
    public void showEmojiPanel() {
        // Hides the more-functions panel and then opens the keyboard on the input field.
        binding.imageSixth.setVisibility(View.VISIBLE);
        binding.imageSecond.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);
        //显示键盘
        openSoftKeyboard();
    }

    //加载聊天记录
    public void loadChatHistory() {
        Map<String, String> params = new ArrayMap<>();
        // Asks for 20 messages per page, using pageNumber and the shop ID as the conversation; the
        // refresh layout is passed so the view model can end the load-more state.
        viewModel.loadChatHistory(this, AppConfig.getShopBaseUrl() + "/api/front/merchantChat/getMerchantChatRecordsHis?limit=20&page=" + pageNumber + "&toSessionUid=" + shopId, params, binding.refreshLayout);
    }

    //文件上传
    public void uploadFile(String key, String type) {
        //实例化dialog
        AlertDialog dialog = DialogUtil.createLoadingDialog(this);
        //显示等待上传的dialog
        if (type.equals("1")) {
            //上传视频类型的文件时弹出一个等待
            dialog.show();
        }
        //生成空的OSS路径
        String userICon = "";
        // Upload credentials come from this signing endpoint through the STS provider; a new
        // client is built for each upload.
        String ossUrl = AppConfig.getFileServiceHost() + "/feign/file/aliyun/getOssSign";
        //实例化OssStsProvider
        OssStsProvider ossStsProvider = new OssStsProvider(ossUrl, "");
        //实例化oss的oss客户端
        OSS oss = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", ossStsProvider);
        //oss地址设置
        if (type.equals("0")) {
            // The kind picks the folder and extension of the object key: "0" gives
            // image/<token>.png, "1" gives video/<token>.mp4 and "2" gives audio/<token>.mp3.
            userICon = "image/" + CommonUtils.generateToken(AppConfig.getUserId()) + ".png";
        }
        if (type.equals("1")) {
            userICon = "video/" + CommonUtils.generateToken(AppConfig.getUserId()) + ".mp4";
        }
        if (type.equals("2")) {
            userICon = "audio/" + CommonUtils.generateToken(AppConfig.getUserId()) + ".mp3";
        }
        LogUtil.logError("路径：" + userICon);
        String finalUserICon = userICon;
        // The upload is asynchronous; key here is the local file path, and the object key built
        // above is what gets sent as the message.
        oss.asyncPutObject(new PutObjectRequest("example-bucket", userICon, key), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                //如果上传失败的话，不管是什么类型的文件直接关闭上传
                if (dialog != null) {
                    // On failure the dialog is closed and only a log line is written, so no
                    // message is sent.
                    dialog.dismiss();
                }
                LogUtil.logError("上传异常-->上传OSS失败");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.logError("上传成功：" + result.toString());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The success callback is moved to the UI thread before sendMessage, which builds
                // a loading dialog and calls the view model. Kinds "0", "1" and "2" become message
                // types "1", "2" and "3".
                runOnUiThread(() -> {
                    if (type.equals("0")) {
                        sendMessage("1", finalUserICon);
                    }
                    if (type.equals("1")) {
                        sendMessage("2", finalUserICon);
                    }
                    if (type.equals("2")) {
                        sendMessage("3", finalUserICon);
                    }
                });
            }
        });
    }

    //调起相机或录像
    public void launchCaptureIntent(String action, int resultCode) {
        // Nothing happens unless the camera permission check returns "1".
        if (PermissionUtils.requestCameraPermission(this, dialogHelper).equals("1")) {
            Intent intent = new Intent();
            // Only video capture gets the 30-second duration limit; still photos have none.
            if (action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
                //表示限制时长，单位秒
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            }
            intent.setAction(action);
            // The path is stored on the field before the camera starts, because onActivityResult
            // has only this field to find the file.
            capturedFilePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + DateUtils2.getCurrentTimeString();
            //设置图片/视频的保存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(capturedFilePath)));
            // The second parameter is used as the request code, so 2 and 3 here match the checks
            // in onActivityResult. The file URI passed above comes from FileProvider, whose
            // authority must match a provider declared in the manifest.
            startActivityForResult(intent, resultCode);
        }
    }
}
