/*
 * Hosts two fragment pages in a ViewPager with two tab views above it. A tab click moves the pager
 * to that tab's page. onPageSelected calls updateTabAppearance, which restyles the tabs so that
 * only the tab of the current page is highlighted. Both fragments get userId when they are built,
 * and init and loadData are empty.
 */
package taldedor.qiui.com.activity.personal;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityMeetBinding;
import app.profile.VisitRecordFragment;
import app.profile.WhoViewedMeFragment;
import app.util.StatusBarHelper;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class MeetActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener{

    public ActivityMeetBinding binding;

    /**
     * Nothing here assigns this, so both fragments receive the empty string.
     */
    public String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meet);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
        setupViews();
        loadData();
    }

    public void init(){

    }

    public void setupViews(){
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        List<Fragment> fms = new ArrayList<>();
        fms.add(new WhoViewedMeFragment(userId));
        fms.add(new VisitRecordFragment(userId));

        FragmentListPagerAdapter fmAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),fms);
        binding.viewPager.setAdapter(fmAdapter);
        // Each page change, whether from a swipe or a tab click, goes through onPageSelected to
        // the tab styling.
        binding.viewPager.addOnPageChangeListener(this);
        // The limit equals the page count, which is 2, so neither fragment is released when
        // switching pages.
        binding.viewPager.setOffscreenPageLimit(fms.size());
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.firstTab.setOnClickListener(v -> onFirstTabClick(v));
        binding.secondTab.setOnClickListener(v -> onSecondTabClick(v));
    }

    private void onFirstTabClick(View v) {
        binding.viewPager.setCurrentItem(0);
    }

    private void onSecondTabClick(View v) {
        binding.viewPager.setCurrentItem(1);
    }

    public void loadData(){

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabAppearance(position);
    }

    /**
     * Position 0 gives the first tab the left-rounded white shape and deep purple text, and sets
     * the second tab to item_color with textColor2; position 1 mirrors this, with the
     * right-rounded shape and mainColor2. Any other position leaves both tabs unhighlighted.
     */
    public final void updateTabAppearance(int position) {
        // 更新 ViewPager 当前页
        binding.viewPager.setCurrentItem(position);

        // 左侧 Tab
        boolean isLeftSelected = position == 0;
        binding.firstTab.setBackgroundResource(isLeftSelected  ? R.drawable.shape_corner_solidwhite_left30_right0 : R.color.item_color);
        binding.firstTab.setTextColor(getResources().getColor(isLeftSelected  ? R.color.deep_purple : R.color.textColor2));

        // 右侧 Tab
        boolean isRightSelected = position == 1;
        binding.secondTab.setBackgroundResource(isRightSelected  ? R.drawable.shape_corner_solidwhite_left0_right30 : R.color.item_color);
        binding.secondTab.setTextColor(getResources().getColor(isRightSelected  ? R.color.mainColor2 : R.color.textColor2));
    }
}
