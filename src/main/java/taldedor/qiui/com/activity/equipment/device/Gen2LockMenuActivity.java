/*
 * Settings menu for one lock device: it reads the device's state and the user's role from the
 * launching intent, shows either the owner or the user section, and offers public visibility,
 * handing control to a friend, unbinding, giving up the master role, renaming, records and an
 * agreement screen. Every request goes through a TimingCountViewModel and sends the toy UID
 * encrypted together with the current time string. Public, transfer and unbind requests all answer
 * on one shared LiveData, so pendingAction must be set before each request is sent, and the result
 * handler reads it to choose its toast and follow-up. The referendum status fetched at start-up
 * decides whether the transfer dialog may open. Child screens started with request code 1259
 * report back through onActivityResult, which can either finish this screen or store the friend
 * chosen as transfer receiver.
 */
package taldedor.qiui.com.activity.equipment.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityGen2LockMenuBinding;
import app.model.Payload;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import app.timing.TimingCountViewModel;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.currency.ModifyNameActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data binding calls into the inner LockMenuHandler; the other methods build dialogs, send
 * requests, or react to results and child screens.
 */
public class Gen2LockMenuActivity extends ToyActivityBase {
    public ActivityGen2LockMenuBinding binding;
    public TimingCountViewModel viewModel;
    /**
     * Holds only the transfer dialog, so the transfer result handler can close it; the other
     * dialogs are local variables that hide this field.
     */
    public AlertDialog dialog;
    /**
     * Set from the friends list result and sent as the transfer receiver; it stays empty until a
     * friend with both an image and an id comes back.
     */
    public String receiveId = "";
    /**
     * Filled from intent extras in init; an extra that is missing becomes 0.
     */
    public int connState = 0, reclearPower, myToyRole = 0, wearerUserId, controllerUserId, toyStatus, toyRole, hardcoreMode, hardcoreCancel;
    public String isPublic = "", toyUid = "", expiredLockDateTime;
    /**
     * Transfer length in days; 0 means the permanent choice, and it is also the value when the
     * user picks nothing.
     */
    public int timingDays = 0;
    public boolean hardcoreOpen;
    // Tells the shared result observer which request answered: 1 public toggle, 2 transfer, 3/4/5/8 unbinding
    public int referendumStatus, pendingAction = -1;
    /**
     * Kept as a field because the friends list result arrives later in onActivityResult and loads
     * the chosen friend's picture into it.
     */
    public ImageView avatarView;

    /**
     * Second step of giving up the master role: it sets action 5 and asks again, so the request is
     * sent only after the message dialog is confirmed.
     */
    private void onEliminateConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
        pendingAction = 5;
        showMessageDialog(getString(R.string.toy_master_relieve_reminders));
    }

    /**
     * Opens the friend picker with request code 1259, and onActivityResult picks the reply up by
     * that code.
     */
    private void openFriendsList(View view) {
        nextIntent = new Intent(this, FriendsListActivity.class);
        nextIntent.putExtra("myType", "3");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * The three preset handlers highlight one option, grey out the other two and set timingDays
     * before clearing the custom input. Clearing the input runs afterTextChanged with empty text,
     * which leaves timingDays as it is.
     */
    private void selectSevenDays(TextView sevenDays, TextView thirtyDays, TextView permanent, EditText input, View view) {
        sevenDays.setBackgroundResource(R.drawable.common_blue_shape);
        sevenDays.setTextColor(getResources().getColor(R.color.white));
        thirtyDays.setBackgroundResource(R.drawable.common_gray_shape);
        thirtyDays.setTextColor(getResources().getColor(R.color.colorCCC));
        permanent.setBackgroundResource(R.drawable.common_gray_shape);
        permanent.setTextColor(getResources().getColor(R.color.colorCCC));
        timingDays = 7;
        input.setText("");
    }

    private void selectThirtyDays(TextView sevenDays, TextView thirtyDays, TextView permanent, EditText input, View view) {
        sevenDays.setBackgroundResource(R.drawable.common_gray_shape);
        sevenDays.setTextColor(getResources().getColor(R.color.colorCCC));
        thirtyDays.setBackgroundResource(R.drawable.common_blue_shape);
        thirtyDays.setTextColor(getResources().getColor(R.color.white));
        permanent.setBackgroundResource(R.drawable.common_gray_shape);
        permanent.setTextColor(getResources().getColor(R.color.colorCCC));
        timingDays = 30;
        input.setText("");
    }

    private void selectPermanent(TextView sevenDays, TextView thirtyDays, TextView permanent, EditText input, View view) {
        sevenDays.setBackgroundResource(R.drawable.common_gray_shape);
        sevenDays.setTextColor(getResources().getColor(R.color.colorCCC));
        thirtyDays.setBackgroundResource(R.drawable.common_gray_shape);
        thirtyDays.setTextColor(getResources().getColor(R.color.colorCCC));
        permanent.setBackgroundResource(R.drawable.common_blue_shape);
        permanent.setTextColor(getResources().getColor(R.color.white));
        // Zero sends the transfer to the permanent endpoint; see onSendClick.
        timingDays = 0;
        input.setText("");
    }

    /**
     * Zero goes to the record endpoint with timingTime "0"; any other day count goes to the master
     * endpoint with a length derived from the days.
     */
    private void onSendClick(View view) {
        if (timingDays == 0) {
            transferRecord();
        } else {
            transferMaster();
        }
    }

    /**
     * Also clears the field so the transfer result handler will not try to close a dialog that is
     * already gone.
     */
    private void dismissTransferDialog(View view) {
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Only actions 4, 5 and 8 need this confirmation; action 3 is sent straight from the bind
     * dialog and never reaches here.
     */
    private void onConfirmDialogOk(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (pendingAction == 4 || pendingAction == 5 || pendingAction == 8) {
            unbindByState();
        }
    }

    /**
     * The choice array has one element so the lambdas can change it. Index 0 means unbind the
     * controller and 1 means the wearer; the highlight follows updateOptionViews, where 1 marks
     * the first option.
     */
    private void chooseFirstOption(int[] choice, TextView first, TextView second, TextView third, View view) {
        choice[0] = 0;
        updateOptionViews(1, first, second, third);
    }

    private void chooseSecondOption(int[] choice, TextView first, TextView second, TextView third, View view) {
        choice[0] = 1;
        updateOptionViews(2, first, second, third);
    }

    /**
     * Controller unbinding (action 3) is sent at once. Wearer unbinding asks for confirmation
     * first: action 4 when toyStatus is 3, otherwise action 8.
     */
    private void onConfirmUnbind(int[] choice, AlertDialog dialog, View view) {
        if (choice[0] == 0) {
            pendingAction = 3;
            unbindByState();
        } else {
            if (toyStatus == 3) {
                pendingAction = 4;
                showMessageDialog(getString(R.string.unbind_wearer_reminders));
            } else {
                pendingAction = 8;
                showMessageDialog(getString(R.string.char_relieve_reminders));
            }
        }

        dialog.dismiss();
    }

    /**
     * Shared observer for every fetchCurrencies call. An "authFailed" state goes to
     * handleInvalidToken, and pendingAction is then left as it was.
     */
    private void handleTransferResult(CurrencyModel result) {
        if (result.getState().equals("authFailed")) {
            handleInvalidToken();
            return;
        }
        // pendingAction is read when the reply arrives, not when the request was sent, so
        // whichever action was set last decides how this reply is handled.
        switch (pendingAction) {
            case 1:
                ToastUtil.showToastCenter(getString(R.string.network_more_tips));
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtil.showToastCenter(getString(R.string.master_apply_success));
                break;
            // Finished unbindings close this screen with result code 2 ("Unbound") and post a
            // refresh event for the main list. Action 4 only shows a toast and leaves the screen
            // open.
            case 3:
            case 5:
            case 8:
                ToastUtil.showToastCenter(getString(R.string.unbind_succeeded));
                finishWithResult(2);
                EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                break;
            case 4:
                ToastUtil.showToastCenter(getString(R.string.trusteeship_report_tips));
                break;
        }
    }

    /**
     * Stores the referendum status that onTransferClick checks; until this reply arrives the field
     * keeps its default of 0, which allows the dialog to open.
     */
    private void handleRecordNumResult(GetToyTimingRecordNum result) {
        if (result.getState().equals("authFailed")) {
            handleInvalidToken();
            return;
        }
        referendumStatus = result.getData().getReferendumStatus();
    }

    /**
     * First confirmation for giving up the master role; confirming leads to onEliminateConfirm and
     * then to a second message dialog.
     */
    public void showUnbindDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_unbind_tips, null);
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setView(dialogView)
                .create();
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> onEliminateConfirm(dialog, v));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> Gen2LockMenuActivity.dismissDialog(dialog, v));
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * Every result carries respond=finish, which onActivityResult-style callers check first. Code
     * 1 adds isClose, 2 adds Unbound and 3 adds stateChange; any other code adds only respond.
     */
    public void finishWithResult(int code) {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        switch (code) {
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
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    /**
     * Builds the transfer dialog: a friend picker behind the avatar, 7-day, 30-day and permanent
     * presets, and a custom day count. Send chooses the endpoint from timingDays.
     */
    public void showTransferDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_master_request, null);
        dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        TextView sevenDays = dialogView.findViewById(R.id.tv_seven_days);
        TextView thirtyDays = dialogView.findViewById(R.id.tv_thirty_days);
        TextView permanent = dialogView.findViewById(R.id.tv_permanent);
        EditText input = dialogView.findViewById(R.id.et_input);
        avatarView = dialogView.findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(v -> openFriendsList(v));
        sevenDays.setOnClickListener(v -> selectSevenDays(sevenDays, thirtyDays, permanent, input, v));
        thirtyDays.setOnClickListener(v -> selectThirtyDays(sevenDays, thirtyDays, permanent, input, v));
        permanent.setOnClickListener(v -> selectPermanent(sevenDays, thirtyDays, permanent, input, v));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // A positive whole number overrides the presets and greys all three. Empty text, zero,
            // negative numbers, text that is not a number, and numbers too large for an int
            // (NumberFormatException) all leave timingDays unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > 0) {
                        timingDays = Integer.parseInt(s.toString());
                        sevenDays.setBackgroundResource(R.drawable.common_gray_shape);
                        sevenDays.setTextColor(getResources().getColor(R.color.colorCCC));
                        thirtyDays.setBackgroundResource(R.drawable.common_gray_shape);
                        thirtyDays.setTextColor(getResources().getColor(R.color.colorCCC));
                        permanent.setBackgroundResource(R.drawable.common_gray_shape);
                        permanent.setTextColor(getResources().getColor(R.color.colorCCC));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });
        // For status 0 or 1 only the permanent option is left, so timingDays stays 0 unless
        // permanent is tapped, and Send always goes to the record endpoint.
        if (toyStatus == 0 || toyStatus == 1) {
            sevenDays.setVisibility(View.GONE);
            thirtyDays.setVisibility(View.GONE);
            input.setVisibility(View.GONE);
        }
        dialogView.findViewById(R.id.tv_send).setOnClickListener(v -> onSendClick(v));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissTransferDialog(v));
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * Generic confirm dialog; on confirm it sends the unbind request that matches the
     * pendingAction already set by the caller.
     */
    public void showMessageDialog(String tips) {
        View dialogView = View.inflate(this, R.layout.dialog_device_tips, null);
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setView(dialogView)
                .create();
        TextView tvTips = dialogView.findViewById(R.id.tv_tips);
        tvTips.setText(tips);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> Gen2LockMenuActivity.dismissMessageDialog(dialog, v));
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmDialogOk(dialog, v));
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * For status 1 the controller option is preselected and the wearer option hidden. For status 2
     * the wearer option is preselected and the controller option hidden. Other statuses show both,
     * with the wearer preselected.
     */
    public void showBindDialog() {
        int[] choice = new int[]{0};
        if (toyStatus == 1) {
            choice[0] = 0;
        } else {
            choice[0] = 1;
        }
        View dialogView = View.inflate(this, R.layout.dialog_bind, null);
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setView(dialogView)
                .create();
        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView option1 = dialogView.findViewById(R.id.tv_option1);
        TextView option2 = dialogView.findViewById(R.id.tv_option2);
        // Passing toyStatus as the option means status 1 highlights the first option and sets the
        // controller title; any other status highlights the second.
        updateOptionViews(toyStatus, title, option1, option2);
        if (toyStatus == 1) {
            option2.setVisibility(View.GONE);
        }
        if (toyStatus == 2) {
            option1.setVisibility(View.GONE);
        }
        option1.setOnClickListener(v -> chooseFirstOption(choice, title, option1, option2, v));
        option2.setOnClickListener(v -> chooseSecondOption(choice, title, option1, option2, v));
        dialogView.findViewById(R.id.tv_send).setOnClickListener(v -> onConfirmUnbind(choice, dialog, v));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> Gen2LockMenuActivity.dismissRecordDialog(dialog, v));
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * Asks for the referendum count once, at start-up; the reply is handled by
     * handleRecordNumResult.
     */
    public void requestRecordNum() {
        Map<String, String> params = new HashMap<>();
        // The UID is joined to the current time string with "_" before encryption, so every
        // request carries a different value.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchTimingCount(this, prefs.getApiUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum", params);
    }

    /**
     * Both observers are tied to this activity's lifecycle, so replies are delivered only while it
     * is active.
     */
    public void observeViewModel() {
        viewModel.getCurrencyLive().observe(this, result -> handleTransferResult(result));
        viewModel.getCountLive().observe(this, result -> handleRecordNumResult(result));
    }

    public void setupTitleBar() {
        binding.titleBar.setTitle(prefs.getDeviceName());
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * Reads every device and role value from the launching intent; it must run after the binding
     * exists because it changes views.
     */
    public void init() {
        nextIntent = getIntent();
        toyUid = nextIntent.getStringExtra("toyUid");
        toyStatus = nextIntent.getIntExtra("Status", 0);
        toyRole = nextIntent.getIntExtra("ToyRole", 0);
        myToyRole = nextIntent.getIntExtra("myToyRole", 0);
        final int toyPublic = nextIntent.getIntExtra("ToyPublic", 0);
        hardcoreMode = nextIntent.getIntExtra("hardcoreMode", 0);
        hardcoreCancel = nextIntent.getIntExtra("hardcoreCancel", 0);
        wearerUserId = nextIntent.getIntExtra("wearerUserId", 0);
        controllerUserId = nextIntent.getIntExtra("controllerUserId", 0);
        hardcoreOpen = nextIntent.getBooleanExtra("hardcoreOpen", false);
        expiredLockDateTime = nextIntent.getStringExtra("ExpiredLockDateTime");
        reclearPower = nextIntent.getIntExtra("reclear_power", 0);
        connState = nextIntent.getIntExtra("isConn", 0);
        LogUtil.logError("Status:" + toyStatus + " ToyRole:" + toyRole + " myToyRole:" + myToyRole + " ToyPublic:" + toyPublic);
        // Hardcore mode 3 turns the title bar red; the same value also blocks unbinding and
        // cancelling the master role.
        if (hardcoreMode == 3) {
            binding.titleBar.setBackground(ContextCompat.getDrawable(this, R.color.colorRed));
        }
        // The extra layout appears only when both extras match: reclear_power 1 and isConn 2.
        if (reclearPower == 1 && connState == 2) {
            binding.reclearLayout.setVisibility(View.VISIBLE);
        }
        // The switch starts checked when ToyPublic is 0 or missing.
        binding.publicSwitch.setChecked(toyPublic == 0 ? true : false);
        if (myToyRole == 1) {
            binding.ownerLayout.setVisibility(View.VISIBLE);
            binding.userLayout.setVisibility(View.GONE);
        } else {
            binding.ownerLayout.setVisibility(View.GONE);
            binding.userLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a timed transfer; 7 days becomes "10080" (7 × 24 × 60) and 30 days becomes "43200".
     * The multiplication is done in int.
     */
    public void transferMaster() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("timingTime", String.valueOf(timingDays * 24 * 60));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/toyTransferMasterRecord/saveTransferMasterRecord", params);
    }

    /**
     * Permanent transfer to the selected friend, sent to a different endpoint with timingTime
     * fixed at "0".
     */
    public void transferRecord() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("timingTime", "0");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/transferRecord/saveTransferRecord", params);
    }

    /**
     * All three child screens launched for a result use request code 1259, so each one is told
     * apart only by the extras it returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            // A close or state change passes the matching code on to this screen's own caller and
            // finishes it.
            if (data.getStringExtra("respond").equals("finish")) {
                if (data.getStringExtra("isClose") != null) {
                    finishWithResult(1);
                }
                if (data.getStringExtra("stateChange") != null) {
                    finishWithResult(3);
                }
                // A friend is accepted only when both image and receiveId are present; the image
                // path is appended to the image host from prefs.
                if (data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                    ImageLoader.loadImage(this, prefs.getHttpImage() + data.getStringExtra("image"), avatarView);
                    receiveId = data.getStringExtra("receiveId");
                }
            }
        }
    }

    /**
     * Order matters: the binding must exist before setupTitleBar and init, and the view model
     * before observeViewModel and requestRecordNum.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen2_lock_menu);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingCountViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new LockMenuHandler());
        StatusBarHelper.create(this).apply();
        setupTitleBar();
        init();
        observeViewModel();
        requestRecordNum();
    }

    /**
     * Option 1 sets the controller title and highlights first; any other value sets the wearer
     * title and highlights second.
     */
    public void updateOptionViews(int option, TextView title, TextView first, TextView second) {
        if (option == 1) {
            title.setText(getString(R.string.unbind_controller_tips));
            first.setBackgroundResource(R.drawable.common_blue_shape);
            first.setTextColor(getResources().getColor(R.color.white));
            second.setBackgroundResource(R.drawable.common_gray_shape);
            second.setTextColor(getResources().getColor(R.color.colorCCC));
        } else {
            title.setText(getString(R.string.unbind_wearer_tips));
            first.setBackgroundResource(R.drawable.common_gray_shape);
            first.setTextColor(getResources().getColor(R.color.colorCCC));
            second.setBackgroundResource(R.drawable.common_blue_shape);
            second.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Picks the endpoint from pendingAction: 3 controller, 4 owner asks to unbind the wearer, 5
     * cancel master, 8 unbind wearer; any other value sends nothing.
     */
    public void unbindByState() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        switch (pendingAction) {
            case 3:
                viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/toyUserBinding/unBindingToyController", params);
                break;
            case 4:
                viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/toyUserBinding/ownerApplyUnBindingWearer", params);
                break;
            case 5:
                viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/toyUserBinding/cancelToyMasterUser", params);
                break;
            case 8:
                viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/toyUserBinding/unBindingToyWearerId", params);
                break;
        }
    }

    /**
     * Sends the isPublic value that onPublicToggleClick has already set; the reply only shows a
     * toast (action 1).
     */
    public void updatePublicState() {
        pendingAction = 1;
        Map<String, String> params = new HashMap<>();
        params.put("isPublic", isPublic);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchCurrencies(this, prefs.getApiUrl() + "/feign/toyUserBinding/updateToyPublic", params);
    }

    /**
     * Cancel handler for the master-cancel dialog; it only dismisses the dialog and leaves
     * pendingAction as it is.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissMessageDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissRecordDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Click targets bound from the layout; it reads and writes the outer activity's fields.
     */
    public class LockMenuHandler {

        /**
         * An expiry time from the intent blocks transfer and shows the duration dialog instead.
         */
        public void onTransferClick() {
            if (expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(Gen2LockMenuActivity.this, expiredLockDateTime);
                return;
            }
            // Status 2 and 3 each show a toast; any other value, including the default 0 before
            // the reply arrives, opens the dialog.
            if (referendumStatus == 2) {
                ToastUtil.showToastCenter(getString(R.string.transfer_pending_tips));
            }
            if (referendumStatus == 3) {
                ToastUtil.showToastCenter(getString(R.string.master_apply_true));
            }
            if (referendumStatus != 3 && referendumStatus != 2) {
                showTransferDialog();
            }
        }

        /**
         * Finishes first, then posts the event so another screen can handle the request.
         */
        public void onEliminateClick() {
            finish();
            EventBus.getDefault().post(new Payload("Gen2LockEliminate"));
        }

        /**
         * Expiry is checked before hardcore mode, so a device with both shows the duration dialog.
         */
        public void onUnbindClick() {
            if (expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(Gen2LockMenuActivity.this, expiredLockDateTime);
                return;
            }
            if (hardcoreMode == 3) {
                ToastUtil.showToastCenter(getString(R.string.hardcore_toast));
                return;
            }
            showBindDialog();
        }

        public void onRecordsClick() {
            nextIntent = new Intent(Gen2LockMenuActivity.this, EquipmentRecordsActivity.class);
            nextIntent.putExtra("title", prefs.getDeviceName());
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("status", String.valueOf(toyStatus));
            nextIntent.putExtra("toyRole", String.valueOf(toyRole));
            startActivity(nextIntent);
        }

        /**
         * Action 5 is set here and set again in onEliminateConfirm.
         */
        public void onCancelMasterClick() {
            if (hardcoreMode == 3) {
                ToastUtil.showToastCenter(getString(R.string.not_bind_other_device_tips));
                return;
            }
            pendingAction = 5;
            showUnbindDialog();
        }

        /**
         * Needs every requested audio permission; a partial grant (isAll false) does nothing.
         */
        public void onAgreementClick() {
            XXPermissions.with(Gen2LockMenuActivity.this)
                    .permission(audioPermissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> deniedPermission, boolean never) {
                            // When the user has chosen never to be asked again, the shared dialog
                            // is shown with the denied list; otherwise only a toast appears.
                            if (never) {
                                dialogHelper.showShareDialog(Gen2LockMenuActivity.this, getString(R.string.this_content_share), getString(R.string.this_content_describe), deniedPermission);
                            } else {
                                ToastUtil.showToastCenter(getString(R.string.set_permission) + "，" + getString(R.string.open_permissions_rely));
                            }
                        }

                        @Override
                        public void onGranted(List<String> grantedPermission, boolean isAll) {
                            // Only status 3 with hardcoreOpen opens the agreement screen, passing
                            // on the role, hardcore and user id extras; every other status only
                            // shows a toast.
                            if (isAll) {
                                if (toyStatus == 3) {
                                    if (hardcoreOpen) {
                                        nextIntent = new Intent(Gen2LockMenuActivity.this, Gen2LockAgreementActivity.class);
                                        nextIntent.putExtra("toyUid", toyUid);
                                        nextIntent.putExtra("ToyRole", toyRole);
                                        nextIntent.putExtra("hardcoreMode", hardcoreMode);
                                        nextIntent.putExtra("hardcoreCancel", hardcoreCancel);
                                        nextIntent.putExtra("wearerUserId", wearerUserId);
                                        nextIntent.putExtra("controllerUserId", controllerUserId);
                                        startActivityForResult(nextIntent, 1259);
                                    } else {
                                        ToastUtil.showToastCenter(getString(R.string.hymn_bind_tips));
                                    }
                                } else if (toyStatus == 1) {
                                    ToastUtil.showToastCenter(getString(R.string.device_valid_tips));
                                } else {
                                    ToastUtil.showToastCenter(getString(R.string.hymn_valid_tips));
                                }
                            }
                        }
                    });
        }

        /**
         * Returns through request code 1259, so a close or state change from renaming also
         * finishes this screen.
         */
        public void onModifyNameClick() {
            nextIntent = new Intent(Gen2LockMenuActivity.this, ModifyNameActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            startActivityForResult(nextIntent, 1259);
        }

        /**
         * getCheck_start true sends "1"; false sends "0".
         */
        public void onPublicToggleClick() {
            isPublic = binding.publicSwitch.getCheck_start() == true ? "1" : "0";
            LogUtil.logError("isPublic:" + isPublic);
            updatePublicState();
        }

        /**
         * Passes myToyRole so the record screen can tell the owner from the user.
         */
        public void onUnlockRecordClick() {
            nextIntent = new Intent(Gen2LockMenuActivity.this, Gen2LockUnlockRecordActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("myToyRole", myToyRole);
            startActivity(nextIntent);
        }

    }
}
