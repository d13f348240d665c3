/*
 * Settings screen for a bound toy inside StrikePadActivity: public visibility, rename, usage
 * records, a tutorial page, ownership transfer and role changes or unbinding. Clicks from the
 * data-bound layout go through ClickHandler, and most actions end in one request through
 * CurrencyListApi, whose single result LiveData is handled by onBindingResult. Because every
 * request shares that callback, the type field is set before each request so onBindingResult can
 * pick the success path: 1 public toggle, 2 transfer, 3, 5 and 8 unbinding, 4 application.
 * receiveId and timingTime carry the transfer target and duration between the transfer dialog,
 * onActivityResult and the submit methods.
 */
package app.handler;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentStrikePad02Binding;

import app.base2.LazyFragment;
import app.model.Payload;
import app.music.CurrencyListApi;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.currency.ModifyNameActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import androidx.databinding.DataBindingUtil;

//设备绑定
public class ToyBindingFragment extends LazyFragment {

    /**
     * Assigned only in onCreateView when an activity is attached.
     */
    public FragmentStrikePad02Binding binding;
    public CurrencyListApi viewModel;
    /**
     * Set in initActivity and cleared in onDestroy; toyUid, toyStatus, toyRole and toyPublic are
     * read from it.
     */
    public StrikePadActivity activity;
    /**
     * Holds only the transfer dialog; the other dialogs are locals.
     */
    public AlertDialog dialog;
    /**
     * "1" or "0", taken from the slide button when it is toggled.
     */
    public String publicFlag = "";
    /**
     * Kind of the pending request, -1 until the first one; it picks the branch in onBindingResult
     * and the endpoint in unbindToyWearer, and because it is read when the result arrives it
     * reflects the most recent request.
     */
    public int type = -1;
    /**
     * Avatar view in the current transfer dialog; onActivityResult loads the picked friend's image
     * into it.
     */
    public ImageView imageView;
    /**
     * Transfer delay in days: 7 or 30 from the presets, 0 for an immediate transfer, or a positive
     * typed number.
     */
    public int timingTime = 0;
    /**
     * Empty until a friend is picked; onConfirmClick refuses to submit while it is empty.
     */
    public String receiveId = "";

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(paramLayoutInflater, 2131558790, paramViewGroup, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(CurrencyListApi.class);
            binding.setLifecycleOwner(this);
            // Layout click bindings call the ClickHandler methods below.
            binding.setHandler(new ClickHandler());
            return binding.getRoot();
        }
        return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    }

    public class ClickHandler {

        public void openTutorial() {
            nextIntent = new Intent(getActivity(), WebViewActivity.class);
            // Opened in WebViewActivity with a fixed document address and type "5".
            nextIntent.putExtra("url", "https://toy-docs.example/doc/pdf/web/viewer.html?file=https://toy-docs.example/doc/pdf/spBaseTeaching.pdf");
            nextIntent.putExtra("type", "5");
            startActivity(nextIntent);
        }

        /**
         * Status and role are passed as strings.
         */
        public void openRecords() {
            nextIntent = new Intent(getActivity(), EquipmentRecordsActivity.class);
            nextIntent.putExtra("title", prefs.getDeviceName());
            nextIntent.putExtra("toyUid", activity.toyUid);
            nextIntent.putExtra("status", String.valueOf(activity.toyStatus));
            nextIntent.putExtra("toyRole", String.valueOf(activity.toyRole));
            startActivity(nextIntent);
        }

        public void openModifyName() {
            nextIntent = new Intent(getActivity(), ModifyNameActivity.class);
            nextIntent.putExtra("toyUid", activity.toyUid);
            // Request code 1259 is shared with the friend picker; onActivityResult tells the two
            // apart by their extras.
            startActivityForResult(nextIntent, 1259);
        }

        public void togglePublic() {
            // Reads the slide button state at click time: checked sends "1".
            publicFlag = binding.slideButton.getCheck_start() ? "1" : "0";
            updateToyPublic();
        }

        public void openTransferDialog() {
            showTransferDialog();
        }

        public void openRoleDialog() {
            showRoleDialog();
        }

    }

    //修改设备，权限变更
    public void updateToyPublic() {
        // The toy uid is joined to the current time string, for example uid 42 gives "42_"
        // followed by the time, and passed to EncryptUtil with TIME_STAMP before sending; every
        // request in this class builds toyUid the same way.
        type = 1;
        Map<String, String> map = new HashMap<>();
        map.put("isPublic", publicFlag);
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyList(getContext(), prefs.getHttpUrl() + "/feign/toyUserBinding/updateToyPublic", map);
    }

    //接口调用结果
    private void onBindingResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) return;

        switch (type) {
            case 1:
                ToastUtil.showToastCenter(getString(R.string.edit_success_label));
                break;
            case 2:
                // Clears the target and drops the transfer dialog so the next transfer starts
                // blank.
                receiveId = "";
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (dialog != null) {
                    dialog = null;
                }
                ToastUtil.showToastCenter(getString(R.string.transfer_success_label));
                break;
            case 3:
            case 5:
            case 8:
                ToastUtil.showToastCenter(getString(R.string.exchange_success_label));
                // Unbinding closes the hosting activity and posts a refresh event tagged
                // "MainFragment01Refresh" for listeners.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                break;
            case 4:
                ToastUtil.showToastCenter(getString(R.string.application_success_label));
                break;
            default:
                break;
        }
    }

    //权限切换
    public void showRoleDialog() {
        if (getContext() == null) return;
        // An array, so the click lambdas can change the choice. It starts at 0 for status 1 and at
        // 1 for any other status, except that status 3 with role 2 starts at 0.
        final int[] id = new int[]{0};
        // The choice starts at 0 for status 1 and at 1 for any other status; case 3 below may
        // reset it.
        if (activity.toyStatus == 1) {
            id[0] = 0;
        } else {
            id[0] = 1;
        }
        View inflate2 = View.inflate(getContext(), R.layout.dialog_tutorial_item, null);
        final AlertDialog mViewDialog = new AlertDialog.Builder(getContext()).setView(inflate2).create();
        TextView title = inflate2.findViewById(R.id.item_title);
        TextView one = inflate2.findViewById(R.id.item_one);
        TextView two = inflate2.findViewById(R.id.item_two);
        // The first highlight follows the toy status; status 3 with role 2 is redrawn as status 1
        // below.
        setTitle(activity.toyStatus, title, one, two);
        // Status 1 shows only the first option, status 2 only the second, and status 3 with role 2
        // only the first.
        switch (activity.toyStatus) {
            case 3:
                if (activity.toyRole == 2) {
                    two.setVisibility(View.GONE);
                    id[0] = 0;
                    setTitle(1, title, one, two);
                }
                break;
            case 1:
                two.setVisibility(View.GONE);
                break;
            case 2:
                one.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Tapping an option stores the choice and moves the highlight.
        one.setOnClickListener(v -> {
            id[0] = 0;
            setTitle(1, title, one, two);
        });
        two.setOnClickListener(v -> {
            id[0] = 1;
            setTitle(2, title, one, two);
        });
        // Maps choice, status and role to type. For example, choice 0 with status 2 gives type 5
        // and an extra confirmation, and choice 1 with status 3 and role 1 gives type 4. The
        // request itself is sent only when the message dialog is confirmed.
        inflate2.findViewById(R.id.dialog_qd).setOnClickListener(v -> {
            if (id[0] == 0) {
                switch (activity.toyStatus) {
                    case 1:
                        type = 3;
                        showMessageDialog(getString(R.string.loss_label));
                        break;
                    case 2:
                        type = 5;
                        showUnbindDialog();
                        break;
                    case 3:
                        if (activity.toyRole == 1) {
                            type = 3;
                            showMessageDialog(getString(R.string.loss_label));
                        } else {
                            type = 5;
                            showUnbindDialog();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                switch (activity.toyStatus) {
                    case 1:
                        type = 4;
                        showMessageDialog(getString(R.string.want_label));
                        break;
                    case 2:
                        type = 8;
                        showMessageDialog(getString(R.string.loss_label));
                        break;
                    case 3:
                        if (activity.toyRole == 1) {
                            type = 4;
                            showMessageDialog(getString(R.string.want_label));
                        } else {
                            type = 8;
                            showMessageDialog(getString(R.string.loss_label));
                        }
                        break;
                    default:
                        break;
                }
            }
            mViewDialog.dismiss();
        });
        inflate2.findViewById(R.id.dialog_refuse).setOnClickListener(v -> dismissDialogOther(mViewDialog, v));
        showDialogIfNeeded(mViewDialog, 0);
    }

    /**
     * Only status 1 versus any other value matters: 1 highlights the first option, anything else
     * the second.
     */
    public void setTitle(int status, TextView textView, TextView one, TextView two) {
        if (status == 1) {
            textView.setText(getString(R.string.exchange_loss_label));
            one.setBackgroundResource(R.drawable.ble_connection_background);
            one.setTextColor(getResources().getColor(R.color.colorWhite));
            two.setBackgroundResource(R.drawable.ble_disconnection_background);
            two.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setText(getString(R.string.exchange_want_label));
            one.setBackgroundResource(R.drawable.ble_disconnection_background);
            one.setTextColor(getResources().getColor(R.color.colorPrimary));
            two.setBackgroundResource(R.drawable.ble_connection_background);
            two.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    //解绑提示框
    public void showMessageDialog(String str) {
        if (getContext() == null) return;
        View inflate = View.inflate(getContext(), R.layout.dialog_convey, null);
        final AlertDialog mViewDialog = new AlertDialog.Builder(getContext()).setView(inflate).create();
        TextView content = inflate.findViewById(R.id.dialog_message);
        content.setText(str);
        inflate.findViewById(R.id.dialog_refuse).setOnClickListener(v -> dismissDialogStatic(mViewDialog, v));
        // Confirming sends the unbind request for the type chosen in showRoleDialog.
        inflate.findViewById(R.id.dialog_determine).setOnClickListener(v -> dismissAndUnbind(mViewDialog, v));
        showDialogIfNeeded(mViewDialog, 0);
    }

    //解绑接口
    public void unbindToyWearer() {
        // The endpoint is chosen by type; any other value sends nothing.
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String url;
        switch (type) {
            case 3:
                //用户角色主动解绑控制者
                url = prefs.getHttpUrl() + "/feign/toyUserBinding/unBindingToyController";
                viewModel.requestCurrencyList(getContext(), url, map);
                break;
            case 5:
                //主人解绑所有人
                url = prefs.getHttpUrl() + "/feign/toyUserBinding/cancelToyMasterUser";
                viewModel.requestCurrencyList(getContext(), url, map);
                break;
            case 4:
                //所有人申请解绑主人
                url = prefs.getHttpUrl() + "/feign/toyUserBinding/ownerApplyUnBindingWearer";
                viewModel.requestCurrencyList(getContext(), url, map);
                break;
            case 8:
                //控制者解绑拥有者
                url = prefs.getHttpUrl() + "/feign/toyUserBinding/unBindingToyWearerId";
                viewModel.requestCurrencyList(getContext(), url, map);
                break;
            default:
                break;
        }
    }

    //点击权限切换 - 解绑提示框
    public void showUnbindDialog() {
        if (getContext() == null) return;
        View inflate = View.inflate(getContext(), R.layout.dialog_intent, null);
        final AlertDialog mViewDialog = new AlertDialog.Builder(getContext()).setView(inflate).create();
        // Confirming here opens the message dialog with the unbind text, so type 5 passes through
        // two confirmations before the request.
        inflate.findViewById(R.id.dialog_determine).setOnClickListener(v -> dismissAndShowMessage(mViewDialog, v));
        inflate.findViewById(R.id.dialog_refuse).setOnClickListener(v -> dismissDialog(mViewDialog, v));
        showDialogIfNeeded(mViewDialog, 0);
    }

    public void initActivity()
    {
        activity = (StrikePadActivity) getActivity();
        if (activity != null)
        {
            // The slide button is checked when toyPublic is 0.
            binding.slideButton.setChecked(activity.toyPublic == 0);
        }
    }

    //转让提示框
    public void showTransferDialog() {
        View inflate = View.inflate(getContext(), R.layout.dialog_transfer, null);
        dialog = new AlertDialog.Builder(getContext()).setView(inflate).create();
        EditText edit = inflate.findViewById(R.id.dialog_transfer_edit);
        imageView = inflate.findViewById(R.id.dialog_transfer_img);
        // Opens the friend list for a result with code 1259; the pick comes back through
        // onActivityResult.
        imageView.setOnClickListener(v -> {
            nextIntent = new Intent(getContext(), FriendsListActivity.class);
            nextIntent.putExtra("myType", "3");
            startActivityForResult(nextIntent, 1259);
        });
        //7天1个月永久
        final TextView[] time = new TextView[]{
                inflate.findViewById(R.id.dialog_time_one),
                inflate.findViewById(R.id.dialog_time_two),
                inflate.findViewById(R.id.dialog_time_three)};
        // Each preset also clears the typed number.
        time[0].setOnClickListener(v -> selectDuration(time, 0, edit));
        time[1].setOnClickListener(v -> selectDuration(time, 1, edit));
        time[2].setOnClickListener(v -> selectDuration(time, 2, edit));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A positive typed number sets timingTime and passes index 3, which matches no
                // preset, so all three lose their highlight; edit is passed as null so the field
                // is not cleared, which would fire this watcher again. Non-numeric or non-positive
                // text leaves timingTime unchanged.
                if (s.toString().length() > 0) {
                    try {
                        if (Integer.parseInt(s.toString()) > 0) {
                            timingTime = Integer.parseInt(s.toString());
                            selectDuration(time, 3, null);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
        // Statuses 0 and 1 leave only the third option and hide the typed field.
        switch (activity.toyStatus) {
            case 0:
            case 1:
                time[0].setVisibility(View.GONE);
                time[1].setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        inflate.findViewById(R.id.dialog_qd).setOnClickListener(v -> onConfirmClick(v));
        inflate.findViewById(R.id.dialog_refuse).setOnClickListener(v -> dismissTransferDialog(v));
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * The parameter type is a preset index, not the request kind: 0 gives 7 days, 1 gives 30, 2
     * gives 0, and any other index only clears all highlights and keeps timingTime.
     */
    public void selectDuration(TextView[] time, int type, EditText edit) {
        for (int j = 0; j < time.length; j++) {
            if (j == type) {
                time[j].setBackgroundResource(R.drawable.ble_connection_background);
                time[j].setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                time[j].setBackgroundResource(R.drawable.ble_disconnection_background);
                time[j].setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
        if (edit != null) {
            edit.setText("");
        }
        if (type == 0) {
            timingTime = 7;
        }
        if (type == 1) {
            timingTime = 30;
        }
        if (type == 2) {
            timingTime = 0;
        }
    }

    //提交转让
    public void saveTransfer() {
        type = 2;
        Map<String, String> map = new HashMap<>();
        map.put("receiveId", receiveId);
        // Immediate transfers send a timing of 0 to the transfer-record endpoint.
        map.put("timingTime", "0");
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyList(getContext(), prefs.getHttpUrl() + "/feign/transferRecord/saveTransferRecord", map);
    }

    //提交定时转让
    public void saveTimedTransfer() {
        type = 2;
        Map<String, String> map = new HashMap<>();
        map.put("receiveId", receiveId);
        // Days are converted to minutes: 7 gives 7*24*60 = 10080, and 30 gives 43200.
        map.put("timingTime", String.valueOf(timingTime * 24 * 60));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrencyList(getContext(), prefs.getHttpUrl() + "/feign/toyTransferMasterRecord/saveTransferMasterRecord", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    private void onConfirmClick(View v) {
        // With no target a hint is shown; otherwise timingTime 0 picks the immediate transfer and
        // any other value the timed one.
        if (receiveId.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.use_label));
        } else {
            if (timingTime == 0) {
                saveTransfer();
            } else {
                saveTimedTransfer();
            }
        }
    }

    private void dismissTransferDialog(View v) {
        // Clearing the field lets the next showTransferDialog create a new dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    private void dismissAndUnbind(AlertDialog mViewDialog, View v) {
        mViewDialog.dismiss();
        unbindToyWearer();
    }

    /**
     * These static helpers only dismiss the given dialog; the view argument is unused.
     */
    public static void dismissDialogOther(final AlertDialog mViewDialog, View view) {
        mViewDialog.dismiss();
    }

    public static void dismissDialog(AlertDialog mViewDialog, View v) {
        mViewDialog.dismiss();
    }

    private void dismissAndShowMessage(AlertDialog mViewDialog, View v) {
        mViewDialog.dismiss();
        showMessageDialog(getString(R.string.unbind_label));
    }

    public static void dismissDialogStatic(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Empty, but fetchData still calls it between initActivity and observeResult.
     */
    public void init()
    {
    }

    public void observeResult()
    {
        //绑定结果
        viewModel.getCurrencyLiveData().observe(this, this::onBindingResult);
    }

    @Override
    public void fetchData() {
        // initActivity runs first because the handlers and requests read activity.
        initActivity();
        init();
        observeResult();
    }

    //页面返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the rename screen and the friend picker return with code 1259, and "respond" must
        // be "finish". "isClose" refreshes the shown toy name, and "image" together with
        // "receiveId" sets the transfer target.
        if (1259 == requestCode)
        {
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish")){
                if (data.getStringExtra("isClose") != null){
                    if (activity != null) {
                        activity.showToyName();
                    }
                }
                if (data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                    // Loads into the avatar of the most recent transfer dialog.
                    ImageLoader.loadImageNoClick(getContext(), prefs.getHttpImage() + data.getStringExtra("image"), imageView);
                    receiveId = data.getStringExtra("receiveId");
                }
            }
        }
    }

}
