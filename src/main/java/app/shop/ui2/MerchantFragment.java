/*
 * Shows one merchant's storefront: a header with avatar, name, star rating and follower count, a
 * paged slider of featured products, a two-column product grid, and a collect toggle. fetchData
 * registers four LiveData observers on a ShopViewModel, then sends three requests whose URLs are
 * the shop host plus shopId. Each reply reaches its own handler, which fills the data-bound views.
 * The collect state in isCollect is set from the home-page reply and flipped after each favourite
 * reply. It picks both the button label and the endpoint that setCollect calls.
 */
package app.shop.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.FgShop01Binding;

import app.shop.ShopViewModel;

import app.base2.LazyFragment;

import app.pager.FragmentListPagerAdapter;

import app.shop.ui.ShopProductAdapter;

import app.util.ImageLoader;
import app.util.LogUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;

import java.util.ArrayList;
import java.util.List;

import product.SliderProductFragment;

public class MerchantFragment extends LazyFragment {

    public FgShop01Binding binding;
    public ShopViewModel viewModel;
    // true while the shop is not collected yet, so a click adds it
    public boolean isCollect;
    /**
     * Used as the last path segment, or the merId query value, of every request URL. It is empty
     * after the no-argument constructor, so onCreateView reads it back from the saved Bundle.
     */
    public String shopId;

    public MerchantFragment(String shopId) {
        this.shopId = shopId;
    }

    /**
     * The framework needs a no-argument constructor to re-create the fragment; shopId stays empty
     * until onCreateView restores it.
     */
    public MerchantFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the getString in onCreateView, or the id is lost when the fragment
        // is re-created.
        outState.putString("shopId", shopId);
    }

    /**
     * Passed to the layout as its listener variable in onCreateView, so a view bound to onClick
     * sends the add or cancel request.
     */
    public class CollectClickHandler {
        public void onClick() {
            setCollect();
        }
    }

    /**
     * Returns early when handleUnauthorized consumes the code or the payload is null; otherwise it
     * shows the follower count. The inner try keeps a bad count from reaching the outer error
     * message.
     */
    private void onDetailSuccess(MerchantDetailModel data) {
        try {
            if (handleUnauthorized(data.getCode())) {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            try {
                int followerNum = data.getData().getFollowerNum();
                // Appending "" makes a String, so setText shows the number as text instead of
                // treating the int as a string resource id.
                binding.countText.setText(followerNum + "");
            } catch (Exception e) {
                LogUtil.logError("展示商户粉丝数 错误：" + e);
            }
        } catch (Exception e) {
            LogUtil.logError("获取店铺详细信息 错误：" + e);
        }
    }

    /**
     * Fills the header piece by piece, each in its own try. A missing field, such as a null name
     * or slider list, skips only that piece and logs it, and the other pieces still render.
     */
    private void onHomePageSuccess(MerchantInfoModel data) {
        try {
            if (handleUnauthorized(data.getCode())) {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            try {
                // The avatar comes back as a path relative to the image host, so the host is
                // joined in front.
                String avatar = prefs.getImageHost() + data.getData().getAvatar();
                ImageLoader.loadShopAvatar(
                    getContext(),
                    avatar,
                    binding.coverImage,
                    prefs
                );
            } catch (Exception e) {
                LogUtil.logError("获取店铺首页信息 展示商户头像 错误：" + e);
            }
            try {
                String merchantName = data.getData().getName();
                binding.emptyText.setText(merchantName);
            } catch (Exception e) {
                LogUtil.logError("获取店铺首页信息 展示商户名称 错误：" + e);
            }
            try {
                int starLevel = data.getData().getStarLevel();
                binding.ratingStar.setRating(starLevel);
            } catch (Exception e) {
                LogUtil.logError("获取店铺首页信息 展示商户星级 错误：" + e);
            }
            try {
                // The server flag is negated to fit the meaning of isCollect, and
                // updateCollectText then picks the label from it.
                isCollect = !data.getData().isIsCollect();
                updateCollectText();
            } catch (Exception e) {
                LogUtil.logError("获取店铺首页信息 是否收藏店铺 错误：" + e);
            }
            try {
                List<Fragment> shopFragments = new ArrayList<>();
                List<MerchantInfoModel.DataBean.SliderProductsBean> shopImages = data.getData().getSliderProducts();
                try {
                    // A null slider list throws here and is caught, leaving listLayout as it was.
                    // With 3 items, footerText shows 1 and subtitleText shows 3 until the page
                    // changes.
                    if (shopImages.size() > 0) {
                        binding.footerText.setText("1");
                        binding.subtitleText.setText(String.valueOf(shopImages.size()));
                        binding.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.listLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogUtil.logError("加载商品轮播图页面 页码 错误：" + e);
                }

                try {
                    // One SliderProductFragment per slider item, in server order, so page i shows
                    // item i.
                    for (int i = 0; i < shopImages.size(); i++) {
                        shopFragments.add(new SliderProductFragment(shopImages.get(i)));
                    }
                    // The child fragment manager ties the slide pages to this fragment's lifecycle
                    // rather than the activity's.
                    FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), shopFragments);
                    binding.viewPager.setAdapter(fragmentPagerAdapter);
                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Pager positions start at 0, so adding 1 keeps the counter 1-based;
                            // the third page shows 3.
                            binding.footerText.setText(String.valueOf(i + 1));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    // Keeps every slide page alive off-screen, so swiping back does not rebuild
                    // it. With 0 items the limit is 0, which ViewPager raises to its default of 1.
                    binding.viewPager.setOffscreenPageLimit(shopFragments.size());
                    // Shown whenever the slider list is non-null, even if it is empty.
                    binding.headerLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogUtil.logError("获取店铺首页信息 加载商品轮播图图片错误：" + e);
                }

            } catch (Exception e) {
                LogUtil.logError("获取店铺首页信息 加载商品轮播图图片错误：" + e);
            }

        } catch (Exception e) {
            LogUtil.logError("获取店铺首页信息 错误：" + e);
        }
    }

    /**
     * Handles both add and cancel replies. Any code that handleUnauthorized does not consume flips
     * isCollect once, then the label is refreshed.
     */
    private void onSetCollectSuccess(CurrencyModelShopp data) {
        try {
            if (handleUnauthorized(data.getCode())) {
                return;
            }
            isCollect = !isCollect;
            updateCollectText();
        } catch (Exception e) {
            LogUtil.logError("收藏店铺 错误：" + e);
        }
    }

    /**
     * Each reply builds a new two-column layout manager and a new ShopProductAdapter over a copy
     * of the returned list. Later changes to the reply's own list therefore do not reach the
     * adapter.
     */
    private void onProductListSuccess(MerchantProListModel data) {
        try {
            if (handleUnauthorized(data.getCode())) {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            if (null != data.getData().getList()) {
                List<MerchantProListModel.DataBean.ListBean> products = new ArrayList(data.getData().getList());
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                ShopProductAdapter adapter = new ShopProductAdapter(getContext(), products, prefs);
                binding.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            LogUtil.logError("店铺 全部商品 错误：" + e);
        }
    }

    /**
     * The fragment itself is the lifecycle owner, so updates arrive only while it is started and
     * the observers are removed when it is destroyed.
     */
    public void observeData() {
        viewModel.getMerchantDetailLive().observe(this,
            result -> onDetailSuccess(result));

        viewModel.getMerchantInfoLiveData().observe(this,
            result -> onHomePageSuccess(result));

        // The collect and cancel replies both arrive through getFavoriteShopLiveData.
        viewModel.getFavoriteShopLiveData().observe(this,
            result -> onSetCollectSuccess(result));

        viewModel.getMerchantProListLiveData().observe(this,
            result -> onProductListSuccess(result));
    }

    /**
     * Chooses the label from isCollect. getString throws if the fragment is detached, and the
     * catch absorbs that.
     */
    public void updateCollectText() {
        try {
            String text = isCollect ? getString(R.string.app_cancel) : getString(R.string.app_collect_product);
            binding.titleText.setText(text);
        } catch (Exception e) {
            LogUtil.logError("setCollect 错误：" + e);
        }
    }

    /**
     * When isCollect is true it posts to the add endpoint, otherwise to the cancel endpoint. Both
     * replies come back through favoriteShop into onSetCollectSuccess, which toggles isCollect.
     */
    public void setCollect() {
        if (isCollect) {
            String shopHomeUrl = prefs.getShopHost() + "/api/front/collect/add/merchant/" + shopId;
            viewModel.favoriteShop(getContext(), shopHomeUrl, null);
        } else {
            String shopHomeUrl = prefs.getShopHost() + "/api/front/collect/cancel/merchant/" + shopId;
            viewModel.favoriteShop(getContext(), shopHomeUrl, null);
        }
    }

    public void loadDetail() {
        String shopHomeUrl = prefs.getShopHost() + "/api/front/merchant/detail/" + shopId;
        viewModel.loadMerchantDetail(getContext(), shopHomeUrl, null);
    }

    public void loadInfo() {
        String shopHomeUrl = prefs.getShopHost() + "/api/front/merchant/index/info/" + shopId;
        viewModel.loadMerchantInfo(getContext(), shopHomeUrl, null);
    }

    public void loadProducts() {
        // Asks only for page 1 with a limit of 40, so at most the first 40 products are shown.
        String shopHomeUrl = prefs.getShopHost() + "/api/front/product/merchant/pro/list?page=" + 1 + "&limit=" + 40 + "&merId=" + shopId;
        viewModel.loadMerchantProductList(getContext(), shopHomeUrl, null);
    }

    //region 2.1、初始化
    public void init() {
    }

    /**
     * Left empty, like init. fetchData calls both before observeData, so setup added here runs
     * before any request is sent.
     */
    public void setupViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an attached activity there is no Application for the ViewModel factory, so the
        // base view is returned and nothing is loaded.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (savedInstanceState != null) {
            // A saved id overrides the constructor value; the current value is the fallback when
            // the key is absent.
            shopId = savedInstanceState.getString("shopId", shopId);
        }
        binding = (FgShop01Binding) DataBindingUtil.inflate(
            inflater, R.layout.fg_shop01,
            container, false);
        // The ViewModel is scoped to this fragment, not shared with the activity or sibling
        // fragments.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
            .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new CollectClickHandler());
        // binding and viewModel are assigned before lazyLoad() runs.
        lazyLoad();
        return binding.getRoot();
    }
    //endregion

    //region getData、加载数据
    @Override
    public void fetchData() {
        // Observers are registered before the three requests so every reply has a handler; each
        // reply is handled on its own, whatever order they arrive in.
        init();
        setupViews();
        observeData();
        loadInfo();
        loadDetail();
        loadProducts();
    }
    //endregion

}
