/*
 * Drives a lock's settings menu. It reads the MAC, toyUid and connection state from the launching
 * Intent, then fetches binding details, a 4G permission record and a record count through the
 * TimingRequests view model, and shows or hides menu rows and switches from the answers. User
 * actions in MenuClickHandler either open other screens under request code 1259, or build a
 * parameter map and call a view-model request whose answer comes back through an observer
 * registered in observeViewModel. Unbind and public-setting answers are handled by
 * handleUnbindResult, which branches on pendingAction, so that field must name the action before
 * the request is sent. Each request identifies the device by encrypting toyUid joined with an
 * underscore to the current time string.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityGen3LockMenuBinding;
import app.model.Payload;
import app.shop.TimingRequests;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.core.content.ContextCompat;

import permission.PermissionUtils;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.currency.HardcoreModeActivity;
import taldedor.qiui.com.activity.equipment.currency.ModifyNameActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockUnlockRecordActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.gen3.Get4GDeviceIsEffectiveModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen whose fields cache the last server answers, so click handlers can decide without a new
 * request.
 */
public class Gen3MenuActivity extends ToyActivityBase {
    /**
     * Data-binding object for the menu layout; created in onCreate before any other member touches
     * a view.
     */
    public ActivityGen3LockMenuBinding binding;

    /**
     * Activity-scoped view model created in onCreate; every network call on this screen goes
     * through it, and results return through the observers registered in observeViewModel.
     */
    public TimingRequests viewModel;

    /**
     * Prefix placed before every error string this screen writes through LogUtil.
     */
    public final String logTag = "三代锁菜单页面 ";
    /**
     * Both start empty and are overwritten in init from the MAC and toyUid extras; toyUid is the
     * value encrypted into every request key.
     */
    public String bluetoothAddress = "",  //低功耗蓝牙地址
            toyUid = "";//设备三方唯一标识码
    /**
     * Copied from the isConn extra, defaulting to 0; only the value 2 lets the display-direction
     * switch send a command and lets the reclear row show.
     */
    public int connectState = 0;
    /**
     * Assigned only when showTimingDialog runs; onActivityResult loads the chosen friend's picture
     * into it.
     */
    public ImageView avatarView; // 选择密友头像view

    /**
     * Empty until the friends list returns a receiveId; both transfer requests send whatever value
     * it holds at that moment.
     */
    public String receiveId = ""; //选择受托人id
    /**
     * 0 means no timing and routes confirm to saveTransferRecord; any other value is a day count
     * for saveMasterTransfer. Set by the preset buttons and the text box, and not reset when the
     * dialog reopens.
     */
    public int selectedDays = 0; // 用户选择的日期
    /**
     * -1 means nothing is pending. 3, 4, 5 and 8 pick the unbind endpoint in requestUnbind, 9
     * marks the public-setting update, and handleUnbindResult reads the same values to choose its
     * reaction.
     */
    public int pendingAction = -1; //待处理动作

    /**
     * Filled from binding details; a non-null value (non-empty for unbind) makes the unbind and
     * transfer menu items show the remaining-time dialog instead of acting.
     */
    public String expiredLockDateTime;//计时锁到期时间

    public int status;//设备绑定状态 0常规未绑定  1常规已绑定  2解绑定中  3硬核模式

    public int toyRole;//拥有者权限：0主人1佩戴者2守护人

    /**
     * Derived, not read from the server: it equals toyRole only while status is 3 and is forced to
     * 1 otherwise. It decides which menu rows show and is passed to the unlock records screen.
     */
    public int myToyRole;//用户权限： 0主人1佩戴者2守护人


    /**
     * A value of 3 tints the title bar, shows layoutThird for role 1, blocks force unbind and
     * blocks the unbind choice dialog.
     */
    public int hardcoreMode;//硬核模式标识，3为硬核模式
    public int hardcoreCancel;//: 0不支持硬核控制取消  1支持硬核控制取消 2待审核

    /**
     * Gates opening the hardcore screen when status is 3; hardcoreCancel above is only forwarded
     * to that screen.
     */
    public boolean hardcoreOpen;//是否支持开启硬核模式

    /**
     * Both user IDs are read inside one try block; if the wearer object is missing, neither ID is
     * updated and each keeps its previous value, 0 on first load.
     */
    public int wearerUserId; //佩戴者的用户ID

    public int controllerUserId;//主人的用户ID

    /**
     * Only 2 and 3 are acted on: onTransferMenuClick shows a toast for them and opens the transfer
     * dialog for any other value.
     */
    public int referendumStatus; // 0 未添加  1 已添加   2 已投票-成功  3 已投票-失败  4待投票


    /**
     * Holds the transfer dialog only. The other dialog methods declare a local variable with the
     * same name and never touch this field. It is cleared on close and after a transfer result.
     */
    public AlertDialog dialog;
    /**
     * The reclear row is shown only when this is 1 and connectState is 2.
     */
    public int reclearPower; // 1 ： 可重新清除  2 ： 不可重新清除

    /**
     * Order matters. The binding and the view model must exist before init and the observers. init
     * must read toyUid before queryTimingRecordCount builds its key. Switches start disabled so no
     * tap sends a request before the server state is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gen3_lock_menu);
        viewModel=new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);
        // MenuClickHandler is handed to the layout as its presenter; no Java code in this class
        // calls its methods directly.
        binding.setPresenter(new MenuClickHandler());
        hideSystemUi(1);

        // 初始化
        init();
        // Switches stay unclickable until applyToyBindingInfo (public, display direction) and
        // applyFourGStatus (master view, 4G) re-enable them with server values.
        disableSwitches();
        observeViewModel();
        // Runs once per creation and passes no loading dialog, unlike the two queries in onResume.
        queryTimingRecordCount();
    }

    /**
     * Both detail queries run on every resume, so returning from the rename, hardcore or records
     * screens shows fresh server state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 查询设备详细信息
        queryBindingInfo();
        queryFourGStatus();
    }

    /**
     * 查询设备的4G状态
     */
    public void queryFourGStatus() {
        // typeId is fixed at 10, and the device key goes under toyId rather than toyUid as in the
        // binding requests.
        Map<String, String> data = new HashMap<>();
        data.put("typeId","10");
        data.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestGet4GEffective(this,prefs.getHttpUrl()+"/charge/4G/get4GDeviceIsEffective",data,dialogHelper.createMessageDialog(this,getString(R.string.loading_tips2)+"..."));
    }


    /**
     * Turns off tap handling on all four switches; applyToyBindingInfo and applyFourGStatus each
     * turn their own pair back on.
     */
    public void disableSwitches() {
        binding.slideFourth.setOnclick(false);
        binding.slideThird.setOnclick(false);
        binding.slideFirst.setOnclick(false);
        binding.slideSecond.setOnclick(false);
    }

    /**
     * 初始化控件
     */
    public void init() {
        // Only the left (back) button acts, by finishing the screen; the right button does
        // nothing.
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Must run before any request, because every request key is built from toyUid.
        bluetoothAddress = getIntent().getStringExtra("MAC");//低功耗蓝牙地址
        toyUid = getIntent().getStringExtra("toyUid");//设备三方唯一标识码
        // Defaults to 0 when isConn is absent, which counts as not connected everywhere below,
        // since only 2 is tested.
        connectState = getIntent().getIntExtra("isConn",0);//连接状态
    }




    /**
     * 展示设备数据
     */
    private void applyToyBindingInfo(ToyBindingInfoDetailBean body) {
        // Each inner block has its own try, so a failure in one only skips that block; the outer
        // try catches a null body.
        try {
            // Only when handleAuthFailure returns false for the state code is the payload applied.
            // A null data object leaves every field and view unchanged.
            if (!handleAuthFailure(body.getState())) {
                if (body.getData() == null) return;
                ToyBindingInfoDetailBean.DataBean data = body.getData();
                try {
                    //设备名称
                    binding.titlebar.setTitle(data.getToyName());
                    // Checked means public when toyPublic is 0; a tap sends the state it turns to.
                    binding.slideFourth.setChecked((data.getToyPublic()==0)); //设置设备公开开关的状态
                    // Checked when displayDirection is 0; both switches are enabled only after
                    // their checked state is set from the server.
                    binding.slideThird.setChecked((data.getDisplayDirection()==0));//设置屏幕旋转开关的状态
                    binding.slideFourth.setOnclick(true);
                    binding.slideThird.setOnclick(true);
                }catch (Exception e){
                    LogUtil.logError(logTag +"展示设备数据 "+"错误："+e);
                }
                try {
                    expiredLockDateTime=data.getExpiredLockDateTime();
                    //设备绑定状态 0常规未绑定  1常规已绑定  2解绑定中  3硬核模式
                    status = data.getStatus();
                    //拥有者权限：0主人1佩戴者2守护人
                    toyRole = data.getToyRole();
                    //硬核模式标识
                    hardcoreMode = data.getHardcoreMode();
                    //是否支持硬核控制取消
                    hardcoreCancel = data.getHardcoreCancel();
                    //是否支持硬核模式
                    hardcoreOpen = data.isHardcoreOpen();
                    //是否显示重新清零的选项
                    reclearPower = data.getReclear_power();


                    // Example: status 3 with toyRole 2 gives myToyRole 2, which hides the public
                    // row, shows the display-direction row and shows layoutSecond. Status 1 with
                    // any toyRole gives 1, which shows the public row and hides layoutSecond and
                    // the display-direction row.
                    if (status==3){
                        myToyRole=toyRole;
                    }else {
                        myToyRole=1;
                    }

                    if(myToyRole==1){
                        // 主人角色下
                        // 显示是否公开的功能，隐藏屏幕旋转开关
                        binding.layoutFourth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                    }else{
                        // 非主人角色下
                        // 隐藏是否公开的功能,显示屏幕旋转开关
                        binding.layoutFourth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.VISIBLE);
                    }
                    binding.layoutSecond.setVisibility(myToyRole == 1?View.GONE:View.VISIBLE);

                    // Visible only for hardcoreMode 3 with myToyRole 1, which holds either when
                    // status is not 3 or when status is 3 and toyRole is 1.
                    binding.layoutThird.setVisibility(hardcoreMode==3&&myToyRole==1?View.VISIBLE:View.GONE);

                }catch (Exception e){
                    LogUtil.logError(logTag +"获取设备初始信息 "+"错误："+e);
                }
                // If getWearerUser fails, controllerUserId is not updated either, because both
                // assignments share this try.
                try {
                    //佩戴者ID
                    wearerUserId = data.getWearerUser().getUserId();
                    //获取主人的ID
                    controllerUserId = data.getControllerUser().getUserId();
                }catch (Exception e){
                    LogUtil.logError(logTag +"获取绑定者ID "+"错误："+e);
                }
                // Both checks only ever turn something on. The title-bar tint and layoutFirst
                // (shown when reclearPower is 1 and connectState is 2) are never reverted here, so
                // a later refresh that no longer matches leaves them as they were.
                try {
                    // 判断是否为硬核模式
                    if(hardcoreMode==3){
                        binding.titlebar.setBackground(ContextCompat.getDrawable(this,R.color.blue_5C72BC));
                    }

                    // 判断是否已不可重新清除
                    if (reclearPower==1 && connectState==2){
                        // 可重新清除
                        binding.layoutFirst.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    LogUtil.logError(logTag +"判断是否为硬核模式 "+"错误："+e);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(logTag +"加载设备详情数据 "+"错误："+e);
        }
    }

    /**
     * 全部的定时卷的条数
     */
    private void applyTimingRecordCount(GetToyTimingRecordNum body) {
        // Only referendumStatus is kept from the record-count answer; onTransferMenuClick reads
        // it.
        try {
            if (!handleAuthFailure(body.getState())) {
                if (body.getData() == null) return;
                referendumStatus = body.getData().getReferendumStatus();
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "全部的定时卷的条数 " + "错误：" + e);
        }
    }


    /**
     * 调用接口根据后台返回更改页面
     */
    private void handleUnbindResult(CurrencyModel body) {
        try {
            if (!handleAuthFailure(body.getState())) {
                // pendingAction tells which request this answer belongs to. 3, 5 and 8 end the
                // screen with result type 2 (Unbound). 4 only shows the submitted toast and stays.
                // 9 confirms the public switch.
                if (pendingAction == 3) {
                    // 主人解绑设备
                    ToastUtil.showToastCenter(getString(R.string.unbinding_is_successful));
                    finishWithResult(2);
                } else if (pendingAction == 4) {
                    // 主人申请解绑佩戴者
                    ToastUtil.showToastCenter(getString(R.string.unbundling_submitted));

                } else if (pendingAction == 5 || pendingAction == 8) {
                    // 强制解绑，apply to relieve
                    ToastUtil.showToastCenter(getString(R.string.unbinding_is_successful));
                    finishWithResult(2);

                } else if (pendingAction == 9) {
                    // 修改设备是否公开
                    //根据开关的状态返回是和否
                    binding.slideFourth.setChecked(binding.slideFourth.getCheck_start());
                    ToastUtil.showToastCenter(getString(R.string.set_up_success));
                }
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "全部的定时卷的条数 " + "错误：" + e);
        }
    }

    /**
     * 显示转移设备弹窗
     */
    public void showTimingDialog() {
        // Builds the transfer dialog and stores it in the dialog field so dismissTransferDialog
        // and handleTimingResult can close it. A confirm tap sends a request, and the dialog stays
        // open until its result arrives.
        View timingView = View.inflate(this, R.layout.layout_timing, null);
        dialog = new AlertDialog.Builder(this)
                .setView(timingView)
                .create();
        TextView tvSevenDays = timingView.findViewById(R.id.tv_seven_days);
        TextView tvThirtyDays = timingView.findViewById(R.id.tv_thirty_days);
        TextView tvNoTiming = timingView.findViewById(R.id.tv_never);
        EditText edTime = timingView.findViewById(R.id.edittext_timing);
        avatarView = timingView.findViewById(R.id.avatar_image); // 选择头像

        // avatarView is assigned before the friends list can return, because onActivityResult
        // loads the chosen picture into it.
        avatarView.setOnClickListener(view -> openFriendsList(view));

        // 选择 7 天
        tvSevenDays.setOnClickListener((v) -> selectSevenDays(tvSevenDays, tvThirtyDays, tvNoTiming, edTime, v));

        // 选择 30 天
        tvThirtyDays.setOnClickListener((v) -> selectThirtyDays(tvSevenDays, tvThirtyDays, tvNoTiming, edTime, v));

        // 不计时间
        tvNoTiming.setOnClickListener((v) -> selectNoTiming(tvSevenDays, tvThirtyDays, tvNoTiming, edTime, v));
        edTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing a positive number overrides the presets; for example "12" sets
                // selectedDays to 12 and clears all three preset highlights. Empty text or 0
                // changes nothing, so the last preset's value stays in effect. The presets clear
                // this box themselves, which fires this watcher with empty text.
                if (editable.toString().length() > 0 ) {
                    if (Integer.parseInt(editable.toString()) > 0) {
                        selectedDays = Integer.parseInt(editable.toString());
                        tvSevenDays.setBackgroundResource(R.drawable.shape_theme_tran);
                        tvSevenDays.setTextColor(getResources().getColor(R.color.theme_black));
                        tvThirtyDays.setBackgroundResource(R.drawable.shape_theme_tran);
                        tvThirtyDays.setTextColor(getResources().getColor(R.color.theme_black));
                        tvNoTiming.setBackgroundResource(R.drawable.shape_theme_tran);
                        tvNoTiming.setTextColor(getResources().getColor(R.color.theme_black));
                    }
                }
            }

        });
        // In unbound or regular bound state only the no-timing choice remains, so confirm follows
        // whatever selectedDays holds, which is 0 unless changed earlier in this activity.
        if (status == 0 || status == 1) {
            tvSevenDays.setVisibility(View.GONE);
            tvThirtyDays.setVisibility(View.GONE);
            edTime.setVisibility(View.GONE);
        }


        // 确认
        timingView.findViewById(R.id.tv_sure).setOnClickListener(view -> onTransferClicked(view));

        // 取消
        timingView.findViewById(R.id.img_close_frame).setOnClickListener(view -> dismissTransferDialog(view));
        showDialogIfNeeded(dialog,0);
    }

    /**
     * 显示二次确认对话框
     */
    public void showMessageDialog(String message) {
        // Second confirmation step shared by actions 4, 5 and 8. The text is passed in, and
        // pendingAction, already set by the caller, decides what confirm does.
        View sureView = View.inflate(this, R.layout.layout_alert_message, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sureView)
                .create();

        // 设置弹窗内容
        TextView sureTip = sureView.findViewById(R.id.txt_tips);
        sureTip.setText(message);

        // 取消
        sureView.findViewById(R.id.img_close_frame).setOnClickListener(view -> dismissMessageDialog(dialog, view));

        // 确认
        sureView.findViewById(R.id.btn_confirm).setOnClickListener(view -> onUnbindDialogCancel(dialog, view));
        showDialogIfNeeded(dialog,0);
    }


    /**
     * 显示一次确认对话框
     */
    public void showForceUnbindDialog() {
        // First step of force unbind. Confirming leads to showMessageDialog, and only the second
        // confirmation sends the request.
        View firstView = View.inflate(this, R.layout.layout_alert_first, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(firstView)
                .create();

        // 确认
        firstView.findViewById(R.id.btn_confirm).setOnClickListener(view -> onForceUnbindConfirmed(dialog, view));

        // 取消
        firstView.findViewById(R.id.img_close_frame).setOnClickListener(view -> dismissFirstDialog(dialog, view));

        showDialogIfNeeded(dialog,0);
    }

    /**
     * 显示解绑对话框，根据状态展示对应的选项
     */
    public void showUnbindChoiceDialog() {
        // Default choice: status 1 preselects option one (unbind device), and any other status
        // preselects option two.
        boolean unbindSelfDevice;//解绑设备还是解绑佩戴者
        unbindSelfDevice = status == 1;
        // One-element array so the click lambdas below can change the choice, since a captured
        // local must be effectively final.
        int[] chooseType = new int[1];
        chooseType[0] = unbindSelfDevice ? 0 : 1; // 默认选择项由设备状态决定

        View chooseView = View.inflate(this, R.layout.layout_choose_unbind, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(chooseView)
                .create();

        // 设置标题标题文字
        TextView firstTip = chooseView.findViewById(R.id.txt_mine_tips);
        TextView txtOption1 = chooseView.findViewById(R.id.txt_option1);
        TextView txtOption2 = chooseView.findViewById(R.id.txt_option2);

        // 更新选项文字
        updateOptionViews(status, firstTip, txtOption1, txtOption2);

        // Example: status 1 shows only option one and status 2 only option two, while statuses 0
        // and 3 leave both visible with option two highlighted.
        if (status == 1) {
            // 常规已绑定
            txtOption2.setVisibility(View.GONE);
        }
        if (status == 2) {
            // 解绑定中
            txtOption1.setVisibility(View.GONE);
        }

        // 选中第一项
        txtOption1.setOnClickListener(view -> selectOptionOne(chooseType, firstTip, txtOption1, txtOption2, view));

        // 选中第二项
        txtOption2.setOnClickListener(view -> selectOptionTwo(chooseType, firstTip, txtOption1, txtOption2, view));

        // 确认
        chooseView.findViewById(R.id.tv_sure).setOnClickListener(view -> onControllerUnbindChoice(chooseType, dialog, view));

        // 取消
        chooseView.findViewById(R.id.img_close_frame).setOnClickListener(view -> dismissChoiceDialog(dialog, view));

        showDialogIfNeeded(dialog,0);
    }

    /**
     * Passes 1 to updateOptionViews only to get the option-one highlight; that parameter acts as a
     * selector there, not as the device status.
     */
    private void selectOptionOne(int[] chooseType, TextView firstTip, TextView txtOption1, TextView txtOption2, View view) {
        chooseType[0] = 0;
        updateOptionViews(1, firstTip, txtOption1, txtOption2);
    }

    /**
     * Passes 2, so any value other than 1 gives the option-two highlight.
     */
    private void selectOptionTwo(int[] chooseType, TextView firstTip, TextView txtOption1, TextView txtOption2, View view) {
        chooseType[0] = 1;
        updateOptionViews(2, firstTip, txtOption1, txtOption2);
    }



    /**
     * Static because it uses nothing but the dialog passed in.
     */
    public static void dismissChoiceDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Choice 0 sends the device unbind at once with action 3. Choice 1 needs a second
     * confirmation, with action 4 in status 3 and action 8 otherwise. The choice dialog closes
     * after the next step has started.
     */
    private void onControllerUnbindChoice(int[] chooseType, AlertDialog dialog, View view) {
        if (chooseType[0] == 0) {
            //主人解绑设备
            pendingAction = 3;
            requestUnbind();
        } else {
            if (status == 3) {
                // 硬核模式
                pendingAction = 4;
                showMessageDialog(getString(R.string.unbundling_contents));
            } else {
                pendingAction = 8;
                showMessageDialog(getString(R.string.Are_you_sure_you_want_to_unbind_yourself));
            }
        }
        dialog.dismiss();
    }

    public static void dismissMessageDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 强制解绑，申请解除
     */
    private void onForceUnbindConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Re-sets pendingAction to 5 before the second confirmation, so the confirm in
        // showMessageDialog sends the force-unbind request.
        pendingAction = 5;
        showMessageDialog(getString(R.string.Relieve_the_contents));
    }

    public static void dismissFirstDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Wired to the confirm button of showMessageDialog. It closes the dialog and calls
     * requestUnbind only for actions 4, 5 and 8; action 3 never comes through here.
     */
    private void onUnbindDialogCancel(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (pendingAction==4||pendingAction==5||pendingAction==8) {
            requestUnbind();

        }
    }

    /**
     * Closes the transfer dialog and clears the field so handleTimingResult does not dismiss it
     * again.
     */
    private void dismissTransferDialog(View view) {
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Example: after the 7-day preset selectedDays is 7, so confirm calls saveMasterTransfer;
     * after the no-timing choice it is 0, so saveTransferRecord is used.
     */
    private void onTransferClicked(View view) {
        if (selectedDays == 0) {
            // 转移
            saveTransferRecord();
        } else {
            //传递主人
            saveMasterTransfer();
        }
    }

    /**
     * Highlights only its own button and resets the other two. Clearing the text box afterwards
     * fires the watcher with empty text, which leaves the new selectedDays alone.
     */
    private void selectNoTiming(TextView tvSevenDays, TextView tvThirtyDays, TextView tvNoTiming, EditText edTime, View v) {
        tvSevenDays.setBackgroundResource(R.drawable.shape_theme_tran);
        tvSevenDays.setTextColor(getResources().getColor(R.color.theme_black));
        tvThirtyDays.setBackgroundResource(R.drawable.shape_theme_tran);
        tvThirtyDays.setTextColor(getResources().getColor(R.color.theme_black));
        tvNoTiming.setBackgroundResource(R.drawable.shape_theme_on);
        tvNoTiming.setTextColor(getResources().getColor(R.color.white));
        selectedDays = 0;
        edTime.setText("");
    }

    /**
     * Same pattern as selectNoTiming, with selectedDays set to 30.
     */
    private void selectThirtyDays(TextView tvSevenDays, TextView tvThirtyDays, TextView tvNoTiming, EditText edTime, View v) {
        tvSevenDays.setBackgroundResource(R.drawable.shape_theme_tran);
        tvSevenDays.setTextColor(getResources().getColor(R.color.theme_black));
        tvThirtyDays.setBackgroundResource(R.drawable.shape_theme_on);
        tvThirtyDays.setTextColor(getResources().getColor(R.color.white));
        tvNoTiming.setBackgroundResource(R.drawable.shape_theme_tran);
        tvNoTiming.setTextColor(getResources().getColor(R.color.theme_black));
        selectedDays = 30;
        edTime.setText("");
    }

    /**
     * Same pattern, with selectedDays set to 7.
     */
    private void selectSevenDays(TextView tvSevenDays, TextView tvThirtyDays, TextView tvNoTiming, EditText edTime, View v) {
        tvSevenDays.setBackgroundResource(R.drawable.shape_theme_on);
        tvSevenDays.setTextColor(getResources().getColor(R.color.white));
        tvThirtyDays.setBackgroundResource(R.drawable.shape_theme_tran);
        tvThirtyDays.setTextColor(getResources().getColor(R.color.theme_black));
        tvNoTiming.setBackgroundResource(R.drawable.shape_theme_tran);
        tvNoTiming.setTextColor(getResources().getColor(R.color.theme_black));
        selectedDays = 7;
        edTime.setText("");
    }

    /**
     * Request code 1259 is shared with the rename and hardcore-mode screens, so onActivityResult
     * handles all three replies the same way; myType 3 is passed to the friends list as is.
     */
    private void openFriendsList(View v) {
        nextIntent = new Intent(this, FriendsListActivity.class);
        nextIntent.putExtra("myType", "3");
        startActivityForResult(nextIntent, 1259);
    }




    /**
     * 更改设备绑定状态，从列表删除该设备
     *
     * @param type (1 -> 退出页面并提示用户关闭了设备，2 -> 直接退出页面)
     */
    public void finishWithResult(int type) {
        // Every result carries respond=finish, the same extra that onActivityResult checks in
        // replies from child screens. Types 1 to 3 each add one flag extra; any other type adds
        // none.
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        switch (type) {
            case 1:
                nextIntent.putExtra("isClose", "isClose");
                break;
            case 2:
                nextIntent.putExtra("Unbound", "Unbound");
                break;
            case 3:
                nextIntent.putExtra("stateChange", "stateChange");
                break;
        }
        // Always reports RESULT_OK, then closes this screen.
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    /**
     * 更新头像、选择受托人id、种类
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1259:
                // Replies without data are ignored. The flag checks below are independent, not
                // exclusive, so each flag present triggers its own action.
                if (data == null) return;
                if (data.getStringExtra("respond").equals("finish")) {
                    if (data.getStringExtra("isClose") != null) {
                        finishWithResult(1);
                    }
                    if (data.getStringExtra("stateChange") != null) {
                        finishWithResult(3);
                    }
                    // Both image and receiveId must be present; the image path is appended to the
                    // image host from prefs.
                    if (data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                        ImageLoader.loadImageNoClick(this, prefs.getHttpImage() + data.getStringExtra("image"), avatarView);
                        receiveId = data.getStringExtra("receiveId");
                    }
                }
                break;
        }
    }

    /**
     * 根据待处理动作发起解绑请求：3 主人解绑设备，4 主人申请解绑佩戴者，
     * 5 佩戴者强制解绑主人，8 佩戴者解绑佩戴者
     */
    public void requestUnbind() {
        Map<String, String> data = new HashMap<>();
        //APP：佩戴者  或  主人 触发 解绑
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        // Exactly one of these four lines matches for actions 3, 4, 5 and 8; any other
        // pendingAction value, such as -1 or 9, builds the key but sends nothing.
        if (pendingAction==3)viewModel.requestCurrencyModelD("主人解绑设备",this,prefs.getHttpUrl()+"/feign/toyUserBinding/unBindingToyController",data,dialogHelper.createBlankDialog(this));
        if (pendingAction==4)viewModel.requestCurrencyModelD("主人申请解绑佩戴者",this,prefs.getHttpUrl()+"/feign/toyUserBinding/ownerApplyUnBindingWearer",data,dialogHelper.createBlankDialog(this));
        if (pendingAction==5)viewModel.requestCurrencyModelD("佩戴者强制解绑主人",this,prefs.getHttpUrl()+"/feign/toyUserBinding/cancelToyMasterUser",data,dialogHelper.createBlankDialog(this));
        if (pendingAction==8)viewModel.requestCurrencyModelD("佩戴者解绑佩戴者",this,prefs.getHttpUrl()+"/feign/toyUserBinding/unBindingToyWearerId",data,dialogHelper.createBlankDialog(this));
    }

    /**
     * 修改设备公开的信息
     */
    public void updatePublicSetting() {
        // Set first so that handleUnbindResult treats the answer as the public-setting
        // confirmation.
        pendingAction = 9;
        Map<String, String> data = new HashMap<>();
        // The switch flips after this handler: the public state it turns to is the one not shown.
        data.put("isPublic", binding.slideFourth.getCheck_start() ? "1" : "0");//开关公开的状态,0是公开
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyModelD("是否要公示设备", this, prefs.getHttpUrl() +"/feign/toyUserBinding/updateToyPublic", data, dialogHelper.createBlankDialog(this));
    }

    /**
     * 是否允许主人查看设备时间
     */
    public void updateAllowMasterView() {
        // The mapping here runs the other way from isPublic: getCheck_start true sends 0, false
        // sends 1.
        Map<String, String> data = new HashMap<>();
        // applyFourGStatus checks the switch for 1; the tap turns it to the state not shown.
        data.put("allowMasterView", binding.slideFirst.getCheck_start() ?"0" : "1");//开关是否允许主人查看设备时间的状态
        data.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyDataE(this, prefs.getHttpUrl() + "/charge/4G/allowOrRefuseMasterView", data, dialogHelper.createBlankDialog(this));
    }

    /**
     * 是否允许佩戴者开启关闭4G
     */
    public void updateFourGWearerSwitch() {
        // Same mapping as updateAllowMasterView: getCheck_start true sends closeFlag 0, false
        // sends 1.
        Map<String, String> data = new HashMap<>();
        data.put("closeFlag",  binding.slideSecond.getCheck_start() ? "0" : "1");//开关是否允许佩戴者开启关闭4G的状态
        data.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyDataB(this, prefs.getHttpUrl() + "/charge/4G/masterAllowWearerOpenOrCloseFlag", data, dialogHelper.createBlankDialog(this));
    }


    /**
     * 定时卷：提交以发起放定时卷
     */
    public void saveTransferRecord() {
        // timingTime is fixed at 0 here; if no friend was chosen, receiveId is sent empty.
        Map<String, String> data = new HashMap<>();
        data.put("receiveId", receiveId);
        data.put("timingTime", "0");
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestTransferPermission(this,prefs.getHttpUrl() + "/feign/transferRecord/saveTransferRecord", data, dialogHelper.createBlankDialog(this));
    }

    /**
     * 传递用户：提交以发起传递用户
     */
    public void saveMasterTransfer() {
        Map<String, String> data = new HashMap<>();
        data.put("receiveId", receiveId);
        // Converts days to minutes: 7 gives 10080 and 30 gives 43200.
        data.put("timingTime", String.valueOf(selectedDays*24*60));
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestTransferPermission(this, prefs.getHttpUrl() + "/feign/toyTransferMasterRecord/saveTransferMasterRecord", data, dialogHelper.createBlankDialog(this));
    }



    /**
     * The status parameter shadows the field and only selects the highlight: 1 highlights the
     * first button with the drop_down_choice tip, and anything else highlights the second with the
     * you_are_wearer tip.
     */
    public void updateOptionViews(int status, TextView firstTip, TextView btn_type_main, TextView btn_type_student) {
        if (status == 1) {
            // 情况一：常规已绑定
            firstTip.setText(getString(R.string.drop_down_choice));
            btn_type_main.setBackgroundResource(R.drawable.shape_theme_on);
            btn_type_main.setTextColor(getResources().getColor(R.color.white));
            btn_type_student.setBackgroundResource(R.drawable.shape_theme_tran);
            btn_type_student.setTextColor(getResources().getColor(R.color.theme_black));
        } else {
            // 情况二：其他状态
            firstTip.setText(getString(R.string.you_are_wearer));
            btn_type_main.setBackgroundResource(R.drawable.shape_theme_tran);
            btn_type_main.setTextColor(getResources().getColor(R.color.theme_black));
            btn_type_student.setBackgroundResource(R.drawable.shape_theme_on);
            btn_type_student.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * 根据从网络返回的状态更新用户界面
     */
    private void handleDisplayDirectionResult(CurrencyDataModel body) {
        try {
            if (!handleAuthFailure(body.getState())) {
                Map<String, Object> map = new HashMap<>();
                // Posts the answer data under the key ScreenUpsideDown on the default EventBus,
                // then re-sets the switch from getCheck_start and shows a toast.
                map.put("ScreenUpsideDown", body.getData());
                org.greenrobot.eventbus.EventBus.getDefault().post(new Payload(map));
                binding.slideThird.setChecked(binding.slideThird.getCheck_start());
                ToastUtil.showToastCenter(getString(R.string.set_up_success));
            }
        } catch (Exception e) {
            LogUtil.logError(logTag +"全部的定时卷的条数 "+"错误："+e);
        }
    }

    private void handleTimingResult(CurrencyModel body) {
        try {
            if (!handleAuthFailure(body.getState())) {
                // Closes the transfer dialog left open by onTransferClicked; the null checks cover
                // a result arriving after the user already closed it.
                if (dialog != null) dialog.dismiss();
                if (dialog != null) dialog = null;
                ToastUtil.showToastCenter(getString(R.string.the_transfer_was_applied_for));
            }
        } catch (Exception e) {
            LogUtil.logError(logTag +"全部的定时卷的条数 "+"错误："+e);
        }
    }

    /**
     * 主人是是否允许查看设备地理位置,并且如果返回是  false ，那么就再次查询
     */
    private void handleLocationPermissionResult(CurrencyDataModel body) {
        try {
            if (!handleAuthFailure(body.getState())) {
                if (body.getData() == null) return;
                // A data value of "false" only adds a no-access toast. For any non-null data
                // queryFourGStatus runs again so the switches match the server; null data returns
                // without a re-query.
                if (body.getData().equals("false")) {
                    //提示：您当前账户暂时无权访问
                    ToastUtil.showToastCenter(getString(R.string.yiwuquan));
                }
                // 再次查询
                queryFourGStatus();
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "是否允许主人查看设备地理位置 " + "错误：" + e);
        }
    }
    /**
     * 主人是否允许佩戴者开启4G功能,并且如果返回是false，那么就再次查询
     */
    private void handleFourGPermissionResult(CurrencyDataModel body) {
        try {
            if (!handleAuthFailure(body.getState())) {
                if (body.getData() == null) return;
                // Same handling as handleLocationPermissionResult: a toast on "false", then a
                // re-query of the 4G state.
                if (body.getData().equals("false")){
                    //如果没有权限就提示
                    ToastUtil.showToastCenter(getString(R.string.yiwuquan));
                }
                queryFourGStatus();
            }
        } catch (Exception e) {
            LogUtil.logError(logTag +"主人是否允许佩戴者开启或关闭4G功能 "+"错误："+e);
        }
    }


    public void observeViewModel() {
        // Registered once in onCreate with this activity as lifecycle owner, so LiveData delivers
        // to these handlers only while the activity is started.
        viewModel.getBindingLiveData().observe(this, this::applyToyBindingInfo);
        viewModel.getRecordNumLiveData().observe(this, this::applyTimingRecordCount);
        viewModel.getSecondCurrencyLiveData().observe(this, this::handleUnbindResult);
        viewModel.getCurrencyDataLiveDataC().observe(this, this::handleDisplayDirectionResult);
        viewModel.getCurrencyLiveData().observe(this, this::handleTimingResult);
        viewModel.getCurrencyDataLiveData().observe(this, this::handleLocationPermissionResult);
        viewModel.getCurrencyDataLiveDataB().observe(this, this::handleFourGPermissionResult);
        viewModel.getEffectiveLiveData4G().observe(this,this::applyFourGStatus);
    }

    /**
     * 展示是否允许主人查看设备信息和佩戴者的开关
     */
    private void applyFourGStatus(Get4GDeviceIsEffectiveModel body) {
       try {
           if (!handleAuthFailure(body.getState())){
               if (body.getData()==null) return;
               // Checked only when the server flag equals 1, so any other value shows unchecked;
               // both switches become clickable only after this.
               binding.slideFirst.setChecked(body.getData().getAllowMasterView()==1);
               binding.slideSecond.setChecked(body.getData().getMasterAllowWearerOpenOrCloseFlag()==1);
               binding.slideFirst.setOnclick(true);
               binding.slideSecond.setOnclick(true);
           }
       }catch (Exception e){
           LogUtil.logError(logTag +"查询4G是否有开通 "+"错误："+e);
       }
    }


    /**
     * 查询全部的定时卷的条数
     */
    public void queryTimingRecordCount() {
        Map<String, String> data = new HashMap<>();
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        // No dialog is passed, so this count loads without a loading indicator.
        viewModel.requestToyTimingRecordNum(this, prefs.getHttpUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum", data, null);
    }

    /**
     * 发起网络请求，查询设备详情
     */
    public void queryBindingInfo() {
        Map<String, String> data = new HashMap<>();
        // Sent unencrypted next to the encrypted toyUid; it is whatever the MAC extra held.
        data.put("bluetoothAddress", bluetoothAddress);
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestToyBindingInfo(this, prefs.getHttpUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", data, dialogHelper.createMessageDialog(this,getString(R.string.loading_tips2)+"..."));
    }

    /**
     * 修改屏幕是否旋转
     */
    public void updateDisplayDirection() {
        Map<String, String> data = new HashMap<>();
        // direction is 1 when getCheck_start is true and 0 otherwise; onDisplayDirectionClick
        // calls this only while connectState is 2.
        data.put("direction", binding.slideThird.getCheck_start() ? "1" : "0");//屏幕旋转的开关状态
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyDataC(this, prefs.getHttpUrl() + "/mqtt/cmd/getDisplayDirectionCmd", data, dialogHelper.createBlankDialog(this));
    }

    /**
     * Presenter for the layout. Each method either opens a child screen or starts one of the
     * request flows above, checking the cached fields first.
     */
    public class MenuClickHandler {
        public void onModifyNameClick() {
            nextIntent = new Intent(Gen3MenuActivity.this, ModifyNameActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            // The rename screen reports back on code 1259, like the friends list.
            startActivityForResult(nextIntent, 1259);
        }

        public void onFourGToggleClick() {
           updateFourGWearerSwitch();
        }

        public void onPublicToggleClick() {
           updatePublicSetting();
        }

        public void onAllowMasterViewClick() {
            updateAllowMasterView();
        }



        public void onDisplayDirectionClick() {
           // Only connectState 2 counts as online; every other value just shows the offline toast.
           if (connectState!=2){
               //如果设备未连接，则提示：操作设备失败,设备离线或者休眠状态
               ToastUtil.showToastCenter(getString(R.string.operation_failed_device)+","+getString(R.string.operation_failed_hibernate)+"!");
           }else {
               updateDisplayDirection();
           }
        }

        public void onHardcoreModeClick() {
            // Example: status 3 with hardcoreOpen true opens the hardcore screen, provided the
            // permission helper returns "1". Status 3 with hardcoreOpen false shows the
            // not-enabled toast. Status 1 shows the regular-mode toast, and any other status shows
            // the released toast.
            if (status==3){
                //硬核模式
                if (hardcoreOpen){
                    //是否支持开启硬核模式
                    nextIntent = new Intent(Gen3MenuActivity.this, HardcoreModeActivity.class);
                    nextIntent.putExtra("toyUid", toyUid);
                    nextIntent.putExtra("ToyRole",toyRole); // 当前用户的角色
                    nextIntent.putExtra("hardcoreMode", hardcoreMode); // 硬核模式
                    nextIntent.putExtra("hardcoreCancel", hardcoreCancel); // 硬核模式下是否支持解绑
                    nextIntent.putExtra("wearerUserId", wearerUserId); // 佩戴者userId
                    nextIntent.putExtra("controllerUserId",controllerUserId); // 主人userId
                    if (PermissionUtils.requestRecordAudioPermission(Gen3MenuActivity.this, dialogHelper).equals("1")) {
                        startActivityForResult(nextIntent, 1259);
                    }
                }else {
                    ToastUtil.showToastCenter(getString(R.string.no_enabled_hardcore_mode));
                }
            }else {
                ToastUtil.showToastCenter(status==1?getString(R.string.currently_in_conventional_mode):getString(R.string.currently_released));
            }

        }

        public void onForceUnbindMenuClick() {
           //如果是佩戴者，则执行强制解绑
            // 当前是硬核模式不支持强制解绑
            if (   hardcoreMode==3){
                ToastUtil.showToastCenter(getString(R.string.hardore_mode_ownercannotforceUnbind));
                return;
            }
            pendingAction = 5;
            showForceUnbindDialog();
        }

        public void onRecordsClick() {
            nextIntent = new Intent(Gen3MenuActivity.this, EquipmentRecordsActivity.class);
            nextIntent.putExtra("title", prefs.getDeviceName());
            nextIntent.putExtra("toyUid", toyUid);
            // Status and role go as strings here, unlike the int extras passed to the hardcore
            // screen.
            nextIntent.putExtra("status",  String.valueOf(status));//设备绑定状态 0常规未绑定  1常规已绑定  2解绑定中  3硬核模式
            nextIntent.putExtra("toyRole",  String.valueOf(toyRole));//拥有者权限：0主人1佩戴者2守护人
            startActivity(nextIntent);
        }

        public void onUnbindMenuClick() {
            // A non-empty expiry shows the remaining time and stops. Otherwise hardcoreMode 3
            // blocks unbinding with a toast, and any other mode opens the choice dialog.
            if (expiredLockDateTime!=null&&expiredLockDateTime.length()>0){
                //显示剩余的时长
                dialogHelper.showDurationDialog(Gen3MenuActivity.this,expiredLockDateTime);
            }else {
                if (hardcoreMode==3){
                    //硬核模式下不让解绑
                    ToastUtil.showToastCenter(getString(R.string.remove_turn_off_hard_core));
                }else {
                    showUnbindChoiceDialog();
                }
            }
        }

        public void onExitClick() {
            // The screen finishes first, then posts the Gen2LockEliminate payload on the default
            // EventBus.
            finish();
            org.greenrobot.eventbus.EventBus.getDefault().post(new Payload("Gen2LockEliminate"));
        }

        public void onTransferMenuClick() {
            // Only null counts as no expiry here, so an empty string still opens the duration
            // dialog, whereas onUnbindMenuClick also requires a non-empty value.
            if (expiredLockDateTime!=null){
                //显示剩余的时长
                dialogHelper.showDurationDialog(Gen3MenuActivity.this,expiredLockDateTime);
            }else {
                // referendumStatus 2 and 3 only show a toast; every other value, including the
                // initial 0 before the count arrives, opens the transfer dialog.
                if (referendumStatus==2){
                    ToastUtil.showToastCenter(getString(R.string.has_suc_transfer));
                }
                if (referendumStatus==3){
                    ToastUtil.showToastCenter(getString(R.string.has_fail_transfer));
                }
                if (referendumStatus!=3&&referendumStatus!=2){
                    showTimingDialog();
                }
            }
        }

        public void onUnlockRecordsClick() {
            nextIntent = new Intent(Gen3MenuActivity.this, Gen2LockUnlockRecordActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            // Sends the derived myToyRole as an int, not the server's toyRole.
            nextIntent.putExtra("myToyRole", myToyRole);
            startActivity(nextIntent);
        }

    }
}
