/*
 * Shows one shop's screen as three fragment pages, with a row of tab icons and titles that follow
 * the selected page. onCreate binds the layout. init then reads the shop id and start page from
 * the intent, and setupViewPager builds the pager; init has to run first so the fragments receive
 * the id. Tab taps go through ShopActions.selectTab to the pager, whose page-change callback
 * repaints the tabs through updateTabs.
 */
package taldedor.qiui.com.activity.shopping.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityShopBinding;
import taldedor.qiui.com.R;
import androidx.databinding.DataBindingUtil;
import app.pager.FragmentListPagerAdapter;
import app.shop.ui2.MerchantFragment;
import app.shop.ui2.ShopCategoryFragment;
import app.shop.ui2.ShopDynamicFragment;
import app.ui2.ViewArrays;
import app.util.LogUtil;
import util.NavigationUtil;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityShopBinding binding;
    /**
     * Replaced in init by the ShopId extra, which is null when the intent carries none.
     */
    public String shopId = "";
    /**
     * Index of the page shown first, taken from the type extra; without that extra it defaults to
     * 0, the first page.
     */
    public int type = 0;
    public ImageView[] tabIcons;
    public TextView[] tabTitles;
    /**
     * Parallel to tabIcons: entry i is the drawable for tab i when it is unselected or selected.
     */
    public Drawable[] normalIcons, selectedIcons;

    @Override
    public void onCreate(Bundle bun) {
        super.onCreate(bun);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop);
        binding.setLifecycleOwner(this);
        // Click bindings in the layout call into this handler object.
        binding.setHandler(new ShopActions());
        hideSystemUi(0);
        init();
        setupViewPager();
    }

    public void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MerchantFragment(shopId));
        fragments.add(new ShopCategoryFragment(shopId));
        fragments.add(new ShopDynamicFragment(shopId));
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setNoScroll(true);
        // The listener is registered before setCurrentItem below, so it is already in place when
        // the start page is set.
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager.setCurrentItem(type);
    }

    public void init() {
        shopId = getIntent().getStringExtra("ShopId");
        type = getIntent().getIntExtra("type", 0);
        tabIcons = ViewArrays.imageViewArray4(binding.firstTabIcon, binding.secondTabIcon, binding.thirdTabIcon, binding.fourthTabIcon);
        tabTitles = ViewArrays.textViewArray4(binding.firstTabTitle, binding.secondTabTitle, binding.thirdTabTitle, binding.fourthTabTitle);
        normalIcons = ViewArrays.drawableArray4(ContextCompat.getDrawable(this, R.drawable.ic_tab_home), ContextCompat.getDrawable(this, R.drawable.ic_tab_category), ContextCompat.getDrawable(this, R.drawable.ic_tab_message), ContextCompat.getDrawable(this, R.drawable.ic_tab_me));
        selectedIcons = ViewArrays.drawableArray4(ContextCompat.getDrawable(this, R.drawable.ic_tab_select_home), ContextCompat.getDrawable(this, R.drawable.ic_tab_select_category), ContextCompat.getDrawable(this, R.drawable.ic_tab_select_message), ContextCompat.getDrawable(this, R.drawable.ic_tab_select_me));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Highlights tab index with the selected colour, fake bold text and selected icon, and resets
     * every other tab; for example, index 2 leaves tabs 0, 1 and 3 normal. Titles and icons are
     * updated in separate try blocks, so an error while changing titles is logged and the icons
     * are still updated.
     */
    public final void updateTabs(int index) {
        try {
            for (int i = 0; i < tabTitles.length; i++) {
                tabTitles[i].setTextColor(getResources().getColor(i == index ? R.color.tab_title_selected : R.color.title));
                tabTitles[i].getPaint().setFakeBoldText(i == index);
                tabTitles[i].postInvalidate();
            }
        } catch (Exception e) {
            LogUtil.logError("ShopActivity changeView 文字修改 错误：" + e);
        }
        try {
            for (int i = 0; i < tabIcons.length; i++) {
                if (i == index) tabIcons[i].setImageDrawable(selectedIcons[i]);
                else tabIcons[i].setImageDrawable(normalIcons[i]);
            }
        } catch (Exception e) {
            LogUtil.logError("ShopActivity changeView 替换图片 错误：" + e);
        }
    }

    public void closeActivity()
    {
        finish();
    }

    /**
     * Handler bound into the layout; its methods run on view events and act on the enclosing
     * activity's binding and shopId.
     */
    public class ShopActions {
        public void goBack() {
            closeActivity();
        }
        public void openSearch() {
            Intent intent = new Intent(ShopActivity.this, ShopSearchActivity.class);
            // The search screen reads this same ShopId key to limit its product query to this
            // shop.
            intent.putExtra("ShopId", shopId);
            startActivity(intent);
        }

        public void selectTab(int index) {
            // A change of page reaches onPageSelected, which updates the tab highlight.
            binding.viewPager.setCurrentItem(index);
        }

        public void openDetail() {
            NavigationUtil.openShopChat(ShopActivity.this, shopId, "");
        }
    }

}
