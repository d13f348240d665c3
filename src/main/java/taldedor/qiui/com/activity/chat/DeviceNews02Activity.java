package taldedor.qiui.com.activity.chat;

import app.util.DialogUtil;
import adapter.ToyPushAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.ActivityDeviceNews02Binding;
import app.shop.ToyRemoteViewModel;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.EncryptUtil.Encrypt;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one toy's push messages. A click stores the row index and action kind in position and
 * actionType, and the result observers read both back, so a second click before a result arrives
 * changes which row that result is applied to.
 */
public class DeviceNews02Activity extends ToyActivityBase {
    public GetReceiveToysSocketMessage.DataBean.ListBean toyBean;
    public ActivityDeviceNews02Binding binding;
    public ToyPushAdapter adapter;
    public List<GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean> socketDetails;
    public int position = 0;
    public int actionType = 0;
    public ToyRemoteViewModel viewModel;

    private void handleUnbindState(CurrencyModel model) {
        // Any result not reported as failed marks the current row with 2 and sends that status to
        // the server.
        if (handleAuthFailure(model.getState())) {
            return;
        }

        rejectSocketMessage();
    }

    private void handleRemoveState(CurrencyModel model) {
        // This handles the result of updateSocketMessage. actionType says which click started it:
        // 1 and 2 only show a toast, 3 drops the row, and 0 (the onCreate status sweep) leaves the
        // list as it is.
        switch (model.getState()) {
            case "success":
                if (actionType == 1 || actionType == 2) {
                    ToastUtil.showToastCenter(getString(2131952030));
                } else if (actionType == 3) {
                    socketDetails.remove(position);
                    // Removing the last row closes the screen, since nothing is left to show.
                    if (socketDetails.size() <= 0) {
                        finish();
                    } else {
                        adapter.notifyItemRemoved(position);
                        // Later rows move up one index, so they are rebound to keep click
                        // positions current. Example: 5 rows, remove index 1, leaving 4, so rows 1
                        // to 3 (count 3) are rebound.
                        adapter.notifyItemRangeChanged(position, socketDetails.size() - position);
                    }
                }
                break;
            case "failed":
                if (model.getMessage() == null) return;
                ToastUtil.showToastCenter(model.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
                break;
            default:
                break;
        }
    }

    private void handleUpdateState(CurrencyModel model) {
        // This handles the result of cancelSocketMessage.
        switch (model.getState()) {
            case "success":
                // The bean is rebuilt from the current row, with only the literal 2 replacing that
                // field.
                socketDetails.set(position, new GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean(socketDetails.get(position).getUid(),
                        socketDetails.get(position).getTransferUid(), socketDetails.get(position).getPushCode(),
                        socketDetails.get(position).getSendUser(), socketDetails.get(position).getTimingTime(), 2,
                        socketDetails.get(position).getCreateTime()
                ));
                adapter.notifyItemChanged(position);
                break;
            case "failed":
                if (model.getMessage() == null) return;
                ToastUtil.showToastCenter(model.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
                break;
            default:
                break;
        }
    }

    /**
     * The same local reject is applied when the permission result does not fail.
     */
    private void handleRoleState(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }

        rejectSocketMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupRecyclerView must run before the status sweep below, because it fills socketDetails
        // and toyBean.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, 2131558462);
        viewModel = new ViewModelProvider(this, ViewModelProvider
                .AndroidViewModelFactory.getInstance(getApplication())).get(ToyRemoteViewModel.class);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        setupRecyclerView();
        init();
        observeViewModel();

        if (socketDetails == null) return;
        // Rows still at status 0 are reported to the server as 1. actionType stays 0 here, so a
        // successful reply does not change the list.
        for (int i = 0; i < socketDetails.size(); i++) {
            if (socketDetails.get(i).getStatus() == 0) {
                updateSocketMessage("1", socketDetails.get(i).getUid() + "");
            }
        }
    }

    private void onAcceptClick(View view, int position) {
        this.position = position;
        actionType = 1;
        // Each push code picks a request and a type value. Codes not listed do nothing.
        switch (socketDetails.get(position).getPushCode()) {
            case "toy_push_100003":
                agreeTransfer("2");
                break;
            case "toy_push_100004":
            case "toy_push_100034":
                agreeTransfer("1");
                break;
            case "toy_push_100005":
                sendUnlockRequest("1");
                break;
            case "toy_push_100032":
                agreeTransfer("2");
                break;
            case "toy_push_100014":
                updateBinding("1");
                break;
            case "toy_push_100015":
                updateBinding("2");
                break;
            case "toy_push_100031":
            case "toy_push_100030":
            case "toy_push_100017":
                confirmWearerUnbinding("1");
                break;
            case "toy_push_100033":
            case "toy_push_100035":
            case "toy_push_100036":
            case "toy_push_100037":
                updateTransferStatus("1");
                break;
            case "toy_push_100044":
                updateRole("1", "1");
                break;
            case "toy_push_100045":
                updateRole("2", "1");
                break;
            default:
                break;
        }
    }

    private void onRefuseClick(View view, int position) {
        this.position = position;
        actionType = 2;
        // Refusing 100044 or 100045 sends no role request. The row is only marked and the status
        // persisted.
        switch (socketDetails.get(position).getPushCode()) {
            case "toy_push_100003":
                denyTransfer("2");
                break;
            case "toy_push_100004":
            case "toy_push_100034":
                denyTransfer("1");
                break;
            case "toy_push_100005":
                sendUnlockRequest("2");
                break;
            case "toy_push_100032":
                denyTransfer("2");
                break;
            case "toy_push_100014":
                refuseInvite("1");
                break;
            case "toy_push_100015":
                refuseInvite("2");
                break;
            case "toy_push_100031":
            case "toy_push_100030":
            case "toy_push_100017":
                confirmWearerUnbinding("2");
                break;
            case "toy_push_100033":
            case "toy_push_100035":
            case "toy_push_100036":
            case "toy_push_100037":
                updateTransferStatus("0");
                break;
            case "toy_push_100044":
            case "toy_push_100045":
                rejectSocketMessage();
                break;
            default:
                break;
        }
    }

    private void onConfirmClick(View view, int position) {
        actionType = 3;
        this.position = position;
        // Status "3" is sent for this row. A success removes it in handleRemoveState.
        updateSocketMessage("3", socketDetails.get(position).getUid() + "");
    }

    private void onCancelClick(View view, int position) {
        actionType = 4;
        this.position = position;
        // A successful revoke marks the row with 2 in handleUpdateState.
        cancelSocketMessage();
    }

    public void sendUnlockRequest(String type) {
        LogUtil.logError("ToyUid:" + EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()));
        Map<String, String> params = new HashMap<>();
        // The stored toyUid is decrypted, joined with "_" and the current time string, and
        // encrypted again. A plain "abc" becomes "abc_" followed by
        // DateUtils2.getCurrentTimeString(). Every request below builds a fresh value this way.
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/toyBluetooth/ownerUnlock", params, DialogUtil.createLoadingDialog(this));
    }

    public void refuseInvite(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/inviteUser/refuseToyInviteUser", params, DialogUtil.createLoadingDialog(this));
    }

    public void agreeTransfer(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        // The uid comes from the row picked by the last click.
        params.put("uid", toyBean.getToySocketDetails().get(position).getTransferUid() + "");
        viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/toyTransferMasterRecord/updateAgreeTransferMaster", params, DialogUtil.createLoadingDialog(this));
    }

    public void denyTransfer(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        params.put("uid", toyBean.getToySocketDetails().get(position).getTransferUid() + "");
        viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/toyTransferMasterRecord/updateDenyTransferMaster", params, DialogUtil.createLoadingDialog(this));
    }

    public void updateRole(String roleNum, String roleType) {
        Map<String, String> params = new HashMap<>();
        params.put("roleNum", roleNum);
        params.put("roleType", roleType);
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.updatePermission(this, prefs.getBaseUrl() + "/feign/toyPearflowerBluetooth/updateRole", params, DialogUtil.createLoadingDialog(this));
    }

    public void rejectSocketMessage() {
        // The local row is changed and redrawn before the server call. The reply then reaches
        // handleRemoveState, where actionType 1 or 2 shows a toast.
        socketDetails.set(position, new GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean(socketDetails.get(position).getUid(),
                socketDetails.get(position).getTransferUid(), socketDetails.get(position).getPushCode(),
                socketDetails.get(position).getSendUser(), socketDetails.get(position).getTimingTime(), 2,
                socketDetails.get(position).getCreateTime()
        ));
        adapter.notifyItemChanged(this.position);
        updateSocketMessage("2", socketDetails.get(position).getUid() + "");
    }

    public void observeViewModel() {
        // Each result stream goes to a fixed handler. Those handlers read the shared position and
        // actionType fields.
        viewModel.getOperationLiveData().observe(this, this::handleUnbindState);
        viewModel.getUpdateLiveData().observe(this, this::handleRemoveState);
        viewModel.getRevokeLiveData().observe(this, this::handleUpdateState);
        viewModel.getPermissionLiveData().observe(this, this::handleRoleState);
    }

    public void init() {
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

    public void setupRecyclerView() {
        Intent intent = getIntent();
        // The "bean" extra is required. Every request reads toyBean, and a missing extra stops at
        // the null check below.
        toyBean = (GetReceiveToysSocketMessage.DataBean.ListBean) intent.getSerializableExtra("bean");
        // A missing detail list is replaced by an empty one, so the adapter and handlers always
        // get a list.
        if (toyBean.getToySocketDetails() == null) {
            socketDetails = new ArrayList<>();
        } else {
            socketDetails = toyBean.getToySocketDetails();
        }

        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ToyPushAdapter(this, socketDetails, prefs, toyBean.getToyName());
        binding.recyclerView.setAdapter(adapter);
        adapter.setPrimaryClickListener((view, position) -> onAcceptClick(view, position));
        adapter.setSecondaryClickListener((view, position) -> onRefuseClick(view, position));
        adapter.setTertiaryClickListener((view, position) -> onConfirmClick(view, position));
        adapter.setQuaternaryClickListener((view, position) -> onCancelClick(view, position));
    }

    public void updateBinding(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", type);
        // Only "1" and "2" send a request. Any other type builds the map and sends nothing.
        switch (type) {
            case "1":
                viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/toyUserBinding/updateToyControllerId", map, DialogUtil.createLoadingDialog(this));
                break;
            case "2":
                viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/toyUserBinding/updateToyWearerId", map, DialogUtil.createLoadingDialog(this));
                break;
        }
    }

    public void updateSocketMessage(String status, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("uid", uid);
        viewModel.requestUpdate(this, prefs.getBaseUrl() + "/feign/toySocketMessage/updateToysSocketMessage", map, DialogUtil.createLoadingDialog(this));
    }

    public void updateTransferStatus(String status) {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        params.put("status", status);
        viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/transferRecord/updateTransferStatus", params, DialogUtil.createLoadingDialog(this));
    }

    public void confirmWearerUnbinding(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, EncryptUtil.decryptByType(Encrypt.TIME_STAMP, toyBean.getToyUid()) + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        viewModel.sendOperation(this, prefs.getBaseUrl() + "/feign/toyUserBinding/wearerConfirmMasterUserUnBindingSelf", params, DialogUtil.createLoadingDialog(this));
    }

    public void cancelSocketMessage() {
        // The message uid goes in the URL path instead of the request body.
        String toysSocketMessagePath = "/feign/toySocketMessage/"
                + socketDetails.get(position).getUid() + "/cancelToysSocketMessage";
        viewModel.revokeRequest(this, prefs.getBaseUrl() + toysSocketMessagePath);
    }
}
