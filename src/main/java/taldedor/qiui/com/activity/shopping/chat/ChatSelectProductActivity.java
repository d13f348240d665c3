/*
 * Hosts three product-list fragments in a ViewPager, used to pick a product for an online
 * consultation. It has three tab titles and three matching views that follow the current page.
 * init reads the "ShopId" extra, hands it to each fragment and sets up the pager. A tab tap
 * through TabPageHandler and a swipe through onPageSelected both end in changeFragmentView, which
 * moves the pager, recolors the titles and shows one matching view.
 */
package taldedor.qiui.com.activity.shopping.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityChatSelectProductBinding;
import app.chatselect.CartProductFragment;
import app.chatselect.CollectProductFragment;
import app.chatselect.MerchantProductFragment;
import app.pager.FragmentListPagerAdapter;
import app.shop.ShopViewModel;
import app.ui2.ViewArrays;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询选择商品
 */
public class ChatSelectProductActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener  {

    /**
     * Prefixed to log messages so errors can be traced to this screen.
     */
    public final String tag = "ChatSelectProductActivity ";

    public ShopViewModel viewModel;
    public ActivityChatSelectProductBinding binding;
    public TextView[] tabTitleViews;
    public View[] tabContentViews;

    /**
     * Replaced in init by the "ShopId" extra, which is null if the extra is missing.
     */
    public String shopId = "";
    public String status = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_select_product);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        // The layout calls TabPageHandler.onTabClick with the tab's index.
        binding.setClickHandler(new TabPageHandler());
        hideSystemUi(0);
        init();
        setupTitleBar();
        initExtras();
    }

    public void setupTitleBar() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                closePage();
            }
        });
    }

    public void init(){
        // Read before the fragments are built, because each fragment receives it in its
        // constructor.
        shopId = getIntent().getStringExtra("ShopId");
        // Index i in both arrays belongs to page i: 0 merchant, 1 collect, 2 cart.
        // changeFragmentView relies on that order.
        tabTitleViews = ViewArrays.textViewArray3(binding.titleText, binding.nameText, binding.countText);
        tabContentViews = ViewArrays.viewArray3(binding.divider, binding.bottomBar, binding.emptyView);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MerchantProductFragment(shopId));
        fragments.add(new CollectProductFragment(shopId));
        fragments.add(new CartProductFragment(shopId));
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the page count (3) keeps every fragment alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    public void initExtras(){

    }

    public void closePage() {
        finish();
    }

    // 内部类 TabPageHandler
    public class TabPageHandler {
        public void onTabClick(int index) {
            changeFragmentView(index);
        }
    }

    public void changeFragmentView(int index) {
        try {
            // Calling setCurrentItem on the page already shown does not fire onPageSelected again,
            // so the swipe path does not loop back here.
            binding.viewPager.setCurrentItem(index);
            for (int i = 0; i < tabTitleViews.length; i++) {
                TextView textView = tabTitleViews[i];
                // For index 1, the second title gets color_al_fixFF and its view becomes visible,
                // while the other two get color_7E7E7E and GONE. An index of 3 or more leaves
                // every title grey.
                boolean selected = i == index;
                textView.setTextColor(getResources().getColor(selected ? R.color.color_al_fixFF : R.color.color_7E7E7E));
                tabContentViews[i].setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            LogUtil.logError(tag + "changeFragmentView \u9519\u8bef\uff1a" + e);
        }
    }

    @Override
    public void onPageSelected(int index) {
        changeFragmentView(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

}
