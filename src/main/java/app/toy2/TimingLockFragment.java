/*
 * Shows a timing-lock screen: a countdown header above a three-page ViewPager, with a way to
 * cancel the current timing lock on the server. fetchData fills the tab arrays, builds the pager
 * pages, then starts or hides the countdown using the host ProductActivity's toyState. selectTab
 * and onPageSelected keep the tab highlight and the pager page in step. The countdown runs on a
 * java.util.Timer whose ticks hop to the UI thread; startCountdown, the EventBus handler and a
 * successful cancel all replace or clear that one timer field. Cancelling posts an encrypted JSON
 * body and, on success, clears toyState's timing fields, posts "CancelTimingLock" and hides the
 * header.
 */
package app.toy2;

import app.config.AppConfig;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentProduct02Binding;

import app.base2.LazyFragment;
import app.model.Payload;
import app.pager.FragmentListPagerAdapter;
import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import androidx.databinding.DataBindingUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimingLockFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    /**
     * Indexed 0..2 in the same order as the pager pages. It is filled in initViews, so selectTab
     * must not run before initViews.
     */
    public TextView[] tabTitles;

    /**
     * Runs parallel to tabTitles; selectTab leaves only the selected index's indicator visible.
     */
    public ImageView[] tabIndicators;

    public FragmentProduct02Binding binding;
    public ProductActivity activity;
    /**
     * Drives the countdown and is never reused after cancel: a cancelled java.util.Timer cannot
     * schedule new tasks, so each restart builds a fresh one.
     */
    public Timer timer;

    /**
     * OK-button handler for the confirm dialog: the dialog is closed first, then the cancel
     * request is sent.
     */
    private void dismissAndCancel(AlertDialog dialog, View view) {
        dialog.dismiss();
        cancelTimingLock();
    }

    /**
     * 取消定时锁
     */
    public void cancelTimingLock() {
        // toyUid is the toy id and the current time string joined by "_", then encrypted in
        // TIME_STAMP mode; for toy id "A1" the plain value is "A1_" followed by the time string.
        // timingId and timingType tell the server which lock to cancel.
        Map<String, String> map = new HashMap<>();
        String uidAndTime = activity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, uidAndTime));
        map.put("timingId", activity.toyState.getTimingId());
        map.put("timingType", activity.toyState.getTimingType());
        postCancelRequest(getActivity(), AppConfig.getBaseUrl() + "/feign/toyCancelTimingRecord/cancelTimingLock", map);
    }

    /**
     * 清除定时锁
     */
    public void postCancelRequest(final Context context, String url, final Map<String, String> map) {
        try {
            // The map is turned into JSON and then encrypted as a whole string. The body sent is
            // therefore the encrypted text, and the reply is decrypted in the same mode before
            // Gson parses it.
            JSONObject jsonObject = new JSONObject(map);
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(jsonStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int id) {
                    String decryptMessage = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, str);
                    LogUtil.logError("清除定时锁：" + decryptMessage);
                    CurrencyModel cardTypeModel = new Gson().fromJson(decryptMessage, CurrencyModel.class);
                    // A reply with no body or no state ends here silently, with no toast.
                    if (cardTypeModel == null || cardTypeModel.getState() == null) return;
                    switch (cardTypeModel.getState()) {
                        case "success":
                            ToastUtil.showToastCenterWithContext(context.getString(R.string.df_timing_lock_already_deleted), context);
                            EventBus.getDefault().post(new Payload("CancelTimingLock"));
                            // getActivity3 reads the activity field, which onDestroy sets to null.
                            // This check stops the state updates when the fragment was destroyed
                            // while the request was in flight.
                            if (getActivity3(TimingLockFragment.this) == null) break;
                            // A zero time and empty id and type match the rules elsewhere:
                            // updateCountdown hides the header for a time of 0, and startCountdown
                            // hides the close icon when the id or type is empty.
                            getActivity3(TimingLockFragment.this).toyState.setTimingTime(0L);
                            getActivity3(TimingLockFragment.this).toyState.setTimingId("");
                            getActivity3(TimingLockFragment.this).toyState.setTimingType("");
                            // Cancelling stops the pending ticks, and the null field makes the
                            // next startCountdown build a new Timer. The DeviceRefreshData_ADD
                            // handler only restarts when timer is non-null, so after a cancel it
                            // does nothing until startCountdown runs again.
                            if (getTimer(TimingLockFragment.this) != null) {
                                getTimer(TimingLockFragment.this).cancel();
                            }
                            if (getTimer(TimingLockFragment.this) != null) {
                                setTimer(TimingLockFragment.this, null);
                            }
                            getBinding(TimingLockFragment.this).headerLayout.setVisibility(View.GONE);

                            break;
                        case "authFailed":
                            openLoginScreen();
                            break;
                        case "failed":
                            // A failed state that carries no message returns without any feedback
                            // to the user.
                            if (cardTypeModel.getMessage() == null) return;
                            ToastUtil.showToastCenterWithContext(cardTypeModel.getMessage(), getContext());
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport error the raw exception text is what the user sees.
                    ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                }
            });
        } catch (final Exception e) {
            // Only exceptions thrown while building or encrypting the request reach here, and they
            // are only logged.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * The loop is fixed at three tabs. A position outside 0..2 matches no index and greys every
     * tab. When the pager's page changes, onPageSelected calls back into this method.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < 3; i++) {
            if (i == position) {
                tabTitles[position].setTextColor(getResources().getColor(R.color.orchis));
                tabIndicators[position].setVisibility(View.VISIBLE);
            } else {
                tabTitles[i].setTextColor(getResources().getColor(R.color.geyser));
                tabIndicators[i].setVisibility(View.GONE);
            }
        }
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * 确认dialog
     */
    public void showConfirmDialog() {
        // The OK button cancels the lock through dismissAndCancel; the Cancel button only closes
        // the dialog.
        View inflate = View.inflate(getActivity(), R.layout.df_timing_lock_confirm_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(inflate)
                .create();
        TextView tips = inflate.findViewById(R.id.tips);
        tips.setText(getString(R.string.you_sure_set_timing_lock_position));
        inflate.findViewById(R.id.ok).setOnClickListener(v -> dismissAndCancel(dialog, v));
        inflate.findViewById(R.id.cancel).setOnClickListener(v -> dismissDialog(dialog, v));

        //弹出窗还可以设置背景（透明）
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Touches outside the dialog do not close it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * A positive timing time starts the countdown; zero or a negative value only hides the header.
     */
    public void updateCountdown() {
        if (activity.toyState.getTimingTime() > 0) {
            startCountdown();
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        // The cast assumes the host is a ProductActivity, and any other host throws
        // ClassCastException. The Timer created next is replaced by startCountdown anyway.
        activity = (ProductActivity) getActivity();
        timer = new Timer();
        tabTitles = new TextView[3];
        tabTitles[0] = binding.titleText;
        tabTitles[1] = binding.infoText;
        tabTitles[2] = binding.priceText;

        tabIndicators = new ImageView[3];
        tabIndicators[0] = binding.backImage;
        tabIndicators[1] = binding.iconImage;
        tabIndicators[2] = binding.arrowImage;
    }

    /*
     *  开启定时倒计时
     * */
    public void startCountdown() {
        // The close icon shows only when the timing id and the type are both non-null and
        // non-empty, which is exactly when cancelTimingLock has a lock to name.
        binding.headerLayout.setVisibility(View.VISIBLE);
        if (activity.toyState.getTimingId() != null && activity.toyState.getTimingType() != null && activity.toyState.getTimingId().length() > 0 && activity.toyState.getTimingType().length() > 0) {
            binding.closeImage.setVisibility(View.VISIBLE);
        } else {
            binding.closeImage.setVisibility(View.GONE);
        }
        // The old timer is cancelled before it is replaced, so two tasks never decrement the
        // display at the same time.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timer = new Timer();
        // A one-element array lets the anonymous task change the remaining count, because captured
        // locals must be effectively final. The start value is read once, so later toyState
        // changes only take effect on a restart.
        final long[] millis = {activity.toyState.getTimingTime()};
        // The delay is 0 and the period is 1000 ms, so the first tick decrements at once. Starting
        // from 3, the ticks show the split of 2, 1 and 0, then the header hides; after that each
        // tick hides it again.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. A tick is skipped once the fragment is detached,
                // and views are touched only inside runOnUiThread.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    long min = millis[0];
                    if (min > 0) {
                        millis[0]--;
                        // The first three entries of the split go to dateText, statusText and
                        // addressText, in that order.
                        long[] times2 = TimeUtils.splitDuration(millis[0]);
                        getBinding(TimingLockFragment.this).dateText.setText(String.valueOf(times2[0]));
                        getBinding(TimingLockFragment.this).statusText.setText(String.valueOf(times2[1]));
                        getBinding(TimingLockFragment.this).addressText.setText(String.valueOf(times2[2]));
                    } else {
                        getBinding(TimingLockFragment.this).headerLayout.setVisibility(View.GONE);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * The page order matches tab indices 0..2. An offscreen limit of 3 is at least the page count
     * minus one, so all pages stay alive.
     */
    public void init() {
        List<Fragment> list = new ArrayList<>();
        TimingRecordListFragment listFragment = new TimingRecordListFragment();
        TimingRecordFragment recordFragment = new TimingRecordFragment();
        TimingRecordsFragment recordsFragment = new TimingRecordsFragment();
        list.add(listFragment);
        list.add(recordFragment);
        list.add(recordsFragment);
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), list);
        binding.viewPager.setAdapter(fragmentListPagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created only while the fragment is attached. Otherwise the base view is
        // returned and binding stays null.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product02, container, false);
            binding.setHandler(new TimingLockActions());
            binding.setLifecycleOwner(this);
            // The guard avoids registering twice if the view is recreated while this fragment
            // instance survives; EventBus throws when the same subscriber registers again.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only while the fragment is still attached. Clearing activity makes the null
        // check in the pending cancel callback skip its state updates.
        if (getActivity() == null) return;
        activity = null;
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        if (payload.getName() != null && payload.getName().equals("DeviceRefreshData")) {
            startCountdown();
        }
        if (payload.getName() != null && payload.getName().equals("DeviceRefreshData_ADD")) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                timer = new Timer();
                final long[] millis = {activity.toyState.getTimingTime()};
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            long min = millis[0];
                            if (min > 0) {
                                millis[0]--;
                                long[] times2 = TimeUtils.splitDuration(millis[0]);
                                getBinding(TimingLockFragment.this).dateText.setText(String.valueOf(times2[0]));
                                getBinding(TimingLockFragment.this).statusText.setText(String.valueOf(times2[1]));
                                getBinding(TimingLockFragment.this).addressText.setText(String.valueOf(times2[2]));
                            } else {
                                getBinding(TimingLockFragment.this).headerLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 0, 1000);
            }
        }
    }

    @Override
    public void fetchData() {
        // Order matters: the views first, then the pager that uses the binding, then the
        // countdown, and finally tab 0 is highlighted and shown.
        initViews();
        init();
        updateCountdown();


        selectTab(0);
    }

    /**
     * These click handlers are set on the binding in onCreateView. The primary click cancels at
     * once when bindingStatus is 3 and toyRole is 1. With bindingStatus 3 and any other role it
     * only shows a toast. Any other bindingStatus goes through the confirm dialog.
     */
    public class TimingLockActions {
        public void onPrimaryClick() {
            if (getActivity3(TimingLockFragment.this).toyState.getBindingStatus() == 3) {
                if (getActivity3(TimingLockFragment.this).toyState.getToyRole() == 1) {
                    cancelTimingLock();
                } else {
                    ToastUtil.showToastCenter(getString(R.string.u_not_timing_lock));
                }
            } else {
                showConfirmDialog();
            }
        }

        public void onFirstTabClick() {
            selectTabStatic(TimingLockFragment.this, 0);
        }

        public void onSecondTabClick() {
            selectTabStatic(TimingLockFragment.this, 1);
        }

        public void onThirdTabClick() {
            selectTabStatic(TimingLockFragment.this, 2);
        }
    }

    /**
     * The static helpers only read or write fields of the given fragment; setTimer returns the
     * value it stored.
     */
    public static Timer setTimer(TimingLockFragment fragment, Timer timer) {
        fragment.timer = timer;
        return timer;
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static FragmentProduct02Binding getBinding(TimingLockFragment fragment) {
        return fragment.binding;
    }

    public static void selectTabStatic(TimingLockFragment fragment, int position) {
        fragment.selectTab(position);
    }

    public static ProductActivity getActivity3(TimingLockFragment fragment) {
        return fragment.activity;
    }

    public static Timer getTimer(TimingLockFragment fragment) {
        return fragment.timer;
    }
}
