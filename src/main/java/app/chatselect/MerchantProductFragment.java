/*
 * Shows one merchant's products in a paged three-column grid and returns the tapped product to the
 * calling activity as a JSON chat-product result. The merchant id passed to the constructor goes
 * into the request URL. It is written to the saved state and read back in onCreateView, so a
 * fragment recreated through the no-argument constructor still queries the same merchant.
 * fetchData wires the grid, subscribes to the view model's product LiveData and loads the current
 * page. Each response replaces or appends to the list depending on page, and the total page count
 * decides whether load-more stays on.
 */
package app.chatselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.shop.ShopViewModel;

import taldedor.qiui.com.bean.local.shopp.ChatSelectProductBean;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;

import com.google.gson.Gson;

import androidx.databinding.DataBindingUtil;

import order.adapter.MerchantProductAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.ToastUtil;

public class MerchantProductFragment extends LazyFragment {
    public PLoadSwipeRefreshListTopBinding binding;
    public ShopViewModel viewModel;
    public MerchantProductAdapter adapter;
    /**
     * Not final, unlike in the sibling fragments, because onCreateView may overwrite it from the
     * saved state.
     */
    public String merchantId;
    public final List<MerchantProListModel.DataBean.ListBean> products = new ArrayList<>();
    /**
     * The 1-based page placed in the next request URL. The refresh layout resets it and load-more
     * raises it.
     */
    public int page = 1;

    public MerchantProductFragment(String merchantId) {
        this.merchantId = merchantId;
    }

    public MerchantProductFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment, built with the empty-id constructor, can recover the
        // merchant before any request is made.
        outState.putString("merchantId", merchantId);
    }

    public void init() {

    }

    public void setupRecycler() {
        adapter = new MerchantProductAdapter(getContext(), products, prefs);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // 设置返回每个 item 占3列还是1列(如加载更多占3列)
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The slot right after the last product is the footer. For example, 9 products
                // fill three full rows and position 9 spans all 3 columns.
                if (position == products.size()) {
                    return 3;
                }
                // 单品占1列
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//就是这一句，同样XML方式也可以实现
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshDone);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onProductClick);
    }

    private void onRefreshDone() {
        binding.swipeRefresh.setRefreshing(false);
        // Stops the swipe spinner right away and reloads using the current page value.
        loadProducts();
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;loadProducts();
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;loadProducts();
    }
    private void onProductClick(View view, int pos) {
        try {
            if (getActivity() != null) {
                MerchantProListModel.DataBean.ListBean listBean = products.get(pos);
                // The id, sales, virtual sales, stock and reply count arrive as strings and are
                // parsed to ints. If any one is missing or non-numeric, the call throws, the catch
                // logs it, and the activity stays open.
                ChatSelectProductBean collectModel = new ChatSelectProductBean(Integer.parseInt(listBean.getId()), listBean.getImage(), listBean.getName(),listBean.getPrice(),
                        listBean.getOtPrice(),listBean.getCurrencyCode(),Integer.parseInt(listBean.getSales()),Integer.parseInt(listBean.getFicti()),listBean.getUnitName(),
                        Integer.parseInt(listBean.getStock()),listBean.getIsSale(),listBean.getPositiveRatio(),Integer.parseInt(listBean.getReplyNum()));
                String json = new Gson().toJson(collectModel);
                Intent intent = new Intent();
                intent.putExtra("respond", "finish");
                intent.putExtra("CommodityData", json);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }catch (Exception e){
            LogUtil.logError("退款订单 查看详情 错误:" + e);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restoring the id here, before lazyLoad, means the first request after recreation
            // uses the saved merchant and not the empty default.
            merchantId = savedInstanceState.getString("merchantId", merchantId);
        }
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131559029, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        init();
        setupRecycler();
        // observeProducts must follow setupRecycler, because its callback notifies the adapter
        // created there.
        observeProducts();
        loadProducts();
    }

    public void loadProducts() {
        viewModel.loadMerchantProductList(getContext(), prefs.getShopApiUrl() +
                "/api/front/product/merchant/pro/list?page=" + page + "&limit=20&merId=" + merchantId, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeProducts() {
        viewModel.getMerchantProListLiveData().observe(this, flowBean -> {
            try {
                if (handleUnauthorized(flowBean.getCode())) {
                    return;
                }
                binding.loadingView.setVisibility(View.GONE);
                if (flowBean.getData() == null) {
                    return;
                }
                // With no list and no pages, the view is left as it is, apart from the loading
                // indicator hidden above.
                if (flowBean.getData().getList() == null && flowBean.getData().getTotalPage() <= 0) {
                    return;
                }
                // Any response that gets past the checks above hides the swipe layout, and this
                // observer never shows it again.
                binding.swipeRefresh.setVisibility(View.GONE);
                if (flowBean.getData().getList() != null) {
                    // Page 1 replaces the list. Later pages append with a ranged notify: with 20
                    // shown and 12 new ones, positions 20 to 31 are inserted.
                    if (page == 1) {
                        products.clear();
                        products.addAll(flowBean.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        int addCount = products.size();
                        products.addAll(flowBean.getData().getList());
                        adapter.notifyItemRangeInserted(addCount, products.size() - addCount);
                    }

                } else {
                    ToastUtil.showToastCenter(getString(2131952016));
                }
                // Load-more stays on while page is below the total page count. For example, at
                // page 2 of 2, it is turned off and one footer row is added.
                if (page < flowBean.getData().getTotalPage()) {
                    adapter.setFooterCount(0);
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    adapter.setFooterCount(1);
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } catch (Exception e){
                LogUtil.logError("退款订单列表数据解析 错误：" + e);
            }
        });
    }
}
