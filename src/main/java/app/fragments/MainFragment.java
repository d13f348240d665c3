/*
 * Shows a three-page ViewPager (friend list, message list, device messages) under a row of tab
 * titles and icons that follow the selected page. onCreateView inflates the layout with data
 * binding, registers with EventBus and calls lazyLoad. fetchData then runs init, setupViewPager
 * and onExtraInit in that order, so the tab arrays exist before the pager reports its first page
 * change. onPageSelected goes to changeTab, and ToolbarHandler reads the pager's current page to
 * choose what the plus button opens. Payload events handled on the main thread show or hide the
 * red dots and the device message count.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.LazyFragment;
import app.binding.FgMain03Binding;
import app.message.DeviceMessageFragment;
import app.message.FriendListFragment;
import app.message.MessageListFragment;
import app.model.Payload;
import app.pager.FragmentListPagerAdapter;
import app.ui2.ViewArrays;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.AddFriendsActivity;
import taldedor.qiui.com.activity.chat.SystemNewsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 消息页面 **/
public class MainFragment extends LazyFragment implements ViewPager.OnPageChangeListener {

    /**
     * Set as the layout's handler; each method reads the binding through getBinding when it is
     * called, so it sees the pager's page at that moment.
     */
    public class ToolbarHandler {
        /**
         * Page 0 opens AddFriendsActivity and page 2 opens SystemNewsActivity; on page 1 the click
         * does nothing.
         */
        public void onPlusClick() {
            if (getBinding(MainFragment.this).viewPager.getCurrentItem() == 0) {
                Intent intent = new Intent(getActivity(), AddFriendsActivity.class);
                startActivity(intent);
            }
            if (getBinding(MainFragment.this).viewPager.getCurrentItem() == 2) {
                Intent intent = new Intent(getActivity(), SystemNewsActivity.class);
                startActivity(intent);
            }
        }
        public void onRefreshClick() {

        }
        /**
         * When the position differs from the current page, setCurrentItem fires onPageSelected,
         * which restyles the tabs through changeTab.
         */
        public void selectPage(int position) {
            getBinding(MainFragment.this).viewPager.setCurrentItem(position);
        }
    }

    public FgMain03Binding binding;
    /**
     * Filled by init in page order, so index i matches pager position i in changeTab.
     */
    public TextView[] tabTitles;
    public View[] tabIcons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity, nothing is inflated, registered or loaded, and the superclass view
        // is returned.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_main03, container, false);
            binding.setLifecycleOwner(this);
            binding.setHandler(new ToolbarHandler());
            // EventBus throws if the same subscriber registers twice, so the check guards against
            // a repeat registration when the view is created again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            lazyLoad();
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each check is independent, so one Payload can change several badges. A null name skips only
     * the name checks; the params check still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        if (event.getName() != null && event.getName().equals("AddressBookRedDot")) {
            // 通讯录新的消息通知
            binding.addressBookDot.setVisibility(View.VISIBLE);
        }

        if (event.getName() != null && event.getName().equals("AddressBookRedDotNot")) {
            // 通讯录取消新消息通知
            binding.addressBookDot.setVisibility(View.GONE);
        }


        if (event.getName() != null && event.getName().equals("DevicesMessageRedDot")) {
            // 设备新的消息通知
            binding.devicesDot.setVisibility(View.VISIBLE);
        }

        if (event.getName() != null && event.getName().equals("DevicesMessageDotNot")) {
            // 设备取消新消息通知
            binding.devicesDot.setVisibility(View.GONE);
        }


        // Any non-null value is shown through toString, e.g. params {DeviceMessagesDot: 5} sets
        // the count text to "5" and makes it visible. A failure here is logged, and the
        // DeviceMessagesDotNot check below still runs.
        if (event.getParams() != null && event.getParams().get("DeviceMessagesDot") != null) {
            // 设备消息数量
            try {
                Object object = event.getParams().get("DeviceMessagesDot");
                if (object != null) {
                    String value = object.toString();
                    binding.deviceMessagesCount.setText(value);
                    binding.deviceMessagesCount.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtil.logError("标记设备消息红点 错误：" + e);
            }
        }

        if (event.getName() != null && event.getName().equals("DeviceMessagesDotNot")) {
            // 取消新消息通知
            binding.deviceMessagesCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tab arrays in page order, then loads the avatar (image base URL joined directly
     * to the default avatar path) and the VIP and crown badges. Each image block has its own try,
     * so a failure in one does not skip the others.
     */
    public void init() {
        tabTitles = ViewArrays.textViewArray3(binding.tabTitle0, binding.tabTitle1, binding.tabTitle2);
        tabIcons = ViewArrays.viewArray3(binding.tabIcon0, binding.tabIcon1, binding.tabIcon2);
        // 加载配置图片
        try {
            // 发送者头像
            ImageLoader.loadImageNoClick(getContext(), prefs.getImageBaseUrl() + prefs.getDefaultAvatar(), binding.senderAvatar);
        } catch (Exception e) {
            LogUtil.logError("消息页面 加载发送者头像 错误：" + e);
        }

        try {
            // VIP图标+皇冠图标
            ImageLoader.showVipBadge(getContext(), binding.vipIcon, prefs.getVipBadgeUrl(), "1");
            ImageLoader.showCrownBadge(getContext(), binding.crownIcon, prefs.getCrownBadgeUrl(), binding.crownText, "1");
        } catch (Exception e) {
            LogUtil.logError("消息页面 加载VIP图标+皇冠图标 错误：" + e);
        }
    }

    @Override
    public void fetchData() {
        // init must fill tabTitles and tabIcons first, because setupViewPager selects page 1, and
        // that selection reaches changeTab through onPageSelected.
        init();
        setupViewPager();
        onExtraInit();
    }

    /**
     * Empty hook that runs last in fetchData, after the pager is set up; subclasses can override
     * it.
     */
    public void onExtraInit() { }

    public void setupViewPager() {
        // The order of adding sets the page indexes (0 friend list, 1 message list, 2 device
        // messages) that ToolbarHandler and changeTab test against.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FriendListFragment());
        MessageListFragment messageFragment = new MessageListFragment();
        fragments.add(messageFragment);
        fragments.add(new DeviceMessageFragment());

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setNoScroll(false);
        // A limit equal to the page count (3) keeps every page alive, so moving between pages does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The pager starts at 0 and the listener is already attached, so this fires
        // onPageSelected(1) and styles the tabs for the message page.
        binding.viewPager.setCurrentItem(1);
        // Runs after the move to page 1, so changeTab has already set page2Layout's visibility
        // when the guide receives it.
        messageFragment.showGuide(binding.page2Layout, binding.tabTitle0);
    }

    public static FgMain03Binding getBinding(MainFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { changeTab(position); }

    @Override
    public void onPageScrollStateChanged(int state) { }

    /**
     * In the loop, the selected index shows its icon and gets a red, bold title; every other index
     * hides its icon and uses gray2. For example, position 2 shows only tabIcons[2]. page0Layout
     * and page2Layout are visible only on their own page. Returns early with no context, and
     * exceptions are logged.
     */
    public final void changeTab(int position) {
        try {
            if (getContext() == null) return;
            for (int i = 0; i < tabIcons.length; ++i) {
                boolean selected = i == position;
                tabIcons[i].setVisibility(selected ? View.VISIBLE : View.GONE);
                tabTitles[i].setTextColor(getResources().getColor(selected ? R.color.red : R.color.gray2));
                tabTitles[i].getPaint().setFakeBoldText(selected);
                // Changing the Paint directly does not tell the view to redraw, so a redraw is
                // requested here.
                tabTitles[i].postInvalidate();
            }
            binding.page0Layout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.page2Layout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogUtil.logError("MainFG03 changeView 错误：" + e);
        }
    }
}
