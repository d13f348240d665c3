/*
 * Shows a shop's products under three swipeable tabs, with an end-side drawer that lists the
 * shop's category tree. fetchData binds the tab labels and drawer controls, builds a pager of
 * three child fragments that each take shopId, observes the ViewModel's category-tree LiveData and
 * requests the tree. Picking a category or sub-category in the drawer passes its id to whichever
 * tab is showing and closes the drawer. A page change, by swipe or by tapping a label,
 * re-highlights the matching label.
 */
package app.shop.ui2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.FgShop02Binding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

import app.base2.LazyFragment;

import app.ui2.ViewArrays;

import app.merchant.MerchantProListFragment;
import app.merchant.MerchantProSalesFragment;
import app.merchant.MerchantProSalesOrderFragment;

import app.pager.FragmentListPagerAdapter;

import app.shop.ui.CategoryTreeAdapter;

import androidx.databinding.DataBindingUtil;

public class ShopCategoryFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    public ShopViewModel viewModel;
    public FgShop02Binding binding;
    public String shopId = "";
    /**
     * Filled from the tree reply and shared with CategoryTreeAdapter. Click positions index
     * straight into it, so it must stay in adapter order. Items are appended on each reply.
     */
    public final List<CacheTreeModel.DataBean> categories = new ArrayList<>();
    public CategoryTreeAdapter categoryAdapter;

    public ShopCategoryFragment(String shopId) {
        this.shopId = shopId;
    }

    public ShopCategoryFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("shopId", shopId);
    }

    /**
     * Held so refreshCurrentTab can reach the tab fragments; these are null until setupPager runs.
     */
    public MerchantProListFragment productsTab;
    public MerchantProSalesFragment couponsTab;
    public MerchantProSalesOrderFragment commentsTab;
    /**
     * Set in init; index 0 to 2 matches the pager page of the same number.
     */
    public TextView[] tabViews;

    /**
     * Colours the chosen label blue and fake-bold, and all others dark blue and regular. An index
     * outside 0 to 2 leaves every label unselected. If tabViews is still null, the exception is
     * caught and logged.
     */
    public final void highlightTab(int index) {
        try {
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setTextColor(getResources().getColor(
                        (i == index) ? R.color.blue : R.color.blue_dark));
                tabViews[i].getPaint().setFakeBoldText(i == index);
                tabViews[i].postInvalidate();
            }
        } catch (Exception e) {
            LogUtil.logError("ShopFG02 changeView 文字修改 错误：" + e);
        }
    }

    public void init() {
        // The order of the labels must match the order in which setupPager adds productsTab,
        // couponsTab and commentsTab.
        tabViews = ViewArrays.textViewArray3(binding.productsTabView, binding.couponsTabView, binding.commentsTabView);
        for (int i = 0; i < tabViews.length; i++) {
            // Copied into a final local so each lambda captures its own index rather than the loop
            // variable.
            final int tabIndex = i;
            tabViews[i].setOnClickListener(v -> selectTab(tabIndex, v));
        }
        // Locking it closed stops swipe-to-open; menuButton can still open it through openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.navigationView.setNavigationItemSelectedListener(item -> onDrawerItemSelected(item));
        binding.menuButton.setOnClickListener(v -> openDrawer(v));
    }

    public void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        productsTab = new MerchantProListFragment(shopId);
        couponsTab = new MerchantProSalesFragment(shopId);
        commentsTab = new MerchantProSalesOrderFragment(shopId);
        fragments.add(productsTab);
        fragments.add(couponsTab);
        fragments.add(commentsTab);

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // All three tab fragments stay alive off-screen instead of being destroyed and recreated
        // as the user swipes.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        highlightTab(0);
    }

    /**
     * Only the visible tab receives the id; the other tabs are not told. For example, while on
     * page 1 the id goes to couponsTab.
     */
    public void refreshCurrentTab(String categoryId) {
        if (binding.viewPager.getCurrentItem() == 0) {
            productsTab.setCategoryId(categoryId);
        }
        if (binding.viewPager.getCurrentItem() == 1) {
            couponsTab.setCategoryId(categoryId);
        }
        if (binding.viewPager.getCurrentItem() == 2) {
            commentsTab.setCategoryId(categoryId);
        }
        binding.drawerLayout.closeDrawers();
    }

    private void onCategoryClick(View v, int position) {
        // The position comes from the adapter and indexes categories directly.
        refreshCurrentTab(String.valueOf(categories.get(position).getId()));
    }

    /**
     * A sub-category click carries its own child list, so the position indexes that list, not
     * categories.
     */
    private void onChildCategoryClick(View v, int position, List<CacheTreeModel.DataBean.ChildListBeanX> childList) {
        refreshCurrentTab(String.valueOf(childList.get(position).getId()));
    }

    private void selectTab(int index, View v) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Every menu item only closes the drawer. Returning true tells NavigationView to show the item
     * as selected.
     */
    private boolean onDrawerItemSelected(MenuItem menuItem) {
        binding.drawerLayout.closeDrawers();
        return true;
    }

    private void openDrawer(View v) {
        binding.drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        highlightTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No activity means no Application for the ViewModel factory, so the base view is returned
        // and nothing is loaded.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (savedInstanceState != null) {
            shopId = savedInstanceState.getString("shopId", shopId);
        }
        binding = (FgShop02Binding) DataBindingUtil.inflate(
            inflater, R.layout.fg_shop02,
            container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
            .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    //region 2.2、加载数据
    @Override
    public void fetchData() {
        // init must run before setupPager, because it fills tabViews, which highlightTab(0) reads.
        init();
        setupPager();
        observeCategoryTree();
        loadCategoryTree();
    }

    public void loadCategoryTree() {
        // The tree is requested for this shop only, with shopId as the last path segment.
        String url = prefs.getShopHost() + "/api/front/merchant/product/category/cache/tree/" + shopId;
        viewModel.loadMerchantCategoryTree(getContext(), url);
    }
    //endregion

    public void observeCategoryTree() {
        // Tied to the fragment's lifecycle, so replies arrive only while it is started.
        viewModel.getCacheTreeLiveData().observe(this,
            result -> bindCategoryTree(result));
    }

    /**
     * Returns early on a consumed unauthorized code or a null payload. Otherwise it appends the
     * top-level categories and builds a new adapter and layout manager, with both click callbacks
     * leading to refreshCurrentTab.
     */
    private void bindCategoryTree(CacheTreeModel data) {
        try {
            if (handleUnauthorized(data.getCode())) {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            categories.addAll(data.getData());
            binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.categoryRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            categoryAdapter = new CategoryTreeAdapter(getContext(), categories, prefs);
            binding.categoryRecycler.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener((view, position) -> {
                onCategoryClick(view, position);
            });
            categoryAdapter.setOnChildClickListener((view, position, childListBeanX) -> {
                onChildCategoryClick(view, position, childListBeanX);
            });
        } catch (Exception e) {
            LogUtil.logError("店铺 商户商品分类缓存树 错误：" + e);
        }
    }
}
