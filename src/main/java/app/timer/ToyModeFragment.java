/*
 * Shows a two-tab pager whose pages are an AnalPlugTimerFragment and a PearFlowerTimerFragment.
 * onCreateView inflates the layout and calls lazyLoad; fetchData then runs init, setupViewPager
 * and the empty onPagerReady hook in that order. Clicks on the two headers go through selectTab,
 * which moves the pager and restyles both tabs using the arrays built in init.
 */
package app.timer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base2.LazyFragment;
import app.binding.FgShockBinding;
import app.pager.FragmentListPagerAdapter;
import app.ui2.ViewArrays;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

/**
 * 两个选项卡切换的碎片
 */
public class ToyModeFragment extends LazyFragment {

    public FgShockBinding binding;
    /**
     * In each array, index 0 is the first tab and index 1 the second, matching the pager
     * positions.
     */
    public TextView[] tabIndicators, tabTitles;
    public ImageView[] tabIcons;
    /**
     * Replaced with new instances each time setupViewPager runs.
     */
    public AnalPlugTimerFragment firstFragment;
    public PearFlowerTimerFragment secondFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_shock, container, false);
            binding.setLifecycleOwner(this);

            lazyLoad();

            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        init();
        setupViewPager();
        // onPagerReady runs after the adapter is set, so an override can use both page fragments.
        onPagerReady();
    }

    public void init() {
        // 选项卡
        tabIndicators = ViewArrays.textViewArray2(binding.tabThird, binding.tabFourth);
        tabTitles = ViewArrays.textViewArray2(binding.tabFirst, binding.tabSecond);
        tabIcons = ViewArrays.imageViewArray2(binding.leftIcon, binding.rightIcon);

        // 选项卡 点击
        binding.headerFirst.setOnClickListener(this::onFirstTabClick);
        binding.headerSecond.setOnClickListener(this::onSecondTabClick);
    }

    /**
     * 加载碎片适配器
     **/
    public void setupViewPager() {
        // 碎片
        List<Fragment> fragments = new ArrayList<>();

        firstFragment = new AnalPlugTimerFragment();

        secondFragment = new PearFlowerTimerFragment();

        // 碎片添加
        fragments.add(firstFragment);
        fragments.add(secondFragment);

        // 创建适配器
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 选择选项卡
     */
    public final void selectTab(int position) {
        // Returns without touching the pager or views when there is no context, since the
        // drawables and colors are looked up through it.
        if (getContext() == null) {
            return;
        }

        // 页面
        binding.viewPager.setCurrentItem(position);

        // 图标
        tabIcons[0].setImageDrawable(ContextCompat.getDrawable(getContext(), position == 0 ? R.mipmap.tab_icon1_1 : R.mipmap.tab_icon1));
        // Only the view whose index equals position gets the selected drawable, the visible
        // indicator and the tab_title_1 color; any other position leaves both tabs unselected.
        tabIcons[1].setImageDrawable(ContextCompat.getDrawable(getContext(), position == 1 ? R.mipmap.tab_icon2_1 : R.mipmap.tab_icon2));

        // 下标
        tabIndicators[0].setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tabIndicators[1].setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);

        // 标题颜色
        tabTitles[0].setTextColor(getResources().getColor(position == 0 ? R.color.tab_title_1 : R.color.tab_title_2));
        tabTitles[1].setTextColor(getResources().getColor(position == 1 ? R.color.tab_title_1 : R.color.tab_title_2));
    }

    // 选择选项卡 第一项
    private void onFirstTabClick(View view) {
        selectTab(0);
    }

    // 选择选项卡 第二项
    private void onSecondTabClick(View view) {
        selectTab(1);
    }

    // 选项卡页面加载
    public void onPagerReady() {}
}
