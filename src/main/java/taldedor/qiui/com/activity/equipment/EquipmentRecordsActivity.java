/*
 * Shows a toy's records in a pager with at most two pages. The first page is always
 * DeviceRecordsFragment, and ApplyMasterRecordsFragment is added as a second page only when
 * toyRole is "2". The tab highlight follows the pager both ways: swipes reach selectTab through
 * onPageSelected, and taps reach it through TabSelectListener, which also moves the pager.
 */
package taldedor.qiui.com.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.ToyActivityBase;
import app.toy2.ApplyMasterRecordsFragment;
import app.toy2.DeviceRecordsFragment;

import app.binding.ActivityEquipmentRecordsBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class EquipmentRecordsActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    /**
     * Data-binding object for the layout; every view in this screen is reached through it.
     */
    public ActivityEquipmentRecordsBinding binding;
    public String toyUid = "";
    public String status = "";
    public String toyRole = "";

    /**
     * tabTitles and tabIndicators are paired by index: 0 is countText with emptyView, and 1 is
     * titleText with divider.
     */
    public TextView[] tabTitles;
    public View[] tabIndicators;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_equipment_records);
        binding.setLifecycleOwner(this);
        // TabSelectListener is handed to the layout as its click handler, so a tab tap calls
        // selectTab.
        binding.setClickHandler(new TabSelectListener());
        hideSystemUi(0);
        loadViews();
        init();
        initFooter();
        binding.viewPager.setCurrentItem(0);
    }

    public void loadViews() {
        tabTitles = new TextView[]{
                binding.countText,
                binding.titleText
        };
        tabIndicators = new View[]{
                binding.emptyView,
                binding.divider
        };
        // The launch intent is also stored in the inherited nextIntent field; status and toyRole
        // read from it decide in init whether a second page exists.
        Intent intent = nextIntent = getIntent();
        binding.titleBar.setTitle(intent.getStringExtra("title"));
        toyUid = intent.getStringExtra("toyUid");
        status = nextIntent.getStringExtra("status");
        toyRole = nextIntent.getStringExtra("toyRole");
    }

    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Both fragments are created, but only toyRole "2" adds the second one to the pager.
        // Otherwise its tab title is set INVISIBLE, which keeps its layout space.
        List<Fragment> fragments = new ArrayList<>();
        DeviceRecordsFragment deviceRecordsFragment = new DeviceRecordsFragment();
        ApplyMasterRecordsFragment applyMasterRecordsFragment = new ApplyMasterRecordsFragment();
        fragments.add(deviceRecordsFragment);

        // The second page shows only for toyRole "2" (the wearer, who posts "master wanted"); otherwise its tab is hidden.
        if (status.equals("3") && toyRole.equals("2")){
            fragments.add(applyMasterRecordsFragment);
        }else if (!status.equals("3") && toyRole.equals("2")){
            fragments.add(applyMasterRecordsFragment);
        }else {
            binding.titleText.setVisibility(View.INVISIBLE);
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps every page alive while switching, since there are at most two pages.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Moves the pager and recolors both tabs: the selected one turns white with its indicator
     * shown, and the other gets the unselected color with its indicator hidden. The loop is fixed
     * at 2 to match the two-entry arrays.
     */
    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        for (int i = 0; i < 2; i++) {
            if (i == position) {
                tabTitles[position].setTextColor(getResources().getColor(R.color.colorWhite));
                tabIndicators[position].setVisibility(View.VISIBLE);
            } else {
                tabTitles[i].setTextColor(getResources().getColor(R.color.tab_select_false));
                tabIndicators[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step when the user swipes instead of tapping.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void initFooter() {

    }

    public class TabSelectListener {
        public void onTabSelected(int position) {
            selectTab(position);
        }
    }

}
