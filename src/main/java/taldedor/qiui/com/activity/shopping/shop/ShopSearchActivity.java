/*
 * Searches one shop's products and shows them in a paged list with pull-to-refresh and load-more.
 * Typing only updates keyword. The keyboard search action, the search button, refreshes and
 * load-more each set page and call requestList, which builds the query URL and asks ShopViewModel
 * to load it. Results arrive through the observed LiveData in onListLoaded, which replaces the
 * list for page 1, appends for later pages and decides whether more pages can be loaded.
 */
package taldedor.qiui.com.activity.shopping.shop;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.shop.ui.ShopProductListAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityShopSearchBinding;
import androidx.databinding.DataBindingUtil;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShopSearchActivity extends ToyActivityBase {

    public ActivityShopSearchBinding binding;
    public ShopViewModel viewModel;
    public String shopId = "";
    /**
     * 1-based page of the latest request; onListLoaded reads it to choose between replacing and
     * appending.
     */
    public int page = 1;
    public final List<MerchantProListModel.DataBean.ListBean> items = new ArrayList<>();
    public ShopProductListAdapter adapter;
    /**
     * Trimmed text of the search box, updated on every edit but sent only when a first page is
     * requested.
     */
    public String keyword = "";
    /**
     * Keyword of the search whose first page was last requested; later pages reuse it.
     */
    private String searchedKeyword = "";

    @Override
    public void onCreate(Bundle bun) {
        super.onCreate(bun);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_search);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setActions(new SearchActions());
        hideSystemUi(0);
        init();
        bindListeners();
        observeList();
        // The first load uses an empty keyword, so the query lists the shop's products without a
        // keyword filter.
        requestList();
    }

    public void closeActivity() {
        finish();
    }

    public void init() {
        shopId = getIntent().getStringExtra("ShopId");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ShopProductListAdapter(this, items, prefs);
        binding.recyclerView.setAdapter(adapter);
        // 搜索框
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString().trim();
            }
        });
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    public void bindListeners() {

        // The empty-state layout and the list layout each have their own refresh listener; only
        // the list layout supports load more.
        binding.emptyRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshPage);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true consumes only the search action; any other action falls back to default
        // handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            page = 1;
            requestList();
            return true;
        }
        return false;
    }

    private void onSwipeRefresh() {
        // The spinner is stopped at once instead of when the response arrives.
        binding.emptyRefreshLayout.setRefreshing(false);
        page = 1;
        requestList();
    }

    private void onRefreshPage(RefreshLayout refreshLayout) {
        page = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The next page keeps searchedKeyword from the page-1 request, so edits to the box between
        // loads do not mix two queries.
        page = page + 1;
        requestList();
    }

    public void requestList() {
        // With shopId 7, page 2 and searchedKeyword "red cup", the URL ends in
        // merId=7&page=2&keyword=red%20cup; an empty keyword leaves out the keyword parameter.
        if (page == 1) searchedKeyword = keyword;
        String url = prefs.getBaseUrl() + "/api/front/product/merchant/pro/list?limit=20"
                + "&merId=" + shopId + "&page=" + page
                + (searchedKeyword.length() > 0 ? "&keyword=" + Uri.encode(searchedKeyword) : "");
        viewModel.loadMerchantProductList(this, url, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeList() {
        viewModel.getMerchantProListLiveData().observe(this, this::onListLoaded);
    }

    private void onListLoaded(MerchantProListModel model) {
        try {
            // Returns as soon as the code is handled as unauthorized, before the loading view is
            // hidden.
            if (handleUnauthorized(model.getCode())) return;
            binding.loadingView.setVisibility(View.GONE);
            if (model.getData() == null) return;
            // The empty state follows total alone, whether or not a list came back.
            binding.emptyRefreshLayout.setVisibility(model.getData().getTotal() <= 0 ? View.VISIBLE : View.GONE);
            // 检查返回商品列表
            if (model.getData().getList() == null) return;
            if (model.getData().getList() != null) {
                // Since page is the page of the latest request, a page-1 response replaces the
                // items and a later page is appended; for example, 20 items plus 20 more notify an
                // insert at position 20 of 20 rows.
                if (page == 1) {
                    items.clear();
                    items.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    int oldSize = items.size();
                    items.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
                }
            } else {
                ToastUtil.showToastCenter(getString(R.string.out_stock_login));
            }
            // With totalPage 3, pages 1 and 2 leave load more on; page 3 shows one footer row and
            // turns load more off.
            if (page < model.getData().getTotalPage()) {
                adapter.setFooterCount(0);
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);
            }
        } catch (Exception e) {
            LogUtil.logError("店铺商品搜索 错误：" + e);
        }
    }

    public class SearchActions {
        public void goBack() {
            closeActivity();
        }

        /**
         * The search button: a new search for the typed keyword, from page 1 as on the keyboard.
         */
        public void requestList() {
            // Resetting to page 1 makes requestList take the current keyword as the new
            // searchedKeyword.
            page = 1;
            // The outer-class qualifier is needed here, because an unqualified requestList inside
            // this class would call this method itself.
            ShopSearchActivity.this.requestList();
        }
    }

}
