/*
 * Settings screen for a bound toy inside ProductActivity: it sets whether the toy is public,
 * renames it, and unbinds it or requests unbinding its wearer. Each action stores a code in state
 * and sends a request through CurrencyListViewModel with an encrypted, time-stamped toy id.
 * handleResult reads that same state to choose the success reaction. Unbind clicks also set state
 * before the hint dialog opens, and its confirm button dispatches on that code. fetchData must run
 * initActivity before init and observeResult, since both depend on activity.
 */
package app.toy2;

import app.config.AppConfig;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FragmentProductDevil03Binding;
import app.shop.CurrencyListViewModel;
import app.util.DateUtils2;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import app.model.Payload;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ToyBindingFragment extends LazyFragment {
    public FragmentProductDevil03Binding binding;
    public CurrencyListViewModel viewModel;

    /**
     * Holds "1" or "0", as chosen by onPublicToggle, and is sent as the isPublic request value.
     */
    public String isPublic = "";
    /**
     * Action code shared by handleResult and onHintConfirm. 0 is the public toggle, 1 rename, 2
     * set by onBindClick, 3 the wearer request for role 1, and 4 the release for other roles. It
     * stays -1 until the first action.
     */
    public int state = -1;
    /**
     * Sent by updateToyName; it is filled from the input dialog and becomes the activity title
     * after a successful rename.
     */
    public String toyName = "";
    /**
     * Set in initActivity and cleared in onDestroy.
     */
    public ProductActivity activity;

    public AlertDialog inputDialog;
    public AlertDialog hintDialog;

    /**
     * Registers handleResult on the view model's LiveData with this fragment as lifecycle owner,
     * so results arrive only while the fragment is active.
     */
    public void observeResult() {
        viewModel.getCurrencyLiveData().observe(this, this::handleResult);
    }

    private void handleResult(CurrencyModel currencyModel) {
        // Dispatches on the response state string; any state besides these three is ignored.
        switch (currencyModel.getState()) {
            case "success":
                // On success, the reaction depends on which action last set state; -1 or any
                // unlisted code does nothing.
                switch (state) {

                    case 0:
                        ToastUtil.showToastCenterWithContext(getString(R.string.updated_successfully), getContext());
                        break;
                    case 1:
                        if (inputDialog != null) {
                            inputDialog.dismiss();
                            inputDialog = null;
                        }
                        ToastUtil.showToastCenterWithContext(getString(R.string.changed_successfully), getContext());
                        activity.setActivityTitle(toyName);
                        break;
                    case 3:
                        ToastUtil.showToastCenterWithContext(getString(R.string.unbind_wearer_result), getContext());
                        //单独申请解绑佩戴者
                        if (hintDialog != null) {
                            hintDialog.dismiss();
                            hintDialog = null;
                        }
                        break;
                    // Codes 2 and 4 both end the binding, so the screen closes and a
                    // MainFragment01Refresh payload is posted on the default EventBus.
                    case 2:
                    case 4:

                        ToastUtil.showToastCenterWithContext(getString(R.string.unbind_success), getContext());
                        if (hintDialog != null) {
                            hintDialog.dismiss();
                            hintDialog = null;
                        }
                        activity.exitActivity();
                        EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                        break;

                }
                break;
            case "failed":
                // A failure without a message shows no toast.
                if (currencyModel.getMessage() == null) {
                    return;
                }
                ToastUtil.showToastCenterWithContext(currencyModel.getMessage(), getContext());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    // 更新名称
    public void updateToyName() {
        // state is set before the request so that the shared result handler treats a success as a
        // rename.
        state = 1;
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("toyName", toyName);
        // toyUid is the toy id joined to the current time string by an underscore: id 42 at time
        // string T gives "42_T", which is then encrypted with the TIME_STAMP type.
        requestMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, (activity.toyState.toyId
                + "_" + DateUtils2.getCurrentTimeString())));
        viewModel.requestCurrencyList(getActivity(),
                String.format("%s/feign/toyUserBinding/updateToyName", AppConfig.getBaseUrl()), requestMap);
    }

    // 是否公共
    public void updateToyPublic() {
        state = 0;
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("isPublic", isPublic);
        requestMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, (activity.toyState.toyId
                + "_" + DateUtils2.getCurrentTimeString())));
        viewModel.requestCurrencyList(getActivity(),
                String.format("%s/feign/toyUserBinding/updateToyPublic", AppConfig.getBaseUrl()), requestMap);
    }

    /**
     * Sets no state of its own. It is reached from onHintConfirm with state already 2 or 4, and
     * confirm becomes the type field.
     */
    public void unBindElectricShock(String confirm) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, (activity.toyState.toyId
                + "_" + DateUtils2.getCurrentTimeString())));
        requestMap.put("type", confirm);
        viewModel.requestCurrencyList(getActivity(),
                String.format("%s/feign/electricShockRecord/unBindToyElectricShock", AppConfig.getBaseUrl()), requestMap);
    }

    /**
     * Reached with state 3, so a success dismisses the hint dialog but keeps the screen open.
     */
    public void applyUnbindWearer() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, (activity.toyState.toyId
                + "_" + DateUtils2.getCurrentTimeString())));
        viewModel.requestCurrencyList(getActivity(),
                String.format("%s/feign/toyUserBinding/ownerApplyUnBindingWearer", AppConfig.getBaseUrl()), requestMap);
    }

    public void init() {

        if (activity == null) {
            return;
        }

        // The switch shows as checked when getToyPublic() is 0.
        binding.switchToggle.setChecked(activity.toyState.getToyPublic() == 0);
        // layoutThree shows only for binding status 3. Within it, toy role 1 also shows layoutOne
        // with its own label, and any other role hides it.
        if (activity.toyState.getBindingStatus() != 3) {
            binding.layoutThree.setVisibility(View.GONE);
        }

        if (activity.toyState.getBindingStatus() == 3) {
            binding.layoutThree.setVisibility(View.VISIBLE);
            if (activity.toyState.getToyRole() == 1) {
                binding.layoutOne.setVisibility(View.VISIBLE);
                binding.textLabel.setText(getString(R.string.toy_release_enough));
            } else {
                binding.layoutOne.setVisibility(View.GONE);
                binding.textLabel.setText(getString(R.string.toy_release));
            }
        }
    }

    @Override
    public void fetchData() {
        initActivity();
        init();
        observeResult();
    }

    /**
     * Inflates the data-bound layout and creates the view model only when attached to an activity.
     * Otherwise the base view is returned, and binding and viewModel stay null.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_devil03, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(CurrencyListViewModel.class);
            binding.setLifecycleOwner(this);
            // ClickHandler's methods become the layout's presenter, which is how the toggle and
            // buttons reach the actions below.
            binding.setPresenter(new ClickHandler());
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * Builds the rename dialog. Cancel dismisses and clears it, and confirm hands the text to
     * onInputConfirm.
     */
    public void showInputDialog() {
        if (getContext() == null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.dialog_input_layout, null);
        inputDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        inputDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps don't dismiss, so the dialog closes only through cancel, an empty confirm
        // or a successful rename.
        inputDialog.setCanceledOnTouchOutside(false);

        View ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(this::onInputCancel);

        EditText edit_text = view.findViewById(R.id.edit_text);
        // Input passes client and is capped at 10 characters.
        edit_text.setFilters(new InputFilter[]{client, new InputFilter.LengthFilter(10)});
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> onInputConfirm(edit_text, v));
        inputDialog.show();
    }

    /**
     * Shows text in a confirmation dialog whose confirm runs onHintConfirm, which acts on the
     * state the caller set before showing it.
     */
    public void showHintDialog(String text) {
        if (getContext() == null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.dialog_hint_layout, null);
        hintDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        hintDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintDialog.setCanceledOnTouchOutside(false);
        TextView hint = view.findViewById(R.id.hint);
        hint.setText(text);
        View ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(this::onHintDismiss);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> onHintConfirm(v));
        hintDialog.show();
    }

    private void onInputCancel(View v) {
        inputDialog.dismiss();
        inputDialog = null;
    }

    /**
     * Dismisses the dialog but, unlike onInputCancel, leaves the hintDialog reference set.
     */
    private void onHintDismiss(View v) {
        hintDialog.dismiss();

    }

    private void onHintConfirm(View v) {
        // Dispatches on the code set by the click handler that opened this dialog.
        switch (state) {
            case 2:
                // With binding status 3 the toy role is sent as the type, so role 1 sends "1". Any
                // other status sends the status itself, so status 2 sends "2".
                if (activity.toyState.getBindingStatus() == 3) {
                    unBindElectricShock(String.valueOf(activity.toyState.getToyRole()));
                } else {
                    unBindElectricShock(String.valueOf(activity.toyState.getBindingStatus()));
                }
                break;
            case 3:
                applyUnbindWearer();
                break;
            case 4:
                // State 4 always sends type "1", whatever the role or status.
                unBindElectricShock("1");
                break;
            default:
                break;
        }
    }

    /**
     * Non-empty text becomes toyName and starts the rename, and the dialog stays open until a
     * successful result dismisses it. Empty text just closes the dialog.
     */
    private void onInputConfirm(EditText edit_text, View v) {
        String inputString = edit_text.getText().toString();
        if (inputString.length() > 0) {
            toyName = edit_text.getText().toString();
            updateToyName();
        } else {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    public void initActivity() {
        // Casts the host to ProductActivity. A detached fragment gets null here, and init then
        // returns early.
        activity = (ProductActivity) getActivity();

    }

    /**
     * Holds the methods the layout calls through the presenter binding.
     */
    public class ClickHandler {

        public void onPublicToggle() {
            // A checked start position sends "1", otherwise "0".
            if (binding.switchToggle.getCheck_start()) {
                isPublic = "1";
            } else {
                isPublic = "0";
            }
            updateToyPublic();

        }

        public void onBindClick() {

            // While expiredLockDateTime is set, a duration dialog opens instead of the unbind
            // confirmation.
            if (activity.expiredLockDateTime != null) {
                dialogHelper.showDurationDialog(getActivity(), activity.expiredLockDateTime);
            } else {
                state = 2;
                showHintDialog(getString(R.string.remove_bind_confirm_text));
            }

        }

        public void onUnbindClick() {
            // Role 1 requests unbinding the wearer (state 3), and any other role releases the toy
            // (state 4). Both are confirmed through the hint dialog.
            if (activity.toyState.getToyRole() == 1) {
                state = 3;
                showHintDialog(getString(R.string.unbind_wearer_confirm));
            } else {
                state = 4;
                showHintDialog(getString(R.string.toy_release));
            }
        }

        public void onNameClick() {
            showInputDialog();
        }

    }

}
