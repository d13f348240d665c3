/*
 * Lets the user edit a nickname and send it to the server. onCreate binds the layout and gets the
 * shared UserRepository, then fills the field from the "bean" extra, attaches the title-bar and
 * text listeners, and observes the update result. Tapping the right title-bar button sends the
 * name through submitNickName only if it differs from the original. On a result the activity shows
 * a toast and closes, unless handleAuthFailure takes the state.
 */
package taldedor.qiui.com.activity.personal.set;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityModifyNameBinding;
import app.user.UserRepository;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

public class ModifyNameActivity extends ToyActivityBase{
    public ActivityModifyNameBinding binding;
    public UserRepository viewModel;
    /**
     * Nickname as it was on entry, never null after init, so onRightClick can compare the edited
     * text against it with equals.
     */
    public String nickName="";

    public void bindListeners() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                // Unchanged text closes the screen without a network request.
                if(nickName.equals(binding.inputEdit.getText().toString())){
                    finish();
                    return;
                }
                submitNickName();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg=s.toString();
                int length=msg.length();
                try {
                    // The counter is hidden while the field is empty and shows length plus a
                    // suffix string otherwise, for example 5 characters give "5" followed by the
                    // editText_rightnum text.
                    binding.firstText.setVisibility(length>0?View.VISIBLE:View.GONE);
                    msg=length+getString(R.string.editText_rightnum);
                    binding.firstText.setText(msg);
                }catch(Exception e){
                    LogUtil.logError("判断输入的字数长度 错误："+e);
                }
            }
        });
    }

    public void submitNickName(){
        Map<String,String> params = new HashMap<>();
        params.put("nickName",binding.inputEdit.getText().toString());
        viewModel.updateUserInfo(
                this,
                AppConfig.getBaseUrl() + "/feign/userInfo/updateUserInfo",
                params,
                DialogUtil.createLoadingDialog(this)
        );
    }

    public void init() {
        //昵称
        try{
            // A missing or wrong-typed extra throws here, and the catch leaves nickName as "" and
            // the field empty.
            UserInfoDetailModel.DataBean detailBean= (UserInfoDetailModel.DataBean) getIntent().getSerializableExtra("bean");
            nickName=detailBean.getNickName()==null?"":detailBean.getNickName();
            binding.inputEdit.setText(nickName);
        }catch(Exception e){
            LogUtil.logError("设置信息出现错误："+e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_modify_name);
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(UserRepository.class);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);
        // init runs before bindListeners, so the setText in init happens before the watcher is
        // attached and does not update the counter.
        init();
        bindListeners();
        observeResult();
    }

    public void observeResult() {
        viewModel.getUpdateUserInfoLive().observe(this,this::onUpdateResult);
    }

    private void onUpdateResult(CurrencyModel model){
        // When handleAuthFailure reports the state as handled, no success toast is shown and the
        // screen stays open.
        if (handleAuthFailure(model.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.submit_success));
        finish();
    }

}
