/*
 * Hosts four timing pages (random, manual, referendum and timed) in a ViewPager, with four tab
 * buttons kept in step with the current page. On creation it reads the toy uid, lock status and
 * expiry time from the intent, opens the second page, and then posts an encrypted request for the
 * toy's timing-record counts. A successful reply hands each count to its page. The fourth page
 * instead gets the status and expiry passed in from the intent.
 */
package taldedor.qiui.com.activity.equipment.device;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import app.binding.ActivityGen2LockTimingLockBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import app.pager.FragmentListPagerAdapter;
import app.timing3.ManualTimingFragment;
import app.timing3.PlayConditionFragment;
import app.timing3.PlayConditionFragment2;
import app.timing3.RandomTimingFragment;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Acts as its own page-change listener, so swipes and tab taps both end in selectTab.
 */
public class Gen2LockTimingLockActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    public ActivityGen2LockTimingLockBinding binding;
    public String toyUid = "";
    /**
     * Lock status from the "Status" extra, 0 by default. It goes only to the fourth page and is
     * separate from the referendum status in the reply.
     */
    public int status;
    public String expiredLockDateTime;
    public RandomTimingFragment randomFragment;
    public ManualTimingFragment manualFragment;
    public PlayConditionFragment referendumFragment;
    public PlayConditionFragment2 timedFragment;
    /**
     * Array index matches the pager position 0..3.
     */
    public TextView[] tabViews;

    /**
     * Highlights the tab at the given position and greys out the rest; a position outside 0..3
     * greys out all four.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            if (i == position) {
                tabViews[position].setBackgroundResource(R.drawable.bg_purple_gradrent);
                tabViews[position].setTextColor(getResources().getColor(R.color.white));
            } else {
                tabViews[i].setBackgroundResource(R.drawable.bg_gray_select);
                tabViews[i].setTextColor(getResources().getColor(R.color.title_gray));
            }
        }
    }

    /**
     * The toy uid is encrypted together with the current time string, and the reply is handled in
     * postEncryptedRequest.
     */
    public void requestTimingRecordNum() {
        String getTimingRecordNumUrl = AppConfig.getBaseUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum";
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        postEncryptedRequest(this, getTimingRecordNumUrl, params);
    }

    /**
     * Tab taps only move the pager; the highlight follows through onPageSelected.
     */
    public class TabClickHandler {
        public void onFirstTabClick() {
            binding.pager.setCurrentItem(0);
        }

        public void onSecondTabClick() {
            binding.pager.setCurrentItem(1);
        }

        public void onThirdTabClick() {
            binding.pager.setCurrentItem(2);
        }

        public void onFourthTabClick() {
            binding.pager.setCurrentItem(3);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initViews fills tabViews before setCurrentItem(1) fires
        // onPageSelected and then selectTab. init creates the fragments before the request can
        // answer and use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen2_lock_timing_lock);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new TabClickHandler());
        StatusBarHelper.create(this).apply();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initViews();
        init();
        // Opens on the manual page at position 1.
        binding.pager.setCurrentItem(1);
        //请求定时卷的数量
        requestTimingRecordNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void init() {
        List<Fragment> pagerList = new ArrayList<>();
        randomFragment = new RandomTimingFragment();
        manualFragment = new ManualTimingFragment();
        referendumFragment = new PlayConditionFragment();
        timedFragment = new PlayConditionFragment2();
        pagerList.add(randomFragment);//放入选项卡以及内容
        pagerList.add(manualFragment);//放入选项卡以及内容
        pagerList.add(referendumFragment);//放入选项卡以及内容
        pagerList.add(timedFragment);//放入选项卡以及内容
        FragmentListPagerAdapter pagerAdapter =
                new FragmentListPagerAdapter(getSupportFragmentManager(), pagerList);//初始化ViewPager的适配器
        //将适配器绑定到ViewPager中
        binding.pager.setAdapter(pagerAdapter);//设置适配器
        binding.pager.addOnPageChangeListener(this);//设置选项卡监听器
        // With four pages, a limit of 3 keeps every page in memory, so no page is destroyed while
        // swiping.
        binding.pager.setOffscreenPageLimit(3);
    }

    public void initViews() {
        tabViews = new TextView[4];
        tabViews[0] = binding.firstTab;
        tabViews[1] = binding.secondTab;
        tabViews[2] = binding.thirdTab;
        tabViews[3] = binding.fourthTab;

        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        // The extra keys are case-sensitive: "Status" and "ExpiredLockDateTime".
        status = intent.getIntExtra("Status", 0);
        expiredLockDateTime = intent.getStringExtra("ExpiredLockDateTime");
    }

    /**
     * Turns params into JSON, encrypts it with API_SECRET_STR and posts it as JSON with the token
     * header, tagged with the context. The reply is decrypted the same way before Gson parses it.
     */
    public void postEncryptedRequest(Context context, String url, Map<String, String> params) {
        try {
            JSONObject jsonObj = new JSONObject(params);
            String sendString = jsonObj.toString();
            String contentToEncrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, sendString);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(contentToEncrypt)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String body, int statusCode) {
                            String decryptResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, body);
                            LogUtil.logError("定时卷的条数：" + decryptResponse);
                            Gson gson = new Gson();
                            GetToyTimingRecordNum response = gson.fromJson(decryptResponse, GetToyTimingRecordNum.class);
                            switch (response.getState()) {
                                case "success":
                                    int randomNum = response.getData().getRandomTimingNum();
                                    int manualNum = response.getData().getManualTimingNum();
                                    int status = response.getData().getReferendumStatus();
                                    int referendumNum = response.getData().getReferendumTimingNum();
                                    randomFragment.setDeviceArgs(toyUid, randomNum);
                                    manualFragment.setToyInfo(toyUid, manualNum);
                                    referendumFragment.setToyInfo(toyUid, status, referendumNum);
                                    timedFragment.setParams(toyUid, Gen2LockTimingLockActivity.this.status, expiredLockDateTime);
                                    break;
                                // A "failed" reply with no message shows nothing, and states not
                                // listed here are ignored.
                                case "failed":
                                    if (response.getMessage() != null) {
                                        ToastUtil.showToastCenter(response.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            // Network errors are shown as the exception's text.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Failures while building the JSON, encrypting or starting the request are only
            // logged, with no message to the user.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
