/*
 * Hosts the app's five bottom-tab pages in a non-swipeable pager and runs the startup work around
 * them. It sets up the IM client and the tab view arrays, builds the page list, and attaches
 * LiveData observers before sending a batch of requests through one shared ApiRepository.
 * Responses come back through those observers, which write user data to prefs, show dialogs or
 * toggle the tab red dots; the online-status response decides whether to fetch an IM token and log
 * in, or only attach the message listener. Incoming IM messages and EventBus Payload events,
 * including MQTT traffic, feed the same red-dot and session-refresh logic. initIm must run before
 * anything calls selectTab, because selectTab and updateTabIcons index the arrays that initIm
 * fills.
 */
package taldedor.qiui.com.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.ActivityMainBinding;

import app.shop.ApiRepository;

import taldedor.qiui.com.MyApplication;
import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.Im_HuanXin.GetToySessionRecordsPagesModel;
import taldedor.qiui.com.bean.Im_HuanXin.ImMessageModel;
import taldedor.qiui.com.bean.Im_HuanXin.ImTokenModel;
import taldedor.qiui.com.bean.Im_HuanXin.UserSessionRecordsModel;
import taldedor.qiui.com.bean.local.IdentityDefenseBean;
import taldedor.qiui.com.bean.network.GetLastAppVersion;
import taldedor.qiui.com.bean.network.SmallUserInfoModel;
import taldedor.qiui.com.bean.network.StartPageImageURLModel;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.vip.RemindModel;
import taldedor.qiui.com.im.websocketapp.AppManager;

import cn.tongdun.mobrisk.TDRisk;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import app.fragments.HomeFragment;
import app.fragments.MainFragment;
import app.fragments.MineFragment;
import app.fragments.ProfileFragment;
import app.fragments.ShopHomeFragment;
import app.fragments.ToyListFragment;

import app.base2.ToyActivityBase;
import app.media.RemindDialog;
import app.model.Payload;
import app.network2.RequestParams;
import app.pager.FragmentListPagerAdapter;
import popup.PopupManager;
import app.ui2.ViewArrays;
import app.util.AppVersionUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import permission.PermissionUtils;

import androidx.core.content.ContextCompat;

import app.lifecycle.AppLifecycleTracker;

import mqtt.MqttManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部Tab切换与主页面编排入口。
 *
 * <p>除了承载各 Tab 的 Fragment，还负责启动初始化、通知权限申请、同盾黑盒上报、
 * MQTT/IM 连接、推送事件弹窗和红点刷新。</p>
 */
public class MainActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    /**
     * 底部 Tab 图标与文字，切页时同步选中状态。
     */
    public ImageView[] tabIcons;
    /**
     * Parallel to tabIcons: index i in both arrays is pager page i. Both are filled in initIm and
     * recoloured on each selectTab call.
     */
    public TextView[] tabTexts;

    /**
     * Created in init on every launch, but only placed in the pager when no merchant id is stored.
     * selectTab calls updateAppBarState on it for page 4 only in that same no-merchant case.
     */
    public MineFragment mineFragment;

    public ActivityMainBinding binding;
    /**
     * Single repository that sends every request in this activity and exposes the LiveData that
     * observeViewModels subscribes to; scoped to this activity through ViewModelProvider.
     */
    public ApiRepository viewModel;
    public final String TAG = "MainActivity ";
    /**
     * Counts consecutive IM login failures. It is reset to 0 on a successful login, or by
     * retryImLogin once it reaches 3.
     */
    public int retryCount = 0;  // 初始化重试次数为0
    private static final long WAIT_TIME = 2000L;//退出提示间隔
    /**
     * Compared against WAIT_TIME in onKeyDown: a back press within 2000 ms of the stored time
     * leaves to the home screen, and any later press shows the toast and stores a new time.
     */
    public long TOUCH_TIME = System.currentTimeMillis();//上次按返回键的时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用DataBinding设置contentView并绑定对象
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // 使用ViewModelProvider获取ViewModel实例
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ApiRepository.class);

        // 设置DataBinding变量中的lifecycleOwner
        binding.setLifecycleOwner(this);

        // 设置DataBinding布局中的变量：Tab 切换对象
        binding.setViewModel(new TabPageSwitcher());

        // 注册 EventBus 事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard is needed because EventBus throws if the same subscriber is registered
            // twice.
            EventBus.getDefault().register(this);
        }

        MyApplication.getInstance().finishAllActivities();

        // Must come before init and selectTab(0): it fills tabIcons and tabTexts, which selectTab
        // indexes, and initialises the IM client that imLogin and onDestroy use.
        initIm();

        init();

        // Observers are attached here, ahead of the fetch calls below whose results they handle.
        observeViewModels();

        // Styles page 0 directly, because the pager opens on its first item without a page change
        // that would reach onPageSelected.
        selectTab(0);

        AppLifecycleTracker.getInstance().setState(1);

        AppManager.getInstance().init(this.getApplication());

        viewModel.fetchServerUrls(this, dialogHelper.createBlankDialog(this), prefs);
        viewModel.fetchStartPage(this);

        fetchUserInfo();

        // A stored delete flag of "-1" triggers the request that clears the account's delete
        // status on the server.
        if (prefs.getDeleteFlag().equals("-1")) {
            cancelDeleteStatus();
        }

        uploadRegistrationId();

        uploadAppLanguage();

        fetchChargeRemind();

        // Starts the IM chain. handleLoginStatus then either fetches a token and logs in, or
        // registers the message listener directly.
        fetchOnlineStatus();

        fetchToySessions();

        // 启动延迟任务
        try {
            // The popups are posted to this thread's looper and run one second later. Any
            // exception thrown while scheduling is only logged.
            new Handler().postDelayed(this::showPopups, 1000); // 延迟1秒（1000毫秒）执行
        } catch (Exception e){
            LogUtil.logError("首页 延迟逻辑错误:" + e);
        }
    }

    /**
     * 初始化页面
     */
    public void init() {

        mineFragment = new MineFragment();
        // The order of this list fixes the tab indices used by selectTab and updateTabIcons: 0 toy
        // list, 1 home, 2 shop, 3 main, 4 merchant profile or mineFragment.
        final List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(new ToyListFragment());

        fragmentList.add(new HomeFragment());

        fragmentList.add(new ShopHomeFragment());

        fragmentList.add(new MainFragment());

        // A non-empty merchant id swaps the last page to ProfileFragment. selectTab repeats this
        // check for position 4, so updateAppBarState is only called in the branch where
        // mineFragment was added, as long as the stored id has not changed.
        if (prefs.getMerchantId() != null && !prefs.getMerchantId().isEmpty()) {
            ProfileFragment profileFragment = new ProfileFragment();
            fragmentList.add(profileFragment);
        } else {
            fragmentList.add(mineFragment);
        }
        final FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.pager.setAdapter(fragmentPagerAdapter);
        // Page changes come through TabPageSwitcher.switchTab, which sets the current item.
        binding.pager.setNoScroll(true);
        binding.pager.addOnPageChangeListener(this);
        // A limit equal to the page count, 5 here, keeps every fragment alive while switching, so
        // no tab is torn down and recreated.
        binding.pager.setOffscreenPageLimit(fragmentList.size());

        try {
            // Shop flag "1": the flag is cleared first so the redirect fires only once, then the
            // stored address opens in a specific shopping app's detail activity by explicit class
            // name. If that app is missing, startActivity throws and the catch below logs it.
            if (prefs.getGen2LockGoShop().equals("1")) { //淘宝
                prefs.setGen2LockGoShop("");
                if (!prefs.getTaobaoAddress().isEmpty() && !prefs.getTaobaoAddress().isEmpty()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(prefs.getTaobaoAddress());
                    intent.setData(uri);
                    intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                    startActivity(intent);
                }
            }

            // Flag "2" opens the same stored address with a plain VIEW intent and lets the system
            // choose a handler. The "1" branch has already cleared the flag, so at most one branch
            // runs per launch.
            if (prefs.getGen2LockGoShop().equals("2")) { //京东、拼多多
                prefs.setGen2LockGoShop("");
                if (!prefs.getTaobaoAddress().isEmpty() && !prefs.getTaobaoAddress().isEmpty()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(prefs.getTaobaoAddress());
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("MainActivity 首页跳转 错误：" + e);
        }

        try {
            // 检查当前请求权限次数
            int requestCount = prefs.getNotificationPermissions();

            // 如果请求次数大于3次，则不再请求权限
            if (requestCount <= 3) {
                //申请通知权限
                PermissionUtils permissionUtils = new PermissionUtils();
                // The same code 7 is passed here and to requestPermissions, so the check and the
                // request refer to the same permission set.
                if (!PermissionUtils.hasPermissions(this, 7)) {

                    // 增加请求次数
                    prefs.setNotificationPermissions(requestCount + 1);

                    permissionUtils.showPermissionDialog(this, getString(R.string.notification_permission));
                    // The system request is only made after the explanation dialog is dismissed,
                    // through this callback.
                    permissionUtils.setDismissCallback(() -> requestNotificationPermission(permissionUtils));
                }
            }
        } catch (Exception e) {
            LogUtil.logError("MainActivity 申请通知权限 错误：" + e);
        }

        try {
            MqttManager.Companion mqttManager = MqttManager.Companion;
            mqttManager.init();
            // The client id adds a random time string to the user id, so each connection gets a
            // distinct id. The topic is "user/" plus the id, e.g. user 42 subscribes to "user/42".
            mqttManager.connect(this, prefs.getUserId() + "_Android_" + DateUtils2.getRandomTimeString(), "user/" + prefs.getUserId());
        } catch (Exception e) {
            LogUtil.logError("MainActivity 启动MQTT 错误：" + e);
        }

        // 是否收集blackbox（0：关；1：开）
        try {
            // A flag of 1 enables collection. onBlackBoxReady sets it back to 0, so the blackbox
            // is gathered and uploaded once until the flag is set to 1 again.
            if (prefs.getLoginTDRisk() == 1) {
                TDRisk.getBlackBox(blackbox -> onBlackBoxReady(blackbox));
                TDRisk.setOnErrorCodeListener((errorCode, errorMsg) -> onBlackBoxError(errorCode, errorMsg));
            }
        } catch (Exception e) {
            LogUtil.logError("MainActivity 同盾回调结果 blackbox 错误：" + e);
        }
    }

    /**
     * The result arrives in handleImToken, which stores the token and starts the login.
     */
    public void fetchImToken() {
        Map<String, String> params = new HashMap<>();
        viewModel.fetchImToken(this, prefs.getBaseUrl() + "/feign/im/getImToken", params);
    }

    /**
     * Requests the first page of five device sessions with an empty nickname filter.
     * handleToySessionRecords checks only these five for unread messages, and MQTT "mqtt_h2001"
     * messages call this again.
     */
    public void fetchToySessions() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        params.put("nickName", "");
        viewModel.fetchToySessionRecords(this, prefs.getBaseUrl() + "/feign/toyMessage/getToySessionRecordsPages", params);
    }

    /**
     * Sends two requests. The backend chat sessions reach handleSessionRecords, which can show the
     * home dot, and the shop sessions reach handleUnreadCount, which posts the shop-dot events.
     */
    public void fetchSessionRecords() {
        Map<String, String> params = new HashMap<>();
        viewModel.fetchChatSessionRecords(this, prefs.getBaseUrl() + "/feign/im/getUserSessionRecords", params);
        viewModel.fetchSessionRecords(this, prefs.getShopApiUrl() + "/api/front/im/getUserSessionRecords");
    }

    /**
     * handleExpiryReminder shows a RemindDialog when the response carries data.
     */
    public void fetchChargeRemind() {
        Map<String, String> params = new HashMap<>();
        viewModel.fetchRemind(this, prefs.getBaseUrl() + "/feign/chargeMoney/remind", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, so each fragment has to ignore request
        // codes it did not issue.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All three cleanups share one try, so an exception from close skips the EventBus
        // unregister and the listener removal.
        try {
            AppManager.getInstance().close();
            // 注销 EventBus 事件总线
            EventBus.getDefault().unregister(this);

            if (EMClient.getInstance() != null) {
                // Removes the same listener instance added in registerMessageListener, so the IM
                // client stops calling into this destroyed activity.
                EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            }
        } catch (Exception e) {
            LogUtil.logError("MainActivity onDestroy 错误：" + e);
        }
    }

    /**
     * ViewPager 页面切换监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the single place where user page changes restyle the tab bar.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at time t shows the toast and stores t. A second press at
            // t+1500 gives 1500 ≤ 2000 and sends a HOME intent, while a press at t+2500 shows the
            // toast again and resets the timer.
            if ((System.currentTimeMillis() - TOUCH_TIME) > WAIT_TIME) {
                Toast.makeText(getApplicationContext(), getString(R.string.lang_back_home), Toast.LENGTH_SHORT).show();
                TOUCH_TIME = System.currentTimeMillis();
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // The back key is consumed either way, so this activity is never finished by back; the
            // app only moves to the background.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 实现onMessageEvent方法，EventBus会回调这个方法
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {

        // 显示商城消息小红点
        if (event.getName() != null && event.getName().equals("RefreshMessageShop_ShopDot")) {
            // tabIconTwo is the shop red dot. This event is posted by dispatchImMessages and by
            // handleUnreadCount.
            binding.tabIconTwo.setVisibility(View.VISIBLE);
        }

        // 隐藏商城消息小红点
        if (event.getName() != null && event.getName().equals("RefreshMessageShop_NoDot")) {
            // handleUnreadCount posts this event when no shop session has unread messages.
            binding.tabIconTwo.setVisibility(View.GONE);
        }

        // 标记消除小红点
        if (event.getName() != null && event.getName().equals("MarkRedDotNot")) {
            // tabIconOne is the home red dot that showRedDot makes visible. Only this event hides
            // it here.
            binding.tabIconOne.setVisibility(View.GONE);
        }

        //设备弹窗
        if (event.getParams() != null && event.getParams().get("toy_push_100005") != null) {
            // The dialog is only shown while resumed. An event that arrives in the background is
            // dropped, not queued.
            if (resumed) {
                showUnlockRequestDialog(event.getParams().get("toy_push_100005").toString());
            }
        }

        //蓝牙开关
        if (event.getParams() != null && event.getParams().get("toy_push_900004") != null) {
            // The push carries the lock state, title, Bluetooth address and toy uid as separate
            // params. Each is read with toString, so the event must include all four keys.
            String toyLock = event.getParams().get("toy_push_900004").toString();
            String title = event.getParams().get("title").toString();
            String deviceMac = event.getParams().get("bluetoothAddress").toString();
            String uuid = event.getParams().get("toyUid").toString();
            if (resumed) {
                showBluetoothOpenDialog(toyLock, title, deviceMac, uuid, 3);
            }
        }

        //MQTT 接收的消息
        if (event.getParams() != null && event.getParams().get("MqttMsg") != null) {
            Object rawMqttMsg = event.getParams().get("MqttMsg");
            String mqtt_msg = "";
            if (rawMqttMsg != null) {
                mqtt_msg = rawMqttMsg.toString();
            }
            LogUtil.logError("Mqtt接收到：" + mqtt_msg);
            // Any MQTT message containing "mqtt_h2001" re-fetches the device sessions, so the home
            // dot can reflect new device messages.
            if (mqtt_msg.contains("mqtt_h2001")) {
                fetchToySessions();
            }
        }
    }

    public void retryImLogin() {
        // Each attempt runs imLogin on a new thread. Trace: the first login runs at count 0; a 218
        // or 202 failure raises the count to 1, logs out and retries; after the third such failure
        // the count is 3, so this resets it to 0 and stops, which gives at most three attempts per
        // failure chain.
        if (retryCount < 3) {  // 检查是否达到最大重试次数
            new Thread(this::imLogin).start();
        } else {
            retryCount = 0;  // 达到最大次数后重置
        }
    }

    private void imLogin() {
        try {
            if (EMClient.getInstance() != null) {
                // The IM user name is a fixed prefix plus the user id. The token is the one
                // handleImToken stored in prefs just before the first attempt.
                EMClient.getInstance().loginWithToken("acme" + prefs.getUserId(), prefs.getImToken(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        retryCount = 0;
                        // The callback arrives off the main thread, so listener registration and
                        // the session fetch are posted to the UI thread.
                        runOnUiThread(() -> {
                            LogUtil.logError("登录成功！");
                            registerMessageListener();
                        });
                    }

                    @Override
                    public void onError(int i, String error) {
                        retryCount++;  // 每次失败增加重试次数
                        // Only error codes 218 and 202 lead to a logout followed by another
                        // attempt. Any other code shows a toast and ends retrying, while
                        // retryCount keeps its raised value.
                        if (i == 218 || i == 202) {
                            //退出登录
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    LogUtil.logError("退出登录成功！");
                                    retryImLogin();
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LogUtil.logError("退出登录错误 code：" + i + "  message：" + s);
                                }

                                @Override
                                public void onProgress(int i, String s) {
                                    EMCallBack.super.onProgress(i, s);
                                }
                            });
                        } else {
                            runOnUiThread(() -> {
                                ToastUtil.showToastCenter("IM登录失败，请退出账号，重新登录！  \ncode:" + i + "  error:" + error);
                            });
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        EMCallBack.super.onProgress(i, s);
                    }
                });
            } else {
                LogUtil.logError("EMClient.getInstance()==null");
            }
        } catch (Exception e) {
            LogUtil.logError("首页环信 ImLogin 错误：" + e);
        }
    }

    public void uploadRegistrationId() {
        // Starts from RequestParams' common parameters and adds the stored location as "address"
        // only when it is non-empty. It goes through the same repository call as
        // uploadAppLanguage; only the endpoint differs.
        Map<String, String> params = RequestParams.getRequestParams(this, prefs);
        if (!prefs.getAppLocation().isEmpty()) {
            params.put("address", prefs.getAppLocation());
        }
        viewModel.updateLanguage(this, prefs.getBaseUrl() + "/feign/userDetail/updateUserRegistrationId", params);
    }

    //环信
    public EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            // 收到消息
            dispatchImMessages(messages);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // 收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            // 收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            // 收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            // 消息状态变动
        }
    };

    /**
     * Reached from a successful login, or from handleLoginStatus when no login is needed. The
     * listener is added first, then the session records are fetched to set the initial red dots.
     */
    public void registerMessageListener() {
        try {
            LogUtil.logError("环信 监听成功");
            if (EMClient.getInstance() != null) {
                EMClient.getInstance().chatManager().addMessageListener(messageListener);
            }
            fetchSessionRecords();
        } catch (Exception e) {
            LogUtil.logError("MainActivity 注册消息监听 错误：" + e);
        }
    }

    private void dispatchImMessages(final List<EMMessage> list) {
        // Listener callbacks come from the IM client's thread, so all handling, including the
        // EventBus posts, is moved to the UI thread.
        runOnUiThread(() -> {
            try {
                LogUtil.logError("MainActivity 环信 收到消息：" + list.size());
                for (EMMessage emMessage : list) {
                    // Every message body is cast to a custom body. A message with another body
                    // type throws inside the try, and the rest of that batch is skipped.
                    EMCustomMessageBody messageBody = (EMCustomMessageBody) emMessage.getBody();
                    Map<String, String> params = messageBody.getParams();
                    LogUtil.logError("params:" + params.size());
                    for (Map.Entry<String, String> m : params.entrySet()) {
                        String mapKey = m.getKey();
                        String mapValue = m.getValue();
                        LogUtil.logError("mapKey:" + mapKey + "   mapValue:" + mapValue);
                        // Only the "originalData_json" entry is parsed. A typeMark of "1" posts
                        // the shop refresh and shop-dot events; any other value posts
                        // "RefreshMessage" and shows the home dot.
                        if (mapKey.equals("originalData_json")) {
                            Gson gson = new Gson();
                            ImMessageModel imMessageModel = gson.fromJson(mapValue, ImMessageModel.class);
                            if (imMessageModel.getTypeMark().equals("1")) {
                                EventBus.getDefault().post(new Payload("RefreshMessageShop"));
                                EventBus.getDefault().post(new Payload("RefreshMessageShop_ShopDot"));
                            } else {
                                EventBus.getDefault().post(new Payload("RefreshMessage"));
                                showRedDot();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("MainActivity 环信 监听失败：" + e);
            }
        });
    }

    private void requestNotificationPermission(PermissionUtils permissionUtils) {
        permissionUtils.requestPermissions(this, 7);
    }

    private void onBlackBoxError(int i, String s) {
        LogUtil.logError(TAG + "errorCode:" + i + ",errorMsg:" + s);
    }

    private void onBlackBoxReady(String blackbox) {
        LogUtil.logError(TAG + "TDRiskDemo blackbox：" + blackbox);
        // The flag is cleared before the upload, so collection is not repeated on a later launch
        // even if the upload fails.
        prefs.setLoginTDRisk(0);
        uploadIdentityDefense(blackbox);
    }

    /**
     * Builds a JSON body with device type 2, invoke node "login", the blackbox and the stored
     * token, then posts it through the repository.
     */
    public void uploadIdentityDefense(String blackbox) {
        IdentityDefenseBean identityDefenseBean = new IdentityDefenseBean();
        identityDefenseBean.setDeviceType(2);
        identityDefenseBean.setBlackBox(blackbox);
        identityDefenseBean.setInvokeNode("login");
        identityDefenseBean.setToken(prefs.getToken());
        Gson gson = new Gson();
        String jsonData = gson.toJson(identityDefenseBean);
        viewModel.reportBlackBox(this, prefs.getBaseUrl() + "/user/trust/profile/identityDefense", jsonData);
    }

    public void fetchUserInfo() {
        // The request goes out with an empty parameter string. Its result is handled by
        // applyUserInfo.
        String params = "";
        viewModel.updateUserInfo(this, prefs.getBaseUrl() + "/feign/userInfo/getSmallUserInfo", params);
    }

    public void fetchOnlineStatus() {
        viewModel.fetchOnlineStatus(this, prefs.getBaseUrl() + "/feign/im/getUserOnlineStatus");
    }

    public void cancelDeleteStatus() {
        Map<String, String> params = new HashMap<>();
        viewModel.cancelLogoff(this, prefs.getBaseUrl() + "/feign/userInfo/cancelUserDeleteStatus", params);
    }

    public void uploadAppLanguage() {
        // Builds the request from the language parameters RequestParams derives from prefs.
        Map<String, String> params = RequestParams.getLanguageParams(prefs);
        viewModel.updateLanguage(this, prefs.getBaseUrl() + "/feign/userDetail/updateUserAppLanguage", params);
    }

    /**
     * TAB 页切换的时候按需执行额外逻辑（如无登录态切转 Profile 更新 AppBar）。
     */
    public final void selectTab(int position) {
        // Pages fall into two hideSystemUi modes: 1 for page 0 and the merchant profile, 0 for
        // pages 1 to 3. The non-merchant page 4 leaves the mode unchanged and refreshes
        // mineFragment's app bar instead.
        if (position == 0) {
            hideSystemUi(1);
        }
        if (position == 1 || position == 2 || position == 3) {
            hideSystemUi(0);
        }
        if (position == 4) {
            if (prefs.getMerchantId() != null && prefs.getMerchantId().length() > 0) {
                hideSystemUi(1);
            } else {
                mineFragment.updateAppBarState();
            }
        }
        // The selected index gets main_yellow and every other text gets color_A9. A position
        // outside 0 to 4 leaves no text highlighted.
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(this.getResources().getColor(i == position ? R.color.main_yellow : R.color.color_A9));
        }
        updateTabIcons(position);
        prefs.setIsActivity("1");
    }

    public final void updateTabIcons(int index) {
        // Each call loads a fresh set of unselected drawables and then replaces only the selected
        // slot. For example, index 2 puts choose_tab_three in slot 2, and slots 0, 1, 3 and 4 keep
        // their defaults.
        Drawable[] tabDrawables = new Drawable[5];

        tabDrawables[0] = ContextCompat.getDrawable(this, R.mipmap.tab_one);
        tabDrawables[1] = ContextCompat.getDrawable(this, R.mipmap.tab_two);
        tabDrawables[2] = ContextCompat.getDrawable(this, R.mipmap.tab_three);
        tabDrawables[3] = ContextCompat.getDrawable(this, R.mipmap.tab_four);
        tabDrawables[4] = ContextCompat.getDrawable(this, R.mipmap.tab_five);

        if (index == 0) {
            tabDrawables[index] = ContextCompat.getDrawable(this, R.mipmap.choose_tab_one);
        }
        if (index == 1) {
            tabDrawables[index] = ContextCompat.getDrawable(this, R.mipmap.choose_tab_six);
        }
        if (index == 2) {
            tabDrawables[index] = ContextCompat.getDrawable(this, R.mipmap.choose_tab_three);
        }
        if (index == 3) {
            tabDrawables[index] = ContextCompat.getDrawable(this, R.mipmap.choose_tab_five);
        }
        if (index == 4) {
            tabDrawables[index] = ContextCompat.getDrawable(this, R.mipmap.choose_tab_six_1);
        }

        // Assumes tabIcons holds at most five views, matching the five drawables; initIm builds
        // exactly five.
        for (int i = 0; i < tabIcons.length; i++) {
            tabIcons[i].setImageDrawable(tabDrawables[i]);
        }
    }

    public void initIm() {
        // 初始化环信IM客户端
        EMOptions options = new EMOptions();
        options.setAppKey("YOUR_EASEMOB_APP_KEY");
        // The client must be initialised here before imLogin calls loginWithToken or onDestroy
        // reaches the chat manager.
        EMClient.getInstance().init(this, options);

        // 手动初始化视图数组
        tabIcons = ViewArrays.imageViewArray5(binding.tabIconSix, binding.tabIconHome, binding.tabIconFive, binding.tabIconThree, binding.tabIconFour);
        tabTexts = ViewArrays.textViewArray5(binding.tabSevenText, binding.tabHomeText, binding.tabSixText, binding.tabThreeText, binding.tabFiveText);
    }

    /**
     * 显示小红点
     */
    public void showRedDot() {
        binding.tabIconOne.setVisibility(View.VISIBLE);//首页小红点
    }

    // 显示首页弹窗
    private void showPopups() {
        PopupManager.getInstance().showPopups(this);
    }

    /**
     * Bound as the layout's viewModel variable. switchTab sets the pager item, which reaches
     * onPageSelected and selectTab when the page actually changes.
     */
    public class TabPageSwitcher {
        public void switchTab(int pageIndex) {
            binding.pager.setCurrentItem(pageIndex);
        }
    }

    /**
     * All observers are tied to this activity's lifecycle, so results are only delivered while it
     * is started. Most handlers follow one pattern: handleAuthFailure returning true ends
     * handling, and null data is ignored.
     */
    public void observeViewModels() {
        // 请求APP更新
        viewModel.getAppVersionLiveData().observe(this, this::handleAppVersion);
        // 用户信息
        viewModel.getUserInfoLiveData().observe(this, this::applyUserInfo);
        // 启动页图片
        viewModel.getStartPageLiveData().observe(this, this::handleStartPageImages);
        // 到期提醒
        viewModel.getRemindLiveData().observe(this, this::handleExpiryReminder);
        // 获取环信Token
        viewModel.getImTokenLiveData().observe(this, this::handleImToken);
        // 获取用户登录状态
        viewModel.getOnlineStatusLiveData().observe(this, this::handleLoginStatus);
        // 获取会话列表 聊天消息
        viewModel.getChatSessionRecordsLiveData().observe(this, this::handleSessionRecords);
        // 获取会话列表 设备消息
        viewModel.getToySessionRecordsLiveData().observe(this, this::handleToySessionRecords);
        // 获取会话未读数量 数据
        viewModel.getSessionRecordsLiveData().observe(this, this::handleUnreadCount);
    }

    /**
     * A null result throws inside the try and is only logged, as in the other handlers.
     */
    private void handleExpiryReminder(final RemindModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            new RemindDialog().show(this, result.getData());
        } catch (Exception e) {
            LogUtil.logError("获取到期消息 错误：" + e);
        }
    }

    private void handleImToken(final ImTokenModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // The token is stored before retryImLogin, because imLogin reads it back from prefs.
            prefs.setImToken(result.getData());
            retryImLogin();
        } catch (Exception e) {
            LogUtil.logError("获取环信Token 错误：" + e);
        }
    }

    private void handleLoginStatus(final ImTokenModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // Data "0" leads to fetching an IM token and logging in. Any other non-null value
            // skips login and only registers the message listener.
            if (result.getData().equals("0")) {
                fetchImToken();
            } else {
                registerMessageListener();
            }
        } catch (Exception e) {
            LogUtil.logError("获取用户登录状态 错误：" + e);
        }
    }

    private void handleSessionRecords(final UserSessionRecordsModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // The first session with unread messages shows the home dot and ends the scan. Nothing
            // here hides the dot; only the "MarkRedDotNot" event does that.
            if (!result.getData().isEmpty()) {
                for (int i = 0; i < result.getData().size(); i++) {
                    if (result.getData().get(i).getUnReadCount() > 0) {
                        showRedDot();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("获取会话列表 聊天消息 错误：" + e);
        }
    }

    private void handleToySessionRecords(final GetToySessionRecordsPagesModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // Same scan as handleSessionRecords, but over the paged list, which holds at most the
            // five records requested by fetchToySessions.
            if (!result.getData().getList().isEmpty()) {
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    if (result.getData().getList().get(i).getUnReadCount() > 0) {
                        showRedDot();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("获取会话列表 设备消息 错误：" + e);
        }
    }

    private void handleUnreadCount(final GetUserSessionRecordsModel result) {
        try {
            // The shop API reports failure through its code, so handleUnauthorized replaces the
            // state check used by the other handlers.
            if (handleUnauthorized(result.getCode())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // Counts sessions with unread messages, not the messages themselves: unread counts of
            // 2, 0 and 5 give 2. The result is posted through EventBus, and onMessageEvent toggles
            // the shop dot.
            int unReadCount = 0;
            for (int j = 0; j < result.getData().size(); j++) {
                if (result.getData().get(j).getUnReadCount() > 0) {
                    unReadCount += 1;
                }
            }
            if (unReadCount > 0) {
                EventBus.getDefault().post(new Payload("RefreshMessageShop_ShopDot"));
            } else {
                EventBus.getDefault().post(new Payload("RefreshMessageShop_NoDot"));
            }
        } catch (Exception e) {
            LogUtil.logError("获取会话未读数量 数据 错误：" + e);
        }
    }

    private void handleAppVersion(final GetLastAppVersion result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // The dialog appears only when compareVersions of the installed name against the
            // server's version returns -1. It passes the server's must-update flag and message
            // along.
            if (AppVersionUtils.compareVersions(AppVersionUtils.getVersionName(this), result.getData().getVersionNum()) == -1) {
                dialogHelper.showDeviceInfoDialog(this, "https://download.example/app/client.apk", result.getData().getVersionNum(), result.getData().getMustUpdate(), result.getData().getMessage());
            }
        } catch (Exception e) {
            LogUtil.logError("获取下载链接 错误：" + e);
        }
    }

    private void applyUserInfo(final SmallUserInfoModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            prefs.setLockLocation(result.getData().getToyUnlockLocation());
            prefs.setUserName(result.getData().getNickName());
            // A null or empty avatar falls back to a fixed relative default path.
            if (result.getData().getAvatar() != null && !result.getData().getAvatar().isEmpty()) {
                prefs.setMyHeadImage(result.getData().getAvatar());
            } else {
                prefs.setMyHeadImage("image/avatars/head.png");
            }
            prefs.setUserVip(result.getData().getIsVip());
            // The gift rank is stored as its string form, e.g. rank 3 is stored as "3".
            prefs.setUserCrownIcon(String.valueOf(result.getData().getGiftRank()));

        } catch (Exception e) {
            LogUtil.logError("查询用户基本信息设置 错误：" + e);
        }
    }

    private void handleStartPageImages(final StartPageImageURLModel result) {
        try {
            // 检查启动页图片下载
            for (int i = 0; i < result.getData().size(); i++) {
                // An entry applies when its country list holds "0000" or the stored user number.
                // Only the entry's first image URL is used.
                for (int j = 0; j < result.getData().get(i).getCountry().size(); j++) {
                    if (result.getData().get(i).getCountry().get(j).equals("0000") || result.getData().get(i).getCountry().get(j).equals(prefs.getUserNumber())) {
                        String[] split = result.getData().get(i).getImageUrls().get(0).getImageUrl().split("/");
                        // The file name is the last path segment, e.g. "img/start/a.png" gives
                        // "a.png". That name is checked against the stored local map string to
                        // avoid downloading the same image again.
                        String imageUrl = split[split.length - 1];
                        if (!prefs.getLocalStartPageMapAddress().contains(imageUrl)) {
                            ImageLoader.downloadImage(this, prefs.getImageBaseUrl() + result.getData().get(i).getImageUrls().get(0).getImageUrl(), imageUrl, prefs);
                        }
                        // The start-page address is overwritten on every match, so the last
                        // matching entry wins.
                        prefs.setStartPageAddress(result.getData().get(i).getAndroidAddress());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("获取启动页图片地址 错误：" + e);
        }
    }
}
