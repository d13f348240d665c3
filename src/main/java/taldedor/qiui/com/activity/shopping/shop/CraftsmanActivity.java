/*
 * Lists merchants of type 2 from the merchant street endpoint in pages of 20, with pull-to-refresh
 * and load-more, and rotates search hints built from the loaded merchant names. loadCraftsmen
 * builds each request from the current page; results come back through the ShopViewModel LiveData
 * and are handled by onCraftsmenLoaded, which replaces the list for page 1 and appends for later
 * pages. The first page-1 result also creates the hint rotator, which the search button later
 * reads to pass a default keyword to the search records screen. Refresh handlers reset page to 1,
 * and load-more increments it before requesting.
 */
package taldedor.qiui.com.activity.shopping.shop;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;
import app.binding.ActivityCraftsmanBinding;
import app.shop.ShopViewModel;
import app.util.CommonUtils;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;

import rotator.SearchHintRotator;

import shop.adapter.CraftsmanStreetAdapter;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CraftsmanActivity extends ToyActivityBase{

    public class CraftsmanClickHandler {

        public void onSearchClick() {

            // Falls back to an empty keyword when the rotator can't supply one; before the first
            // page arrives the rotator is null, the call throws, and search opens with "".
            String keyword = "";
            try {
                keyword = keywordRotator.getCurrentKeyword();
            } catch (Exception e) {
                LogUtil.logError("toSearchRecords 错误：" + e);
            }

            NavigationUtil.openSearchRecords(CraftsmanActivity.this, keyword);
        }

        public void onBackClick() {
            closeActivity();
        }

        public void onServiceClick() {
            String url = "https://www.shop.example/doc/pdf/web/viewer.html?file=https://www." +
                    "shop.example/doc/pdf/Android_shougong_jiangren.pdf";
            String title = "10";
            NavigationUtil.openWebView(CraftsmanActivity.this, url, title);
        }
    }


    public ActivityCraftsmanBinding binding;
    public ShopViewModel viewModel;
    public CraftsmanStreetAdapter adapter;
    /**
     * Backing list shared with the adapter, filled in place.
     */
    public final List<MerchantStreetModel.DataBean.ListBean> craftsmen = new ArrayList<>();
    public int page = 1;
    /**
     * Created once, on the first page-1 result, and never rebuilt.
     */
    public SearchHintRotator keywordRotator;

    private void onCraftsmenLoaded(MerchantStreetModel model) {
        try {
            if (handleUnauthorized(model.getCode())) {
                return;
            }

            // A response code handled by handleUnauthorized returns before anything else, and a
            // null data block ends processing after the container is hidden.
            binding.container.setVisibility(View.GONE);
            if (model.getData() == null) {
                return;
            }

            // Continues only when there is a list or a positive page count, hiding the swipe
            // layout in that case.
            if (model.getData().getList() != null || model.getData().getPages() > 0) {
                binding.swipeRefresh.setVisibility(View.GONE);
            } else {
                return;
            }

            if (model.getData().getList() != null) {

                // Page 1 replaces the rows; later pages append and notify only the added range,
                // e.g. 20 existing plus 20 new inserts 20 rows starting at position 20.
                if (page == 1) {
                    craftsmen.clear();
                    craftsmen.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();

                    try {

                        // The null check makes the hints come from the first page only; later
                        // refreshes don't change them. The interval is 15 seconds.
                        if (keywordRotator == null) {
                            keywordRotator = new SearchHintRotator(CraftsmanActivity.this, binding.noticeSwitcher, getResources().getColor(R.color.textGrayColor));
                            keywordRotator.setInterval(15 * 1000);
                            String[] keyArray = new String[craftsmen.size()];
                            for (int index = 0; index < craftsmen.size(); index++) {
                                MerchantStreetModel.DataBean.ListBean bean = craftsmen.get(index);
                                String place = bean.getName();
                                // Each hint is the text before the first comma, so "Name,City"
                                // gives "Name"; a name made only of commas yields an empty array
                                // and the full name is used.
                                String[] addr = place.split(",");
                                if (addr.length > 0) {
                                    keyArray[index] = addr[0];
                                } else {
                                    keyArray[index] = place;
                                }
                            }
                            keywordRotator.setKeywords(keyArray);
                            keywordRotator.start();
                        }

                    } catch (Exception e) {
                        LogUtil.logError("加载首页 搜索框文字滚动 数据 错误：" + e);
                    }

                } else {
                    int oldSize = craftsmen.size();
                    craftsmen.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(oldSize, craftsmen.size() - oldSize);
                }

            } else {
                ToastUtil.showToastCenter(getString(R.string.there_is_no_data_yet));
            }

            int pages = model.getData().getPages();

            // Below the last page load-more stays on with no footer; on the last page one footer
            // row shows and load-more turns off.
            if (this.page < pages) {
                adapter.setFooterCount(0);
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);
            }

        } catch (Exception e) {
            LogUtil.logError("加载首页列表数据 错误：" + e);
        }

    }

    private void onRefresh() {
        // Stops the swipe spinner right away and reloads from the first page.
        binding.swipeRefresh.setRefreshing(false);
        this.page = 1;
        loadCraftsmen();
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        this.page = 1;
        loadCraftsmen();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request, so the next page is fetched.
        this.page++;
        loadCraftsmen();
    }

    public void loadCraftsmen() {
        String token = prefs.getBaseUrl();
        // Same endpoint as the brand store list but with merchantType=2.
        String url = token + "/api/front/merchant/street?merchantType=2&limit=20&page=" + page;
        viewModel.loadMerchantStreet(this, url, binding.refreshLayout);
    }

    public void bindListeners() {
        binding.swipeRefresh.setOnRefreshListener(() -> {   onRefresh();    });
        binding.refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            onRefreshList(refreshLayout1);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            onLoadMore(refreshLayout1);
        });
    }

    public void init() {
        // Applies a marquee to the name text and the custom font at size 32 to the title before
        // the list is set up.
        CommonUtils.setMarqueeEffect(binding.nameText);
        Typeface rxzq = ResourcesCompat.getFont(this, R.font.rxzq);
        binding.titleText.setTypeface(rxzq);
        binding.titleText.setTextSize(32);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(CraftsmanActivity.this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new CraftsmanStreetAdapter(CraftsmanActivity.this,craftsmen,prefs);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_craftsman);
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setListener(new CraftsmanClickHandler());

        hideSystemUi(0);
        init();
        bindListeners();
        observeCraftsmen();
        // The adapter from init and the observer must exist before the first page request goes
        // out.
        loadCraftsmen();
    }

    public void closeActivity() {
        finish();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeCraftsmen() {
        viewModel.getMerchantStreetLiveData().observe(this, model -> {   onCraftsmenLoaded(model);   });
    }

}
