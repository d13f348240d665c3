/*
 * Settings screen for one bound toy. It reads the binding details from the launching Intent in
 * init, then lets the user toggle public visibility, transfer control, unbind in a chosen role,
 * open hardcore mode, view records or rename. Each server request first sets pendingAction and
 * then posts through the repository. onStateChanged receives every command result from the
 * repository and uses the current pendingAction to decide how to react, so that field must be set
 * before each post. Results go back to the calling screen only through finishWithResult.
 */
package taldedor.qiui.com.activity.equipment.analplug;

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
import app.binding.ActivityAnalPlugSetUpBinding;
import app.shop.DeviceCommandRepository;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.currency.HardcoreModeActivity;
import taldedor.qiui.com.activity.equipment.currency.ModifyNameActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import app.model.Payload;

public class AnalPlugSetUpActivity extends ToyActivityBase {
    
    /**
     * Created in onCreate; its handler receives the layout's click and toggle callbacks through
     * ActionHandler.
     */
    public ActivityAnalPlugSetUpBinding binding;
    /**
     * Shared request channel: postCommand sends a request, and its command LiveData delivers each
     * result to onStateChanged.
     */
    public DeviceCommandRepository repository;
    /**
     * Deserialized from the "bean" extra in init; setupTitlebar also reads it, so init must run
     * first.
     */
    public ToyBindingInfoDetailBean bindingInfo;
    
    /**
     * Holds only the transfer dialog; showMessageDialog and showRoleDialog use local dialogs of
     * the same name that hide this field. closeTransferDialog and a successful transfer dismiss it
     * and set it to null.
     */
    public AlertDialog dialog;
    /**
     * Avatar view inside the transfer dialog; it stays null until showTransferDialog runs, and
     * onActivityResult loads the chosen friend's image into it.
     */
    public ImageView friendsButton;
    
    /**
     * Id of the friend returned by the friends list, sent as receiveId in both transfer requests;
     * stays empty if no friend was chosen.
     */
    public String receiveId = "";
    /**
     * Zero routes confirmTransfer to the permanent transfer; a positive value routes it to the
     * timed transfer, converted to minutes there.
     */
    public int transferDays = 0;
    
    public String toyUid = "";
    /**
     * When non-null, both the timing and lock actions show the remaining-duration dialog instead
     * of their normal flow.
     */
    public String expiredLockDateTime;
    public boolean hardcoreOpen;
    public int hardcoreMode;
    public int hardcoreCancel;
    public int wearerUserId;
    public int controllerUserId;
    public int status;
    public int toyRole;
    /**
     * Derived in init: equals toyRole when status is 3, otherwise 1. A value of 1 opens the role
     * dialog in onLockClick.
     */
    public int controlRole;
    /**
     * Set by onPublicToggle and sent inverted: true posts isPublic "0".
     */
    public boolean isPublic;
    
    // Request currently in flight; selects how onStateChanged handles the result.
    public int pendingAction = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The binding, repository and handler are set up before init, setupTitlebar and
        // observeModel, because those steps use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anal_plug_set_up);
        repository = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new ActionHandler());

        StatusBarHelper.create(this)
                .apply();

        // Light status-bar icons, with the layout drawn under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        init();
        setupTitlebar();
        observeModel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is read from prefs on every resume, not once in onCreate.
        binding.titlebar.setTitle(prefs.getDeviceName());
    }

    /**
     * Request code 1259 is shared by the friends list and hardcore mode, so both kinds of result
     * arrive in this branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        if (requestCode == 1259) {
            // Only a finished pick that carries both an image and an id updates the avatar and
            // receiveId.
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                ImageLoader.loadImageNoClick(this, prefs.getHttpImage() + data.getStringExtra("image"), friendsButton);
                receiveId = data.getStringExtra("receiveId");
            }
            // Any stateChange extra from a child screen closes this screen with type 0, which
            // passes stateChange on to the caller.
            if (data.getStringExtra("stateChange") != null) {
                finishWithResult(0);
            }
        }
    }

    /**
     * Runs on the main thread. A "punishmentDialog" event calls unbindToy with whatever
     * pendingAction is current, and unbindToy posts only for 3, 4, 5 or 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Payload event) {
        if (event.getName() != null && event.getName().equals("punishmentDialog")) {
            unbindToy();
        }
    }

    public void observeModel() {
        // Tied to this activity's lifecycle; every emission goes to onStateChanged.
        repository.getCommandLive().observe(this, this::onStateChanged);
    }

    public void setupTitlebar() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Checked means the server reports toyPublic 0; updatePublicState uses the same inverted
        // encoding.
        binding.slideButton.setChecked(bindingInfo.getData().getToyPublic() == 0);
    }

    public void init() {
        // bindingInfo, its data, and its wearer and controller users are all dereferenced without
        // checks, so the launching Intent must supply them.
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        bindingInfo = (ToyBindingInfoDetailBean) intent.getSerializableExtra("bean");
        expiredLockDateTime = bindingInfo.getData().getExpiredLockDateTime();
        hardcoreOpen = bindingInfo.getData().isHardcoreOpen();
        hardcoreMode = bindingInfo.getData().getHardcoreMode();
        hardcoreCancel = bindingInfo.getData().getHardcoreCancel();
        wearerUserId = bindingInfo.getData().getWearerUser().getUserId();
        controllerUserId = bindingInfo.getData().getControllerUser().getUserId();
        status = bindingInfo.getData().getStatus();
        toyRole = bindingInfo.getData().getToyRole();
        // Example: status 3 with toyRole 2 gives controlRole 2; status 1 with any toyRole gives 1.
        controlRole = status == 3 ? toyRole : 1;
    }

    /**
     * Confirmation dialog for the unbind flows. Cancel only dismisses it.
     */
    public void showMessageDialog(String content) {
        View view = View.inflate(this, R.layout.dialog_master_unbind, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView messageText = view.findViewById(R.id.tv_content);
        messageText.setText(content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // Case 3 is left out because the role dialog posts that request directly without
            // confirmation.
            if (pendingAction == 4 || pendingAction == 5 || pendingAction == 8) {
                unbindToy();
            }
        });
        showDialogIfNeeded(dialog, 0);
    }

    public void showRoleDialog() {
        // One-element array so the click lambdas can change the choice. 0 means the master option
        // and 1 the toy option; status 1 starts on 0, any other status on 1.
        final int[] selectedRole = new int[]{0};
        selectedRole[0] = status == 1 ? 0 : 1;
        View view = View.inflate(this, R.layout.dialog_apply_unbind, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView message = view.findViewById(R.id.tv_message);
        TextView masterUnbind = view.findViewById(R.id.tv_master_unbind);
        TextView toyUnbind = view.findViewById(R.id.tv_toy_unbind);
        // Highlights the option that matches status: 1 highlights master, anything else highlights
        // toy. Status 1 then hides the toy option and status 2 hides the master option, while
        // status 3 shows both.
        updateRoleOptions(status, message, masterUnbind, toyUnbind);

        if (status == 1) toyUnbind.setVisibility(View.GONE);
        if (status == 2) masterUnbind.setVisibility(View.GONE);

        masterUnbind.setOnClickListener(v -> {
            selectedRole[0] = 0;
            updateRoleOptions(1, message, masterUnbind, toyUnbind);
        });

        toyUnbind.setOnClickListener(v -> {
            selectedRole[0] = 1;
            updateRoleOptions(2, message, masterUnbind, toyUnbind);
        });

        // Master choice sets pendingAction 3 and unbinds at once. Toy choice goes through
        // showMessageDialog: 4 when status is 3, otherwise 8.
        view.findViewById(R.id.tv_positive).setOnClickListener(v -> {
            if (selectedRole[0] == 0) {
                pendingAction = 3;
                unbindToy();
            } else {
                if (status == 3) {
                    pendingAction = 4;
                    showMessageDialog(getString(R.string.str3043));
                } else {
                    pendingAction = 8;
                    showMessageDialog(getString(R.string.unbinding_notice_3));
                }
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        showDialogIfNeeded(dialog, 0);
    }

    /**
     * role 1 highlights the master option and shows its message; any other value highlights the
     * toy option with the other message.
     */
    public void updateRoleOptions(int role, TextView message, TextView masterUnbind, TextView toyUnbind) {
        if (role == 1) {
            message.setText(getString(R.string.str4035));
            masterUnbind.setBackgroundResource(R.drawable.my_btn_view_bg);
            masterUnbind.setTextColor(getResources().getColor(R.color.colorBgWhite));
            toyUnbind.setBackgroundResource(R.drawable.my_btn_view_no_border);
            toyUnbind.setTextColor(getResources().getColor(R.color.colorMaster));
        } else {
            message.setText(getString(R.string.unbinding_notice_2));
            masterUnbind.setBackgroundResource(R.drawable.my_btn_view_no_border);
            masterUnbind.setTextColor(getResources().getColor(R.color.colorMaster));
            toyUnbind.setBackgroundResource(R.drawable.my_btn_view_bg);
            toyUnbind.setTextColor(getResources().getColor(R.color.colorBgWhite));
        }
    }

    public void showTransferDialog() {
        View view = View.inflate(this, R.layout.dialog_transfer_master, null);
        // Stored in the field so that closeTransferDialog and a successful transfer result can
        // dismiss it. transferDays and receiveId are not reset here and keep values from an
        // earlier opening.
        dialog = new AlertDialog.Builder(this).setView(view).create();

        TextView sevenDay = view.findViewById(R.id.tv_7day);
        TextView thirtyDay = view.findViewById(R.id.tv_30day);
        TextView forever = view.findViewById(R.id.tv_forever);
        EditText daysInput = view.findViewById(R.id.et_custom_days);
        friendsButton = view.findViewById(R.id.iv_friends);

        friendsButton.setOnClickListener(this::openFriendsList);
        sevenDay.setOnClickListener(v -> selectSevenDays(sevenDay, thirtyDay, forever, daysInput, v));
        thirtyDay.setOnClickListener(v -> selectThirtyDays(sevenDay, thirtyDay, forever, daysInput, v));
        forever.setOnClickListener(v -> selectForever(sevenDay, thirtyDay, forever, daysInput, v));

        daysInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Only a positive integer is taken. Empty, zero, negative or unparsable text
                    // (NumberFormatException) leaves transferDays as it was. Because of this, the
                    // setText("") called by the preset buttons does not overwrite the preset's
                    // value.
                    if (s.toString().length()>0 && Integer.parseInt(s.toString())>0) {
                        transferDays = Integer.parseInt(s.toString());
                        sevenDay.setBackgroundResource(R.drawable.my_btn_view_no_border);
                        sevenDay.setTextColor(getResources().getColor(R.color.colorMaster));
                        thirtyDay.setBackgroundResource(R.drawable.my_btn_view_no_border);
                        thirtyDay.setTextColor(getResources().getColor(R.color.colorMaster));
                        forever.setBackgroundResource(R.drawable.my_btn_view_no_border);
                        forever.setTextColor(getResources().getColor(R.color.colorMaster));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });

        // For status 0 or 1 only the forever option and the friend picker remain visible.
        if (status == 0 || status==1){
            sevenDay.setVisibility(View.GONE);
            thirtyDay.setVisibility(View.GONE);
            daysInput.setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_positive).setOnClickListener(v -> confirmTransfer(v));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> closeTransferDialog(v));

        showDialogIfNeeded(dialog, 0);
    }

    private void openFriendsList(View view) {
        // The friend picked here comes back through onActivityResult with request code 1259.
        nextIntent = new Intent(AnalPlugSetUpActivity.this, FriendsListActivity.class);
        nextIntent.putExtra("myType", "3");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Example: tapping sets transferDays to 7, then clears the input. The watcher fires with empty
     * text and ignores it, so 7 stays.
     */
    private void selectSevenDays(TextView sevenDay, TextView thirtyDay, TextView forever, EditText daysInput, View view) {
        sevenDay.setBackgroundResource(R.drawable.my_btn_view_bg);
        sevenDay.setTextColor(getResources().getColor(R.color.colorBgWhite));
        thirtyDay.setBackgroundResource(R.drawable.my_btn_view_no_border);
        thirtyDay.setTextColor(getResources().getColor(R.color.colorMaster));
        forever.setBackgroundResource(R.drawable.my_btn_view_no_border);
        forever.setTextColor(getResources().getColor(R.color.colorMaster));
        transferDays = 7;
        daysInput.setText("");
    }

    private void selectThirtyDays(TextView sevenDay, TextView thirtyDay, TextView forever, EditText daysInput, View view) {
        sevenDay.setBackgroundResource(R.drawable.my_btn_view_no_border);
        sevenDay.setTextColor(getResources().getColor(R.color.colorMaster));
        thirtyDay.setBackgroundResource(R.drawable.my_btn_view_bg);
        thirtyDay.setTextColor(getResources().getColor(R.color.colorBgWhite));
        forever.setBackgroundResource(R.drawable.my_btn_view_no_border);
        forever.setTextColor(getResources().getColor(R.color.colorMaster));
        transferDays = 30;
        daysInput.setText("");
    }

    /**
     * Zero selects the permanent transfer in confirmTransfer.
     */
    private void selectForever(TextView sevenDay, TextView thirtyDay, TextView forever, EditText daysInput, View view) {
        sevenDay.setBackgroundResource(R.drawable.my_btn_view_no_border);
        sevenDay.setTextColor(getResources().getColor(R.color.colorMaster));
        thirtyDay.setBackgroundResource(R.drawable.my_btn_view_no_border);
        thirtyDay.setTextColor(getResources().getColor(R.color.colorMaster));
        forever.setBackgroundResource(R.drawable.my_btn_view_bg);
        forever.setTextColor(getResources().getColor(R.color.colorBgWhite));
        transferDays = 0;
        daysInput.setText("");
    }

    /**
     * The dialog stays open here and is closed by onStateChanged case 2 when the request succeeds.
     */
    private void confirmTransfer(View view) {
        if (transferDays == 0) {
            sendTransfer();
        } else {
            sendTimedTransfer();
        }
    }

    private void closeTransferDialog(View view) {
        dialog.dismiss();
        dialog = null;
    }

    public void sendTimedTransfer() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        // Days become minutes: 7 gives 7 * 24 * 60 = 10080, and 30 gives 43200.
        params.put("timingTime", String.valueOf(transferDays * 24 * 60));
        // Every request in this class builds toyUid the same way: the uid joined by "_" to the
        // current time string, then encrypted with the TIME_STAMP type.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        repository.postCommand(this, prefs.getServerUrl() + "/feign/toyTransferMasterRecord/saveTransferMasterRecord", params, dialogHelper.createBlankDialog(this));
    }

    public void sendTransfer() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        // "0" marks a transfer without a time limit, posted to a different endpoint than the timed
        // one.
        params.put("timingTime", "0");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        repository.postCommand(this, prefs.getServerUrl() + "/feign/transferRecord/saveTransferRecord", params, dialogHelper.createBlankDialog(this));
    }

    /**
     * The endpoint depends on pendingAction. Any value other than 3, 4, 5 or 8, such as -1, 1 or
     * 2, sends nothing.
     */
    public void unbindToy() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        switch (pendingAction) {
            case 3:
                repository.postCommand(this, prefs.getServerUrl() + "/feign/toyUserBinding/unBindingToyController", params, dialogHelper.createBlankDialog(this));
                break;
            case 4:
                repository.postCommand(this, prefs.getServerUrl() + "/feign/toyUserBinding/ownerApplyUnBindingWearer", params, dialogHelper.createBlankDialog(this));
                break;
            case 5:
            case 8:
                // Cases 5 and 8 share this branch; this check sends 5 to the master-cancel
                // endpoint and 8 to the wearer unbind.
                if (pendingAction == 5) {
                    repository.postCommand(this, prefs.getServerUrl() + "/feign/toyUserBinding/cancelToyMasterUser", params, dialogHelper.createBlankDialog(this));
                } else {
                    repository.postCommand(this, prefs.getServerUrl() + "/feign/toyUserBinding/unBindingToyWearerId", params, dialogHelper.createBlankDialog(this));
                }
                break;
        }
    }

    public void updatePublicState() {
        // Must be set before posting, so that onStateChanged syncs the switch and shows the toggle
        // toast.
        pendingAction = 1;
        Map<String, String> params = new HashMap<>();
        params.put("isPublic", isPublic ? "0" : "1");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        repository.postCommand(this, prefs.getServerUrl() + "/feign/toyUserBinding/updateToyPublic", params, dialogHelper.createBlankDialog(this));
    }

    private void onStateChanged(CurrencyModel t) {
        // If the base class handles an authentication failure, nothing else runs.
        if (handleAuthFailure(t.getState())) return;
        switch (pendingAction) {
            case 1:
                // The switch is moved only after the server accepts, to the value requested by
                // onPublicToggle.
                binding.slideButton.setChecked(isPublic);
                ToastUtil.showToastCenter(getString(R.string.str196));
                break;
            case 2:
                // The null check covers a transfer dialog that was already cancelled before the
                // result arrived.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtil.showToastCenter(getString(R.string.app_send_success));
                break;
            case 3:
            case 5:
            case 8:
                ToastUtil.showToastCenter(getString(R.string.str201));
                // Every completed unbind closes the screen with type 2, which tells the caller
                // Unbound.
                finishWithResult(2);
                break;
            // The owner's unbind application is only submitted, so the screen stays open.
            case 4:
                ToastUtil.showToastCenter(getString(R.string.app_submitted_success));
                break;
        }
    }

    /**
     * Every call puts respond "finish" and RESULT_OK. Type 0 adds stateChange and type 2 adds
     * Unbound; any other type adds nothing more.
     */
    public void finishWithResult(int type) {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        if (type == 0) {
            nextIntent.putExtra("stateChange", "stateChange");
        } else if (type == 2){
            nextIntent.putExtra("Unbound", "Unbound");
        }
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    /**
     * Set on the binding in onCreate; its methods are the layout's click targets.
     */
    public class ActionHandler {
        public void onTimingClick() {
            if (expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(AnalPlugSetUpActivity.this, expiredLockDateTime);
            } else {
                showTransferDialog();
            }
        }

        public void onLockClick() {
            if (expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(AnalPlugSetUpActivity.this, expiredLockDateTime);
            } else {
                // hardcoreMode 3 blocks every role and cancel action with a toast.
                if (hardcoreMode == 3) {
                    ToastUtil.showToastCenter(getString(R.string.app_anal_plug_tag_mode_2));
                    return;
                }
                // controlRole 1 chooses an unbind role in a dialog. Any other role sets
                // pendingAction 5 and shows the base helper's message dialog.
                if (controlRole == 1) {
                    showRoleDialog();
                } else {
                    pendingAction = 5;
                    dialogHelper.showMessageDialog(AnalPlugSetUpActivity.this, getString(R.string.app_cancel_anal_plug_master));
                }
            }
        }

        public void onRecordsClick() {
            nextIntent = new Intent(AnalPlugSetUpActivity.this, EquipmentRecordsActivity.class);
            nextIntent.putExtra("title", prefs.getDeviceName());
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("status", String.valueOf(status));
            nextIntent.putExtra("toyRole", String.valueOf(toyRole));
            startActivity(nextIntent);
        }

        public void onHardcoreClick() {
            // Continues only when the record-audio permission helper returns "1".
            if (PermissionUtils.requestRecordAudioPermission(AnalPlugSetUpActivity.this, dialogHelper).equals("1")) {
                if (status == 3) {
                    if (hardcoreOpen) {
                        nextIntent = new Intent(AnalPlugSetUpActivity.this, HardcoreModeActivity.class);
                        nextIntent.putExtra("toyUid", toyUid);
                        nextIntent.putExtra("ToyRole", toyRole);
                        nextIntent.putExtra("hardcoreMode", hardcoreMode);
                        nextIntent.putExtra("hardcoreCancel", hardcoreCancel);
                        nextIntent.putExtra("wearerUserId", wearerUserId);
                        nextIntent.putExtra("controllerUserId", controllerUserId);
                        // Uses request code 1259, so a stateChange result from hardcore mode also
                        // closes this screen.
                        startActivityForResult(nextIntent, 1259);
                    } else {
                        ToastUtil.showToastCenter(getString(R.string.app_anal_plug_tag_hardcore_mode_tip_0));
                    }
                } else {
                    // Status 1 and every other non-3 status each get their own explanation toast.
                    ToastUtil.showToastCenter(getString(status == 1 ? R.string.app_anal_plug_tag_hardcore_mode_tip_2 : R.string.app_anal_plug_tag_hardcore_mode_tip_1));
                }
            }
        }

        public void onRenameClick() {
            nextIntent = new Intent(AnalPlugSetUpActivity.this, ModifyNameActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            startActivity(nextIntent);
        }

        public void onPublicToggle() {
            // The new value is the opposite of the switch's current check state; the switch itself
            // is updated only on success in onStateChanged.
            isPublic = !binding.slideButton.getCheck_start();
            updatePublicState();
        }
    }
}
