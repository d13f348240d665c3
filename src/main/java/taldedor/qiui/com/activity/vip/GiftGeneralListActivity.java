/*
 * Shows two gift-ranking fragments in a ViewPager with two tab buttons and a drop-down filter.
 * onCreate binds the layout, runs init to collect the tab views, builds the pager, then calls the
 * empty onSetupComplete hook. Tab taps from the bound ClickHandler and page swipes both end in
 * selectTab, which moves the pager and repaints the tab backgrounds. The filter popup stores its
 * choice in filterType and asks both fragments to reload with argument 0.
 */
package taldedor.qiui.com.activity.vip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;

import app.binding.ActivityGiftGeneralListBinding;

import app.gift.GiftRankFragment;
import app.gift.GiftRankFragment2;

import app.pager.FragmentListPagerAdapter;

import app.util.StatusBarHelper;

import app.ui2.ViewArrays;

import java.util.ArrayList;
import java.util.List;

public class GiftGeneralListActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityGiftGeneralListBinding binding;
    public TextView[] tabs;

    /**
     * Kept as fields so the filter handlers can call the live fragment instances; both are created
     * in setupViewPager and are null before it runs.
     */
    public GiftRankFragment firstFragment;
    public GiftRankFragment2 secondFragment;

    // 初始化ViewPager
    public void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        firstFragment = new GiftRankFragment();
        secondFragment = new GiftRankFragment2();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps both pages alive off-screen, so the fragments held
        // in the fields stay created when a filter reload reaches them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    // 触摸页面回调
    @Override
    public void onPageScrollStateChanged(int state) {}
    // 触摸页面滑动回调
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    // 选择页面回调
    @Override
    public void onPageSelected(int position) {
        // Swipes route here so the tab backgrounds follow the pager. selectTab then calls
        // setCurrentItem on the page that is already current, which does not dispatch
        // onPageSelected again, so the two paths do not loop.
        selectTab(position);
    }
    // 布局初始化完成回调
    public void onSetupComplete() {}

    // 一些自定义初始化 - 在 onSetupComplete() 之前调用
    public void init() {
        // Index 0 is firstText and index 1 is titleText, matching the pager positions. selectTab
        // loops over this array, so it must be filled before any tab is selected.
        tabs = ViewArrays.textViewArray2(binding.firstText, binding.titleText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gift_general_list);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ClickHandler());

        StatusBarHelper.create(this).apply();

        // init runs first so tabs exists before the pager listener or a tab tap can reach
        // selectTab.
        init();
        setupViewPager();
        onSetupComplete();
    }

    public class ClickHandler {

        public void onTabSelected(int position) {
            GiftGeneralListActivity.this.selectTab(position);
        }
        public void onBackClicked() {
            GiftGeneralListActivity.this.finish();
        }
        public void onPopupClicked() {
            GiftGeneralListActivity.this.showFilterPopup();
        }
    }

    // 当前筛选项："1" 或 "0"
    public String filterType = "1";
    // 弹出筛选选择框
    public void showFilterPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_custom_new, null, false);
        final PopupWindow popupWin = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout layout1 = contentView.findViewById(R.id.layout1);
        LinearLayout layout2 = contentView.findViewById(R.id.layout2);

        // The option matching the current filter is hidden: with "1" only layout2 is shown, and
        // with "0" only layout1 is shown.
        layout1.setVisibility(filterType.equals("1") ? View.GONE : View.VISIBLE);
        layout2.setVisibility(filterType.equals("0") ? View.GONE : View.VISIBLE);

        layout1.setOnClickListener(v -> onAllSelected(popupWin, v));
        layout2.setOnClickListener(v -> onOtherSelected(popupWin, v));
        // Restores full alpha however the popup closes, including the outside taps enabled below.
        popupWin.setOnDismissListener(() -> resetWindowAlpha());
        // A non-null background is what lets an outside touch dismiss the popup.
        popupWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWin.setOutsideTouchable(true);
        popupWin.setTouchable(true);
        // Dims the activity window to half alpha while the popup is showing.
        setWindowAlpha((float) 0.5);
        popupWin.showAsDropDown(binding.container, 0, 0, Gravity.CENTER);
    }
    // 设置窗口透明度
    public final void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call, including the reset to 1. The attributes are
        // written back through setAttributes so the new alpha takes effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    // 重置窗口透明度
    private void resetWindowAlpha() {
        setWindowAlpha((float) 1);
    }
    // 选择第一项
    private void onAllSelected(PopupWindow window, View v) {
        // Dismissing first fires the dismiss listener, so the window alpha is already back to 1
        // before the label and the data change.
        window.dismiss();
        binding.secondText.setText(getString(R.string.filter_all));

        // "1" marks the all option and hides it from the next popup. Both fragments are then
        // reloaded starting from 0.
        filterType = "1";
        firstFragment.loadData(0); // 刷新数据
        secondFragment.requestRank(0);
    }
    // 选择第二项
    private void onOtherSelected(PopupWindow window, View v) {
        window.dismiss();
        binding.secondText.setText(getString(R.string.filter_others));

        // "0" marks the other option and hides layout2 from the next popup. Both fragments reload
        // the same way as for the all option.
        filterType = "0";
        firstFragment.loadData(0); // 刷新数据
        secondFragment.requestRank(0);
    }
    // 选择tab
    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        // Only the tab at position gets the blue background and every other tab gets white. With a
        // position outside 0..1 the loop matches no tab, so both tabs end up white.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i == position ? R.drawable.bg_tab_top_gift_blue : R.drawable.bg_tab_top_gift_white);
        }
    }
}
