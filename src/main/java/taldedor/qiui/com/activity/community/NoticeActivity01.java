/*
 * A four-tab notice screen: a ViewPager of four DefaultAction fragments plus a row of titles and
 * indicator views kept in step with it. A tab tap through TabClickListener, or a call to
 * switchTab, goes to selectTab, which moves the pager and restyles the titles. A swipe arrives at
 * onPageSelected, which calls selectTab too. init() must fill the title and indicator arrays
 * before any selection is made.
 */
package taldedor.qiui.com.activity.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.DefaultAction;
import app.base2.ToyActivityBase;
import app.binding.ActivityNotice01Binding;
import app.pager.FragmentListPagerAdapter;

import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeActivity01 extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityNotice01Binding binding;

    /**
     * Index i in both arrays is pager position i. init() fills them in a fixed order that does not
     * follow the view names: position 0 uses tabTwo and dividerThree.
     */
    public final TextView[] tabTitles = new TextView[4];
    public final View[] tabIndicators = new View[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558528);

        //关联上ViewModel与xml文件的变量值
        binding.setLifecycleOwner(this);

        binding.setViewModel(new TabClickListener());

        hideSystemUi(0);

        // The isRegistered check keeps this instance from being registered twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //初始化参数
        init();

        //初始化页面布局
        setupPager();

        setupExtras();
    }

    public void setupExtras() {
    }

    public class TabClickListener {
        public void onTabClick(int position) {
            selectTab(position);
        }
    }

    /**
     * A static entry that runs selectTab on the given activity.
     */
    public static void switchTab(NoticeActivity01 activity, int position) {
        activity.selectTab(position);
    }

    /**
     * When called from onPageSelected, setCurrentItem asks for the page already shown, and
     * ViewPager returns without a new selection event, so the two paths don't loop. One title then
     * gets the highlight color and a visible indicator. The others get the normal color and
     * INVISIBLE, which keeps their layout space.
     */
    public final void selectTab(int position) {
        binding.pager.setCurrentItem(position);

        for (int i = 0; i < tabTitles.length; i++) {
            if (i == position) {
                tabTitles[position].setTextColor(getResources().getColor(2131099891));
                tabIndicators[position].setVisibility(View.VISIBLE);
            } else {
                tabTitles[i].setTextColor(getResources().getColor(2131099895));
                tabIndicators[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setupPager() {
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
        fragments.add(new DefaultAction());
        fragments.add(new DefaultAction());
        fragments.add(new DefaultAction());
        fragments.add(new DefaultAction());

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(this);
        // With four pages the farthest one is three away, so a limit of 4 keeps every fragment
        // alive.
        binding.pager.setOffscreenPageLimit(4);
    }

    public void init() {
        // The tabFour text joins five strings: the first, then two spaces, then the other four
        // separated by "/".
        String tabTextOne = getString(2131953583) + "  " + getString(2131953441) + "/" + getString(2131953678) + "/" + getString(2131953663) + "/" + getString(2131953689);
        binding.tabFour.setText(tabTextOne);

        tabTitles[0] = binding.tabTwo;
        tabTitles[1] = binding.titleText;
        tabTitles[2] = binding.tabOne;
        tabTitles[3] = binding.tabThree;

        tabIndicators[0] = binding.dividerThree;
        tabIndicators[1] = binding.dividerOne;
        tabIndicators[2] = binding.dividerTwo;
        tabIndicators[3] = binding.dividerFour;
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
}
