/*
 * Runs the settings screen for a bound key box: it reads the binding from the launching intent,
 * shows either the controller or the wearer panel, and lets the user transfer control, change the
 * public flag, unbind or open related screens. Every server request goes through the shared
 * TimingCouponViewModel, and each one first stores a code in pendingAction. The single observer
 * onTransferResult reads that code to choose its toast and to decide whether to close the screen.
 * A referendum status fetched at start gates the transfer dialog. Child screens opened with
 * request code 1259 report back through onActivityResult.
 */
package taldedor.qiui.com.activity.equipment.keybox;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityKeyboxSetBinding;
import app.device.TimingCouponViewModel;
import app.model.Payload;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.currency.ModifyNameActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockUnlockRecordActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyBoxSetActivity extends ToyActivityBase {

    /**
     * Generated data-binding object for activity_keybox_set; the layout's handler calls land in
     * KeyBoxSetHandler.
     */
    public ActivityKeyboxSetBinding binding;
    // Request whose result is awaited: 1 public flag, 2 transfer, 3 controller unbind,
    // 4 owner unbind request, 5 cancel master, 8 wearer unbind
    public int pendingAction = -1;
    /**
     * Id of the friend picked in FriendsListActivity. It stays empty until onActivityResult
     * receives one, and both transfer requests send it.
     */
    public String receiveId = "";
    /**
     * "1" or "0", taken from the public switch just before updatePublic sends it.
     */
    public String isPublic = "";
    /**
     * Filled by init from the launch intent. Every request sends it only inside the encrypted
     * toyUid parameter.
     */
    public String toyUid = "";
    /**
     * Binding status from the "Status" extra. The code treats 1 as not wearing and 3 as the state
     * that allows the agreement screen and the owner unbind request; 0 and 1 limit the transfer
     * dialog to the permanent option.
     */
    public int status;
    public int toyRole;
    public int myToyRole;
    // 0 means a permanent transfer
    public int timingDays = 0;
    /**
     * The open transfer dialog. It is set to null whenever it is closed, so onTransferResult only
     * dismisses it while it is still shown.
     */
    public AlertDialog dialog;
    /**
     * Avatar view inside the transfer dialog. onActivityResult loads the picked friend's image
     * into it, so it only exists after showTimingDialog has run.
     */
    public ImageView receiverAvatar;
    public ToyBindingInfoDetailBean bindingInfo;
    /**
     * Set from the server in onReferendumResult. The values 2 and 3 block the transfer dialog. It
     * stays 0 until that response arrives.
     */
    public int referendumStatus;
    public boolean hardcoreOpen;
    /**
     * The value 3 blocks both the mode dialog and the hardcore cancel request.
     */
    public int hardcoreMode;
    public int hardcoreCancel;
    public int wearerUserId;
    public int controllerUserId;
    public int roleFlag;
    /**
     * When the launch intent carries this extra, the timing and mode actions only show the lock
     * duration and do nothing else.
     */
    public String expiredLockDateTime;

    public TimingCouponViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and sets it as the content view in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keybox_set);

        // Uses the application-scoped factory, so the view model survives configuration changes
        // for this activity.
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(TimingCouponViewModel.class);

        binding.setLifecycleOwner(this);
        binding.setHandler(new KeyBoxSetHandler());

        // Checks first because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        StatusBarHelper.create(this).apply();

        // init must run before fetchReferendumStatus, because the request builds its toyUid
        // parameter from the field that init fills. The observers are attached before that first
        // request is sent.
        setupTitlebar();
        init();
        observeViewModel();
        fetchReferendumStatus();

        // Marks the page state as "1" on entry; a successful public-flag update in
        // onTransferResult sets it back to "0".
        prefs.setKeyBoxPageState("1");
    }

    /**
     * Click targets bound from the layout. As an inner class it reads and writes the activity's
     * fields directly.
     */
    public class KeyBoxSetHandler {

        /**
         * Checks run in a fixed order: a pending lock expiry wins over the referendum checks. Only
         * when referendumStatus is neither 2 nor 3 does the transfer dialog open.
         */
        public void onTimingClick() {
            if (expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(KeyBoxSetActivity.this, expiredLockDateTime);
            } else if (referendumStatus == 2) {
                ToastUtil.showToastCenter(getString(R.string.you_already_the_master));
            } else if (referendumStatus == 3) {
                ToastUtil.showToastCenter(getString(R.string.permanent_control_no_transfer));
            } else {
                showTimingDialog();
            }
        }

        /**
         * Same expiry check as onTimingClick, then permanent hardcore mode (3) blocks any change
         * before the mode dialog can open.
         */
        public void onModeClick() {
            if (expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(KeyBoxSetActivity.this, expiredLockDateTime);
                return;
            }
            if (hardcoreMode == 3) {
                ToastUtil.showToastCenter(getString(R.string.permanent_mode_not_cancelled));
                return;
            }
            showModeDialog();
        }

        public void onRecordsClick() {
            // Passes status and toyRole as strings, unlike the int extras used by the other
            // screens.
            nextIntent = new Intent(KeyBoxSetActivity.this, EquipmentRecordsActivity.class);
            nextIntent.putExtra("title", prefs.getDeviceName());
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("status", String.valueOf(status));
            nextIntent.putExtra("toyRole", String.valueOf(toyRole));
            startActivity(nextIntent);
        }

        /**
         * Stores pendingAction 5 before the message dialog is shown, so a later confirm through
         * submitUnbind reaches the cancel-master request.
         */
        public void onHardcoreClick() {
            if (hardcoreMode == 3) {
                ToastUtil.showToastCenter(getString(R.string.permanent_mode_not_cancelled));
                return;
            }
            pendingAction = 5;
            dialogHelper.showMessageDialog(KeyBoxSetActivity.this, getString(R.string.request_to_cancel_hardcore_mode));
        }

        public void onRenameClick() {
            nextIntent = new Intent(KeyBoxSetActivity.this, ModifyNameActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            // Shares request code 1259 with the friend picker and the agreement screen.
            // onActivityResult tells them apart by which extras come back.
            startActivityForResult(nextIntent, 1259);
        }

        public void onPublicClick() {
            // Reads the switch after the tap has toggled it, so a checked switch sends "1". init
            // sets the switch checked when the ToyPublic extra is 0.
            isPublic = binding.publicSwitch.getCheck_start() ? "1" : "0";
            LogUtil.logError("isPublic:" + isPublic);
            updatePublic();
        }

        public void onUnlockRecordClick() {
            nextIntent = new Intent(KeyBoxSetActivity.this, Gen2LockUnlockRecordActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("myToyRole", myToyRole);
            startActivity(nextIntent);
        }

        public void onAgreementClick() {
            // The agreement screen opens only after the requested permissions are granted.
            XXPermissions.with(KeyBoxSetActivity.this)
                    .permission(audioPermissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedPermission, boolean isRead) {
                            // XXPermissions passes true here only when every requested permission
                            // was granted; with a partial grant nothing happens.
                            if (isRead) {
                                // The screen opens only for status 3 with hardcore on. Status 1
                                // and every other status each get their own toast.
                                if (status == 3) {
                                    if (hardcoreOpen) {
                                        nextIntent = new Intent(KeyBoxSetActivity.this, KeyBoxAgreementActivity.class);
                                        nextIntent.putExtra("toyUid", toyUid);
                                        // The key is "ToyRole" with a capital T, which differs
                                        // from the "toyRole" key used for the records screen.
                                        nextIntent.putExtra("ToyRole", toyRole);
                                        nextIntent.putExtra("hardcoreMode", hardcoreMode);
                                        nextIntent.putExtra("hardcoreCancel", hardcoreCancel);
                                        nextIntent.putExtra("wearerUserId", wearerUserId);
                                        nextIntent.putExtra("controllerUserId", controllerUserId);
                                        startActivityForResult(nextIntent, 1259);
                                    } else {
                                        ToastUtil.showToastCenter(getString(R.string.hardcore_mode_not_turned_on));
                                    }
                                } else if (status == 1) {
                                    ToastUtil.showToastCenter(getString(R.string.you_are_not_wearing_a_cage));
                                } else {
                                    ToastUtil.showToastCenter(getString(R.string.not_yet_bound));
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission, boolean shouldShowRationale) {
                            // When the library's flag is true, a dialog listing the denied
                            // permissions is shown; otherwise only a toast asks the user to allow
                            // them in settings.
                            if (shouldShowRationale) {
                                dialogHelper.showShareDialog(KeyBoxSetActivity.this, getString(R.string.tips),
                                        getString(R.string.read_your_permission_tips), deniedPermission);
                            } else {
                                ToastUtil.showToastCenter(getString(R.string.permission_denied) +
                                        "，" + getString(R.string.again_set_to_allow));
                            }
                        }
                    });
        }
    }

    /**
     * Asks the server for the timing-record referendum state, and onReferendumResult stores the
     * reply.
     */
    public void fetchReferendumStatus() {
        Map<String, String> params = new HashMap<>();
        // Every request here builds toyUid the same way: the uid and the current time string
        // joined by "_", then passed through EncryptUtil with TIME_STAMP. For a uid "abc" the
        // input is "abc_" followed by the time string.
        String timeStamp = EncryptUtil.encryptByType(
                EncryptUtil.Encrypt.TIME_STAMP,
                toyUid + "_" + DateUtils2.getCurrentTimeString()
        );
        params.put("toyUid", timeStamp);
        viewModel.fetchRecordNum(this, prefs.getBaseUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum", params);
    }

    public void observeViewModel() {
        // Both LiveData streams are observed with this activity as owner, so results are only
        // delivered while the screen is active.
        viewModel.getCurrencyLiveData().observe(this, this::onTransferResult);
        viewModel.getRecordNumLiveData().observe(this, this::onReferendumResult);
    }

    /**
     * Handles the reply to every request sent through fetchCurrency. The meaning comes only from
     * pendingAction, which keeps its value after the reply until another action overwrites it.
     */
    private void onTransferResult(CurrencyModel data) {
        // When handleAuthFailure returns true, the reply is dropped before any toast or state
        // change.
        if (handleAuthFailure(data.getState())) return;

        switch (pendingAction) {
            case 1:
                ToastUtil.showToastCenter(getString(R.string.successfully_modified));
                prefs.setKeyBoxPageState("0");
                break;
            // Both timed and permanent transfers land here, and the transfer dialog is closed only
            // if it is still open.
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtil.showToastCenter(getString(R.string.transfer_successfully));
                break;
            case 3:
                ToastUtil.showToastCenter(getString(R.string.unbind_success));
                finishWithResult(2);
                EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                break;
            // The owner's unbind is only a request, so the screen stays open with a toast.
            case 4:
                ToastUtil.showToastCenter(getString(R.string.request_to_unbind));
                break;
            // Cancelling the master (5) and unbinding the wearer (8) end like a controller unbind:
            // result "Unbound", screen closed, and a refresh event posted for the main fragment.
            case 5:
            case 8:
                ToastUtil.showToastCenter(getString(R.string.unbind_success));
                finishWithResult(2);
                EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                break;
        }
    }

    /**
     * The referendum reply only updates referendumStatus, which onTimingClick reads on the next
     * tap.
     */
    private void onReferendumResult(GetToyTimingRecordNum data) {
        if (handleAuthFailure(data.getState())) return;
        referendumStatus = data.getData().getReferendumStatus();
    }

    /**
     * Always returns RESULT_OK with respond "finish". State type 0 adds stateChange, 2 adds
     * Unbound, and any other value adds nothing more.
     */
    public void finishWithResult(int stateType) {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        if (stateType == 0) {
            nextIntent.putExtra("stateChange", "stateChange");
        } else if (stateType == 2) {
            nextIntent.putExtra("Unbound", "Unbound");
        }
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    public void setupTitlebar() {
        binding.titlebar.setTitle(prefs.getDeviceName());
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    /**
     * Expects the launch intent to carry a "bean" with wearer and controller users, since the
     * chained getters below read them without checks. The extra keys are case-sensitive ("Status",
     * "ToyRole", "RoleFlag").
     */
    public void init() {
        nextIntent = getIntent();
        bindingInfo = (ToyBindingInfoDetailBean) nextIntent.getSerializableExtra("bean");
        toyUid = nextIntent.getStringExtra("toyUid");
        status = nextIntent.getIntExtra("Status", 0);
        toyRole = nextIntent.getIntExtra("ToyRole", 0);
        myToyRole = nextIntent.getIntExtra("myToyRole", 0);
        int toyPublic = nextIntent.getIntExtra("ToyPublic", 0);
        roleFlag = nextIntent.getIntExtra("RoleFlag", 0);
        expiredLockDateTime = nextIntent.getStringExtra("ExpiredLockDateTime");
        LogUtil.logError("Status:" + status + " ToyRole:" + toyRole + " myToyRole:" + myToyRole + " ToyPublic:" + toyPublic);

        hardcoreMode = bindingInfo.getData().getHardcoreMode();
        hardcoreCancel = bindingInfo.getData().getHardcoreCancel();
        hardcoreOpen = bindingInfo.getData().isHardcoreOpen();
        wearerUserId = bindingInfo.getData().getWearerUser().getUserId();
        controllerUserId = bindingInfo.getData().getControllerUser().getUserId();
        binding.publicSwitch.setChecked(toyPublic == 0);

        // Role 1 shows the controller panel; every other role shows the wearer panel.
        if (myToyRole == 1) {
            binding.controllerView.setVisibility(View.VISIBLE);
            binding.wearerView.setVisibility(View.GONE);
        } else {
            binding.controllerView.setVisibility(View.GONE);
            binding.wearerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the transfer dialog. Each preset highlights its own button and sets timingDays, and
     * the custom field overrides the value with any positive whole number.
     */
    public void showTimingDialog() {
        View view = View.inflate(this, R.layout.dialog_timing, null);
        dialog = new AlertDialog.Builder(this).setView(view).create();

        TextView oneWeek = view.findViewById(R.id.tv_one_week);
        TextView oneMouth = view.findViewById(R.id.tv_one_mouth);
        TextView forever = view.findViewById(R.id.tv_one_forever);
        EditText other = view.findViewById(R.id.et_other_input);

        receiverAvatar = view.findViewById(R.id.img_receive_people);
        // Tapping the avatar opens the friend picker, whose result fills receiveId and this image.
        receiverAvatar.setOnClickListener(this::openFriendsList);

        // Each preset clears the custom field. The empty text that reaches afterTextChanged fails
        // the length check, so the preset's timingDays is kept.
        oneWeek.setOnClickListener(v -> selectSevenDays(oneWeek, oneMouth, forever, other, v));
        oneMouth.setOnClickListener(v -> selectThirtyDays(oneWeek, oneMouth, forever, other, v));
        forever.setOnClickListener(v -> selectPermanent(oneWeek, oneMouth, forever, other, v));

        other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Only positive numbers are taken. Entering "0", text that is not a number, or
                    // a number too large for int leaves timingDays as it was, because parseInt's
                    // exception is swallowed.
                    if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > 0) {
                        timingDays = Integer.parseInt(s.toString());
                        oneWeek.setBackgroundResource(R.drawable.dialog_stroke_bg);
                        oneWeek.setTextColor(getResources().getColor(R.color.colorWhite70));
                        oneMouth.setBackgroundResource(R.drawable.dialog_stroke_bg);
                        oneMouth.setTextColor(getResources().getColor(R.color.colorWhite70));
                        forever.setBackgroundResource(R.drawable.dialog_stroke_bg);
                        forever.setTextColor(getResources().getColor(R.color.colorWhite70));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });

        // For status 0 or 1 only the permanent option stays visible.
        if (status == 0 || status == 1) {
            oneWeek.setVisibility(View.GONE);
            oneMouth.setVisibility(View.GONE);
            other.setVisibility(View.GONE);
        }

        view.findViewById(R.id.txt_submit).setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.dialog_close).setOnClickListener(this::closeTransferDialog);

        // The second argument 0 is passed through to the base helper unchanged.
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * timingDays 0 means permanent and goes to the permanent-transfer endpoint; any other value
     * goes to the timed endpoint.
     */
    private void onConfirmClick(View v) {
        if (timingDays == 0) {
            transferPermanent();
        } else {
            transferTimed();
        }
    }

    /**
     * Clearing the field stops onTransferResult from dismissing this dialog a second time.
     */
    private void closeTransferDialog(View v) {
        dialog.dismiss();
        dialog = null;
    }

    private void selectSevenDays(TextView oneWeek, TextView oneMouth, TextView forever,
                                 EditText other, View view) {
        oneWeek.setBackgroundResource(R.drawable.dialog_stroke_no_radius_bg);
        oneWeek.setTextColor(getResources().getColor(R.color.textColor));
        oneMouth.setBackgroundResource(R.drawable.dialog_stroke_bg);
        oneMouth.setTextColor(getResources().getColor(R.color.colorWhite70));
        forever.setBackgroundResource(R.drawable.dialog_stroke_bg);
        forever.setTextColor(getResources().getColor(R.color.colorWhite70));
        timingDays = 7;
        other.setText("");
    }

    private void selectThirtyDays(TextView oneWeek, TextView oneMouth, TextView forever,
                                  EditText other, View view) {
        oneWeek.setBackgroundResource(R.drawable.dialog_stroke_bg);
        oneWeek.setTextColor(getResources().getColor(R.color.colorWhite70));
        oneMouth.setBackgroundResource(R.drawable.dialog_stroke_no_radius_bg);
        oneMouth.setTextColor(getResources().getColor(R.color.textColor));
        forever.setBackgroundResource(R.drawable.dialog_stroke_bg);
        forever.setTextColor(getResources().getColor(R.color.colorWhite70));
        timingDays = 30;
        other.setText("");
    }

    private void selectPermanent(TextView oneWeek, TextView oneMouth, TextView forever,
                                 EditText other, View view) {
        oneWeek.setBackgroundResource(R.drawable.dialog_stroke_bg);
        oneWeek.setTextColor(getResources().getColor(R.color.colorWhite70));
        oneMouth.setBackgroundResource(R.drawable.dialog_stroke_bg);
        oneMouth.setTextColor(getResources().getColor(R.color.colorWhite70));
        forever.setBackgroundResource(R.drawable.dialog_stroke_no_radius_bg);
        forever.setTextColor(getResources().getColor(R.color.textColor));
        timingDays = 0;
        other.setText("");
    }

    private void openFriendsList(View view) {
        nextIntent = new Intent(this, FriendsListActivity.class);
        nextIntent.putExtra("myType", "3");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Shared confirm step for the owner unbind request (4), cancel master (5) and wearer unbind
     * (8). Closing it sends nothing.
     */
    public void showConfirmDialog(String message) {
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        AlertDialog confirmDialog = new AlertDialog.Builder(this).setView(view).create();

        TextView messageView = view.findViewById(R.id.tv_confirm_message);
        messageView.setText(message);

        view.findViewById(R.id.dialog_close).setOnClickListener(v -> dismissPunishDialog(confirmDialog, v));
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> onConfirmUnbind(confirmDialog, v));

        showDialogIfNeeded(confirmDialog, 0);
    }

    private static void dismissPunishDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onConfirmUnbind(AlertDialog dialog, View v) {
        dialog.dismiss();
        // A request is sent only for these three codes; any other pending code makes confirm just
        // close the dialog.
        if (pendingAction == 4 || pendingAction == 5 || pendingAction == 8) {
            submitUnbind();
        }
    }

    /**
     * The mode dialog decides which unbind runs. The choice lives in a one-element array because
     * the click lambdas need a mutable holder they can capture.
     */
    public void showModeDialog() {
        // 0 unbinds the controller, 1 goes on to unbinding the wearer
        int[] selectedRole = new int[]{0};
        // Status 1 preselects the controller option (0); every other status preselects the wearer
        // option (1).
        selectedRole[0] = (status == 1) ? 0 : 1;

        View view = View.inflate(this, R.layout.dialog_mode, null);
        AlertDialog modeDialog = new AlertDialog.Builder(this).setView(view).create();

        TextView titleText = view.findViewById(R.id.tv_mode_title);
        TextView controllerMode = view.findViewById(R.id.txt_controller_mode);
        TextView slaverMode = view.findViewById(R.id.txt_slaver_mode);

        // updateModeButtons highlights the controller option only for 1, so status 0 or 3 starts
        // on the wearer option.
        updateModeButtons(status, titleText, controllerMode, slaverMode);

        // Status 1 offers only the controller option, status 2 only the wearer option, and other
        // statuses show both.
        if (status == 1) {
            slaverMode.setVisibility(View.GONE);
        }
        if (status == 2) {
            controllerMode.setVisibility(View.GONE);
        }

        controllerMode.setOnClickListener(v -> selectControlMode(selectedRole, titleText, controllerMode, slaverMode, v));
        slaverMode.setOnClickListener(v -> selectWearerMode(selectedRole, titleText, controllerMode, slaverMode, v));

        view.findViewById(R.id.txt_submit).setOnClickListener(v -> confirmMode(selectedRole, modeDialog, v));
        view.findViewById(R.id.dialog_close).setOnClickListener(v -> dismissModeDialog(modeDialog, v));

        showDialogIfNeeded(modeDialog, 0);
    }

    private void selectControlMode(int[] selectedRole, TextView title, TextView controller, TextView slaver, View v) {
        selectedRole[0] = 0;
        updateModeButtons(1, title, controller, slaver);
    }

    private void selectWearerMode(int[] selectedRole, TextView title, TextView controller, TextView slaver, View v) {
        selectedRole[0] = 1;
        updateModeButtons(2, title, controller, slaver);
    }

    public void updateModeButtons(int mode, TextView title, TextView controller, TextView slaver) {
        if (mode == 1) {
            title.setText(getString(R.string.control_mode));
            controller.setBackgroundResource(R.drawable.dialog_stroke_no_radius_bg);
            controller.setTextColor(getResources().getColor(R.color.textColor));
            slaver.setBackgroundResource(R.drawable.dialog_stroke_bg);
            slaver.setTextColor(getResources().getColor(R.color.colorWhite70));
        } else {
            title.setText(getString(R.string.wearer_mode));
            controller.setBackgroundResource(R.drawable.dialog_stroke_bg);
            controller.setTextColor(getResources().getColor(R.color.colorWhite70));
            slaver.setBackgroundResource(R.drawable.dialog_stroke_no_radius_bg);
            slaver.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Controller unbind (3) is sent at once without confirmation. Wearer unbind asks first: status
     * 3 uses the owner request (4) and other statuses the direct wearer unbind (8).
     */
    private void confirmMode(int[] selectedRole, AlertDialog dialog, View v) {
        if (selectedRole[0] == 0) {
            pendingAction = 3;
            submitUnbind();
        } else if (status == 3) {
            pendingAction = 4;
            showConfirmDialog(getString(R.string.want_to_unbind));
        } else {
            pendingAction = 8;
            showConfirmDialog(getString(R.string.remove_decoration));
        }
        dialog.dismiss();
    }

    private static void dismissModeDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * timingTime is sent in minutes: 30 days gives 30 × 24 × 60 = 43200.
     */
    public void transferTimed() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("timingTime", String.valueOf(timingDays * 24 * 60));
        String timeStamp = EncryptUtil.encryptByType(
                EncryptUtil.Encrypt.TIME_STAMP,
                toyUid + "_" + DateUtils2.getCurrentTimeString()
        );
        params.put("toyUid", timeStamp);
        viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/toyTransferMasterRecord/saveTransferMasterRecord", params);
    }

    /**
     * Sends timingTime "0" to a different endpoint than the timed transfer, and both set
     * pendingAction 2.
     */
    public void transferPermanent() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("timingTime", "0");
        String timeStamp = EncryptUtil.encryptByType(
                EncryptUtil.Encrypt.TIME_STAMP,
                toyUid + "_" + DateUtils2.getCurrentTimeString()
        );
        params.put("toyUid", timeStamp);
        viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/transferRecord/saveTransferRecord", params);
    }

    public void updatePublic() {
        pendingAction = 1;
        Map<String, String> params = new HashMap<>();
        params.put("isPublic", isPublic);
        String timeStamp = EncryptUtil.encryptByType(
                EncryptUtil.Encrypt.TIME_STAMP,
                toyUid + "_" + DateUtils2.getCurrentTimeString()
        );
        params.put("toyUid", timeStamp);
        viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/toyUserBinding/updateToyPublic", params);
    }

    /**
     * Picks the endpoint from pendingAction, which the caller must set first. Any other value
     * sends no request.
     */
    public void submitUnbind() {
        Map<String, String> params = new HashMap<>();
        String timeStamp = EncryptUtil.encryptByType(
                EncryptUtil.Encrypt.TIME_STAMP,
                toyUid + "_" + DateUtils2.getCurrentTimeString()
        );
        params.put("toyUid", timeStamp);

        switch (pendingAction) {
            case 3:
                viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/toyUserBinding/unBindingToyController", params);
                break;
            case 4:
                viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/toyUserBinding/ownerApplyUnBindingWearer", params);
                break;
            case 5:
                viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/toyUserBinding/cancelToyMasterUser", params);
                break;
            case 8:
                viewModel.fetchCurrency(this, prefs.getBaseUrl() + "/feign/toyUserBinding/unBindingToyWearerId", params);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a back press, are ignored.
        if (data == null) return;

        if (requestCode == 1259) {
            // Every child that returns under 1259 must include "respond", because its value is
            // compared directly.
            if (data.getStringExtra("respond").equals("finish")) {
                // An isClose extra means the name may have changed, so the title is reloaded from
                // prefs.
                if (data.getStringExtra("isClose") != null) {
                    binding.titlebar.setTitle(prefs.getDeviceName());
                }

                // A picked friend returns both image and receiveId, and the avatar shows the image
                // under the image base URL.
                if (data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                    ImageLoader.loadImageNoClick(this, prefs.getImageBaseUrl() + data.getStringExtra("image"), receiverAvatar);
                    receiveId = data.getStringExtra("receiveId");
                }
            }

            // A stateChange from the agreement screen closes this screen as well, passing
            // stateType 0 upward.
            if (data.getStringExtra("stateChange") != null) {
                finishWithResult(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach the destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload data) {
        // Only the "punishmentDialog" event is handled. It sets pendingAction 5, so confirming the
        // dialog sends the cancel-master request through submitUnbind.
        if (data.getName() != null) {
            if (data.getName().equals("punishmentDialog")) {
                pendingAction = 5;
                showConfirmDialog(getString(2131952133));
            }
        }
    }
}
