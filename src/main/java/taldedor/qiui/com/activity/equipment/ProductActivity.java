/*
 * Hosts the control screen for one paired device. init reads the launching intent, fills a
 * ToyStateBean and builds a three-page ViewPager whose fragments depend on the numeric device
 * type. onPageSelected and updateTabIcons keep the title bar and tab icons in step with the
 * visible page. onMessageEvent receives EventBus payloads keyed by push codes, decodes their JSON
 * into SendProductBean and writes the values into controlFragment, whose fields and views it
 * shares with this activity, or into the angle baselines held here. Leaving through back or the
 * title bar's left button goes through exitActivity, which either finishes at once or shows a
 * summary dialog that posts the shock record through postRecord.
 */
package taldedor.qiui.com.activity.equipment;

import app.util.DialogUtil;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityProductBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import app.toy2.ElectricShockRecordsFragment;
import app.toy2.ProductControlFragment;
import app.toy2.TimingLockFragment;
import app.toy2.ToyBindingFragment;
import app.toy2.ToyBindingFragment2;
import app.toy2.ToyControlFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import location.LocationHelper;
import app.model.Payload;
import taldedor.qiui.com.bean.local.ToyStateBean;
import app.config.AppPreferences;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import app.util.ViewAnimUtil;
import org.java_websocket.client.WebSocketClient;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permission.PermissionUtils;

public class ProductActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    /**
     * Read from the "title" extra in init; it goes onto the title bar and into the extras of the
     * screens opened from the right button.
     */
    public String title = "";
    /**
     * Written only by updateTabIcons. onRightClick reads it to decide which action the right
     * button performs, so it must match the page on screen.
     */
    public int currentTab = 0;
    /**
     * Taken from the "typeId" extra, defaulting to 0. Types 1 and 2 share one page set and type 3
     * uses another. Any other value leaves the pager without pages, and the icon switches leave
     * their images unchanged.
     */
    public int toyType = 0;
    public String toyUid = "";
    /**
     * Kept as the strings "1" and "0". The intent extra sets it first, then pushes 900006, 900005
     * and 900009 overwrite it, always together with controlFragment.devilBean so the two values
     * agree.
     */
    public String isConnType = "";
    /**
     * Set true by pushes 900017 and 900023 and reset to false by 900009; nothing in this class
     * reads it.
     */
    public boolean waitingForConnect = false;
    /**
     * Baseline angles for the three axes. Push 900014 subtracts them from each reported angle.
     * While all three are 0, that push is ignored.
     */
    public int angleX = 0;
    public int angleY = 0;
    public int angleZ = 0;
    /**
     * These stay empty strings until parseLocation runs from the location callback in
     * initTabIndicators. saveElectricRecord sends whatever they hold at that moment.
     */
    public String latitude = "";
    public String longitude = "";
    public String localName = "";
    /**
     * Forwarded unchanged as the "ExpiredLockDateTime" extra when the right button opens
     * AddTimeActivity.
     */
    public String expiredLockDateTime;
    public ToyStateBean toyState;
    /**
     * Holds the control-end dialog while it is open. Both sendHostExitMessage and push 900009
     * dismiss it and set it back to null, and the null check in the 900009 handler depends on that
     * reset.
     */
    public AlertDialog sendDialog;
    /**
     * Must be set through setToyBindingInfo before the exit summary dialog or saveElectricRecord
     * runs, because both read the controller and wearer users from it without a null check.
     */
    public ToyBindingInfoDetailBean toyBindingInfo;
    /**
     * The save-summary dialog from exitActivity. postRecord dismisses it and clears it on
     * "success" and on "failed" with a message.
     */
    public AlertDialog confirmDialog;
    /**
     * Created in init for every device type, but it is only added to the pager for type 3. Nearly
     * every push handler below writes into its fields or its binding. A "failed" save with a
     * message sets it to null.
     */
    public ProductControlFragment controlFragment;
    public ElectricShockRecordsFragment recordFragment;
    public Handler handler = new Handler();
    public ActivityProductBinding binding;
    /**
     * Three indicator views indexed by page number, assigned in initTabIndicators.
     */
    public ImageView[] tabIndicators;

    /**
     * Set as the layout binding's presenter in onCreate, so layout click bindings can switch
     * pages. The indexes 0 to 2 match the order in which init adds fragments to the pager.
     */
    public class PageSelector {

        public void selectFirstTab() {
            binding.viewPager.setCurrentItem(0);
        }

        public void selectSecondTab() {
            binding.viewPager.setCurrentItem(1);
        }

        public void selectThirdTab() {
            binding.viewPager.setCurrentItem(2);
        }
    }

    /**
     * Requires the "isConnType" extra. A missing extra gives null, and the equals call below would
     * throw before the pager is built.
     */
    public void init() {
        toyState = new ToyStateBean();
        Intent intent = getIntent();
        // nextIntent starts out as the launching intent. The title bar listener later replaces it
        // with the intent for each screen it opens.
        nextIntent = intent;
        isConnType = intent.getStringExtra("isConnType");
        LogUtil.logError("isConnType:" + isConnType);
        if (isConnType.equals("1")) {
            //此时是主人接受远程描述 要给控制器发送900006的推送
            SendProductBean bean = new SendProductBean();
            // Each push message carries a fresh value from getRandomTimeString in its timestamp
            // field. sendHostExitMessage builds its message the same way.
            bean.setTimestamp(DateUtils2.getRandomTimeString());
            bean.setPushCode("toy_push_900006");
            bean.setReceiveId(intent.getStringExtra("receiveId"));
            String json = new Gson().toJson(bean);
            LogUtil.logError("data:" + json);
            // The JSON is encrypted with the MESSAGE type before it goes over the shared websocket
            // client. The same pattern is used for push 900009 in sendHostExitMessage.
            String messageString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
            WebSocketClient client = AppManager.getInstance().getSocketClient();
            // The message is only sent when the socket exists and is open. Otherwise a toast
            // naming the code is shown and nothing is retried; the screen still opens.
            if (client != null && client.isOpen()) {
                client.send(messageString);
                LogUtil.logError("主人接受远程 发送成功 :" + json);
            } else {
                LogUtil.logError("主人接受远程 发送失败  client==null");
                ToastUtil.showToastCenterWithContext(getString(R.string.sendMessageFailed) + "：900006," + getString(R.string.reviseNetworkConditions), this);
            }
        }

        title = intent.getStringExtra("title");
        toyType = intent.getIntExtra("typeId", 0);
        toyUid = intent.getStringExtra("toyUid");
        LogUtil.logError("toyUid:" + toyUid);
        toyState.macAddress = intent.getStringExtra("bluetoothAddress");
        // toyId reads the same "toyUid" extra as the toyUid field. The record, delete and
        // navigation calls use toyState.toyId.
        toyState.toyId = intent.getStringExtra("toyUid");
        toyState.toyType = toyType;

        binding.titleBar.setTitle(title);

        List<Fragment> pagerItemList = new ArrayList<>();

        // All six fragments are constructed whatever the type. The switch below decides which
        // three become pages, so for type 1 the controlFragment and recordFragment fields still
        // refer to detached instances.
        ToyControlFragment fragment1 = new ToyControlFragment();
        TimingLockFragment fragment2 = new TimingLockFragment();
        ToyBindingFragment2 fragment3 = new ToyBindingFragment2();

        controlFragment = new ProductControlFragment();
        recordFragment = new ElectricShockRecordsFragment();
        ToyBindingFragment fragment = new ToyBindingFragment();

        //具体的某些设备的不同的页面
        switch (toyType) {
            // For example, typeId 2 gives pages ToyControlFragment, TimingLockFragment and
            // ToyBindingFragment2. typeId 3 gives controlFragment, recordFragment and
            // ToyBindingFragment, in that order.
            case 1:
            case 2: {
                pagerItemList.add(fragment1);
                pagerItemList.add(fragment2);
                pagerItemList.add(fragment3);
                break;
            }
            case 3: {
                pagerItemList.add(controlFragment);
                pagerItemList.add(recordFragment);
                pagerItemList.add(fragment);
                break;
            }
            default:
                break;
        }
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), pagerItemList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 3 keeps every page of this three-page pager alive. controlFragment's views
        // therefore still exist while another tab is shown, and the push handlers that touch its
        // binding rely on that.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onPageScrolled(int position, float partOffset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                binding.titleBar.setRightShow(0);
                binding.titleBar.setRightDrawable(R.drawable.expandgeren2);
                binding.titleBar.setRightText(getString(R.string.device_records));
                break;
            case 1:
                switch (toyType) {
                    case 1:
                    case 2: {
                        binding.titleBar.setRightShow(0);
                        binding.titleBar.setRightDrawable(R.drawable.date_lable);
                        binding.titleBar.setRightText(getString(R.string.toy_add_time));
                        break;
                    }
                    case 3: {
                        // For type 3 on page 1, the icon state depends on toyState.getToyRole() ==
                        // 1. The delete-all action behind this button checks the same condition.
                        if (toyState.getToyRole() == 1) {
                            binding.titleBar.setRightShow(0);
                        } else {
                            binding.titleBar.setRightShow(1);
                        }
                        binding.titleBar.setRightDrawable(R.drawable.icon_guid);
                        binding.titleBar.setRightText(toyState.getToyRole() == 1 ? getString(R.string.delete_all) : "");
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 2:
                binding.titleBar.setRightShow(1);
                binding.titleBar.setRightText("");
                break;
            default:
                break;
        }
        // Swipes reach the tab icons and currentTab through this call. Taps route through
        // PageSelector and land here too.
        updateTabIcons(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (ListIterator<Fragment> iterator = getSupportFragmentManager().getFragments().listIterator(); iterator.hasNext(); ) {
                iterator.next().onActivityResult(requestCode, resultCode, data);
            }
        }
        //添加到期时间的回调
        if (requestCode == 1259) {
            if (data == null) return;
            String messageFlag = data.getStringExtra("respond");
            if (messageFlag.equals("finish")) {
                if (data.getStringExtra("isClose") != null) finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 DataBindingUtil 绑定布局文件
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        // 设置生命周期监听
        binding.setLifecycleOwner(this);
        binding.setPresenter(new PageSelector());
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreate path from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 应用状态栏样式
        StatusBarHelper.create(this).apply();
        // 初始化选项卡指示器
        initTabIndicators();
        // 初始化应用
        init();
        // 初始化标题栏监听
        setupTitlebarListener();
        // 默认显示第一个选项卡
        binding.viewPager.setCurrentItem(0);
        updateTabIcons(0);
        // The control state is "0" while this screen exists, and onDestroy writes "1".
        prefs.setControlState("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // postRecord and requestDelete tag their calls with this activity, so pending record
        // uploads and deletes are cancelled here.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        prefs.setControlState("1");
        if (handler != null) {
            handler = null;
        }
        // The event is posted after unregistering, so it reaches other subscribers but not this
        // activity.
        EventBus.getDefault().post(new Payload("saveUserToysConnectionFail"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: returning true stops the default finish, and exitActivity decides
        // whether the screen closes now or after the save dialog. The "stopModel" payload is
        // posted first, matching onLeftClick.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("stopModel", "");
            EventBus.getDefault().post(new Payload(sendMap));
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(Payload messageEvent) {
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_100005") != null) {
                // The unlock-request dialog appears only while the activity is resumed. Otherwise
                // the push is dropped, not queued.
                if (resumed)
                    showUnlockRequestDialog(messageEvent.getParams().get("toy_push_100005").toString());
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900004") != null) {
                // Push 900004 must also carry "title", "bluetoothAddress" and "toyUid" entries,
                // because each is dereferenced with toString.
                String remote_title = messageEvent.getParams().get("toy_push_900004").toString();
                String title = messageEvent.getParams().get("title").toString();
                String bluetoothAddress = messageEvent.getParams().get("bluetoothAddress").toString();
                String toyUid = messageEvent.getParams().get("toyUid").toString();
                if (resumed)
                    showBluetoothOpenDialog(remote_title, title, bluetoothAddress, toyUid, 3);
            }
        }
        if (messageEvent.getName() != null) {
            if (messageEvent.getName().equals("toy_push_900006")) {
                //主人接受远程并成功
                isConnType = "1";
                controlFragment.devilBean.setIsConnType("1");
                //弹出窗口 警告主人自己离开这个页面
                showControlEndDialog();
                controlFragment.sendDeviceReport(0);
                ViewAnimUtil.setActive(controlFragment.binding.remoteView, 1);
            }
            if (messageEvent.getName().equals("toy_push_900005")) {
                //控制器拒绝主人接受远程操控
                isConnType = "0";
                controlFragment.devilBean.setIsConnType("0");
                //弹出toast提示正在远程连接失败
                ToastUtil.showToastCenter(getString(R.string.remoteControl));
            }
        }

        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900007") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900007").toString();
                LogUtil.logError("toy_push_900007:" + remote_title);
                // Each numeric field is parsed only when present and non-empty. An empty or
                // missing field is logged and the fragment keeps its previous value. Text that is
                // not an integer makes parseInt throw.
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                if (bean.getHeightRange() != null && bean.getHeightRange().length() > 0) {
                    controlFragment.heightRange = Integer.parseInt(bean.getHeightRange());
                } else {
                    LogUtil.logError("heightRange值错误");
                }

                if (bean.getCrawlTime() != null && bean.getCrawlTime().length() > 0) {
                    controlFragment.crawlTime = Integer.parseInt(bean.getCrawlTime());
                } else {
                    LogUtil.logError("crawlCount值错误");
                }
                if (bean.getImprisonTime() != null && bean.getImprisonTime().length() > 0) {
                    controlFragment.imprisonTime = Integer.parseInt(bean.getImprisonTime());
                } else {
                    LogUtil.logError("confinementCount值错误");
                }
                if (bean.getAtWillTime() != null && bean.getAtWillTime().length() > 0) {
                    controlFragment.atWillTime = Integer.parseInt(bean.getAtWillTime());
                } else {
                    LogUtil.logError("atWillCount值错误");
                    ToastUtil.showToastCenterWithContext("", this);
                }
                // The names shift between payload and fragment: the crawl count goes into
                // confinementShockCount and the confinement count into imprisonShockCount.
                // saveElectricRecord and the exit dialog read them back under the same mapping.
                if (bean.getCrawlElectricShockCount() != null && bean.getCrawlElectricShockCount().length() > 0) {
                    controlFragment.confinementShockCount = Integer.parseInt(bean.getCrawlElectricShockCount());
                } else {
                    LogUtil.logError("crawlElectricShockCount值错误");
                }
                if (bean.getConfinementElectricShockCount() != null && bean.getConfinementElectricShockCount().length() > 0) {
                    controlFragment.imprisonShockCount = Integer.parseInt(bean.getConfinementElectricShockCount());
                } else {
                    LogUtil.logError("confinementElectricShockCount值错误");
                }
                if (bean.getAtWillElectricShockCount() != null && bean.getAtWillElectricShockCount().length() > 0) {
                    controlFragment.atWillShockCount = Integer.parseInt(bean.getAtWillElectricShockCount());
                } else {
                    LogUtil.logError("atWillElectricShockCount值错误");
                }
                // The raw JSON string, not the decoded bean, goes to writeDelayed after the
                // counters have been updated.
                controlFragment.writeDelayed(remote_title);
                LogUtil.logErrorWithTag("666", "crawlCount:" + controlFragment.crawlTime);
                LogUtil.logErrorWithTag("666", "confinementCount:" + controlFragment.imprisonTime);
                LogUtil.logErrorWithTag("666", "atWillCount:" + controlFragment.atWillTime);
                LogUtil.logErrorWithTag("666", "crawlElectricShockCount:" + controlFragment.confinementShockCount);
                LogUtil.logErrorWithTag("666", "confinementElectricShockCount:" + controlFragment.imprisonShockCount);
                LogUtil.logErrorWithTag("666", "atWillElectricShockCount:" + controlFragment.atWillShockCount);
                // Unlike push 900013, each baseline axis here is replaced only when the payload
                // carries a non-empty value for it.
                if (bean.getAngleX() != null && bean.getAngleX().length() > 0) {
                    angleX = Integer.parseInt(bean.getAngleX());
                }
                if (bean.getAngleY() != null && bean.getAngleY().length() > 0) {
                    angleY = Integer.parseInt(bean.getAngleY());
                }
                if (bean.getAngleZ() != null && bean.getAngleZ().length() > 0) {
                    angleZ = Integer.parseInt(bean.getAngleZ());
                }
                // Any non-null mode-1 block, whatever its content, marks crawl as active and its
                // initial state as set, and switches the mode icon.
                if (bean.getDevilModel1Data() != null) {
                    controlFragment.crawling = true;
                    controlFragment.crawlStateInit = true;
                    controlFragment.binding.modeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_jinshousuo));
                }
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900015") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900015").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                //收到切换模式的指令
                switch (bean.getDevilModel()) {
                    case "1":
                        controlFragment.sendPosition("");
                        break;
                    case "2":
                        controlFragment.sendAngle(0, 0, 0, 0);
                        break;
                    case "3":
                        controlFragment.binding.viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900016") != null) {
                //进入电击触发
                controlFragment.incrementShockCount(1);
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900028") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900028").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // Pattern and electric level are stored before sendAtWillCommand runs, so the
                // command uses the new values. Only the first label is passed, and the empty
                // strings leave the other two labels unchanged.
                controlFragment.pattern3 = bean.getDevilModel3Data().getPattern();
                controlFragment.electric3 = bean.getDevilModel3Data().getElectric();
                controlFragment.sendAtWillCommand();
                updateLabels(bean.getDevilModel3Data().getPattern(), "", "");
            }
        }
        //收到重置角度信息的反馈消息
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900013") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900013").toString();
                //x y z 三轴
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // All three axes are replaced with no empty check, then handed to the fragment.
                // Later 900014 reports are measured against these values.
                angleX = Integer.parseInt(bean.getAngleX());
                angleY = Integer.parseInt(bean.getAngleY());
                angleZ = Integer.parseInt(bean.getAngleZ());
                controlFragment.setAngles(angleX, angleY, angleZ);
            }
        }
        //远端控制上报角度信息 并判断电击触发
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900014") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900014").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // Deltas are computed only when a baseline exists and every reported axis is
                // non-zero. Example: baseline (10, 20, 30) and report (15, 18, 31) give
                // updateBars(5, -2, 1) and the same three values for the threshold check.
                if (angleX != 0 || angleY != 0 || angleZ != 0) {
                    //如果不是0 0 0的情况，要分别对每个数据进行处理
                    if (!(bean.getAngleX().equals("0") || bean.getAngleY().equals("0") || bean.getAngleZ().equals("0"))) {
                        controlFragment.secondPageFragment.updateBars(Integer.parseInt(bean.getAngleX()) - angleX, Integer.parseInt(bean.getAngleY()) - angleY, Integer.parseInt(bean.getAngleZ()) - angleZ);
                        //电击的分值判断逻辑
                        controlFragment.checkDistanceThreshold(Integer.parseInt(bean.getAngleX()) - angleX, Integer.parseInt(bean.getAngleY()) - angleY, Integer.parseInt(bean.getAngleZ()) - angleZ);
                    }
                }
            }
        }
        //电击范围变化监听
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900022") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900022").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // The fraction is scaled to a percentage and floored: "0.35" gives 35. A result of
                // 1 or less is multiplied by 100 again, so "0.01" gives 1 and then 100, while
                // "0.004" gives 0.
                int angleRange = (int) Math.floor(Double.parseDouble(bean.getAngleRange()) * 100);
                LogUtil.logError("toy_push_900022:" + angleRange);
                if (angleRange <= 1) {
                    angleRange = angleRange * 100;
                }
                controlFragment.secondPageFragment.updateRadius(angleRange);
            }
        }
        //第二页 倾斜角
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900012") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900012").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // The mode-2 values are stored before sendImprisonCommand runs. Only the third
                // label, the sensitivity, is updated next to the mode text.
                controlFragment.angleRange = Integer.parseInt(bean.getDevilModel2Data().getAngleRange());
                controlFragment.pattern2 = bean.getDevilModel2Data().getPattern();
                controlFragment.sensitivity2 = bean.getDevilModel2Data().getSensitive();
                controlFragment.electric2 = bean.getDevilModel2Data().getElectric();
                controlFragment.sendImprisonCommand();
                updateLabels(bean.getDevilModel2Data().getPattern(), "", bean.getDevilModel2Data().getSensitive());
            }
        }

        //收到第一页的推送
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900018") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900018").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // The percentage is parsed as an integer. 0 and 1 are multiplied by 100, so "1"
                // gives 100 and "45" stays 45. startCrawl runs after all four mode-1 values are
                // stored.
                int heightLevel = Integer.parseInt(bean.getDevilModel1Data().getHeightPercent());
                if (heightLevel <= 1) {
                    heightLevel = (heightLevel * 100);
                }
                controlFragment.heightLevel = heightLevel;
                controlFragment.pattern1 = bean.getDevilModel1Data().getPattern();
                controlFragment.sensitivity = bean.getDevilModel1Data().getSensitive();
                controlFragment.electric1 = bean.getDevilModel1Data().getElectric();
                controlFragment.startCrawl();
                updateLabels(bean.getDevilModel1Data().getPattern(), bean.getDevilModel1Data().getSensitive(), "");
            }
        }
        //档位后的解析 实时变更第一页的高度
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900021") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900021").toString();
                LogUtil.logError("toy_push_900021:" + remote_title);
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // Each reported position is added to the chart and checked against the height
                // threshold; the position must be an integer string.
                int height = Integer.parseInt(bean.getPosition());
                controlFragment.firstPageFragment.addDataPoint(height);
                controlFragment.checkHeightThreshold(height);
            }
        }

        //处理控制器反馈的范围信息给主控制器的情况
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900024") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900024").toString();
                LogUtil.logError("string:" + remote_title);
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // Values below 1 are read as fractions and scaled, so "0.42" gives 42. Values of 1
                // or more are truncated, so "57.9" gives 57. Push 900029 below uses the same
                // conversion.
                double angle = Double.parseDouble(bean.getInitialheight());
                int angleRange = 0;
                if (angle < 1) {
                    angle = angle * 100;
                    angleRange = (int) Math.floor(angle);
                    LogUtil.logError("toy_push_900022:" + angleRange);
                } else {
                    angleRange = (int) angle;
                }
                LogUtil.logError("angleRange:" + angleRange);
                controlFragment.firstPageFragment.drawLimitLine(angleRange);
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900029") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900029").toString();
                LogUtil.logError("string:" + remote_title);
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                double angle = Double.parseDouble(bean.getInitialheight());
                int angleRange = 0;
                if (angle < 1) {
                    angle = angle * 100;
                    angleRange = (int) Math.floor(angle);
                    LogUtil.logError("toy_push_900029:" + angleRange);
                } else {
                    angleRange = (int) angle;
                }
                LogUtil.logError("angleRange:" + angleRange);
                // Same conversion as push 900024, but the result sets the current height instead
                // of drawing the limit line.
                controlFragment.firstPageFragment.setHeight(angleRange);
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900017") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900017").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // parseInt is used here, so unlike 900024 a decimal string throws. Example: "60"
                // gives heightLevel 90 and initDistance 60, while "1" becomes 100 and gives
                // heightLevel 130. Safe distance 30 and sensitivity 20 are fixed before the 900023
                // message is sent.
                int mLeveledHeight = Integer.parseInt(bean.getInitialheight());
                LogUtil.logError("toy_push_900017:" + mLeveledHeight);
                waitingForConnect = true;
                if (mLeveledHeight <= 1) {
                    mLeveledHeight = mLeveledHeight * 100;
                }
                controlFragment.heightLevel = mLeveledHeight + 30;
                controlFragment.devilBean.setInitDistance(mLeveledHeight);
                controlFragment.devilBean.setSafeDistance(30);
                controlFragment.devilBean.setSensitivity(20);
                controlFragment.sendProductMessage(null, "", "", "900023");
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900023") != null) {
                waitingForConnect = true;
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900020") != null) {
                String remote_title = messageEvent.getParams().get("toy_push_900020").toString();
                SendProductBean bean = new Gson().fromJson(remote_title, SendProductBean.class);
                // Only the exact string "1" enlarges the view; any other value shrinks it.
                if (bean.getEnlarge().equals("1")) {
                    controlFragment.firstPageFragment.setEnlargedView();
                } else {
                    controlFragment.firstPageFragment.setShrunkView();
                }
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900027") != null) {
                //退出电击触发
                controlFragment.incrementShockCount(0);
            }
        }
        if (messageEvent.getParams() != null) {
            if (messageEvent.getParams().get("toy_push_900009") != null) {
                // Clears the session: the remote animation stops, isConnType goes back to "0", and
                // any open control-end dialog is dismissed.
                ViewAnimUtil.setInactive(controlFragment.binding.remoteView, 1);
                //主人退出远程控制 900009
                isConnType = "0";
                waitingForConnect = false;
                controlFragment.devilBean.setIsConnType("0");
                //弹出来提示被另一端退出 然后点击按钮退出当前页面
                if (sendDialog != null) {
                    sendDialog.dismiss();
                    sendDialog = null;
                }
                String messageContent = messageEvent.getParams().get("toy_push_900009").toString();
                SendProductBean bean = new Gson().fromJson(messageContent, SendProductBean.class);
                // outType "0" opens the non-cancelable stop-confirm dialog. Any other value only
                // shows a toast and leaves the screen open.
                if (bean.getOutType().equals("0")) {
                    showStopConfirmDialog();
                } else {
                    ToastUtil.showToastCenterWithContext(getString(R.string.disconnected), this);
                }
            }
        }
        if (messageEvent.getParams() != null) {
            // The device status is answered only when the stored control role is 1.
            if (messageEvent.getParams().get("toy_push_900030") != null && prefs.getControlRole() == 1) {
                controlFragment.sendDeviceStatus();
            }
        }
        if (messageEvent.getParams() != null) {
            // Any one of these three codes triggers a single sendModeCommand, even if more than
            // one is present.
            if (messageEvent.getParams().get("toy_push_900026") != null || messageEvent.getParams().get("toy_push_900025") != null || messageEvent.getParams().get("toy_push_900010") != null) {
                controlFragment.sendModeCommand();
            }
        }
    }

    /**
     * Shows the indicator for page i and hides the others with INVISIBLE, which keeps their layout
     * space. An i outside 0 to 2 hides all three indicators, still stores i in currentTab, and
     * changes no icon.
     */
    public final void updateTabIcons(int i) {
        for (int index = 0; index < 3; ++index) {
            if (index == i) {
                tabIndicators[i].setVisibility(View.VISIBLE);
            } else {
                tabIndicators[index].setVisibility(View.INVISIBLE);
            }
        }

        currentTab = i;
        // imageA shows the active device icon only on page 0. imageC switches to its settings icon
        // only on page 2. imageE depends on both the page and the device type.
        switch (i) {
            case 0:
                binding.imageA.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_device));
                switch (toyType) {
                    case 1:
                    case 2: {
                        binding.imageE.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_baojin));
                        break;
                    }
                    case 3: {
                        binding.imageE.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_paihang));
                        break;
                    }
                    default:
                        break;
                }
                binding.imageC.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_lock));
                break;
            case 1:
                binding.imageA.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_device2));
                switch (toyType) {
                    case 1:
                    case 2: {
                        binding.imageE.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_daoji));
                        break;
                    }
                    case 3: {
                        binding.imageE.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_setting));
                        break;
                    }
                    default:
                        break;
                }
                binding.imageC.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_lock));
                break;
            case 2:
                binding.imageA.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_device2));
                switch (toyType) {
                    case 1:
                    case 2: {
                        binding.imageE.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_baojin));
                        break;
                    }
                    case 3: {
                        binding.imageE.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_paihang));
                        break;
                    }
                    default:
                        break;
                }
                binding.imageC.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_setting1));
                break;
            default:
                break;
        }
    }

    /**
     * The save dialog appears only when some shock count is above zero and getToyRole() is 1.
     * Otherwise the fragments are released and the screen finishes at once.
     */
    public void exitActivity() {
        if (controlFragment != null) {
            // The save dialog needs at least one non-zero shock counter. With all three at 0, the
            // fragments are released and the screen finishes without posting anything.
            if (controlFragment.confinementShockCount > 0 || controlFragment.imprisonShockCount > 0 || controlFragment.atWillShockCount > 0) {
                //判断权限
                if (toyState.getToyRole() == 1) {
                    //有电击计数的情况下 需要提示保存上传
                    View viewGroup = View.inflate(this, R.layout.dialog_confrim_save, null);
                    confirmDialog = new AlertDialog.Builder(this)
                            .setView(viewGroup)
                            .create();
                    ImageView headImage = viewGroup.findViewById(R.id.headImage);
                    TextView nicknameText = viewGroup.findViewById(R.id.nicknameText);
                    ImageView nationalImage = viewGroup.findViewById(R.id.nationalImage);
                    ImageView sexImage = viewGroup.findViewById(R.id.sexImage);
                    ImageView attrImage = viewGroup.findViewById(R.id.attrImage);
                    ImageView sexSymbolImage = viewGroup.findViewById(R.id.sexSymbolImage);
                    TextView crawlTimeText = viewGroup.findViewById(R.id.crawlTimeText);
                    TextView limitTimeText = viewGroup.findViewById(R.id.limitTimeText);
                    TextView freeTimeText = viewGroup.findViewById(R.id.freeTimeText);
                    TextView timeText = viewGroup.findViewById(R.id.timeText);
                    TextView dateText = viewGroup.findViewById(R.id.dateText);
                    TextView limitShockCountText = viewGroup.findViewById(R.id.limitShockCountText);
                    TextView crawlShockCountText = viewGroup.findViewById(R.id.crawlShockCountText);
                    TextView freeShockCountText = viewGroup.findViewById(R.id.freeShockCountText);
                    if (toyState.getToyRole() == 1) {
                        // These calls read the users from toyBindingInfo, so setToyBindingInfo
                        // must already have run or this path throws before the dialog is shown.
                        ImageLoader.loadImageNoClick(this, prefs.getHttpImage() + toyBindingInfo.getData().getControllerUser().getAvatar(), headImage);
                        nicknameText.setText(toyBindingInfo.getData().getControllerUser().getNickName());
                        BitmapUtils.setCollectionImage(this, toyBindingInfo.getData().getControllerUser().getCountry(), nationalImage);
                        sexImage.setImageDrawable(CommonUtils.getLevelIcon(this, toyBindingInfo.getData().getControllerUser().getSex()));
                        attrImage.setImageDrawable(CommonUtils.getCategoryIcon(this, toyBindingInfo.getData().getControllerUser().getAttribute()));
                        sexSymbolImage.setImageDrawable(CommonUtils.getBadgeIcon(this, toyBindingInfo.getData().getControllerUser().getSexOrientation()));
                    } else {
                        ImageLoader.loadImageNoClick(this, prefs.getHttpImage() + toyBindingInfo.getData().getWearerUser().getAvatar(), headImage);
                        nicknameText.setText(toyBindingInfo.getData().getWearerUser().getNickName());
                        BitmapUtils.setCollectionImage(this, toyBindingInfo.getData().getControllerUser().getCountry(), nationalImage);
                        sexImage.setImageDrawable(CommonUtils.getLevelIcon(this, toyBindingInfo.getData().getWearerUser().getSex()));
                        attrImage.setImageDrawable(CommonUtils.getCategoryIcon(this, toyBindingInfo.getData().getWearerUser().getAttribute()));
                        sexSymbolImage.setImageDrawable(CommonUtils.getBadgeIcon(this, toyBindingInfo.getData().getWearerUser().getSexOrientation()));
                    }
                    // timeText receives the place name from the location lookup, which is empty if
                    // none arrived. The date is today's, formatted yyyy-MM-dd.
                    timeText.setText(localName);
                    dateText.setText(DateUtils2.formatWithPattern(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd"));
                    // Each mode time is passed as stored in controlFragment to formatDuration.
                    crawlTimeText.setText(DateUtils2.formatDuration(controlFragment.crawlTime));
                    limitTimeText.setText(DateUtils2.formatDuration(controlFragment.imprisonTime));
                    freeTimeText.setText(DateUtils2.formatDuration(controlFragment.atWillTime));
                    //至少有一个电击次数大于0
                    limitShockCountText.setText(String.valueOf(controlFragment.imprisonShockCount));
                    crawlShockCountText.setText(String.valueOf(controlFragment.confinementShockCount));
                    freeShockCountText.setText(String.valueOf(controlFragment.atWillShockCount));
                    //添加按钮监听
                    viewGroup.findViewById(R.id.confirmButton).setOnClickListener(view -> {
                        onPositiveClick(view);
                    });
                    viewGroup.findViewById(R.id.cancelButton).setOnClickListener(view -> {
                        onNegativeClick(view);
                    });
                    confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    confirmDialog.setCanceledOnTouchOutside(false);
                    // onBackKey posts the record on the back key's down event. Returning false
                    // leaves the dialog's own key handling in place.
                    confirmDialog.setOnKeyListener(((dialogInterface, keyCode, keyEvent) -> {
                        onBackKey(dialogInterface, keyCode, keyEvent);
                        return false;
                    }));
                    confirmDialog.show();
                } else {
                    if (controlFragment != null) controlFragment.release();
                    if (recordFragment != null) recordFragment.clearActivity();
                    finish();
                }
            } else {
                //后台释放
                if (controlFragment != null) controlFragment.release();
                if (recordFragment != null) recordFragment.clearActivity();
                finish();
            }
        }
        // Runs on every path through this method, including after the save dialog has been shown.
        if (recordFragment != null) recordFragment.clearActivity();
    }

    /**
     * Reached only from tab 1 on a type 3 device that has records, and only when getToyRole() is 1.
     */
    public void showDeleteAllDialog() {
        // Confirm dismisses the dialog before deleteAllRecords starts the request. Cancel only
        // dismisses it. Touching outside does not close it.
        View viewGroup = View.inflate(this, R.layout.dialog_delete_all, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(viewGroup)
                .create();

        viewGroup.findViewById(R.id.confirmButton).setOnClickListener(view -> {
            onDeleteConfirmed(dialog, view);
        });

        viewGroup.findViewById(R.id.cancelButton).setOnClickListener(view -> {
            dismissDialog(dialog, view);
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showControlEndDialog() {
        // The dialog cannot be closed by back or by touching outside. Its OK button sends the exit
        // push through sendHostExitMessage, which also dismisses it.
        View viewGroup = View.inflate(this, R.layout.dialog_control_end, null);
        sendDialog = new AlertDialog.Builder(this)
                .setView(viewGroup)
                .create();
        viewGroup.findViewById(R.id.okButton).setOnClickListener(view -> {
            sendHostExitMessage(view);
        });
        sendDialog.setCancelable(false);
        sendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sendDialog.setCanceledOnTouchOutside(false);
        sendDialog.show();
    }

    public void showStopConfirmDialog() {
        // Title and message come from string resources. Like the control-end dialog, it can only
        // be closed through its buttons.
        View viewGroup = View.inflate(this, R.layout.dialog_confirm_end, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(viewGroup)
                .create();
        TextView titleText = viewGroup.findViewById(R.id.title);
        titleText.setText(getString(R.string.tips));
        TextView contentText = viewGroup.findViewById(R.id.message);
        contentText.setText(getString(R.string.isEnd));
        // 添加按钮监听
        viewGroup.findViewById(R.id.confirmButton).setOnClickListener(view -> {
            onExitConfirmed(dialog, view);
        });

        viewGroup.findViewById(R.id.cancelButton).setOnClickListener(view -> {
            onExitRetained(dialog, view);
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void initTabIndicators() {
        // Array slots follow page order: page 0 uses imageB, page 1 imageF, page 2 imageD.
        tabIndicators = new ImageView[3];
        tabIndicators[0] = binding.imageB;
        tabIndicators[1] = binding.imageF;
        tabIndicators[2] = binding.imageD;
        // A location request is made only when lockLocation is 0 and the permission helper returns
        // "1". The callback then fills latitude, longitude and localName.
        if (prefs.getLockLocation() == 0) {
            if (PermissionUtils.requestLocationPermission(this, dialogHelper).equals("1")) {
                LocationHelper.requestLocation(this, prefs, location -> {
                    parseLocation(location);
                });
            }
        }
    }

    private void onPositiveClick(View view) {
        saveElectricRecord();
    }

    private void onNegativeClick(View view) {
        saveElectricRecord();
    }

    /**
     * Saving only on the down event keeps the matching up event from posting a second record.
     */
    private boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            saveElectricRecord();
        }
        return false;
    }

    private void onDeleteConfirmed(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        deleteAllRecords();
    }

    /**
     * Static so it can be used with any dialog; the view argument is unused.
     */
    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private void sendHostExitMessage(View view) {
        // Builds push 900009 with outType "0". The receiver comes from prefs' receiveUserId, not
        // from the intent extra used in init.
        SendProductBean bean = new SendProductBean();
        bean.setTimestamp(DateUtils2.getRandomTimeString());
        bean.setOutType("0");
        bean.setPushCode("toy_push_900009");
        bean.setReceiveId(prefs.getReceiveUserId());
        String json = new Gson().toJson(bean);
        String messageString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
        WebSocketClient client = AppManager.getInstance().getSocketClient();
        if (client != null && client.isOpen()) {
            client.send(messageString);
            LogUtil.logError("主人退出控制 发送成功 :" + json);
        } else {
            LogUtil.logError("主人退出控制 发送失败  client==null");
            ToastUtil.showToastCenterWithContext(getString(R.string.sendMessageFailed) + "：900009," + getString(R.string.reviseNetworkConditions), this);
        }
        // The dialog is dismissed whether or not the message was sent. sendDialog must be non-null
        // here; only the button wired in showControlEndDialog calls this method.
        sendDialog.dismiss();
        sendDialog = null;
    }

    /**
     * Closes this dialog before exitActivity, which may open the save dialog in its place.
     */
    private void onExitConfirmed(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        exitActivity();
    }

    private void onExitRetained(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        exitActivity();
    }

    /**
     * Expects at least three entries: latitude, longitude, place name. A shorter array throws at
     * the missing index and is caught, so with two entries latitude and longitude are set and
     * localName keeps its old value.
     */
    private void parseLocation(String[] location) {
        try {
            latitude = location[0];
            longitude = location[1];
            localName = location[2];
            LogUtil.logError("地理位置：" + localName);
        } catch (Exception e) {
            LogUtil.logError("获取地理位置错误:" + e);
        }
    }

    /**
     * Three independent switches, one per label. A code matching no case, including the empty
     * string callers pass for positions they leave alone, changes nothing. The same code string
     * can pick different texts depending on its position.
     */
    public void updateLabels(String status1AsString, String status2AsString, String status3AsString) {
        switch (status1AsString) {
            case "0C":
                controlFragment.binding.modeText.setText(getString(R.string.summon));
                break;
            case "07":
                controlFragment.binding.modeText.setText(getString(R.string.free));
                break;
            case "02":
                controlFragment.binding.modeText.setText(getString(R.string.confinement));
                break;
            case "11":
                controlFragment.binding.modeText.setText(getString(R.string.crawl));
                break;
        }

        switch (status2AsString) {
            case "01":
                controlFragment.firstPageFragment.binding.cancel.setText(getString(R.string.eliminate_vertical_interference));
                break;
            case "03":
                controlFragment.firstPageFragment.binding.cancel.setText(getString(R.string.standard_detection));
                break;
            case "05":
                controlFragment.firstPageFragment.binding.cancel.setText(getString(R.string.enhanced_sensitivity));
                break;
            case "07":
                controlFragment.firstPageFragment.binding.cancel.setText(getString(R.string.max_sensitivity));
                break;
        }

        switch (status3AsString) {
            case "06":
                controlFragment.secondPageFragment.binding.titleText.setText(getString(R.string.eliminate_vertical_interference));
                break;
            case "09":
                controlFragment.secondPageFragment.binding.titleText.setText(getString(R.string.standard_detection));
                break;
            case "0C":
                controlFragment.secondPageFragment.binding.titleText.setText(getString(R.string.enhanced_sensitivity));
                break;
            case "0F":
                controlFragment.secondPageFragment.binding.titleText.setText(getString(R.string.max_sensitivity));
                break;
        }
    }

    /**
     * Replaces the text set from the "title" extra in init; the title field itself is not changed.
     */
    public void setActivityTitle(String title) {
        binding.titleBar.setTitle(title);
    }

    /**
     * Must run before exitActivity or saveElectricRecord need the user data, since neither checks
     * for null.
     */
    public void setToyBindingInfo(ToyBindingInfoDetailBean toyBindingInfo) {
        this.toyBindingInfo = toyBindingInfo;
    }

    public void deleteAllRecords() {
        // The path key is the encrypted text of toyId plus "_" plus the current time in
        // milliseconds, so each call produces a different segment.
        String expiredTimestamp = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,
            toyState.toyId + "_" + Calendar.getInstance().getTimeInMillis()
        );
        String trimmedTimestamp = expiredTimestamp;
        // Slashes are replaced with "@" so the encrypted text stays a single URL path segment;
        // "ab/c" becomes "ab@c".
        if (expiredTimestamp.contains("/")) {
            trimmedTimestamp = expiredTimestamp.replaceAll("/", "@");
        }
        String deleteUrl = prefs.getBaseUrl() + "/feign/electricShockRecord/delete/" + trimmedTimestamp + "/" + "AllElectricShockRecord";
        requestDelete(this, deleteUrl);
    }

    /**
     * Every value is sent as a string. The counters follow the same field mapping as the 900007
     * handler: imprisonShockCount goes to the confinement count and confinementShockCount to the
     * crawl count.
     */
    public void saveElectricRecord() {
        Map<String, String> params = new HashMap<>();
        //电击记录主体
        //禁锢模式电击计数
        params.put("confinementElectricNumber", controlFragment.imprisonShockCount + "");
        //禁锢模式时长
        params.put("confinementModeTime", controlFragment.imprisonTime + "");
        //爬行模式电击计数
        params.put("crawlElectricNumber", controlFragment.confinementShockCount + "");
        //爬行模式时长
        params.put("crawlModeTime", controlFragment.crawlTime + "");
        //自由模式电击计数
        params.put("freeElectricNumber", controlFragment.atWillShockCount + "");
        //自由模式时长
        params.put("freeModeTime", controlFragment.atWillTime + "");
        //控制者ID 可能是主人也可能是用户
        params.put("controllerId", toyBindingInfo.getData().getControllerUser().getUserId() + "");
        //佩戴者id 可能是用户也可能是主人
        params.put("wearerId", toyBindingInfo.getData().getWearerUser().getUserId() + "");
        //记录时间戳
        params.put("createTime", DateUtils2.getCurrentTimeString());
        //记录标题
        params.put("locationName", toyBindingInfo.getData().getToyName());
        //地理位置经纬度
        params.put("lat", latitude);
        params.put("lon", longitude);
        //城市名
        params.put("localName", localName);
        //设备uid
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        // The loading dialog is only created here. postRecord shows it in onBefore and dismisses
        // it in onAfter or onError.
        AlertDialog progressDialog = DialogUtil.createLoadingDialog(this, getString(R.string.sending));
        postRecord(this, prefs.getBaseUrl() + "/feign/electricShockRecord/saveElectricRecord", params, progressDialog);
    }

    public void postRecord(Context context, String url, Map<String, String> params, AlertDialog progressDialog) {
        try {
            // The map becomes a JSON object, which is encrypted as a whole and posted as the
            // request body with the stored token in the header.
            JSONObject object = new JSONObject(params);
            LogUtil.logError("上传操作记录发送的数据:" + object.toString());
            String encryptedString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, object.toString());
            // Tagging with the context lets onDestroy cancel this call through cancelTag. The try
            // only covers building and starting the request, not the callbacks.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptedString)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int i) {
                            if (progressDialog != null) progressDialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (progressDialog != null) progressDialog.dismiss();
                            ToastUtil.showToastCenterWithContext(e.toString(), ProductActivity.this);
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            // The response body is decrypted and parsed as a CurrencyModel, and
                            // its state selects the action. A state matching none of the three
                            // cases changes nothing.
                            String repBody = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                            LogUtil.logError("上传操作记录：" + repBody);
                            CurrencyModel currencyModel = new Gson().fromJson(repBody, CurrencyModel.class);
                            switch (currencyModel.getState()) {
                                case "failed":
                                    // A "failed" answer without a message returns early, leaving
                                    // the save dialog open and the screen running.
                                    if (currencyModel.getMessage() == null) {
                                        return;
                                    }
                                    ToastUtil.showToastCenterWithContext(currencyModel.getMessage(), ProductActivity.this);
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                        confirmDialog = null;
                                    }
                                    // On a failed save with a message, the fragment fields are
                                    // cleared without calling release, then the screen finishes.
                                    controlFragment = null;
                                    recordFragment = null;
                                    finish();
                                    break;

                                case "authFailed":
                                    handleInvalidToken();
                                    break;

                                case "success":
                                    ToastUtil.showToastCenterWithContext(getString(R.string.succeeded), ProductActivity.this);
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                        confirmDialog = null;
                                    }
                                    // On success the fragments are released in the same order as
                                    // in exitActivity before finishing.
                                    if (controlFragment != null) controlFragment.release();
                                    if (recordFragment != null) recordFragment.clearActivity();
                                    finish();
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int i) {
                            if (progressDialog != null) progressDialog.dismiss();
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void requestDelete(Context context, String url) {
        try {
            // Sends an HTTP DELETE with the token header and the same context tag as postRecord,
            // with no loading dialog.
            OkHttpUtils.delete()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtil.showToastCenterWithContext(e.getMessage(), ProductActivity.this);
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            String repBody = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                            LogUtil.logError("删除开锁记录：" + repBody);
                            CurrencyModel currencyModel = new Gson().fromJson(repBody, CurrencyModel.class);
                            switch (currencyModel.getState()) {
                                case "failed":
                                    // A "failed" answer with a message shows it as a toast.
                                    // Without a message it is silent; either way the records stay
                                    // on screen.
                                    if (currencyModel.getMessage() == null) {
                                    } else {
                                        ToastUtil.showToastCenterWithContext(currencyModel.getMessage(), ProductActivity.this);
                                    }
                                    break;

                                case "authFailed":
                                    handleInvalidToken();
                                    break;

                                case "success":
                                    ToastUtil.showToastCenterWithContext(getString(R.string.succeeded2), ProductActivity.this);
                                    // On success only the records page switches to its empty
                                    // state; the title bar keeps its delete-all text.
                                    recordFragment.showEmptyState();
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void logMessage(String message) {
        // Each call appends the message to the stored record, separated by a run of spaces.
        prefs.setRecord(prefs.getRecord() + "               " + message);
    }

    public void setupTitlebarListener() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                // Tab 0 opens the records screen. Status and role are passed as strings there,
                // while the tab 1 path below passes status as its raw value.
                if (currentTab == 0) {
                    nextIntent = new Intent(ProductActivity.this, EquipmentRecordsActivity.class);
                    nextIntent.putExtra("title", title);
                    nextIntent.putExtra("toyUid", toyState.toyId);
                    nextIntent.putExtra("status", toyState.getBindingStatus() + "");
                    nextIntent.putExtra("toyRole", toyState.getToyRole() + "");
                    startActivity(nextIntent);
                }
                if (currentTab == 1) {
                    //添加到期时间续费
                    switch (toyType) {
                        case 1:
                        case 2:
                            // Type 1 and 2 devices open AddTimeActivity for result 1259, which
                            // onActivityResult checks to decide whether to finish.
                            nextIntent = new Intent(ProductActivity.this, AddTimeActivity.class);
                            nextIntent.putExtra("title", title);
                            nextIntent.putExtra("toyUid", toyState.toyId);
                            nextIntent.putExtra("status", toyState.getBindingStatus());
                            nextIntent.putExtra("ExpiredLockDateTime", expiredLockDateTime);
                            startActivityForResult(nextIntent, 1259);
                            break;
                        case 3: {
                            // With records present, the delete dialog opens only for role 1; other
                            // roles get no response. With no records, a toast is shown whatever
                            // the role.
                            if (recordFragment.getRecordCount() > 0) {
                                if (toyState.getToyRole() == 1) {
                                    showDeleteAllDialog();
                                }
                            } else {
                                ToastUtil.showToastCenterWithContext(getString(R.string.noRecords), ProductActivity.this);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onLeftClick() {
                // Same sequence as the back key in onKeyDown: post "stopModel", then let
                // exitActivity decide whether the screen closes now.
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("stopModel", "");
                EventBus.getDefault().post(new Payload(sendMap));
                exitActivity();
            }
        });
    }
}
