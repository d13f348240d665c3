/*
 * Hosts four timing pages in a ViewPager for one device. It fetches the device's timing record
 * counts from the server and passes them to those pages. It also relays 4G sync commands to the
 * device over MQTT until each one is acknowledged. The flow runs as follows. onCreate binds the
 * layout, reads the intent in initData, builds the pages in init, observes the view model and
 * requests the counts. Sync results fill pendingCommands, a 1500 ms timer republishes the head
 * entry, and matching MQTT replies in onMessageEvent remove it. The queue, the two command strings
 * and loadingDialog are all touched on the main thread.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.binding.ActivityGen3TimeLockSetBinding;

import app.shop.TimingRequests;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.bean.network.device.gen3.SynchronizeElectricTimingRecordPro4gModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;

import app.base2.ToyActivityBase;

import app.config.AppPreferences;
import app.model.Payload;
import app.pager.FragmentListPagerAdapter;
import app.util.DateUtils2;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.timing2.TimingFragment;
import app.timing2.TimingFragment2;
import app.timing2.PublishVoteFragment;
import app.timing2.PlayConditionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.util.LogUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import mqtt.MqttManager;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Gen3TimeLockSetActivity extends ToyActivityBase
        implements ViewPager.OnPageChangeListener {

    public ActivityGen3TimeLockSetBinding binding;

    public TimingRequests viewModel;

    public TimingFragment randomTimingFragment;
    public TimingFragment2 manualTimingFragment;
    public PublishVoteFragment referendumTimingFragment;
    public PlayConditionFragment unlockFragment;

    /**
     * The four tab labels, indexed like the pager pages 0 to 3; updateTabSelection relies on that
     * match.
     */
    public TextView[] fvs;

    public String toyUid = "";
    /**
     * status and expiredLockDateTime come from the intent and are only forwarded to
     * unlockFragment.
     */
    public int status;
    public String expiredLockDateTime;

    /**
     * Both connection flags are passed through to the timing fragments; a value of 2 in
     * isConnected4G is the only case in which clearToyUnlockTiming contacts the server.
     */
    public int isConnected = 0;
    public int isConnected4G = 0;

    /**
     * Used as the suffix of the MQTT topic each queued command is published to.
     */
    public String macAddress = "";

    /**
     * Created by the sync observer and dismissed by the timer once the queue empties, or in
     * onDestroy; null means no dialog is showing.
     */
    public AlertDialog loadingDialog;

    public Timer timer = new Timer();
    /**
     * After a sync this holds at most two entries: the type-2 command first, then the type-1
     * command.
     */
    public final List<String> pendingCommands = new ArrayList<>();
    // cmdType 为 2 的 4G 命令
    public String command4GType2 = "";
    // cmdType 为 1 的 4G 命令
    public String command4GType1 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initData, because fvs is built from its text views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen3_time_lock_set);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);

        binding.setLifecycleOwner(this);

        // Exposes PageSwitcher to the layout as its lockSet variable.
        binding.setLockSet(new PageSwitcher());

        hideSystemUi(0);

        // initData runs before init so fvs is filled before the page listener can call
        // updateTabSelection.
        initData();
        init();

        // 获取状态
        observeViewModel();

        // Page 1 is the manual timing page. The listener is already attached, so moving from page
        // 0 fires onPageSelected and highlights label 1.
        binding.pager.setCurrentItem(1);

        // 获取定时卷条数
        requestTimingRecordNum();
    }

    public void initData() {

        fvs = new TextView[]{binding.firstText, binding.secondText, binding.thirdText, binding.fourthText};
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        status = intent.getIntExtra("Status", 0);
        expiredLockDateTime = intent.getStringExtra("ExpiredLockDateTime");

        isConnected = getIntent().getIntExtra("isConn", 0);
        isConnected4G = getIntent().getIntExtra("isConn4G", 0);
        macAddress = intent.getStringExtra("MAC");

        // 每 1500 毫秒重发队首命令，队列为空时关闭加载框
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(this::sendPendingCommand);
            }

            private void sendPendingCommand(){
                try {
                    // Only the head is published, and it is not removed here. It is sent again
                    // every 1.5 s until onMessageEvent sees its acknowledgement. A null or empty
                    // head is skipped but stays in place.
                    if (pendingCommands.size() > 0){
                        if (pendingCommands.get(0) != null){
                            if (pendingCommands.get(0).length() != 0){
                                LogUtil.logError("发送命令："+ pendingCommands.get(0));
                                MqttManager.INSTANCE.publish("device/hardware/caginkPro/"+macAddress, pendingCommands.get(0));
                            }

                        }
                    }else {
                        // Reached only when the queue is empty: once every command is acknowledged
                        // or the queue is cleared, the syncing dialog closes on the next tick.
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }catch (Exception e){
                    // A failure is logged, and the timer keeps firing on later ticks.
                    LogUtil.logError("定时电击 延迟同步 错误："+e);
                }
            }

        },0,1500);
    }

    /**
     * Each method jumps the pager to a fixed index, matching the order the fragments are added in
     * init.
     */
    public class PageSwitcher {

        public void selectFirstTab() {
            binding.pager.setCurrentItem(0);
        }

        public void selectSecondTab() {
            binding.pager.setCurrentItem(1);
        }

        public void selectThirdTab() {
            binding.pager.setCurrentItem(2);
        }

        public void selectFourthTab() {
            binding.pager.setCurrentItem(3);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The label at position gets the selected background and white text; every other label gets
     * the other background and gray text. For example, position 2 highlights fvs[2] and greys out
     * 0, 1 and 3. A position outside 0 to 3 leaves all four grey.
     */
    public final void updateTabSelection(int position) {

        for (int i = 0; i < fvs.length; i++) {
            if (i == position) {
                fvs[position].setBackgroundResource(R.drawable.icon_select_bg);
                fvs[position].setTextColor(getResources().getColor(R.color.textColor_white));
            } else {
                fvs[i].setBackgroundResource(2131231077);
                fvs[i].setTextColor(getResources().getColor(R.color.textColor_gray));
            }
        }

    }

    public void init() {

        // List order sets the page indexes: 0 randomTimingFragment, 1 manualTimingFragment, 2
        // referendumTimingFragment, 3 unlockFragment.
        List<Fragment> data = new ArrayList<>();

        randomTimingFragment = new TimingFragment();
        manualTimingFragment = new TimingFragment2();
        referendumTimingFragment = new PublishVoteFragment();
        unlockFragment = new PlayConditionFragment();

        data.add(randomTimingFragment);
        data.add(manualTimingFragment);
        data.add(referendumTimingFragment);
        data.add(unlockFragment);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), data);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(this);

        // A limit equal to the page count keeps all four fragments alive rather than destroying
        // distant ones while the user swipes.
        binding.pager.setOffscreenPageLimit(data.size());
    }



    // 获取定时卷条数
    public void requestTimingRecordNum() {
        Map<String, String> map = new HashMap<>();
        // The toy id is joined to the current time string with "_" and encrypted with the
        // TIME_STAMP type before it is sent.
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        postRequest(this, AppConfig.getApiBaseUrl()+"/feign/toyReferendumTimingRecord/getToyTimingRecordNum", map);
    }

    /**
     * 根据设备UID 下电击随机定时或者随即电击卷数
     */
    public void postRequest(Context context, String url, Map<String, String> params) {
        try {
            // The whole parameter map is serialized to JSON and encrypted as the request body. The
            // reply is decrypted with the same API_SECRET_STR type before parsing, and the token
            // header is read from AppPreferences on each call.
            JSONObject jsonObject = new JSONObject(params);
            String secretParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(secretParams).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String data, int requestId) {
                    String showData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                    LogUtil.logError("定时卷的条数："+showData);
                    GetToyTimingRecordNum bean = new Gson().fromJson(showData, GetToyTimingRecordNum.class);
                    // Only the three listed states are handled; any other state is ignored.
                    // Exceptions thrown inside this callback are outside the surrounding try,
                    // which covers only building and dispatching the request.
                    switch (bean.getState()) {
                        case "success": //请求成功
                            //随机卷
                            int randomTimingNum = bean.getData().getRandomTimingNum();
                            //手动卷
                            int manualTimingNum = bean.getData().getManualTimingNum();
                            // 投票定时
                            int referendumStatus = bean.getData().getReferendumStatus();
                            int referendumTimingNum = bean.getData().getReferendumTimingNum();

                            // Each fragment receives its own count, plus the toy id, both
                            // connection flags and the MAC address.
                            randomTimingFragment.setData(toyUid, randomTimingNum, isConnected, isConnected4G, macAddress);
                            manualTimingFragment.setParams(toyUid, manualTimingNum, isConnected, isConnected4G, macAddress);
                            referendumTimingFragment.setPublishInfo(toyUid, referendumStatus, referendumTimingNum);

                            // The unlock page gets the values read from the intent, not data from
                            // this response.
                            unlockFragment.setToyInfo(toyUid, status, expiredLockDateTime);
                            break;
                        case "authFailed":
                            handleInvalidToken();
                            break;
                        case "failed":
                            if (bean.getMessage() != null){
                                ToastUtil.showToastCenter(bean.getMessage());
                            }
                            break;
                    }


                }

                @Override
                public void onError(Call call, Exception e, int requestId) {
                    // Transport failures are shown to the user as the exception text.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload){
        // Two independent checks run on each event. A payload named SetTimer4GGen3 clears the
        // queue, and separately any MqttMsg parameter is parsed as a device reply.
        try {
            if (payload.getName() != null){
                if (payload.getName().equals("SetTimer4GGen3")){
                    clearToyUnlockTiming();
                }
            }
            if (payload.getParams() != null && payload.getParams().get("MqttMsg") != null){
                Object mqttObj = payload.getParams().get("MqttMsg");
                String data = "";
                if (mqttObj != null) {
                    data = mqttObj.toString();
                }
                ToUserDataBean bean = new Gson().fromJson(data, ToUserDataBean.class);
                String receiverIds = bean.getReceiverID();
                String uids = bean.getToyUid();
                // Replies are acted on only when they are addressed to the logged-in user and to
                // this activity's toy.
                if (receiverIds.equals(String.valueOf(AppConfig.getUserId())) && uids.equals(toyUid)){
                    int mqttType = -1;
                    // Maps the reply type string to 0, 1 or 2; any other string leaves -1, which
                    // the next switch ignores.
                    switch (bean.getMqttType()){
                        case "mqtt_h00012":
                            mqttType = 0;
                            break;
                        case "mqtt_h00005":
                            mqttType = 1;
                            break;
                        case "mqtt_h00004":
                            mqttType = 2;
                            break;
                    }
                    switch (mqttType){
                        case 0:
                            // 清除所有同步的定时卷
                            clearToyUnlockTiming();
                            break;
                        // An mqtt_h00005 reply acknowledges the type-2 command, and mqtt_h00004
                        // the type-1 command, but only when that command is at the head. With
                        // queue [A(type 2), B(type 1)], an h00004 arriving first changes nothing;
                        // after h00005 removes A, B becomes the head and a later h00004 removes
                        // it.
                        case 1:
                            if (pendingCommands.size() > 0){
                                if (command4GType2.equals(pendingCommands.get(0))){
                                    pendingCommands.remove(0);
                                }
                            }
                            break;
                        case 2:
                            if (pendingCommands.size() > 0){
                                if (command4GType1.equals(pendingCommands.get(0))){
                                    pendingCommands.remove(0);
                                }
                            }
                            break;
                    }
                }
            }
        }catch (Exception e){
            LogUtil.logError("发送4G命令 定时电击页面 错误："+e);
        }

    }

    public void clearToyUnlockTiming(){
        // Emptying the queue first stops the republishing, and the timer dismisses any syncing
        // dialog on its next tick.
        pendingCommands.clear();
        // 同步 4G命令去发送
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        if (isConnected4G == 2) {
            // The view model gets its own new loading dialog, separate from loadingDialog.
            viewModel.requestPro4gCommand(Gen3TimeLockSetActivity.this, AppConfig.getApiBaseUrl()+"/mqtt/cmd/clearToyUnlockTimingTime", map, DialogUtil.createLoadingDialog(Gen3TimeLockSetActivity.this));
        }
    }
    public void observeViewModel() {

        // Each sync result replaces the queue, and a single syncing dialog is created only if none
        // is showing. An auth failure returns before the queue is touched.
        viewModel.getPro4gSyncLiveDataC().observe(this, syncElectricTimingRecordPro4gModel -> {
            try {
                if (handleAuthFailure(syncElectricTimingRecordPro4gModel.getState()))
                    return;
                if (loadingDialog == null){
                    loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.syncing)+"...");
                    loadingDialog.show();
                }

                // Each sync replaces the queue. If several entries share a cmdType, the last one
                // wins. The two fields are reset here, so a type absent from the data is not
                // queued.
                pendingCommands.clear();
                command4GType2 = "";
                command4GType1 = "";
                for (int i = 0; i < syncElectricTimingRecordPro4gModel.getData().size(); i++) {
                    if (syncElectricTimingRecordPro4gModel.getData().get(i).getCmdType() == 2) {
                        command4GType2 = syncElectricTimingRecordPro4gModel.getData().get(i).getCommand_4G();
                    }
                    if (syncElectricTimingRecordPro4gModel.getData().get(i).getCmdType() == 1) {
                        command4GType1 = syncElectricTimingRecordPro4gModel.getData().get(i).getCommand_4G();
                    }
                }
                // Type 2 is queued before type 1, so it is sent first and must be acknowledged
                // before type 1 is published.
                if (command4GType2.length() > 0){
                        pendingCommands.add(command4GType2);
                    }
                if (command4GType1.length() > 0){
                    pendingCommands.add(command4GType1);
                }
            } catch (Exception e) {
                LogUtil.logError("发送4G命令 错误:" + e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from posting work for a destroyed activity. Dismissing
        // the dialog avoids a window left attached to it.
        if (timer != null){
            timer.cancel();
        }
        if (timer != null){
            timer = null;
        }
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
