/*
 * Hosts four timing fragments in a ViewPager with a matching row of tab labels, and opens on the
 * second page. The toy uid, a status and an expired-lock time come from the intent. One signed
 * request fetches record counts, and on success it hands the random, manual and referendum counts
 * to their fragments and the intent values to the fourth. Page changes re-style the tabs through
 * onPageSelected.
 */
package taldedor.qiui.com.activity.equipment.keybox;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import app.binding.ActivityKeyboxTimingLockBinding;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import app.pager.FragmentListPagerAdapter;

import app.timing3.PlayConditionFragment2;

import app.ui.PlayConditionFragment;
import app.ui.RandomTimingFragment;
import app.ui.ToyTimingFragment;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

/**
 * Registers itself as the pager's page-change listener in init, so tab styling follows swipes as
 * well as tab taps.
 */
public class KeyBoxTimingLockActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public String toyUid = "";
    public ActivityKeyboxTimingLockBinding binding;
    /**
     * Index i styles the tab for pager page i; filled in initViewsAndExtras.
     */
    public TextView[] tabViews;

    public RandomTimingFragment randomFragment;
    public ToyTimingFragment manualFragment;
    public PlayConditionFragment referendumFragment;
    public PlayConditionFragment2 expiredFragment;
    public int status;
    /**
     * Passed through unchanged to the fourth fragment once the count request succeeds.
     */
    public String expiredLockDateTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keybox_timing_lock);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new TabClickHandler());
        StatusBarHelper.create(this).apply();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must run before requestTimingRecordNum, which reads toyUid, and init must create the
        // fragments before the response callback calls their setters.
        initViewsAndExtras();
        init();
        binding.viewPager.setCurrentItem(1);
        requestTimingRecordNum();
    }

    /**
     * The selected tab gets the highlighted background and title color, and every other tab is
     * reset to normal, so exactly one tab looks selected when position is within 0 to 3.
     */
    public final void updateTabs(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            if (i == position) {
                tabViews[position].setBackgroundResource(R.drawable.key_box_tab_c);
                tabViews[position].setTextColor(getResources().getColor(R.color.main_title_color));
            } else {
                tabViews[i].setBackgroundResource(R.drawable.key_box_tab_normal);
                tabViews[i].setTextColor(getResources().getColor(R.color.tab_color_normal));
            }
        }
    }

    /**
     * Bound to the layout; each method moves the pager to its page, and onPageSelected then
     * updates the tabs.
     */
    public class TabClickHandler {
        public void selectFirstPage() {
            binding.viewPager.setCurrentItem(0);
        }

        public void selectSecondPage() {
            binding.viewPager.setCurrentItem(1);
        }

        public void selectThirdPage() {
            binding.viewPager.setCurrentItem(2);
        }

        public void selectFourthPage() {
            binding.viewPager.setCurrentItem(3);
        }
    }

    public void requestTimingRecordNum() {

        Map<String, String> params = new HashMap<>();
        // The uid is joined to the current time string with "_" and then encrypted, so the value
        // differs on every call.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        postSignedRequest(this, AppConfig.getHttpUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum", params);
    }

    /**
     * Serializes the params as JSON, encrypts the text with the API_SECRET_STR scheme, and posts
     * it with the stored token in a "token" header; the response body is decrypted the same way
     * before Gson parses it.
     */
    public void postSignedRequest(Context context, String url, Map<String, String> params) {
        try {
            final JSONObject canonical = new JSONObject(params);
            String getData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, canonical.toString());
            String token = new AppPreferences(context).getToken();

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", token)
                    .content(getData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String msg, int id) {
                            String nowResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, msg);
                            LogUtil.logError("定时卷的条数：" + nowResult);
                            GetToyTimingRecordNum result = new Gson().fromJson(nowResult, GetToyTimingRecordNum.class);

                            // Handles "success", "failed" and "authFailed"; any other state does
                            // nothing.
                            switch (result.getState()) {
                                case "success":
                                    int randomNum = result.getData().getRandomTimingNum();
                                    int manualNum = result.getData().getManualTimingNum();
                                    int referendumStatus = result.getData().getReferendumStatus();
                                    int referendumNum = result.getData().getReferendumTimingNum();
                                    randomFragment.setToyInfo(toyUid, randomNum);
                                    manualFragment.setToyInfo(toyUid, manualNum);
                                    referendumFragment.setToyInfo(toyUid, referendumStatus, referendumNum);
                                    // The expired fragment gets the intent's status and lock time
                                    // rather than any value from the response.
                                    expiredFragment.setParams(toyUid, status, expiredLockDateTime);
                                    break;
                                case "failed":
                                    // A failure with no message shows no toast.
                                    if (result.getMessage() != null) {
                                        ToastUtil.showToastCenter(result.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network errors are shown to the user as the exception's text.
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }

    }

    public void initViewsAndExtras() {
        tabViews = new TextView[4];
        tabViews[0] = binding.firstText;
        tabViews[1] = binding.secondText;
        tabViews[2] = binding.thirdText;
        tabViews[3] = binding.fourthText;
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        // A missing "Status" extra defaults to 0.
        status = intent.getIntExtra("Status", 0);
        expiredLockDateTime = intent.getStringExtra("ExpiredLockDateTime");
    }

    public void init() {
        List<Fragment> fragments = new ArrayList<>();
        randomFragment = new RandomTimingFragment();
        manualFragment = new ToyTimingFragment();
        referendumFragment = new PlayConditionFragment();
        // The list order fixes the page indices: random 0, manual 1, referendum 2, expired 3,
        // matching the tab order.
        expiredFragment = new PlayConditionFragment2();
        fragments.add(randomFragment);
        fragments.add(manualFragment);
        fragments.add(referendumFragment);
        fragments.add(expiredFragment);
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // With four pages, a limit of 3 keeps every page's fragment alive whichever page is shown.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
