/*
 * Runs a customer-service chat between the signed-in user and one shop, whose id arrives in the
 * "ShopId" intent extra. Outgoing text, product cards, orders and uploaded media go through
 * sendMessage to the shop API, and the send result appends rows to messageList. History pages
 * arrive through ShopViewModel LiveData, and each page is prepended to the same list. Incoming
 * Hyphenate messages are filtered by shop id, then appended, marked as revoked, or used to flip
 * read flags. onCreate fixes the order: bind the views, build the adapter, observe the view model,
 * then request merchant info, whose handler starts the first history load.
 */
package taldedor.qiui.com.activity.shopping.chat;

import app.util.DialogUtil;
import app.manager.GlideImageEngine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityShopChatBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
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
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.manager.OssStsProvider;

import order.adapter.ShopChatAdapter;

import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.ImageLoader;
import util.NavigationUtil;
import app.util.LogUtil;
import app.util.CommonUtils;
import app.util.ToastUtil;
import app.util.DateUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chatselect.ChatSelectOrderSheet;

import app.base2.ToyActivityBase;

import permission.PermissionUtils;

import app.model.Payload;

import app.shop.chat.ShopChatMessageListener;

import helper.EmojiPanel;

public class ShopChatActivity extends ToyActivityBase {

    public ActivityShopChatBinding binding;                                       // 视图绑定
    public ShopViewModel viewModel;                               // ShopViewModel
    public final String logTag = "ShopChatActivity ";                                       // 日志标签
    public ShopChatAdapter adapter;                                                    // ShopChatAdapter 适配器
    /**
     * Read from the "ShopId" intent extra in init. It is sent as merId and as the recipient in
     * every API call, and incoming messages with a different merId are dropped.
     */
    public String shopId = "";                                                         // 店铺ID
    /**
     * Product JSON from the "ShopData" extra. When non-empty it fills the product card, and
     * sendShopCard sends it unchanged as a type "8" message.
     */
    public String shopData = "";                                                       // 商品数据
    /**
     * "-1" marks that no history page has been shown yet; handleChatHistory checks it to tell the
     * first page from older pages. The request itself pages by pageNumber, not by this id.
     */
    public String lastMessageId = "-1";                                                // 分页用的消息ID
    public String receiverId = "";                                                     // 聊天对象的ID
    /**
     * Holds the rows in display order, oldest at index 0 and newest at the end. The adapter is
     * built over this same list, so every change here must be followed by a matching notify call.
     */
    public final List<GetUserChatImMessageList.DataBean.ListBean> messageList = new ArrayList<>();                          // 消息列表
    /**
     * Set by each long-press handler before the revoke dialog opens. handleRevokeResult later
     * updates the row at this index, so it must still point at the revoked message when the server
     * answers.
     */
    public int selectedIndex = -1;                                 // 选中的消息索引
    public PermissionUtils permissionHelper;                       // PermissionUtils 实例
    /**
     * Set by launchCaptureIntent before the camera opens and read in onActivityResult, which
     * uploads whatever file sits at this path.
     */
    public String capturedFilePath = "";                           // 拍摄的文件路径
    /**
     * Starts at 1 for the first history request, and each pull-to-refresh adds one before loading
     * the next older page.
     */
    public int pageNumber = 1;                                                         // 页码
    public String pendingText = "";

    /**
     * 监听器
     */
    public EMMessageListener messageListener = new ShopChatMessageListener(this);

    // ====================================================================
    // 界面
    // ====================================================================

    /**
     * 加载下一页聊天记录
     */
    private void onRefreshLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so the first pull asks for page 2. The
        // result is prepended in handleChatHistory.
        pageNumber++;
        loadChatHistory();
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        // Guarded so an empty list never passes position -1 to the scroll.
        if (adapter.getItemCount() > 0)
            binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 监听布局变化
     *
     * @param v               视图
     * @param left            左侧
     * @param top             上方
     * @param right           右侧
     * @param bottom          底部
     * @param oldLeft         旧左侧
     * @param oldTop          旧上方
     * @param oldRight        旧右侧
     * @param oldBottom       旧底部
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A smaller bottom means the list got shorter, for example 1800 to 1100 px when the
        // keyboard opens. Posting the scroll runs it after this layout pass so the newest message
        // stays visible.
        if (bottom < oldBottom)
            binding.messageList.post(this::scrollToBottom);
    }

    // ====================================================================
    // 页面控制
    // ====================================================================

    /**
     * 初始化
     */
    public void init() {
        // 获取商铺 ID
        shopId = getIntent().getStringExtra("ShopId");
        // Only the product-card setup is inside this try. If the extra is missing, the length call
        // throws, the error is logged, and the rest of init still runs.
        try {
            // 获取商品数据
            shopData = getIntent().getStringExtra("ShopData");
            // 有商品数据时显示商品卡片
            setLoadingVisible(shopData.length() > 0);
            // The card reuses emptyLayout, which setLoadingVisible toggles, so it appears only
            // when product data was passed in.
            if (shopData.length() > 0) {
                // 转换为 bean
                ChatSelectProductBean bean = new Gson().fromJson(shopData, ChatSelectProductBean.class);
                // 商品图片
                String image = bean.getImage();
                // A relative image path gets the accelerate URL prefix; for example "goods/1.png"
                // becomes prefix + "goods/1.png". Any path containing "http" or "HTTP" is used as
                // is.
                if (!image.contains("http") && !image.contains("HTTP"))
                    image = prefs.getAccelerateUrl() + image;
                // Loads the product image with a corner radius of 10.
                ImageLoader.loadRoundedImageWithRadius(this, image, binding.closeImage, 10);
                // 商品 名称
                binding.nameText.setText(bean.getName());
                // 商品 价格
                binding.priceText.setText(CommonUtils.buildPriceString(bean.getPrice()), TextView.BufferType.SPANNABLE);
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "展示商品 错误：" + e);
        }

        // Turns off the over-scroll glow on the pager that EmojiPanel.attach fills in onCreate.
        binding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 点击输入框
        binding.inputEdit.setOnClickListener(view -> showInputMode(view));

        // 输入框内容变化
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses trimmed text, so input made only of spaces keeps stateText
                // hidden. Any failure here is logged and does not reach the text field.
                try {
                    // 获取输入框内容
                    String text = getBinding(ShopChatActivity.this).inputEdit.getText().toString().trim();
                    // 如果内容不为空，则显示状态文本，否则隐藏
                    getBinding(ShopChatActivity.this).stateText.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    LogUtil.logError(logTag + "客服聊天 错误：" + e);
                }
            }
        });

        // 设置消息列表布局管理器
        binding.messageList.setLayoutManager(new MyLinearLayoutManager(this));
        // 创建适配器
        adapter = new ShopChatAdapter(this, messageList, prefs);
        // 设置适配器
        binding.messageList.setAdapter(adapter);
        // 关闭越界回弹效果
        binding.messageList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 设置文本长按监听器
        adapter.setTextLongClickListener((view, position) -> onLongPressMessageD(view, position));

        // 设置图片长按监听器
        adapter.setImageLongClickListener((view, position) -> onLongPressMessageA(view, position));
        // 设置视频长按监听器
        adapter.setVideoLongClickListener((view, position) -> onLongPressMessageB(view, position));
        // 设置语音长按监听器
        adapter.setVoiceLongClickListener((view, position) -> onLongPressMessageC(view, position));
    }

    /**
     * 滚动到最后一条消息
     */
    private void scrollToLatest() {
        // Unlike scrollToBottom, there is no empty check here; callers run it after rows have been
        // added.
        binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 添加消息
     *
     * @param id                   消息ID
     * @param userId               用户ID
     * @param toUserId             对方ID
     * @param content              消息内容
     * @param encryption           加密内容
     * @param invisiStatus         可见状态
     * @param type                 消息类型
     * @param status               消息状态
     * @param readStatus           已读状态
     * @param createTime           创建时间
     * @param presetRevokeDuration 预设撤回时间
     * @param nowTime              服务器当前时间
     */
    public void addMessage(String id, String userId, String toUserId, String content, String encryption, String invisiStatus, String type, String status, String readStatus, long createTime, long presetRevokeDuration, long nowTime) {
        // 获取消息列表大小
        int startIndex = messageList.size();
        // 添加消息
        messageList.add(new GetUserChatImMessageList.DataBean.ListBean(id, userId, toUserId, shopId, content, encryption, invisiStatus, type, status, readStatus, createTime, presetRevokeDuration, nowTime));
        // 通知适配器更新指定范围的数据
        adapter.notifyItemInserted(startIndex);
        // 延时滚动到最新消息位置
        scrollToLatestDelayed(300L);
    }

    /**
     * 更新消息
     *
     * @param pos                  消息索引
     * @param id                   消息ID
     * @param userId               用户ID
     * @param toUserId             对方ID
     * @param content              消息内容
     * @param encryption           加密内容
     * @param invisiStatus         可见状态
     * @param type                 消息类型
     * @param status               消息状态
     * @param readStatus           已读状态
     * @param createTime           创建时间
     * @param presetRevokeDuration 预设撤回时间
     * @param nowTime              服务器当前时间
     */
    public void updateMessageAt(int pos, String id, String userId, String toUserId, String content, String encryption, String invisiStatus, String type, String status, String readStatus, long createTime, long presetRevokeDuration, long nowTime) {
        // 设置消息
        messageList.set(pos, new GetUserChatImMessageList.DataBean.ListBean(id, userId, toUserId, shopId, content, encryption, invisiStatus, type, status, readStatus, createTime, presetRevokeDuration, nowTime));
        // 通知视图 修改了某位置
        adapter.notifyItemChanged(pos);
    }

    /**
     * 延时滚动到底部
     *
     * @param delayMillis 延时时间
     */
    public void scrollToLatestDelayed(long delayMillis) {
        // addMessage calls this with 300 ms and the first history page with 200 ms. The delay lets
        // the RecyclerView lay out the new rows before it scrolls to the last position.
        binding.messageList.postDelayed(this::scrollToLatest, delayMillis);
    }

    // ====================================================================
    // 输入模式
    // ====================================================================

    /**
     * 显示输入模式
     *
     * @param view 视图
     */
    private void showInputMode(View view) {
        // Runs when the input field is tapped. It opens the keyboard and hides the voice panel,
        // emoji page, more-tools layout and stateText. The camera, photo and more buttons are
        // shown.
        openSoftKeyboard();
        binding.panelLayout.setVisibility(View.GONE);
        binding.photoImage.setVisibility(View.VISIBLE);
        binding.addImage.setVisibility(View.GONE);
        binding.moreImage.setVisibility(View.VISIBLE);
        binding.voiceImage.setVisibility(View.GONE);
        binding.stateText.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.cameraImage.setVisibility(View.VISIBLE);
        binding.emojiImage.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 显示更多输入模式
     */
    public void showMorePanel() {
        // Hiding emptyLayout first drops the product card. The keyboard is then closed so
        // bottomLayout takes its space, with emojiImage shown in place of cameraImage.
        setLoadingVisible(false);
        binding.cameraImage.setVisibility(View.GONE);
        binding.emojiImage.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        closeSoftKeyboard();
        binding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Reached from handleToolSelected with value "2". It closes the product card first, even if
     * permission is then refused.
     */
    public void showVoiceInputPanel() {
        setLoadingVisible(false);

        // 检查录音权限
        String status = PermissionUtils.requestRecordAudioPermission(this, dialogHelper);
        // Any status other than "1" leaves the current panel as it is; the helper is given
        // dialogHelper to ask the user.
        if (!status.equals("1")) return;

        // 切换界面
        binding.panelLayout.setVisibility(View.VISIBLE);
        binding.photoImage.setVisibility(View.GONE);
        binding.addImage.setVisibility(View.VISIBLE);
        closeSoftKeyboard();
        binding.moreImage.setVisibility(View.VISIBLE);
        binding.voiceImage.setVisibility(View.GONE);
        binding.stateText.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.cameraImage.setVisibility(View.VISIBLE);
        binding.emojiImage.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Shows rootLayout and the voice button, hides the more button, closes the keyboard and
     * collapses the voice panel and bottomLayout. stateText is hidden even when the field has
     * text, until the next edit runs the TextWatcher.
     */
    public void showTextInputPanel() {
        setLoadingVisible(false);
        // 收起键盘
        closeSoftKeyboard();
        binding.moreImage.setVisibility(View.GONE);
        binding.voiceImage.setVisibility(View.VISIBLE);

        binding.stateText.setVisibility(View.GONE);
        // root 布局
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.cameraImage.setVisibility(View.VISIBLE);
        binding.emojiImage.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);

        binding.panelLayout.setVisibility(View.GONE);
        binding.photoImage.setVisibility(View.VISIBLE);
        binding.addImage.setVisibility(View.GONE);
    }

    /**
     * Changes only the more and voice buttons, stateText and rootLayout. The camera, emoji and
     * bottom views keep their state, which showKeyboardInput can set next.
     */
    public void showKeyboardPanel() {
        // 收起键盘
        closeSoftKeyboard();
        // 显示更多按钮
        binding.moreImage.setVisibility(View.VISIBLE);
        // 隐藏语音按钮
        binding.voiceImage.setVisibility(View.GONE);
        // 隐藏输入状态文本
        binding.stateText.setVisibility(View.GONE);
        // 隐藏 root 布局
        binding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * The other half of showKeyboardPanel: it resets the camera, emoji and bottom views, then
     * opens the keyboard.
     */
    public void showKeyboardInput() {
        // 显示相机按钮
        binding.cameraImage.setVisibility(View.VISIBLE);
        // 隐藏表情按钮
        binding.emojiImage.setVisibility(View.GONE);
        // 隐藏底部布局
        binding.bottomLayout.setVisibility(View.GONE);
        // 打开键盘
        openSoftKeyboard();
    }

    /**
     * Sets the same visibilities as showInputMode, except that it closes the keyboard instead of
     * opening it.
     */
    public void showVoicePanel() {
        binding.panelLayout.setVisibility(View.GONE);
        binding.photoImage.setVisibility(View.VISIBLE);
        binding.addImage.setVisibility(View.GONE);
        closeSoftKeyboard();
        binding.moreImage.setVisibility(View.VISIBLE);
        binding.voiceImage.setVisibility(View.GONE);
        binding.stateText.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.cameraImage.setVisibility(View.VISIBLE);
        binding.emojiImage.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 请求输入框焦点
     */
    public void requestInputFocus() {
        // 设置输入框可获得焦点
        binding.inputEdit.setFocusable(true);
        // 设置输入框可触摸获得焦点
        binding.inputEdit.setFocusableInTouchMode(true);
        // 请求输入框获得焦点
        binding.inputEdit.requestFocus();
    }

    /**
     * 尝试打开软键盘
     */
    public void openSoftKeyboard() {
        // Focus must be on inputEdit first, because showSoftInput targets that view. A failure is
        // only logged.
        try {
            // 请求输入框焦点
            requestInputFocus();
            // 获取输入法管理器
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 显示输入法
            inputMethodManager.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            LogUtil.logError("聊天页面 openSoftKeyboard 错误：" + e);
        }
    }

    /**
     * 尝试关闭软键盘
     */
    public void closeSoftKeyboard() {
        // Also requests focus first, so the field keeps focus after the keyboard hides. The window
        // token of inputEdit identifies which window's keyboard to close.
        try {
            // 请求输入框焦点
            requestInputFocus();
            // 获取输入法管理器
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏输入法
            inputMethodManager.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.logError("聊天页面 closeSoftKeyboard 错误：" + e);
        }
    }

    /**
     * 显示或隐藏商品卡片
     */
    public void setLoadingVisible(boolean visible) {
        // Despite its name, this only toggles emptyLayout, the view init uses as the product card.
        binding.emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ====================================================================
    // 工具界面
    // ====================================================================

    /**
     * 点击事件
     */
    public class ChatClickHandler {
        // 关闭页面
        public void finishChat() {
            // The data-binding layout receives this handler through setHandler in onCreate, so
            // layout click bindings call these methods.
            finish();
        }

        // 隐藏商品卡片
        public void hideLoading() {
            setLoadingVisible(false);
        }

        // 商品 打开商品选择
        public void openProductSelect() {
            // The shop id is passed on so the picker can list that shop's products.
            Intent intent = new Intent(ShopChatActivity.this, ChatSelectProductActivity.class);
            intent.putExtra("ShopId", shopId);
            // Request code 1259 is the one onActivityResult checks for the "CommodityData" and
            // "OrderData" extras.
            startActivityForResult(intent, 1259);
        }

        // 请求录音权限
        public void requestVideoPermission() {
            // Code 2 goes through requestPermissionAndRun to handleToolSelected, which opens the
            // voice input panel, with the audio-capture text as the explanation.
            requestPermissionAndRun(getString(R.string.permission_audio_capture), 2);
        }

        // 请求权限后选择视频
        public void requestAudioPermission() {
            // Code 4 leads to the single-video gallery pick in handleToolSelected; the
            // camera-permission text is shown as the explanation.
            requestPermissionAndRun(getString(R.string.permission_open_camera), 4);
        }

        // 请求权限后选择图片
        public void requestGalleryPermission() {
            // Code 5 leads to the single-image gallery pick in handleToolSelected.
            requestPermissionAndRun(getString(R.string.permission_open_camera), 5);
        }

        // 请求权限后拍照
        public void requestCameraPermission() {
            // Code 6 leads to launchCaptureIntent with ACTION_IMAGE_CAPTURE and request code 2.
            requestPermissionAndRun(getString(R.string.permission_open_camera), 6);
        }

        // 显示 文本 输入面板
        public void showTextInputPanelClick() {
            showTextInputPanel();
        }

        // 显示 更多 输入面板
        public void showMorePanelClick() {
            showMorePanel();
        }

        // 键盘 显示 键盘 输入面板
        public void showKeyboardPanelClick() {
            showKeyboardPanel();
        }

        // 显示 键盘 输入面板
        public void showKeyboardInputClick() {
            showKeyboardInput();
        }

        // 显示 语音 输入面板
        public void showVoicePanelClick() {
            showVoicePanel();
        }

        // 发送 文本消息
        public void sendTextMessage() {
            // The text is sent untrimmed as type "0". The field is cleared right after the request
            // starts, not after the server replies.
            try {
                // 隐藏商品卡片
                setLoadingVisible(false);
                // 获取 输入框 的内容
                String text = getBinding(ShopChatActivity.this).inputEdit.getText().toString();
                // 发送 文本消息
                sendMessage("0", text);
                // 清除 输入框 的内容
                getBinding(ShopChatActivity.this).inputEdit.setText("");
            } catch (Exception e) {
                LogUtil.logError("发送 文本消息 失败：" + e);
            }
        }

        // 发送 商品卡片
        public void sendShopCard() {
            // 隐藏商品卡片
            setLoadingVisible(false);
            // 发送 商品卡片
            sendMessage("8", getShopData(ShopChatActivity.this));
        }

        // 打开订单选择
        public void openBottomSheet() {
            // ChatSelectOrderSheet is shown with no arguments. A chosen order arrives through
            // onMessageEvent as "OrderData".
            ChatSelectOrderSheet sheet = new ChatSelectOrderSheet();
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        }

        /**
         * 打开店铺
         */
        public void openOrderStatus() {
            // Opens the shop page for shopId with 0 as the third argument.
            NavigationUtil.openShop(ShopChatActivity.this, shopId, 0);
        }
    }

    // ====================================================================
    // 服务器API
    // ====================================================================

    /**
     * 加载商家信息
     */
    public void loadMerchantInfo() {
        // The response comes back through getMerchantInfoLiveData to showMerchantInfo, which also
        // starts the first history load.
        viewModel.loadMerchantInfo(this, prefs.getShopApiUrl() + "/api/front/merchant/index/info/" + shopId, null);
    }

    /**
     * 发送消息
     *
     * @param messageType    消息类型
     * @param messageContent 消息内容
     */
    public void sendMessage(String messageType, String messageContent) {
        // An ArrayMap holds the request body; the reply reaches handleImSendResult through
        // getShopImSendLiveData.
        Map<String, Object> params = new ArrayMap<>();
        List<String> userIds = new ArrayList<>();
        userIds.add(shopId);
        // imUid is always "-1" for a new message. Types in this file are "0" text, "1" image, "2"
        // video, "3" audio, "8" product card and "9" order.
        params.put("imUid", "-1");
        params.put("merId", shopId);
        // toUserId is sent as a one-element list that holds the shop id, not a plain string.
        params.put("toUserId", userIds);
        params.put("msgType", messageType);
        params.put("msgContent", messageContent);
        viewModel.sendImMessage(this, prefs.getShopApiUrl() + "/api/front/im/sendMessage", params);
    }

    /**
     * 撤回消息
     *
     * @param messageId 消息ID
     */
    public void revokeMessage(String messageId) {
        // The server message id is sent under the imUid key. The outcome arrives in
        // handleRevokeResult.
        Map<String, String> params = new ArrayMap<>();
        params.put("imUid", messageId);
        viewModel.recallMessage(this, prefs.getShopApiUrl() + "/api/front/im/revokeMsg", params);
    }

    /**
     * 设置已读
     */
    public void markMessagesRead() {
        // Called on open and after each incoming message is appended, so the shop sees its
        // messages as read.
        Map<String, String> params = new ArrayMap<>();
        params.put("merId", shopId);
        // Both toUserId and userId are the signed-in user's id.
        params.put("toUserId", prefs.getUserId());
        params.put("userId", prefs.getUserId());
        viewModel.markAsRead(this, prefs.getShopApiUrl() + "/api/front/im/updateMessageIntoRead", params);
    }

    /**
     * 保存会话记录
     */
    public void saveSessionRecord() {
        // Called only after the first history page has set receiverId to a non-empty value.
        Map<String, String> params = new ArrayMap<>();
        params.put("merId", shopId);
        // receiverId is the first receiveId in the list that is not the current user's id.
        params.put("toUserId", receiverId);
        params.put("userId", prefs.getUserId());
        viewModel.saveSessionList(this, prefs.getShopApiUrl() + "/api/front/im/saveUserSessionRecord", params);
    }

    /**
     * 上传文件
     *
     * @param filePath         文件路径
     * @param uploadTypeString 文件类型：0 图片，1 视频，2 音频
     */
    public void uploadFile(String filePath, String uploadTypeString) {
        // 创建 加载
        AlertDialog dialog = DialogUtil.createLoadingDialog(this);
        // 如果类型是视频，则显示 加载
        if (uploadTypeString.equals("1")) dialog.show();
        // 上传 OSS
        OssStsProvider ossStsProvider = new OssStsProvider(prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", "");
        // endpoint
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        // OSS
        OSS oss = new OSSClient(this, endpoint, ossStsProvider);
        // The object key is a type folder, a token from the user id and an extension; for example
        // type "0" gives "image/<token>.png". A type other than "0", "1" or "2" leaves the key
        // empty.
        String fileNameString = "";
        // Each check is separate, and because the types do not overlap, at most one key is chosen.
        if (uploadTypeString.equals("0"))
            fileNameString = "image/" + CommonUtils.generateToken(prefs.getUserId()) + ".png";
        if (uploadTypeString.equals("1"))
            fileNameString = "video/" + CommonUtils.generateToken(prefs.getUserId()) + ".mp4";
        if (uploadTypeString.equals("2"))
            fileNameString = "audio/" + CommonUtils.generateToken(prefs.getUserId()) + ".mp3";
        // Logs the chosen object key before the upload starts.
        LogUtil.logError("路径：" + fileNameString);

        // 上传文件
        String finalFileNameString = fileNameString;
        // Uploads the local file at filePath under the chosen key. Only after the upload succeeds
        // is a chat message sent, and that message carries the object key, not the local path.
        oss.asyncPutObject(new PutObjectRequest("demo-bucket-cn", fileNameString, filePath), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                // 记录日志
                LogUtil.logError("上传成功：" + result.toString());
                // 关闭加载框
                if (dialog != null) dialog.dismiss();
                // 如果是图片、视频或音频，则发送消息
                if (uploadTypeString.equals("0")) sendMessage("1", finalFileNameString);
                // Upload type and message type are offset by one: upload "0" image sends "1", "1"
                // video sends "2", and "2" audio sends "3". On failure only the dialog is closed
                // and a log line written, and no message is sent.
                if (uploadTypeString.equals("1")) sendMessage("2", finalFileNameString);
                if (uploadTypeString.equals("2")) sendMessage("3", finalFileNameString);
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientExcepion, ServiceException serviceException) {
                // 关闭加载框
                if (dialog != null) dialog.dismiss();
                // 记录日志
                LogUtil.logError("上传异常-->上传OSS失败");
            }
        });
    }

    /**
     * 获取 聊天记录
     */
    public void loadChatHistory() {
        // Asks for one page of this shop's messages. The refresh layout is handed to the view
        // model with the request, and the rows reach handleChatHistory.
        Map<String, String> params = new ArrayMap<>();
        params.put("page", pageNumber + "");
        // Pages hold 20 messages, so page 3 covers roughly the 41st to 60th messages in the
        // server's order.
        params.put("limit", "20");
        params.put("merId", shopId);
        viewModel.fetchChatHistory(this, prefs.getShopApiUrl() + "/api/front/im/getUserChatImMessageList", params, binding.refreshLayout);
    }

    // ====================================================================
    // 监听器
    // ====================================================================

    /**
     * 观察 ViewModel
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void observeViewModel() {
        // 监听 商家信息
        viewModel.getMerchantInfoLiveData().observe(this, value -> showMerchantInfo(value));

        // 发送消息
        viewModel.getShopImSendLiveData().observe(this, value -> handleImSendResult(value));

        // 加载历史消息
        viewModel.getChatMessageListLiveData().observe(this, value -> handleChatHistory(value));

        // 消息撤回
        viewModel.getRevokeMsgLiveData().observe(this, value -> handleRevokeResult(value));
    }

    /**
     * 设置监听器
     */
    public void setupListeners() {

        // 下拉加载历史记录
        binding.refreshLayout.setEnableLoadMore(false);
        // Load-more at the bottom is turned off. Pulling down to refresh is what loads older
        // history, through onRefreshLoadMore.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshLoadMore(refreshLayout));

        // 聊天列表滚动到底部
        binding.messageList.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // 权限列表为空时显示录音按钮
        if (XXPermissions.getDenied(this, audioPermissions).size() <= 0)
            binding.recordButton.setVisibility(View.VISIBLE);

        // 完成录音
        binding.recordButton.setOnFinishedRecordListener((filePath, length) -> onRecordFinished(filePath, length));
    }

    // ====================================================================
    // 环信消息回调
    // ====================================================================

    /**
     * 处理 环信 收到的消息
     */
    private void onMessagesReceived(List<EMMessage> messages) {
        // 记录日志
        LogUtil.logError("聊天页面 环信 收到消息：" + messages.size());

        // 在UI线程中处理消息
        runOnUiThread(() -> {
            // 遍历消息
            for (EMMessage message : messages) {
                // Each message has its own try, so one bad message is logged and skipped while the
                // rest are still handled.
                try {
                    // 获取消息体
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    // The body is cast to a custom-message body, so a message of another body type
                    // throws and is skipped. Only the "originalData_json" parameter is parsed;
                    // other keys are only logged.
                    Map<String, String> params = body.getParams();
                    LogUtil.logError("params:" + params.size());
                    // 遍历消息参数
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        LogUtil.logError("mapKey:" + key + "   mapValue:" + value);
                        // 如果是原始数据
                        if (key.equals("originalData_json")) {
                            // 转换为 bean
                            ImMessageModel model = new Gson().fromJson(value, ImMessageModel.class);
                            // 只处理当前店铺的消息
                            if (model.getTypeMark().equals("1") && model.getMerId().equals(shopId)) {
                                // 获取消息类型
                                String type = model.getType();
                                // 消息撤回
                                if (type.equals("6")) {
                                    // 遍历消息列表
                                    try {
                                        // Type "6" is a revoke. The row with the same id is
                                        // rewritten with invisiStatus "2", type "6" and readStatus
                                        // "1", keeping its content and times.
                                        for (int i = 0; i < messageList.size(); i++) {
                                            // 如果 消息 id 相等
                                            if (messageList.get(i).getId().equals(model.getUid())) {
                                                // 修改消息数据
                                                updateMessageAt(i, model.getUid(), model.getUserId(), model.getReceiveId(), model.getContent(), model.getEncryption(), "2", "6", model.getStatus(), "1", model.getCreateTime(), model.getPresetRevokeDuration(), model.getNowTime());
                                            }
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logError("更新 对方消息 错误：" + e);
                                    }
                                } else if (type.equals("7")) {
                                    // 遍历消息列表
                                    try {
                                        // Type "7" is a read receipt. Every row whose status is
                                        // "0" gets readStatus "1", and the other fields are copied
                                        // from the existing row.
                                        for (int i = 0; i < messageList.size(); i++) {
                                            // 如果状态没有读取
                                            if (messageList.get(i).getStatus().equals("0")) {
                                                // 复制一个消息数据
                                                GetUserChatImMessageList.DataBean.ListBean list = messageList.get(i);
                                                // 修改消息数据
                                                updateMessageAt(i, list.getId(), list.getUserId(), list.getReceiveId(), list.getContent(), list.getEncryption(), list.getInvisiStatus(), list.getType(), list.getStatus(), "1", list.getCreateTime(), list.getPresetRevokeDuration(), list.getNowTime());
                                            }
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logError("更新 将所有消息变为已读 错误：" + e);
                                    }
                                }
                                // 其他类型
                                else {
                                    // 添加消息
                                    addMessage(model.getUid(), model.getUserId(), model.getReceiveId(), model.getContent(), model.getEncryption(), model.getStatus(), model.getType(), model.getSuccessFlag(), "0", model.getCreateTime(), model.getPresetRevokeDuration(), model.getNowTime());
                                    // Any other type is appended as a new row with readStatus "0",
                                    // and the server is told right away that the conversation is
                                    // read.
                                    markMessagesRead();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logError("收到一条消息 添加数据失败：" + e);
                }
            }
        });
    }

    // ====================================================================
    // 生命周期
    // ====================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result handling falls into two blocks: a product or order pick under request code 1259,
        // and camera captures under codes 2 and 3.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1259 only comes from openProductSelect.
        if (requestCode == 1259) {
            // 处理Intent为null的情况
            if (data == null) {
                // Backing out of the picker without setting a result gives null data, and nothing
                // is sent.
                return;
            }
            // 判断是否为 商品 结束
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("CommodityData") != null) {
                // A product pick is sent as a type "8" message holding the returned JSON.
                String commodityData = data.getStringExtra("CommodityData");
                sendMessage("8", commodityData);
                LogUtil.logError("商品数据：" + commodityData);
            }
            // 判断是否为 订单 结束
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("OrderData") != null) {
                // The two checks are separate, so a result carrying both extras sends a product
                // message and then an order message.
                String commodityData = data.getStringExtra("OrderData");
                sendMessage("9", commodityData);
                LogUtil.logError("订单数据：" + commodityData);
            }
        }

        // A capture that was cancelled does not give RESULT_OK, so nothing is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Code 2 is the photo capture started from handleToolSelected "6", and code 3 is
                // the video capture from onMessageEvent. Both upload capturedFilePath.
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
     * 创建
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. The binding must exist before init, setupListeners and
        // EmojiPanel use it. The adapter is created in init before any LiveData handler touches
        // it. Observers are attached before loadMerchantInfo starts the first request.
        super.onCreate(savedInstanceState);
        // 设置页面内容
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_chat);
        // 创建 ViewModelProvider
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        // 设置生命周期所有者
        binding.setLifecycleOwner(this);
        // 设置点击事件
        binding.setHandler(new ChatClickHandler());
        // 修改 状态栏
        hideSystemUi(0);
        // 初始化
        init();
        // 设置监听器
        setupListeners();
        // 添加 监听 数据
        observeViewModel();
        // Connects the emoji pager and its indicator to inputEdit, so the emoji page sits in the
        // same bottom area as the other panels.
        EmojiPanel.attach(this, binding.pager, binding.indicator, binding.inputEdit);
        // 设置 聊天 页面 状态
        prefs.setChatPageState("1");
        // 设置 环信 监听器 注册
        if (EMClient.getInstance() != null)
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // 获取商家信息
        loadMerchantInfo();
        // 设置消息已读
        markMessagesRead();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Sets the chat-page state back to "0" and removes the same listener instance added in
        // onCreate, so no more messages are sent to this activity.
        super.onDestroy();
        // 设置 聊天 页面 状态
        prefs.setChatPageState("0");
        // 移除 环信 监听
        if (EMClient.getInstance() != null)
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * EventBus delivers this on the main thread, which sendMessage and the capture intent need.
     * Both checks run, so a single event can send an order and also start a recording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Payload messageEvent) {
        // 处理消息事件
        if (messageEvent.getParams() != null && messageEvent.getParams().get("OrderData") != null) {
            // 获取 订单数据
            Object commodityData = messageEvent.getParams().get("OrderData");
            // An "OrderData" value is sent as its toString() under type "9".
            String orderData = commodityData != null ? commodityData.toString() : "0";
            sendMessage("9", orderData);
            LogUtil.logError("订单数据：" + orderData);
        }

        // 处理 开始录视频 事件
        if (messageEvent.getName() != null) {
            // An event named "PictureRecordingLinear" starts a video capture that returns under
            // request code 3.
            if (messageEvent.getName().equals("PictureRecordingLinear")) {
                // Request code 3 makes onActivityResult upload capturedFilePath as a video.
                launchCaptureIntent(MediaStore.ACTION_VIDEO_CAPTURE, 3);
            }
        }
    }

    // ====================================================================
    // 帮助方法
    // ====================================================================

    /**
     * 请求权限后执行对应操作
     *
     * @param message     权限说明
     * @param requestCode 请求码
     */
    public void requestPermissionAndRun(String message, int requestCode) {
        // The helper is created lazily and reused. Its value callback is set again on every call,
        // and handleToolSelected receives the value the helper reports.
        try {
            if (permissionHelper == null) {
                permissionHelper = new PermissionUtils();
            }
            permissionHelper.setValueCallback(value -> handleToolSelected(value));
            // Without the permissions for this code, an explanation dialog is shown first, and the
            // real request runs only when the dialog closes. With them already granted,
            // requestPermissions is called directly.
            if (!PermissionUtils.hasPermissions(this, requestCode)) {
                permissionHelper.showPermissionDialog(this, message);
                permissionHelper.setDismissCallback(() -> retryPermissionRequest(requestCode));
            } else {
                permissionHelper.requestPermissions(this, requestCode);
            }
        } catch (Exception e) {
            LogUtil.logError("权限获取:" + e);
        }
    }

    /**
     * 重试权限请求
     *
     * @param requestCode 请求码
     */
    private void retryPermissionRequest(int requestCode) {
        // Runs when the explanation dialog closes and uses the same helper and request code.
        permissionHelper.requestPermissions(this, requestCode);
    }

    /**
     * 启动捕获意图
     *
     * @param action      操作
     * @param requestCode 请求码
     */
    public void launchCaptureIntent(String action, int requestCode) {
        // 请求相机权限
        String permissionState = PermissionUtils.requestCameraPermission(this, dialogHelper);
        // Nothing happens unless the camera permission helper returns "1".
        if (!permissionState.equals("1")) return;
        // The 30-second limit is set only for video capture; photo capture uses the same intent
        // without a time limit.
        Intent intent = new Intent();
        // 判断是否为视频捕获
        if (action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            // 设置视频时长限制
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        }
        // 设置操作
        intent.setAction(action);
        // 拼接文件路径
        final String videoDir = new StringBuilder().append(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()).append(DateUtils2.getCurrentTimeString()).toString();
        // The target path is saved before the camera opens because the capture result carries no
        // path; onActivityResult reads this field.
        capturedFilePath = videoDir;
        // 设置输出路径
        Uri videoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(videoDir));
        // The authority must match a FileProvider declared for the package as packageName +
        // ".fileprovider", or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // 启动活动
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示撤回消息的对话框
     *
     * @param messageId 消息ID
     */
    public void showRevokeDialog(String messageId) {
        // 创建对话框视图
        View dialogView = View.inflate(this, R.layout.dialog_share, null);
        // 创建对话框
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // 设置按钮点击事件
        dialogView.findViewById(R.id.saveBitmapSo).setOnClickListener(view -> onRevokeConfirm(dialog, messageId, view));

        // 设置取消按钮点击事件
        dialogView.findViewById(R.id.saveBitmapBa).setOnClickListener(view -> dismissDialog(dialog, view));
        // 设置对话框背景为透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置对话框不可取消
        dialog.setCanceledOnTouchOutside(false);
        // 显示对话框
        dialog.show();
    }

    /**
     * 确认撤回消息
     *
     * @param dialog    对话框
     * @param messageId 消息ID
     * @param view      视图
     */
    private void onRevokeConfirm(AlertDialog dialog, String messageId, View view) {
        // The dialog closes before the request, so a failed revoke shows only a toast from
        // handleRevokeResult.
        dialog.dismiss();
        revokeMessage(messageId);
    }

    /**
     * 处理聊天记录
     *
     * @param list 聊天记录
     */
    private void handleChatHistory(GetUserChatImMessageList list) {
        // Stops the swipeRefresh spinner and hides extraLayout on every result, including empty
        // ones.
        try {
            // 隐藏额外布局
            binding.extraLayout.setVisibility(View.GONE);
            // 隐藏刷新
            binding.swipeRefresh.setRefreshing(false);

            // 判断是否没有数据
            if (list.getData() == null || list.getData().getList() == null) {
                // When the response has no list, a toast is shown only after the first page has
                // loaded, so an empty chat on first open shows no message.
                if (!lastMessageId.equals("-1")) {
                    ToastUtil.showToastCenter(getString(R.string.express_empty));
                }
                return;
            }

            // 首次加载时根据数据量切换显示
            if (lastMessageId.equals("-1")) {
                // On the first page, swipeRefresh is shown only when the page has no rows, and
                // hidden when there are rows.
                binding.swipeRefresh.setVisibility(list.getData().getList().size() > 0 ? View.GONE : View.VISIBLE);
            }

            // 判断数据量
            if (list.getData().getList().size() <= 0) return;

            // 第一次
            if (lastMessageId.equals("-1")) {
                // 添加数据
                List<GetUserChatImMessageList.DataBean.ListBean> listBeans = list.getData().getList();
                // The first page is reversed in place so its last element comes first. After that,
                // get(0) gives the id that is stored in lastMessageId.
                Collections.reverse(listBeans);
                messageList.addAll(listBeans);
                // 更新数据
                adapter.notifyDataSetChanged();
                // 滚动到底部
                scrollToLatestDelayed(200L);
                // 记录分页用的消息ID
                lastMessageId = list.getData().getList().get(0).getId();
                // 是否已找到聊天对象
                boolean found = false;
                // 找到聊天对象
                for (int i = 0; i < messageList.size(); i++) {
                    // found stops the loop from replacing receiverId, so the first row whose
                    // receiveId is not the user keeps its value; for example, with receiveIds
                    // [user, shop7, shop9], receiverId becomes shop7.
                    if (!messageList.get(i).getReceiveId().equals(prefs.getUserId())) {
                        if (!found) {
                            found = true;
                            // 获取聊天对象的 ID
                            receiverId = messageList.get(i).getReceiveId();
                        }
                    }
                }

                // If every row was addressed to the user, receiverId stays "" and no session
                // record is saved.
                if (receiverId.length() > 0)
                    saveSessionRecord();
            }
            // 非第一次
            else {
                // Older pages go in one row at a time at index 0. A page [a, b, c] ends up at the
                // top as c, b, a, above the rows already shown.
                List<GetUserChatImMessageList.DataBean.ListBean> listBeans = list.getData().getList();
                for (int i = 0; i < listBeans.size(); i++) {
                    // Each insert is followed by notifyItemInserted(0), keeping the adapter in
                    // step with the list.
                    messageList.add(0, listBeans.get(i));
                    adapter.notifyItemInserted(0);
                }
                // This branch runs only when lastMessageId is no longer "-1"; updating it stores
                // the last id of the page but does not change which page is fetched next.
                lastMessageId = listBeans.get(listBeans.size() - 1).getId();
            }
        } catch (Exception e) {
            LogUtil.logError("获取聊天记录 错误：" + e);
        }
    }

    /**
     * 消息撤回结果
     */
    private void handleRevokeResult(CurrencyDataModelShopp value) {
        // The result is handled only when handleUnauthorized does not take over the code and data
        // is present.
        try {
            if (handleUnauthorized(value.getCode())) return;
            if (value.getData() == null) return;
            String code = value.getData();
            // data is a status string: "1" means the revoke succeeded, and "2" to "4" each show
            // their own toast. Any other value is ignored.
            switch (code) {
                // On success the row at selectedIndex is rewritten with type "6" and its other
                // fields copied. If the index is out of range, the error is logged in the inner
                // catch.
                case "1":
                    try {
                        // 复制一个消息数据
                        GetUserChatImMessageList.DataBean.ListBean list = messageList.get(selectedIndex);
                        // 修改消息数据
                        updateMessageAt(selectedIndex, list.getId(), list.getUserId(), list.getReceiveId(), list.getContent(), list.getEncryption(), list.getInvisiStatus(), "6", list.getStatus(), list.getReadStatus(), list.getCreateTime(), list.getPresetRevokeDuration(), list.getNowTime());
                    } catch (Exception e) {
                        LogUtil.logError("更新 撤回消息 错误：" + e);
                    }
                    break;
                case "2":
                    ToastUtil.showToastCenter(getString(R.string.revoke_2));
                    break;
                case "3":
                    ToastUtil.showToastCenter(getString(R.string.revoke_3));
                    break;
                case "4":
                    ToastUtil.showToastCenter(getString(R.string.revoke_4));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("消息撤回 错误：" + e);
        }
    }

    /**
     * 长按消息 弹出撤回对话框
     *
     * @param view    视图
     * @param message 消息位置
     * @return 是否成功
     */
    private boolean onLongPressMessageA(View view, int message) {
        // Image rows: stores the tapped position for handleRevokeResult and opens the revoke
        // dialog for that row's id. Returning true consumes the long press.
        selectedIndex = message;
        showRevokeDialog(messageList.get(message).getId());
        return true;
    }

    /**
     * 长按消息 弹出撤回对话框
     *
     * @param view    视图
     * @param message 消息位置
     * @return 是否成功
     */
    private boolean onLongPressMessageB(View view, int message) {
        // Video rows work the same way as image rows.
        selectedIndex = message;
        showRevokeDialog(messageList.get(message).getId());
        return true;
    }

    /**
     * 长按消息 弹出撤回对话框
     *
     * @param view    视图
     * @param message 消息位置
     * @return 是否成功
     */
    private boolean onLongPressMessageC(View view, int message) {
        // Voice rows work the same way as image rows.
        selectedIndex = message;
        showRevokeDialog(messageList.get(message).getId());
        return true;
    }

    /**
     * 长按消息 弹出撤回对话框
     *
     * @param view    视图
     * @param message 消息位置
     * @return 是否成功
     */
    private boolean onLongPressMessageD(View view, int message) {
        // Text rows work the same way as image rows.
        selectedIndex = message;
        showRevokeDialog(messageList.get(message).getId());
        return true;
    }

    /**
     * 处理录制完成
     *
     * @param filePath 文件路径
     * @param length   长度
     */
    private void onRecordFinished(String filePath, int length) {
        // The file is uploaded as audio ("2") only if it exists; the length is not used.
        if (new File(filePath).exists()) {
            uploadFile(filePath, "2");
        }
    }

    /**
     * 显示商家信息视图
     */
    private void showMerchantInfo(MerchantInfoModel model) {
        // This handler starts the chain after onCreate: it sets the shop avatar on the adapter and
        // then loads the first history page.
        try {

            // 判断是否有错误信息
            if (handleUnauthorized(model.getCode())) return;
            if (model.getData() == null) return;
            // 设置商家信息
            String shopImage = prefs.getAccelerateUrl() + model.getData().getAvatar();
            // The avatar is set before loadChatHistory, so the history rows already have the
            // shop's avatar when they bind.
            adapter.setReceiverAvatar(shopImage);
            // If this call throws, or if the response stops at the unauthorized or null-data
            // checks, no history is ever requested.
            loadChatHistory();
            // 设置商家图标
            ImageLoader.loadShopAvatar(this, shopImage, binding.sendImage, prefs);
            binding.timeText.setText(model.getData().getName());
        } catch (Exception e) {
            LogUtil.logError(logTag + "获取店铺首页信息 错误：" + e);
        }
    }

    /**
     * Handles the server's reply to sendMessage. After the unauthorized and null-data checks, the
     * returned messages are shown.
     */
    private void handleImSendResult(ShopImSendMessage shopImSendMessage) {
        try {
            // 判断是否有错误信息
            if (handleUnauthorized(shopImSendMessage.getCode())) return;
            if (shopImSendMessage.getData() == null) return;

            // When the chat was still empty, a full history load is done instead of appending,
            // which also runs the first-page setup in handleChatHistory. Otherwise each returned
            // message is appended with readStatus "0".
            if (messageList.size() == 0) {
                loadChatHistory();
            } else {
                // 获取数据 个数进行数据添加
                if (shopImSendMessage.getData().size() > 0) {
                    for (int i = 0; i < shopImSendMessage.getData().size(); i++) {
                        ShopImSendMessage.DataBean bean = shopImSendMessage.getData().get(i);
                        addMessage(bean.getUid(), bean.getUserId(), bean.getReceiveId(), bean.getContent(), bean.getEncryption(), bean.getStatus(), bean.getType(), bean.getSuccessFlag(), "0", bean.getCreateTime(), bean.getPresetRevokeDuration(), bean.getNowTime());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("发送消息" + " 错误：" + e);
        }
    }

    /**
     * Static cancel handler for the revoke dialog; the view argument is not used.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Static entry to the private onMessagesReceived for code outside this class, such as the
     * message listener built with this activity.
     */
    public static void dispatchMessages(ShopChatActivity shopChatActivity, List<EMMessage> list) {
        shopChatActivity.onMessagesReceived(list);
    }

    /**
     * Static accessor that the TextWatcher and click handler use to reach the binding.
     */
    public static ActivityShopChatBinding getBinding(ShopChatActivity activity) {
        return activity.binding;
    }

    /**
     * Static accessor for the shop id of the given activity.
     */
    public static String getShopId(ShopChatActivity activity) {
        return activity.shopId;
    }

    /**
     * Static accessor that sendShopCard uses to send the product JSON from the intent.
     */
    public static String getShopData(ShopChatActivity activity) {
        return activity.shopData;
    }

    /**
     * value is the request code as a string, reported back by the permission helper. Codes not
     * listed here do nothing.
     */
    private void handleToolSelected(String value) {
        switch (value) {
            case "2":
                showVoiceInputPanel();
                break;
            case "4":
                // Opens a video-only gallery with exactly one selection. Each chosen item whose
                // media path is non-empty is uploaded as type "1", which shows the loading dialog.
                PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1) // 设置最多可以选择多少张图片。1 代表单选，大于 1 代表多选
                        .setMinSelectNum(1) // 设置最小选择数量，如果你设置 maxSelectNum 为 9，minSelectNum 为 2，就代表你可以选择 (2~9) 个资源，多选时有效
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A null path from getMediaPath throws in the length check, is
                                // caught, and stops the loop for the remaining items.
                                int i = 0;
                                String videoPath = null;
                                try {
                                    while (i < result.size()) {
                                        videoPath = CommonUtils.getMediaPath(result.get(i));
                                        if (videoPath.length() > 0) {
                                            uploadFile(videoPath, "1");
                                        }
                                        i++;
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
                // Opens an image-only gallery with exactly one selection. Each non-empty path is
                // uploaded as type "0", without the loading dialog.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1) // 设置最多可以选择多少张图片。1 代表单选，大于 1 代表多选
                        .setMinSelectNum(1) // 设置最小选择数量，如果你设置 maxSelectNum 为 9，minSelectNum 为 2，就代表你可以选择 (2~9) 个资源，多选时有效
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            public void onResult(
                                    ArrayList<LocalMedia> result) {
                                // 结果回调
                                int i = 0;

                                String imagePath = null;
                                try {
                                    while (i < result.size()) {
                                        imagePath = CommonUtils.getMediaPath(result.get(i));
                                        // An empty path skips that item but the loop goes on to
                                        // the next one.
                                        if (imagePath.length() > 0) {
                                            uploadFile(imagePath, "0");
                                        }
                                        i++;
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("imageLinear 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            // Photo capture returns under request code 2, which onActivityResult uploads as an
            // image.
            case "6":
                launchCaptureIntent(MediaStore.ACTION_IMAGE_CAPTURE, 2);
                break;
        }
    }
}
