/*
 * Hosts two fragment pages, GiftFG02 and GiftFG03, under a title bar with two text tabs and
 * matching indicator views. onCreate binds the layout with a TabClickHandler presenter, fills the
 * tab and indicator arrays in init, then builds the pager. Swipes and tab taps both go through
 * selectTab, which moves the pager and updates the tab colors and indicators.
 */
package taldedor.qiui.com.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.fragment.vip.GiftFG02;
import taldedor.qiui.com.fragment.vip.GiftFG03;
import taldedor.qiui.com.view.TitlebarView;

import app.binding.ActivityMyGiftWallBinding;

import app.pager.FragmentListPagerAdapter;

import app.ui2.ViewArrays;

import java.util.ArrayList;
import java.util.List;

public class MyPrinoLiaActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityMyGiftWallBinding binding;
    public TextView[] tabs;
    /**
     * Parallel to tabs: index i in each array belongs to the same tab, so the two arrays must have
     * the same length.
     */
    public View[] indicators;

    public void setupTabs() {

        //设置顶部的返回
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {}

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        //添加切换的 Fragment
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new GiftFG02());
        fragmentList.add(new GiftFG03());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps both pages alive off-screen.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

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
        // Swipes route through selectTab so the colors and indicators follow the pager.
        selectTab(position);
    }
    // 布局初始化完成回调
    public void onSetupComplete() {}

    // 一些自定义初始化 - 在 onSetupComplete() 之前调用
    public void init() {
        // Index 0 is tab one and index 1 is tab two, matching the pager positions. selectTab reads
        // both arrays, so init must run before it.
        tabs = ViewArrays.textViewArray2(binding.textTabOne, binding.textTabTwo);
        indicators = ViewArrays.viewArray2(binding.viewTabOneIndicator, binding.viewTabTwoIndicator);
    }

    public class TabClickHandler {
        public void onTabSelected(int position) {
            // Tab taps from the bound layout take the same path as swipes.
            MyPrinoLiaActivity.this.selectTab(position);
        }
    }

    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab turns white and shows its indicator. The others turn white_3, and
            // their indicators become INVISIBLE, which keeps their layout space so the tab row
            // does not shift.
            if (i == position) {
                tabs[position].setTextColor(getResources().getColor(R.color.white));
                indicators[position].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setTextColor(getResources().getColor(R.color.white_3));
                indicators[i].setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_my_gift_wall);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new TabClickHandler());

        hideSystemUi(0);

        // init runs before setupTabs so that the arrays exist once the page listener is attached.
        init();          // 一些自定义初始化 - 在onSetupComplete()之前调用
        setupTabs();    // 初始化ViewPager
        onSetupComplete();  // 布局初始化完成回调
    }

}
