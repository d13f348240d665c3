/*
 * Runs a lazily loaded settings page inside ProductActivity that shows a device's binding state
 * and sends the user's binding choices to the server. fetchData sets it up in order: bindActivity
 * caches the host activity, init fills the switch and layouts from productActivity.toyState,
 * observeViewModel routes view-model results to handleResult, and loadTimingRecordCount fetches
 * referendumStatus. ClickHandler methods open dialogs, and their confirm buttons call request
 * methods that post an encrypted toyUid through CurrencyViewModel. The shared field pendingAction
 * picks which request onMessageConfirm sends and how handleResult reports the reply, so it must
 * hold the right value before a reply arrives.
 */
package app.toy2;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentProduct03Binding;

import app.shop.CurrencyViewModel;

import app.base2.LazyFragment;

import app.config.AppPreferences;

import app.model.Payload;

import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.equipment.gen1.Gen1LockAgreementActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.util.EncryptUtil;

import taldedor.qiui.com.R;
import com.google.gson.Gson;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class ToyBindingFragment2 extends LazyFragment {

    /**
     * Assigned only in onCreateView when an activity is attached; init and the click handlers use
     * it without a null check.
     */
    public FragmentProduct03Binding binding;
    public ProductActivity productActivity;
    public CurrencyViewModel viewModel;
    /**
     * Holds "1" when the slide button reports checked and "0" otherwise; it is sent as isPublic by
     * updatePublic.
     */
    public String publicFlag = "";

    /**
     * Set to null after each dismiss so that handleResult can tell whether the timing dialog is
     * still open.
     */
    public AlertDialog timingDialog;
    /**
     * Points at the avatar view of the most recent timing dialog; onActivityResult loads the
     * chosen friend's image into it.
     */
    public ImageView friendAvatar;
    /**
     * Days picked in the timing dialog; 0 sends a plain transfer, and any other value sends a
     * timed master transfer converted to minutes.
     */
    public int timingDays = 0;
    /**
     * Stays empty until the friends list returns a receiveId; it is then sent as receiveId by both
     * transfer requests.
     */
    public String receiverId = "";

    // Current operation: selects the confirm action and how the next request result is reported
    public int pendingAction = -1;
    public AlertDialog messageDialog;
    /**
     * Filled by loadTimingRecordCount; values 2 and 3 make onBindClick show a toast instead of the
     * timing dialog.
     */
    public int referendumStatus = 0;

    public AlertDialog nameDialog;
    public String toyName = "";
    @Override
    public void fetchData() {
        bindActivity();
        init();
        observeViewModel();
        loadTimingRecordCount();
    }

    private void onMessageDismiss(View view) { messageDialog.dismiss(); }
    /**
     * Only the 7-day marker stays visible. Clearing the custom field fires afterTextChanged with
     * empty text, which changes nothing, so timingDays stays 7.
     */
    private void selectTiming7(ImageView clicked7, ImageView clicked30, ImageView clicked0, EditText inputText, View view) {
        clicked7.setVisibility(View.VISIBLE);
        clicked30.setVisibility(View.GONE);
        clicked0.setVisibility(View.GONE);
        timingDays = 7;
        inputText.setText("");
    }
    private void selectTiming30(ImageView clicked7, ImageView clicked30, ImageView clicked0, EditText inputText, View view) {
        clicked7.setVisibility(View.GONE);
        clicked30.setVisibility(View.VISIBLE);
        clicked0.setVisibility(View.GONE);
        timingDays = 30;
        inputText.setText("");
    }
    private void selectTimingNone(ImageView clicked7, ImageView clicked30, ImageView clicked0, EditText inputText, View view) {
        clicked7.setVisibility(View.GONE);
        clicked30.setVisibility(View.GONE);
        clicked0.setVisibility(View.VISIBLE);
        timingDays = 0;
        inputText.setText("");
    }
    /**
     * For example, timingDays 0 calls saveTransferRecord with timingTime "0", while 30 calls
     * saveMasterRecord with 43200 minutes.
     */
    private void onTimingConfirm(View view) {
        if (timingDays == 0) saveTransferRecord();
        else saveMasterRecord();
    }
    private void dismissTimingDialog(View view) { timingDialog.dismiss(); timingDialog = null; }
    /**
     * Request code 1259 is also used to launch Gen1LockAgreementActivity, so onActivityResult
     * handles both results in one branch.
     */
    private void openFriendsList(View view) {
        nextIntent = new Intent(getActivity(), FriendsListActivity.class);
        nextIntent.putExtra("myType", "3");
        startActivityForResult(nextIntent, 1259);
    }
    private void dismissNameDialog(View view) { nameDialog.dismiss(); nameDialog = null; }
    /**
     * An empty name closes the dialog without a request. A non-empty name is kept in toyName and
     * the dialog stays open until a successful reply with pendingAction 1 closes it.
     */
    private void onNameConfirm(EditText nameInput, View view) {
        if (nameInput.getText().toString().length() > 0) {
            toyName = nameInput.getText().toString();
            updateToyName();
        } else { nameDialog.dismiss(); nameDialog = null; }
    }
    /**
     * Only values 3, 4, 5 and 8 send a request here. The permission values 6 and 7 are confirmed
     * through showPermissionDialog's own button instead.
     */
    private void onMessageConfirm(View view) {
        switch (pendingAction) {
            case 3: unbindController(); break;
            case 4: applyUnbindWearer(); break;
            case 5: cancelMasterUser(); break;
            case 8: unbindWearerId(); break;
        }
    }
    /**
     * A "success" reply is told apart only by pendingAction, so the request methods that don't set
     * it rely on the value chosen before their dialog opened. A "failed" reply with a null message
     * shows nothing, and "authFailed" opens the login screen.
     */
    private void handleResult(CurrencyModel model) {
        switch (model.getState()) {
            case "success":
                switch (pendingAction) {
                    case 0: ToastUtil.showToastCenter(getString(2131951853)); break;
                    case 1:
                        if (nameDialog != null) { nameDialog.dismiss(); nameDialog = null; }
                        ToastUtil.showToastCenter(getString(2131951911));
                        productActivity.setActivityTitle(toyName);
                        break;
                    case 2:
                        if (timingDialog != null) { timingDialog.dismiss(); timingDialog = null; }
                        ToastUtil.showToastCenter(getString(2131951906));
                        break;
                    case 3:
                    case 5:
                        ToastUtil.showToastCenter(getString(2131952027));
                        if (messageDialog != null) { messageDialog.dismiss(); messageDialog = null; }
                        productActivity.exitActivity();
                        EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                        break;
                    case 4:
                        ToastUtil.showToastCenter(getString(2131952158));
                        if (messageDialog != null) { messageDialog.dismiss(); messageDialog = null; }
                        break;
                    // The revoke cases flip each other. With permission status 0, pendingAction is
                    // 6 and type "1" is revoked; on success the status becomes 1, pendingAction
                    // becomes 7 and the title changes, so the next choice revokes type "2".
                    case 6:
                        ToastUtil.showToastCenter(getString(2131951962));
                        productActivity.toyState.setPermissionStatus(1);
                        pendingAction = 7;
                        binding.titleText.setText(getString(2131951969));
                        if (messageDialog != null) { messageDialog.dismiss(); messageDialog = null; }
                        break;
                    case 7:
                        ToastUtil.showToastCenter(getString(2131951970));
                        productActivity.toyState.setPermissionStatus(0);
                        pendingAction = 6;
                        binding.titleText.setText(getString(2131951971));
                        if (messageDialog != null) { messageDialog.dismiss(); messageDialog = null; }
                        break;
                    // Like 3 and 5 it leaves the activity and posts a refresh event, but it does
                    // not dismiss messageDialog here.
                    case 8:
                        ToastUtil.showToastCenter(getString(2131952027));
                        productActivity.exitActivity();
                        EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                        break;
                }
                break;
            case "failed":
                if (model.getMessage() == null) return;
                ToastUtil.showToastCenter(model.getMessage());
                break;
            case "authFailed": openLoginScreen(); break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            // A null data Intent means the started screen returned nothing, so the avatar and
            // receiverId keep their previous values.
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish")) {
                if (data.getStringExtra("image") != null) {
                    ImageLoader.loadImage(getContext(), AppConfig.getImageBaseUrl() + data.getStringExtra("image"), friendAvatar);
                }
                // receiverId is replaced only when the extra is present, so an earlier choice
                // survives a result without one.
                if (data.getStringExtra("receiveId") != null) {
                    receiverId = data.getStringExtra("receiveId");
                }
                LogUtil.logError("image:" + data.getStringExtra("image"));
                LogUtil.logError("receiveId:" + data.getStringExtra("receiveId"));
                // Any stateChange extra means the binding changed elsewhere: the activity closes
                // and the main list is told to refresh.
                if (data.getStringExtra("stateChange") != null) {
                    productActivity.exitActivity();
                    EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity the superclass view is returned and binding stays null.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131558780, container, false);
            // The view model is scoped to this fragment and built with the application factory, so
            // the LiveData observed in observeViewModel belongs to this page.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(CurrencyViewModel.class);
            binding.setLifecycleOwner(this);
            // The layout's click bindings call the methods of this ClickHandler.
            binding.setViewModel(new ClickHandler());
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes a later init return early instead of reading a stale
        // activity.
        productActivity = null;
    }
    public static void dismissSettingsDialog(AlertDialog alertDialog, View view) { alertDialog.dismiss(); }
    /**
     * pendingAction holds a single value, so at most one of the two revoke types is sent.
     */
    private void onPermissionChoice(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        if (pendingAction == 6) revokePermissions("1");
        if (pendingAction == 7) revokePermissions("2");
    }
    /**
     * Cancelling the master takes two confirmations: this sets 5 so that the message dialog's
     * confirm then calls cancelMasterUser.
     */
    private void confirmCancelMaster(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        pendingAction = 5;
        showMessageDialog(getString(2131952134));
    }
    public static void dismissTransferDialog(AlertDialog alertDialog, View view) { alertDialog.dismiss(); }

    public void bindActivity() {
        // getActivity returns null when detached, which leaves productActivity null and makes init
        // do nothing.
        productActivity = (ProductActivity) getActivity();
    }
    public void init() {
        if (productActivity == null) return;
        // The switch is checked when getToyPublic returns 0.
        binding.slideButton.setChecked(productActivity.toyState.getToyPublic() == 0);
        // Sets the starting revoke choice and title from the current permission status, matching
        // what handleResult does after each revoke.
        if (productActivity.toyState.getPermissionStatus() == 0) {
            pendingAction = 6;
            binding.titleText.setText(getString(2131951971));
        } else {
            pendingAction = 7;
            binding.titleText.setText(getString(2131951969));
        }
        View noMasterLayout = binding.footerLayout;
        View masterLayout = binding.contentLayout;
        // Binding status 3 shows footerLayout, statuses 0 to 2 hide contentLayout, and any other
        // status leaves contentLayout as inflated. Within status 3, role 1 shows the right and
        // bottom layouts with one subtitle, and other roles hide them.
        if (productActivity.toyState.getBindingStatus() != 3) {
            noMasterLayout.setVisibility(View.GONE);
        }
        if (productActivity.toyState.getBindingStatus() == 0
            || productActivity.toyState.getBindingStatus() == 1
            || productActivity.toyState.getBindingStatus() == 2) {
            masterLayout.setVisibility(View.GONE);
        }
        if (productActivity.toyState.getBindingStatus() == 3) {
            noMasterLayout.setVisibility(View.VISIBLE);
            if (productActivity.toyState.getToyRole() == 1) {
                binding.rightLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(getString(2131952151));
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.GONE);
                binding.subtitleText.setText(getString(2131952134));
            }
        }
    }

    /**
     * Bound into the layout by onCreateView; its methods read productActivity directly and depend
     * on fetchData having set it.
     */
    public class ClickHandler {
        public void onBindClick() {
            // While expiredLockDateTime is set, the duration dialog replaces any bind action.
            if (productActivity.expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(getActivity(), productActivity.expiredLockDateTime);
            } else {
                if (referendumStatus == 2) { ToastUtil.showToastCenter(getString(2131951907)); return; }
                if (referendumStatus == 3) { ToastUtil.showToastCenter(getString(2131951909)); return; }
                showTimingDialog();
            }
        }
        public void onPublicToggle() {
            // getCheck_start is read when the toggle fires, and its result is sent at once.
            if (binding.slideButton.getCheck_start()) publicFlag = "1"; else publicFlag = "0";
            updatePublic();
        }
        public void onTransferClick() {
            if (productActivity.expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(getActivity(), productActivity.expiredLockDateTime);
            } else {
                // Hardcore mode 3 blocks transfer before any dialog opens.
                if (productActivity.toyState.getHardcoreMode() == 3) { ToastUtil.showToastCenter(getString(2131952349)); return; }
                // Binding status decides the unbind request: status 1 unbinds the controller (3),
                // 0 and 2 unbind the wearer (8), and 3 picks by role. Other statuses open no
                // dialog.
                if (productActivity.toyState.getBindingStatus() == 1) {
                    pendingAction = 3;
                    showMessageDialog(getString(2131951912));
                }
                // Status 0 is handled only here, leaving pendingAction at 8 and messageDialog
                // pointing at the dialog opened here.
                if (productActivity.toyState.getBindingStatus() == 0
                    || productActivity.toyState.getBindingStatus() == 2) {
                    pendingAction = 8;
                    showMessageDialog(getString(2131951912));
                }
                // With status 3, role 1 unbinds the controller, and every other role unbinds the
                // wearer.
                if (productActivity.toyState.getBindingStatus() == 3) {
                    if (productActivity.toyState.getToyRole() == 1) pendingAction = 3;
                    else pendingAction = 8;
                    showMessageDialog(getString(2131951912));
                }
            }
        }
        /**
         * Role 1 asks to unbind the wearer (4) with one confirmation; other roles go through
         * showCancelMasterDialog, which needs a second confirmation.
         */
        public void onTimingClick() {
            if (productActivity.toyState.getHardcoreMode() == 3) { ToastUtil.showToastCenter(getString(2131952337)); return; }
            if (productActivity.toyState.getToyRole() == 1) {
                pendingAction = 4;
                showMessageDialog(getString(2131951959));
            } else { showCancelMasterDialog(); }
        }
        public void onPermissionRequest() {
            XXPermissions.with(productActivity).permission(recordAudioPermissions).request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissionList, boolean neverAskAgain) {
                    // When the user has chosen never to be asked again, a dialog is shown with the
                    // denied permission list; otherwise only a toast appears.
                    if (neverAskAgain) {
                        dialogHelper.showShareDialog(productActivity, productActivity.getString(2131951981), productActivity.getString(2131951980), permissionList);
                    } else {
                        ToastUtil.showToastCenter(productActivity.getString(2131952141) + "，" + productActivity.getString(2131952139));
                    }
                }
                @Override
                public void onGranted(List<String> permissionList, boolean isGranted) {
                    // The agreement screen opens only for binding status 3 with hardcore mode
                    // open; status 1 and all other statuses get different toasts.
                    if (isGranted) {
                        if (productActivity.toyState.getBindingStatus() == 3) {
                            if (productActivity.toyState.isHardcoreOpen()) {
                                nextIntent = new Intent(productActivity, Gen1LockAgreementActivity.class);
                                nextIntent.putExtra("toyUid", productActivity.toyUid);
                                nextIntent.putExtra("ToyRole", productActivity.toyState.getToyRole());
                                nextIntent.putExtra("hardcoreMode", productActivity.toyState.getHardcoreMode());
                                nextIntent.putExtra("hardcoreCancel", productActivity.toyState.getHardcoreCancel());
                                nextIntent.putExtra("wearerUserId", productActivity.toyState.getWearerUserId());
                                nextIntent.putExtra("controllerUserId", productActivity.toyState.getControllerUserId());
                                startActivityForResult(nextIntent, 1259);
                            } else ToastUtil.showToastCenter(getString(2131952341));
                        } else if (productActivity.toyState.getBindingStatus() == 1) {
                            ToastUtil.showToastCenter(getString(2131952297));
                        } else {
                            ToastUtil.showToastCenter(getString(2131952298));
                        }
                    }
                }
            });
        }
        public void onPermissionDialogClick() { showPermissionDialog(); }
        public void onRenameClick() { showNameDialog(); }
    }

    /**
     * Sets pendingAction to 1 so a success closes the name dialog and updates the title. toyUid is
     * toyId, "_" and the current time string, encrypted with the TIME_STAMP type.
     */
    public void updateToyName() {
        pendingAction = 1;
        Map<String, String> params = new HashMap<>();
        params.put("toyName", toyName);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/updateToyName", params);
    }
    public void updatePublic() {
        pendingAction = 0;
        Map<String, String> params = new HashMap<>();
        params.put("isPublic", publicFlag);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/updateToyPublic", params);
    }
    public void saveMasterRecord() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiverId);
        // Days become minutes: 7 gives 10080 and 30 gives 43200. In int arithmetic, days above
        // 1491308 pass the int maximum and wrap.
        params.put("timingTime", String.valueOf(timingDays * 24 * 60));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyTransferMasterRecord/saveTransferMasterRecord", params);
    }
    public void saveTransferRecord() {
        pendingAction = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiverId);
        // Shares pendingAction 2 with saveMasterRecord, so both report success in the same way and
        // close the timing dialog.
        params.put("timingTime", "0");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/transferRecord/saveTransferRecord", params);
    }
    /**
     * The next four requests leave pendingAction unchanged and use the value set by the click that
     * opened the confirming dialog.
     */
    public void unbindController() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/unBindingToyController", params);
    }
    public void unbindWearerId() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/unBindingToyWearerId", params);
    }
    public void applyUnbindWearer() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/ownerApplyUnBindingWearer", params);
    }
    /**
     * permissionType is "1" or "2", chosen from pendingAction 6 or 7 in onPermissionChoice.
     */
    public void revokePermissions(String permissionType) {
        Map<String, String> params = new HashMap<>();
        params.put("type", permissionType);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/revokeToyPermissions", params);
    }
    public void cancelMasterUser() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/cancelToyMasterUser", params);
    }

    /**
     * pendingAction is recomputed from the permission status on each open, so the title, the
     * content and the later onPermissionChoice all match the current status; the log line shows
     * the value from before that.
     */
    public void showPermissionDialog() {
        LogUtil.logError("myType:" + pendingAction);
        if (getActivity() == null) return;
        View dialogView = View.inflate(getActivity(), 2131558656, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        TextView dialogTitle = dialogView.findViewById(R.id.title);
        if (productActivity.toyState.getPermissionStatus() == 0) pendingAction = 6;
        else pendingAction = 7;
        if (pendingAction == 6) dialogTitle.setText(getString(2131951964));
        if (pendingAction == 7) dialogTitle.setText(getString(2131951973));
        TextView dialogContent = dialogView.findViewById(2131362514);
        if (pendingAction == 6) dialogContent.setText(getString(2131951963));
        if (pendingAction == 7) dialogContent.setText(getString(2131951969));
        dialogView.findViewById(2131362512).setOnClickListener(view -> onPermissionChoice(alertDialog, view));
        dialogView.findViewById(2131362324).setOnClickListener(view -> dismissSettingsDialog(alertDialog, view));
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    /**
     * The dialog is held only by its listeners, so handleResult cannot dismiss it;
     * confirmCancelMaster closes it before opening the message dialog.
     */
    public void showCancelMasterDialog() {
        View dialogView = View.inflate(getActivity(), 2131558654, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        TextView dialogContent = dialogView.findViewById(2131364360);
        dialogContent.setText(getString(2131953596));
        dialogView.findViewById(2131362512).setOnClickListener(view -> confirmCancelMaster(alertDialog, view));
        dialogView.findViewById(2131362324).setOnClickListener(view -> dismissTransferDialog(alertDialog, view));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    /**
     * The dialog and friendAvatar are kept in fields so onActivityResult and handleResult can
     * reach them. timingDays is not reset, so it keeps any value from an earlier dialog until an
     * option is picked.
     */
    public void showTimingDialog() {
        if (getContext() == null) return;
        View dialogView = View.inflate(getContext(), 2131558653, null);
        timingDialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();
        timingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timingDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(2131362324).setOnClickListener(this::dismissTimingDialog);
        ImageView sevenSelect = dialogView.findViewById(2131364076);
        ImageView thirtySelect = dialogView.findViewById(2131364077);
        ImageView noneSelect = dialogView.findViewById(2131364078);
        EditText timingText = dialogView.findViewById(2131362669);
        friendAvatar = dialogView.findViewById(2131364176);
        friendAvatar.setOnClickListener(this::openFriendsList);
        LinearLayout sevenModel = dialogView.findViewById(2131364437);
        sevenModel.setOnClickListener(view -> selectTiming7(sevenSelect, thirtySelect, noneSelect, timingText, view));
        LinearLayout thirtyModel = dialogView.findViewById(2131364438);
        thirtyModel.setOnClickListener(view -> selectTiming30(sevenSelect, thirtySelect, noneSelect, timingText, view));
        LinearLayout noneModel = dialogView.findViewById(2131364439);
        noneModel.setOnClickListener(view -> selectTimingNone(sevenSelect, thirtySelect, noneSelect, timingText, view));
        timingText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Only a positive number overrides timingDays and hides all three markers; empty
                // text or "0" leaves the last choice. For example, "15" sends 21600 minutes.
                if (editable.toString().length() > 0 && Integer.parseInt(editable.toString()) > 0) {
                    timingDays = Integer.parseInt(editable.toString());
                    sevenSelect.setVisibility(View.GONE);
                    thirtySelect.setVisibility(View.GONE);
                    noneSelect.setVisibility(View.GONE);
                }
            }
        });
        // With binding status 0 or 1, only the no-timing option stays visible.
        if (productActivity.toyState.getBindingStatus() == 0
            || productActivity.toyState.getBindingStatus() == 1) {
            sevenModel.setVisibility(View.GONE);
            thirtyModel.setVisibility(View.GONE);
            timingText.setVisibility(View.GONE);
        }
        dialogView.findViewById(2131362512).setOnClickListener(this::onTimingConfirm);
        timingDialog.show();
    }
    public void showNameDialog() {
        if (getContext() == null) return;
        View dialogView = View.inflate(getContext(), 2131558688, null);
        nameDialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();
        nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nameDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(2131362324).setOnClickListener(this::dismissNameDialog);
        EditText input = dialogView.findViewById(2131362666);
        // Combines the fragment's client filter with a 10-character limit.
        input.setFilters(new InputFilter[] {client, new InputFilter.LengthFilter(10)});
        dialogView.findViewById(2131362512).setOnClickListener(view -> onNameConfirm(input, view));
        nameDialog.show();
    }
    /**
     * Each call replaces messageDialog, so handleResult and onMessageDismiss always act on the
     * most recent message dialog.
     */
    public void showMessageDialog(String message) {
        if (getContext() == null) return;
        View dialogView = View.inflate(getContext(), 2131558707, null);
        messageDialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageDialog.setCanceledOnTouchOutside(false);
        TextView dialogContent = dialogView.findViewById(2131364561);
        dialogContent.setText(message);
        dialogView.findViewById(2131362324).setOnClickListener(this::onMessageDismiss);
        dialogView.findViewById(2131362512).setOnClickListener(this::onMessageConfirm);
        messageDialog.show();
    }

    /**
     * Unlike the other requests, this one skips the view model, so its reply updates
     * referendumStatus and never reaches handleResult. The toyUid uses a random time string
     * instead of the current one.
     */
    public void loadTimingRecordCount() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" + DateUtils2.getRandomTimeString()));
        postSigned(getContext(), AppConfig.getBaseUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum", params);
    }
    /**
     * The params map is turned into JSON, encrypted with the API_SECRET_STR type and posted with
     * the stored token header. The reply is decrypted with the same type before Gson parses it,
     * and any exception thrown while building the request is only logged.
     */
    public void postSigned(Context context, String url, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String postBodyJson = jsonObject.toString();
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, postBodyJson);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int order) {
                            String string = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logErrorWithTag("123", "定时卷的条数：" + string);
                            Gson gson = new Gson();
                            GetToyTimingRecordNum successMessage = gson.fromJson(string, GetToyTimingRecordNum.class);
                            // A reply that can't be parsed, or that has no state, is ignored and
                            // referendumStatus keeps its value.
                            if (successMessage == null || successMessage.getState() == null) return;
                            switch (successMessage.getState()) {
                                case "success":
                                    referendumStatus = successMessage.getData().getReferendumStatus();
                                    break;
                                case "failed": ToastUtil.showToastCenter(successMessage.getMessage()); break;
                                case "authFailed": ToyBindingFragment2.this.openLoginScreen(); break;
                            }
                        }
                        @Override
                        public void onError(Call e, Exception exception, int order) {
                            // A transport failure shows the exception text as a toast and leaves
                            // referendumStatus unchanged.
                            ToastUtil.showToastCenter(exception.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void observeViewModel() {
        // Observing with this fragment as the lifecycle owner sends each CurrencyModel to
        // handleResult while the fragment is active.
        viewModel.getCurrencyLiveData().observe(this, this::handleResult);
    }

}
