/*
 * Runs a random timing draw across eight input panels shown in a swipeable pager with a matching
 * tab strip. The submit button checks that every panel holds some value, shows a loading image
 * and, six seconds later, picks one panel at random, converts its values to a total in minutes and
 * posts it with the encrypted toy id. A successful save opens a dialog showing the drawn panel's
 * values. Closing that dialog either posts a second request that applies the saved record to the
 * toy, or just finishes, depending on the flag passed in the starting intent.
 */
package taldedor.qiui.com.activity.equipment;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.ToyActivityBase;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import app.config.AppPreferences;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import ui.DayPanelFive;
import ui.DayPanelFour;
import ui.DayPanelOne;
import ui.DayPanelSix;
import ui.DayPanelThree;
import ui.DayPanelTwo;
import ui.DurationInputFragment;
import ui.DurationInputFragmentAlt;

import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

/*随机定时
 * */
public class RandomActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    /**
     * The left button closes the activity; the right button has no action.
     */
    public TitlebarView titleBar;//标题条
    /**
     * Only its overscroll effect is changed here.
     */
    public NestedScrollView scrollView;
    //标题
    public TextView[] tabTitles;
    /**
     * Parallel to tabTitles: index i of both arrays belongs to pager page i. An indicator is shown
     * when its panel holds any input.
     */
    public TextView[] tabIndicators;

    /**
     * Holds the eight panels in the order they are added in initViews. Page index i is draw
     * position i + 1.
     */
    public ViewPager pager;
    /**
     * These fields stay on the activity so that validation, tab indicators and the drawn result
     * can read each panel's typed strings directly. Panels one to six expose day, hour and minute,
     * and every check calls length() on them, so they must be non-null whenever they are read.
     */
    public DayPanelOne firstPanel;
    public DayPanelTwo secondPanel;
    public DayPanelThree thirdPanel;
    public DayPanelFour fourthPanel;
    public DayPanelFive fifthPanel;
    public DayPanelSix sixthPanel;
    /**
     * Panels seven and eight expose hourText, minuteText and secondText instead of day, hour and
     * minute. They are checked the same way.
     */
    public DurationInputFragment seventhPanel;
    public DurationInputFragmentAlt eighthPanel;
    //加载动画图片
    public ImageView loadingImage;

    //玩具id
    public String toyUid;
    //是否立即使用定时卷标志位
    public String immediatelyFlag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before init, because init attaches listeners to views and arrays that
        // initViews looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
    }

    public void initViews() {
        Intent intent = getIntent();
        // Used later, joined with the current time and encrypted, in both the save request and the
        // use request.
        toyUid = intent.getStringExtra("toyUid");
        // Only the exact value "0" makes the result dialog apply the saved record at once. Any
        // other value just finishes the activity after the dialog closes.
        immediatelyFlag = intent.getStringExtra("isImmediately");
        titleBar = findViewById(R.id.titlebar);
        loadingImage = findViewById(R.id.image_loading);

        // The id order must match the fragment order below, because page position i is styled
        // through index i of this array and of tabIndicators.
        tabTitles = new TextView[]{findViewById(R.id.tv_one_tab), findViewById(R.id.tv_two_tab),
                findViewById(R.id.tv_three_tab), findViewById(R.id.tv_four_tab), findViewById(R.id.tv_five_tab),
                findViewById(R.id.tv_six_tab), findViewById(R.id.tv_seven_tab), findViewById(R.id.tv_eight_tab)};

        tabIndicators = new TextView[]{findViewById(R.id.tv_one_tab_indicator), findViewById(R.id.tv_two_tab_indicator),
                findViewById(R.id.tv_three_tab_indicator), findViewById(R.id.tv_four_tab_indicator), findViewById(R.id.tv_five_tab_indicator),
                findViewById(R.id.tv_six_tab_indicator), findViewById(R.id.tv_seven_tab_indicator), findViewById(R.id.tv_eight_tab_indicator)};

        pager = this.findViewById(R.id.pager_random_times);
        // Adding order sets page order: firstPanel is page 0 and draw position 1, through
        // eighthPanel at page 7 and position 8.
        List<Fragment> fragmentList = new ArrayList<>();
        firstPanel = new DayPanelOne();
        secondPanel = new DayPanelTwo();
        thirdPanel = new DayPanelThree();
        fourthPanel = new DayPanelFour();
        fifthPanel = new DayPanelFive();
        sixthPanel = new DayPanelSix();
        seventhPanel = new DurationInputFragment();
        eighthPanel = new DurationInputFragmentAlt();

        fragmentList.add(firstPanel);
        fragmentList.add(secondPanel);
        fragmentList.add(thirdPanel);
        fragmentList.add(fourthPanel);
        fragmentList.add(fifthPanel);
        fragmentList.add(sixthPanel);
        fragmentList.add(seventhPanel);
        fragmentList.add(eighthPanel);
        // The adapter serves fragments from this list by index, so the list order is the page
        // order.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(adapter);
        // Page changes reach onPageSelected, which restyles the tabs.
        pager.addOnPageChangeListener(this);
        // With eight pages, a limit of 8 keeps every other page within range of the current one.
        // All panels therefore keep their views while the user swipes, and validation and
        // indicators can read all eight panels at once.
        pager.setOffscreenPageLimit(8);
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The scroll container is only looked up to switch off its overscroll glow.
        scrollView = this.findViewById(R.id.scroll_random_times);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Wires the title bar, the submit button and each tab. The title bar's right click is left
     * empty.
     */
    public void init() {
        //标题条监听
        titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Submit does not post at once; it validates, then waits six seconds before drawing and
        // saving.
        this.findViewById(R.id.btn_submit).setOnClickListener(this::validateAndStart);
        // Each tab jumps the pager to its own index. The resulting page selection refreshes tab
        // colours and indicators.
        tabTitles[0].setOnClickListener(this::onFirstTabClick);
        tabTitles[1].setOnClickListener(this::onSecondTabClick);
        tabTitles[2].setOnClickListener(this::onThirdTabClick);
        tabTitles[3].setOnClickListener(this::onFourthTabClick);
        tabTitles[4].setOnClickListener(this::onFifthTabClick);
        tabTitles[5].setOnClickListener(this::onSixthTabClick);
        tabTitles[6].setOnClickListener(this::onSeventhTabClick);
        tabTitles[7].setOnClickListener(this::onEighthTabClick);
    }

    private void onFirstTabClick(View view) {
        pager.setCurrentItem(0);
    }

    private void onSecondTabClick(View view) {
        pager.setCurrentItem(1);
    }

    private void onThirdTabClick(View view) {
        pager.setCurrentItem(2);
    }

    private void onFourthTabClick(View view) {
        pager.setCurrentItem(3);
    }

    private void onFifthTabClick(View view) {
        pager.setCurrentItem(4);
    }

    private void onSixthTabClick(View view) {
        pager.setCurrentItem(5);
    }

    private void onSeventhTabClick(View view) {
        pager.setCurrentItem(6);
    }

    private void onEighthTabClick(View view) {
        pager.setCurrentItem(7);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This is the only caller of updateTabStyles, so colours and indicators are recomputed when a
     * page becomes selected, not while the user types.
     */
    @Override
    public void onPageSelected(int position) {
        updateTabStyles(position);
    }

    /**
     * 更新标签页样式
     */
    public final void updateTabStyles(int selected) {
        // For each of the eight tabs, the text colour is set first, then the indicator's
        // visibility from that tab's panel.
        for (int i = 0; i < tabTitles.length; ++i) {
            if (i == selected) {
                // The selected tab gets the highlight colour and every other tab the dimmed
                // colour, so exactly one tab is highlighted after each call.
                tabTitles[selected].setTextColor(getResources().getColor(R.color.color_FB461C));
            } else {
                tabTitles[i].setTextColor(getResources().getColor(R.color.color_C8C8C8));
            }

            // Visible when any one of the three strings is non-empty. For example, a panel with
            // only minute "5" shows its indicator, and a panel with all three empty hides it with
            // GONE, which also frees its layout space.
            if (i == 0) {
                if (firstPanel.day.length() > 0 || firstPanel.hour.length() > 0 || firstPanel.minute.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 1) {
                if (secondPanel.day.length() > 0 || secondPanel.hour.length() > 0 || secondPanel.minute.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 2) {
                if (thirdPanel.day.length() > 0 || thirdPanel.hour.length() > 0 || thirdPanel.minute.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 3) {
                if (fourthPanel.day.length() > 0 || fourthPanel.hour.length() > 0 || fourthPanel.minute.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 4) {
                if (fifthPanel.day.length() > 0 || fifthPanel.hour.length() > 0 || fifthPanel.minute.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 5) {
                if (sixthPanel.day.length() > 0 || sixthPanel.hour.length() > 0 || sixthPanel.minute.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            // Panels seven and eight are tested through hourText, minuteText and secondText, with
            // the same any-non-empty rule.
            if (i == 6) {
                if (seventhPanel.hourText.length() > 0 || seventhPanel.minuteText.length() > 0 || seventhPanel.secondText.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 7) {
                if (eighthPanel.hourText.length() > 0 || eighthPanel.minuteText.length() > 0 || eighthPanel.secondText.length() > 0) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                }
            }
        }
    }

    //保存随机定时卷----标志位 1~8  共八个面板
    public void saveRandomTiming(Context mContext, String api, Map<String, String> params, int position) {
        try {
            // JSONObject built from the map has one string member per entry, for example
            // timingTime and toyUid.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            // The whole JSON text is encrypted into the body; the reply is decrypted with the same
            // API_SECRET_STR mode in onResponse.
            String TempJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read from preferences on every call, so a token refreshed elsewhere is
            // used by the next request.
            String token = new AppPreferences(mContext).getToken();
            OkHttpUtils.postString()
                    .url(api)
                    .addHeader("token", token)
                    .content(TempJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            String tempJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("保存随机定时券：" + tempJson);
                            Gson gson = new Gson();
                            TimingRecordModel model = gson.fromJson(tempJson, TimingRecordModel.class);
                            String state = model.getState();
                            // Only these three states are handled; any other state value leaves
                            // the screen unchanged with no message.
                            switch (state) {
                                case "success":
                                    switch (position) {
                                        // Position 3 is served by the default branch, which would
                                        // also catch any value outside 1 to 8.
                                        case 1:
                                            // The uid is concatenated with an empty string so that
                                            // a String reaches the dialog whatever type
                                            // getData().getUid() returns.
                                            showResultDialog(firstPanel.day, firstPanel.hour, firstPanel.minute, "" + model.getData().getUid());
                                            break;
                                        case 2:
                                            showResultDialog(secondPanel.day, secondPanel.hour, secondPanel.minute, "" + model.getData().getUid());
                                            break;
                                        default:
                                            showResultDialog(thirdPanel.day, thirdPanel.hour, thirdPanel.minute, "" + model.getData().getUid());
                                            break;
                                        case 4:
                                            showResultDialog(fourthPanel.day, fourthPanel.hour, fourthPanel.minute, "" + model.getData().getUid());
                                            break;
                                        case 5:
                                            showResultDialog(fifthPanel.day, fifthPanel.hour, fifthPanel.minute, "" + model.getData().getUid());
                                            break;
                                        case 6:
                                            showResultDialog(sixthPanel.day, sixthPanel.hour, sixthPanel.minute, "" + model.getData().getUid());
                                            break;
                                        case 7:
                                            showResultDialog(seventhPanel.hourText, seventhPanel.minuteText, seventhPanel.secondText, "" + model.getData().getUid());
                                            break;
                                        case 8:
                                            showResultDialog(eighthPanel.hourText, eighthPanel.minuteText, eighthPanel.secondText, "" + model.getData().getUid());
                                            break;
                                    }
                                    break;
                                case "failed":
                                    // The server's message is shown as a centred toast, and the
                                    // activity stays open so the user can submit again.
                                    ToastUtil.showToastCenterWithContext(model.getMessage(), RandomActivity.this);
                                    break;
                                case "authFailed":
                                    // The expired-token case is handed to the base class's
                                    // handleInvalidToken.
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors show the exception text as a toast; no dialog
                            // opens.
                            ToastUtil.showToastCenterWithContext(e.toString(), RandomActivity.this);
                        }
                    });
        } catch (Exception e) {
            // The request runs asynchronously, so this catch covers only failures while building
            // or starting it, such as during encryption. Callback code runs later, outside this
            // try.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //使用已保存的定时卷
    public void useTimingRecord(String timingUid) {
        Map<String, String> params = new HashMap<>();
        params.put("timingUid", timingUid);
        // The toy id is joined to the current time string with "_" and encrypted in TIME_STAMP
        // mode, so each request carries a fresh value.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", "2");//2 表示随机定时卷
        String api = AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord";
        postRequest(this, api, params);
    }

    /**
     * Follows the same encrypt, token-header, decrypt and state-switch steps as saveRandomTiming,
     * but parses a CurrencyModel. On success it shows the success dialog, whose button returns a
     * result to the caller and finishes.
     */
    public void postRequest(Context mContext, String api, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String TempJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            String token = new AppPreferences(mContext).getToken();
            OkHttpUtils.postString()
                    .url(api)
                    .addHeader("token", token)
                    .content(TempJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            String tempJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("使用随机定时卷：" + tempJson);
                            Gson gson = new Gson();
                            CurrencyModel model = gson.fromJson(tempJson, CurrencyModel.class);
                            String state = model.getState();
                            switch (state) {
                                // Success does not close the activity directly;
                                // showSuccessDialog's button does.
                                case "success":
                                    showSuccessDialog();
                                    break;
                                case "failed":
                                    ToastUtil.showToastCenterWithContext(model.getMessage(), RandomActivity.this);
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors are shown as the exception text, and the activity
                            // stays open.
                            ToastUtil.showToastCenterWithContext(e.toString(), RandomActivity.this);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while building or starting the request arrive here; they are
            // logged, not shown.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 校验后，开启动画，6秒后提交
    private void validateAndStart(View view) {
        // Only panel one's string lengths are logged.
        LogUtil.logError("dayEditString:" + firstPanel.day.length());
        LogUtil.logError("hourEditString:" + firstPanel.hour.length());
        LogUtil.logError("minuteEditString:" + firstPanel.minute.length());
        if (firstPanel.day.length() > 0 || firstPanel.hour.length() > 0
                || firstPanel.minute.length() > 0) {
        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "1" + getString(R.string.no_time), this);
            return;
        }
        if (secondPanel.day.length() > 0 || secondPanel.hour.length() > 0
                || secondPanel.minute.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "2" + getString(R.string.no_time), this);
            return;
        }

        if (thirdPanel.day.length() > 0 || thirdPanel.hour.length() > 0
                || thirdPanel.minute.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "3" + getString(R.string.no_time), this);
            return;
        }
        if (fourthPanel.day.length() > 0 || fourthPanel.hour.length() > 0
                || fourthPanel.minute.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "4" + getString(R.string.no_time), this);
            return;
        }

        if (fifthPanel.day.length() > 0 || fifthPanel.hour.length() > 0
                || fifthPanel.minute.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "5" + getString(R.string.no_time), this);
            return;
        }

        if (sixthPanel.day.length() > 0 || sixthPanel.hour.length() > 0
                || sixthPanel.minute.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "6" + getString(R.string.no_time), this);
            return;
        }
        if (seventhPanel.hourText.length() > 0 || seventhPanel.minuteText.length() > 0
                || seventhPanel.secondText.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "7" + getString(R.string.no_time), this);
            return;
        }
        if (eighthPanel.hourText.length() > 0 || eighthPanel.minuteText.length() > 0
                || eighthPanel.secondText.length() > 0) {

        } else {
            ToastUtil.showToastCenterWithContext(getString(R.string.panel_time) + "8" + getString(R.string.no_time), this);
            return;
        }

        // The loading image is shown for the six-second wait; nothing here clears it again.
        ImageLoader.loadResourceImage(this, R.drawable.loading_five, loadingImage);
        // Clearing pending callbacks first means repeated taps restart the six-second wait instead
        // of queuing several draws and saves.
        handler.removeCallbacksAndMessages(null);
        // After 6000 ms the draw and save run on the handler's thread.
        handler.postDelayed(() -> {
            submitRandomTiming();
        }, 6000);
    }

    /**
     * Created while the activity is being constructed on the main thread, so it is bound to the
     * main looper. The delayed draw therefore runs on the UI thread, where it reads fragment
     * fields and shows dialogs.
     */
    public Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Dropping pending callbacks keeps a scheduled draw from running and posting after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //提交随机定时的结果
    private void submitRandomTiming() {
        int max = 8;
        int min = 1;
        // Math.random() is in [0, 1), so the expression is in [1, 9) and the cast truncates it to
        // 1 through 8, each equally likely. For example, 0.3 gives 3.4, which becomes 3.
        int position = (int) (Math.random() * (max - min + 1) + min);

        // Zero stands in for any field left empty, since empty strings are skipped below rather
        // than parsed.
        int day = 0;
        int hour = 0;
        int minute = 0;
        switch (position) {
            case 1:
                // Each string is parsed only when non-empty, so a panel with just a minute value
                // yields day 0 and hour 0.
                if (firstPanel.day.length() > 0) {
                    day = Integer.parseInt(firstPanel.day);
                }
                if (firstPanel.hour.length() > 0) {
                    hour = Integer.parseInt(firstPanel.hour);
                }
                if (firstPanel.minute.length() > 0) {
                    minute = Integer.parseInt(firstPanel.minute);
                }
                break;
            case 2:
                if (secondPanel.day.length() > 0) {
                    day = Integer.parseInt(secondPanel.day);
                }
                if (secondPanel.hour.length() > 0) {
                    hour = Integer.parseInt(secondPanel.hour);
                }
                if (secondPanel.minute.length() > 0) {
                    minute = Integer.parseInt(secondPanel.minute);
                }
                break;
            // The default branch handles position 3.
            default:
                if (thirdPanel.day.length() > 0) {
                    day = Integer.parseInt(thirdPanel.day);
                }
                if (thirdPanel.hour.length() > 0) {
                    hour = Integer.parseInt(thirdPanel.hour);
                }
                if (thirdPanel.minute.length() > 0) {
                    minute = Integer.parseInt(thirdPanel.minute);
                }
                break;
            case 4:
                if (fourthPanel.day.length() > 0) {
                    day = Integer.parseInt(fourthPanel.day);
                }
                if (fourthPanel.hour.length() > 0) {
                    hour = Integer.parseInt(fourthPanel.hour);
                }
                if (fourthPanel.minute.length() > 0) {
                    minute = Integer.parseInt(fourthPanel.minute);
                }
                break;
            case 5:
                if (fifthPanel.day.length() > 0) {
                    day = Integer.parseInt(fifthPanel.day);
                }
                if (fifthPanel.hour.length() > 0) {
                    hour = Integer.parseInt(fifthPanel.hour);
                }
                if (fifthPanel.minute.length() > 0) {
                    minute = Integer.parseInt(fifthPanel.minute);
                }
                break;
            case 6:
                if (sixthPanel.day.length() > 0) {
                    day = Integer.parseInt(sixthPanel.day);
                }
                if (sixthPanel.hour.length() > 0) {
                    hour = Integer.parseInt(sixthPanel.hour);
                }
                if (sixthPanel.minute.length() > 0) {
                    minute = Integer.parseInt(sixthPanel.minute);
                }
                break;
            case 7:
                if (seventhPanel.hourText.length() > 0) {
                    day = Integer.parseInt(seventhPanel.hourText);
                }
                if (seventhPanel.minuteText.length() > 0) {
                    hour = Integer.parseInt(seventhPanel.minuteText);
                }
                if (seventhPanel.secondText.length() > 0) {
                    minute = Integer.parseInt(seventhPanel.secondText);
                }
                break;
            case 8:
                if (eighthPanel.hourText.length() > 0) {
                    day = Integer.parseInt(eighthPanel.hourText);
                }
                if (eighthPanel.minuteText.length() > 0) {
                    hour = Integer.parseInt(eighthPanel.minuteText);
                }
                if (eighthPanel.secondText.length() > 0) {
                    minute = Integer.parseInt(eighthPanel.secondText);
                }
                break;
        }

        // The total sent is day × 1440 + hour × 60 + minute. For example, day "1", hour "2",
        // minute "30" gives 1440 + 120 + 30 = 1590, sent as the string "1590".
        if (day > 0) {
            day = day * 24 * 60;
        }
        if (hour > 0) {
            hour = hour * 60;
        }
        Map<String, String> params = new HashMap<>();
        params.put("timingTime", String.valueOf(day + hour + minute));
        // The toy id is encrypted the same way as in useTimingRecord, with the current time
        // appended.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String api = AppConfig.getBaseUrl() + "/feign/toyRandomTimingRecord/saveRandomTimingRecord";
        // position is passed on so the response callback can show the drawn panel's values.
        saveRandomTiming(this, api, params, position);
    }

    //使用成功提示
    public void showSuccessDialog() {
        View v = View.inflate(this, R.layout.layout_tip_use_coupon, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(v).create();
        TextView title = v.findViewById(R.id.title);
        title.setText(getString(R.string.random_success));
        TextView sureBtn = v.findViewById(R.id.tv_sure);
        sureBtn.setText(getString(R.string.one_back_two_sure));
        v.findViewById(R.id.btn_sure).setOnClickListener(b -> closeWithResult(dialog, b));
        View btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.GONE);
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Dismisses the dialog, returns RESULT_OK to the caller with "respond" set to "finish" and
     * "isClose" set to "1", then finishes.
     */
    private void closeWithResult(AlertDialog dialog, View b) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("isClose", "1");
        setResult(RESULT_OK, intent);
        finish();
    }

    //返回出结果的弹出框
    public void showResultDialog(String day, String hour, String minute, String timingUid) {
        View view = View.inflate(this, R.layout.layout_random, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView dayText = view.findViewById(R.id.tv_day);
        if (day.length() > 0) {
            dayText.setText(day);
        } else {
            dayText.setText("0");
        }

        TextView hourText = view.findViewById(R.id.tv_hour);
        if (hour.length() > 0) {
            hourText.setText(hour);
        } else {
            hourText.setText("0");
        }

        TextView minuteText = view.findViewById(R.id.tv_minute);
        if (minute.length() > 0) {
            minuteText.setText(minute);
        } else {
            minuteText.setText("0");
        }
        // btn_cancel is the only button wired here. It carries the saved record's uid on to
        // onBindDialogClick.
        view.findViewById(R.id.btn_cancel).setOnClickListener(b -> onBindDialogClick(dialog, timingUid, b));
        // The window background is transparent, so only the inflated layout's own background
        // shows. Outside touches are ignored, so the dialog closes only through its button.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Dismisses the result dialog, then either applies the saved record at once or leaves. With
     * "0" the activity stays open until the use request's success dialog closes it; if that
     * request fails, a toast appears and the activity remains.
     */
    private void onBindDialogClick(AlertDialog dialog, String timingUid, View b) {
        dialog.dismiss();
        if (immediatelyFlag.equals("0")) {
            useTimingRecord(timingUid);
        } else {
            finish();
        }
    }
}
