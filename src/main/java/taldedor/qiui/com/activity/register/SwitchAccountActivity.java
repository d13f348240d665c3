/*
 * Lists the accounts saved in the local switch-account database and lets the user log into one or
 * delete one; neither action runs on the account currently logged in. A click logs in with the
 * stored account name and password. The result arrives through LoginRequester's LiveData, and
 * onLoginSuccess then sends a force-offline request, clears the userInfo and network preferences
 * and calls ActivityManager's exit. After a one-second delay it stores the new token, uid and
 * merchant id and opens MainActivity.
 */
package taldedor.qiui.com.activity.register;

import adapter.SwitchAccountAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.MyApplication;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.bean.network.LoginModel;
import taldedor.qiui.com.database.switch_account.SwitchAccountBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import app.binding.ActivitySwitchAccounBinding;

import app.db.SwitchAccountDao;

import app.manager.ActivityManager;

import app.util.CommonUtils;
import app.util.AppVersionUtils;
import app.util.DeviceIdUtils;
import app.util.LogUtil;

import app.verify.LoginRequester;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class SwitchAccountActivity extends ToyActivityBase {
    /**
     * Loaded once from the database in initAccountList. Click positions index into this list, so a
     * deletion removes the same position here.
     */
    public List<SwitchAccountBean> accountList;
    public ActivitySwitchAccounBinding binding;
    public SwitchAccountAdapter accountAdapter;
    public SwitchAccountDao databaseHelper;
    /**
     * Runs the delayed second half of the account switch.
     */
    public Handler handler = new Handler();
    public LoginRequester viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_switch_accoun);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(LoginRequester.class);

        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        init();
        initAccountList();
        observeLogin();
    }

    public void observeLogin() {
        viewModel.getLoginLiveData().observe(this, model -> {
            onLoginSuccess(model);
        });
    }

    private void onLoginSuccess(LoginModel model) {

        try {
            forceOffline();

            SharedPreferences saved_values = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = saved_values.edit();
            // Clearing and then applying wipes every key in the userInfo file; the network file is
            // cleared the same way below.
            editor.clear();
            editor.apply();

            SharedPreferences.Editor editor2 = getSharedPreferences("network", Context.MODE_PRIVATE).edit();
            editor2.clear();
            editor2.apply();

            ActivityManager.getInstance().exit();

            // TimerTask is used here only as a Runnable. After 1000 ms it writes the new session
            // values and starts MainActivity.
            handler.postDelayed(new TimerTask() {

                @Override
                public void run() {
                    prefs.setLoginError(0);

                    prefs.setToken(model.getData().getToken());

                    prefs.setUid(model.getData().getUid());

                    prefs.setMerchantId(model.getData().getMerchantId());

                    // deleteFlag is written only when the server returned one, so a null value
                    // leaves prefs untouched for that key.
                    if (model.getData().getDeleteFlag() != null)
                        prefs.setDeleteFlag(model.getData().getDeleteFlag());

                    Intent intent = new Intent(SwitchAccountActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        } catch (Exception ex) {
            LogUtil.logError("切换账号 登录错误:" + ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the handler.
        if (handler != null)
            handler = null;

    }


    @SuppressLint("NotifyDataSetChanged")
    public void initAccountList() {
        //获取数据库中保存的账号信息
        databaseHelper = new SwitchAccountDao(SwitchAccountActivity.this);
        accountList = databaseHelper.queryAccounts();

        // The scrollView is shown only when no accounts are saved; with one or more it is hidden.
        binding.scrollView.setVisibility(accountList.size() > 0 ? View.GONE : View.VISIBLE);

        //recycleView 初始化
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(SwitchAccountActivity.this, MyLinearLayoutManager.VERTICAL, false));
        // The adapter receives accountList and prefs; the two listeners below get the clicked
        // position.
        accountAdapter = new SwitchAccountAdapter(SwitchAccountActivity.this, accountList, prefs);
        binding.recyclerView.setAdapter(accountAdapter);


        //item 点击监听 进行登录
        accountAdapter.setPrimaryClickListener((view, position) -> onAccountClick(view, position));

        //item 删除监听 删除账号
        accountAdapter.setSecondaryClickListener((view, position) -> onAccountDelete(view, position));

    }

    /**
     * Clicking the current account does nothing. For any other account, its stored name and
     * password go to loginWithAccount. An out-of-range position or a null user id throws, and the
     * exception is only logged.
     */
    private void onAccountClick(View view, int position) {

        try {
            //判断当前点击的账户是否为当前登录的账户
            if (accountList.get(position).getUserID().equals(prefs.getUid()))
                return;

            //发送登录请求
            String account = accountList.get(position).getUserAccount();
            String password = accountList.get(position).getUserPassword();
            loginWithAccount(account, password);
        } catch (Exception ex) {
            LogUtil.logError("点击登录错误:" + ex);
        }

    }

    /**
     * The current account cannot be deleted. Another account leaves the list only after
     * deleteAccount reports success, keeping the list in step with the database; deleting position
     * 2 of 4 rows leaves 3 rows.
     */
    private void onAccountDelete(View view, int position) {

        try {
            //判断当前点击的账户是否为当前登录的账户
            if (accountList.get(position).getUserID().equals(prefs.getUid()))
                return;

            //判断是否删除成功
            String uid = accountList.get(position).getUserID();
            if (databaseHelper.deleteAccount(uid)) {
                accountList.remove(position);
                accountAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            LogUtil.logError("点击删除错误:" + ex);
        }

    }


    /**
     * Reads prefs.getUid() at call time, so it must run before the new uid is stored;
     * onLoginSuccess calls it first for that reason.
     */
    public void forceOffline() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getUid());

        viewModel.exitLogin(SwitchAccountActivity.this, prefs.getHttpUrl() + "/feign/im/forceOffline", params);
    }

    /**
     * 发送登录请求
     */
    public void loginWithAccount(String userAccount, String userPassword) {
        // registrationId is added only when a push service exists, and phoneId only when the
        // device hash call does not throw; the login is sent either way.
        Map<String, String> params = new HashMap<>();
        params.put("platformType", "2");
        params.put("userName", userAccount);
        params.put("versionNum", AppVersionUtils.getVersionName(SwitchAccountActivity.this));
        if (MyApplication.getPushService() != null) {
            params.put("registrationId", MyApplication.getPushService().getDeviceId());
        }
        params.put("loginType", "2");
        // The stored password goes through EncryptUtil's PWD_STR mode before sending.
        params.put("passWord", EncryptUtil.encryptByType(EncryptUtil.Encrypt.PWD_STR, userPassword));
        params.put("appLanguage", "" + CommonUtils.getLanguageIndex(prefs));

        try {
            params.put("phoneId", DeviceIdUtils.getDeviceHash(this));
        } catch (Exception ex) {
            LogUtil.logError("登录  phoneId 异常：" + ex);
        }
        // Each login creates a new blank dialog and passes it to viewModel.login with the request.
        viewModel.login(SwitchAccountActivity.this, prefs.getHttpUrl() + "/feign/userInfo/login", params, dialogHelper.createBlankDialog(SwitchAccountActivity.this));
    }

    public void init() {
        // The left title-bar button closes the screen; the right one does nothing.
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }


}
