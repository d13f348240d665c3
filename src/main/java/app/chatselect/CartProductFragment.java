/*
 * Shows the user's shopping-cart items in a three-column grid and returns the tapped one to the
 * calling activity as a JSON result. fetchData wires the grid, subscribes to the view model's cart
 * LiveData and then starts a request. Each response replaces the whole product list, because the
 * cart is fetched in one unpaged call. The products list is the state the observer fills and that
 * the span lookup and the click handler read.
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
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;

import com.google.gson.Gson;

import androidx.databinding.DataBindingUtil;

import order.adapter.CartAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

public class CartProductFragment extends LazyFragment {
    public PLoadSwipeRefreshListTopBinding binding;
    public ShopViewModel viewModel;
    public final String merchantId;
    public CartAdapter adapter;
    /**
     * Never reassigned: the observer clears and refills this list in place, and the grid's span
     * lookup and the click handler index into it.
     */
    public final List<ChatSelectProductBean> products = new ArrayList<>();

    public CartProductFragment(String merchantId) {
        this.merchantId = merchantId;
    }

    public CartProductFragment() {
        this("");
    }

    public void init() {

    }

    public void setupRecycler() {
        adapter = new CartAdapter(getContext(), products, prefs);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // 设置返回每个 item 占3列还是1列(如加载更多占3列)
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position equal to the list size is one past the last product, the footer slot.
                // For example, with 5 products, positions 0 to 4 take one column each and position
                // 5 spans the full row of 3.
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
        // The swipe layout stops its own spinner at once and then reloads, while the refresh
        // layout is passed to the view model with each request.
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshDone);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onRefreshDone() {
        binding.swipeRefresh.setRefreshing(false);
        loadCartList();
    }
    /**
     * The cart request has no page parameter, so pull-to-refresh and load-more both fetch the full
     * list again, and the observer replaces everything.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadCartList();
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadCartList();
    }
    /**
     * Serialises the tapped cart entry to JSON, hands it back under "CommodityData" with "respond"
     * set to "finish", and closes the host activity with RESULT_OK.
     */
    private void onItemClick(View view, int pos) {
        try {
            if (getActivity() != null) {
                // An out-of-range position throws here; the catch below logs it and the activity
                // stays open with no result set.
                ChatSelectProductBean collectModel = products.get(pos);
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
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131559029, container, false);
            // The view model is scoped to this fragment, so each fragment instance keeps its own
            // LiveData and observer.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
            binding.setLifecycleOwner(this);
            // lazyLoad() is reached only once binding and viewModel exist, and fetchData
            // needs both.
            lazyLoad();
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        // The order matters: setupRecycler must create the adapter before observeCart's callback
        // can notify it, and the observer is registered before the first request is sent.
        init();
        setupRecycler();
        observeCart();
        loadCartList();
    }

    public void loadCartList() {
        // Only valid cart entries are requested, and the refresh layout is passed along with the
        // request.
        viewModel.loadCartList(getContext(), prefs.getShopApiUrl() +
                "/api/front/cart/list?isValid=true", binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeCart() {
        viewModel.getCartListLive().observe(this, flowBean -> {
            try {
                if (handleUnauthorized(flowBean.getCode())) {
                    return;
                }
                binding.loadingView.setVisibility(View.GONE);
                // Cart data arrives grouped, and every group's item list is flattened into one
                // list. For example, groups holding 3 and 2 items give 5 grid cells in group
                // order.
                if (flowBean.getData() != null && flowBean.getData().size() > 0) {
                    binding.swipeRefresh.setVisibility(View.GONE);
                    products.clear();
                    for (int k = 0; k < flowBean.getData().size(); k++) {
                        for (int i = 0; i < flowBean.getData().get(k).getCartInfoList().size(); i++) {
                            CartListModel.DataBean.CartInfoListBean cartGoodsModel = flowBean.getData().get(k).getCartInfoList().get(i);
                            // The cart price fills both price arguments, and sales, virtual sales,
                            // unit, ratio and reply count get zeros or empty strings, since a cart
                            // entry carries no such values.
                            products.add(new ChatSelectProductBean(cartGoodsModel.getProductId(), cartGoodsModel.getImage(), cartGoodsModel.getProName(),cartGoodsModel.getPrice(),
                                    cartGoodsModel.getPrice(),cartGoodsModel.getCurrencyCode(),0,0,"",
                                    cartGoodsModel.getStock(),cartGoodsModel.getIsSale(),"",0));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // With no data or an empty list, the grid is cleared and the swipe layout is
                    // shown again as the empty state.
                    products.clear();
                    adapter.notifyDataSetChanged();
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                LogUtil.logError("加载购物车列表数据 错误：" + e);
            }
        });
    }
}
