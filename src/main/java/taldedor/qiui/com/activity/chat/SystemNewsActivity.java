/*
 * Hosts two message pages in a ViewPager and keeps a two-tab header in step with them. Parallel
 * arrays hold each tab's title and indicator view at the same index as its page. A tab click,
 * through the TabSwitchActions object bound as the layout's click handler, sets the current page;
 * the ViewPager then calls onPageSelected, which recolors the titles and shows only the selected
 * indicator. initTabViews runs before init so the arrays exist before the page listener is
 * attached.
 */
package taldedor.qiui.com.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivitySystemNewsBinding;
import app.message.NotificationListFragment;
import app.message.UserMessageFragment;
import app.pager.FragmentListPagerAdapter;
import app.util.StatusBarHelper;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    public ActivitySystemNewsBinding binding;
    public TextView[] tabTitles;
    public View[] tabIndicators;

    /**
     * Page changes made here reach updateTabSelection through the page-change listener, not
     * directly.
     */
    public class TabSwitchActions {
        public void selectFirstTab() {
            binding.viewPager.setCurrentItem(0);
        }

        public void selectSecondTab() {
            binding.viewPager.setCurrentItem(1);
        }
    }

    /**
     * Loops over both tabs: the selected index gets the highlight color and a visible indicator,
     * the other gets grey and INVISIBLE, which keeps its space. An index outside 0 to 1 matches
     * neither, so both tabs end up unselected.
     */
    public final void updateTabSelection(int selectedTab) {
        for (int i = 0; i < 2; i++) {
            if (i == selectedTab) {
                tabTitles[selectedTab].setTextColor(getResources().getColor(R.color.c_007774));
                tabIndicators[selectedTab].setVisibility(View.VISIBLE);
            } else {
                tabTitles[i].setTextColor(getResources().getColor(R.color.c_6D6D6D));
                tabIndicators[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Index 0 pairs titleText with emptyView for the first page, and index 1 pairs countText with
     * divider for the second.
     */
    public final void initTabViews() {
        tabTitles = new TextView[2];
        tabTitles[0] = binding.titleText;
        tabTitles[1] = binding.countText;
        tabIndicators = new View[2];
        tabIndicators[0] = binding.emptyView;
        tabIndicators[1] = binding.divider;
    }

    public final void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new UserMessageFragment());
        // List order sets page order: UserMessageFragment is page 0 and NotificationListFragment
        // is page 1, matching the tab arrays.
        fragments.add(new NotificationListFragment());
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps both fragments alive while the other page is shown.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_system_news);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new TabSwitchActions());
        StatusBarHelper.create(this).apply();
        initTabViews();
        init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
