/*
 * Shows the user's saved items on two ViewPager pages, one built from CollectProductFragment and
 * one from CollectMerchantFragment, with tab titles and indicators above them. init collects the
 * tab views and wires the title bar's left button to close the screen; setupViewPager, which must
 * run after init, attaches the fragments and selects the first tab. Tab clicks from the layout and
 * page swipes both go through selectTab, so the pager and tab styling stay in step.
 */
package taldedor.qiui.com.activity.shopping.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityCollectShopBinding;
import app.pager.FragmentListPagerAdapter;
import app.shop.ShopViewModel;
import app.ui2.ViewArrays;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import ui.shop.CollectMerchantFragment;
import ui.shop.CollectProductFragment;

public class CollectShopActivity extends ToyActivityBase  implements ViewPager.OnPageChangeListener{

    public class CollectShopTabHandler {

        public void onTabClick(int index) {
            selectTab(index);
        }
    }
    public ActivityCollectShopBinding binding;
    public ShopViewModel viewModel;
    public TextView[] tabTitles;
    public TextView[] tabIndicators;

    /**
     * Moves the pager to the chosen page, colors its title black and the other gray, and shows
     * only its indicator; both view arrays must be filled and of equal length.
     */
    public final void selectTab(int type) {
        binding.viewPager.setCurrentItem(type);
        for (int index = 0; index < tabTitles.length; index++) {
            tabTitles[index].setTextColor(getResources().getColor(index == type
                    ? R.color.black
                    : R.color.color7E7E7E));
            tabIndicators[index].setVisibility(index == type ? View.VISIBLE : View.INVISIBLE);
        }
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

    public void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectProductFragment());
        fragments.add(new CollectMerchantFragment());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // The limit equals the number of pages, so both fragments stay retained while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        selectTab(0);
    }

    public void init() {
        // Index order here sets the tab order: index 0 pairs with the first fragment and index 1
        // with the second.
        tabTitles = ViewArrays.textViewArray2(binding.mTextView1, binding.mTextView3);
        tabIndicators = ViewArrays.textViewArray2(binding.mTextView2, binding.mTextView4);

        binding.mTitleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {  }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_collect_shop);
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setHandler(new CollectShopTabHandler());

        hideSystemUi(0);
        init();
        setupViewPager();
    }
}
