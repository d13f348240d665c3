/*
 * Shows the user's collected merchants as a list fetched 20 at a time through ShopViewModel.
 * onCreateView inflates the shared list layout, gets a fragment-scoped view model and calls
 * lazyLoad. fetchData then builds the adapter over items, wires both refresh widgets, subscribes
 * to the merchant LiveData and requests the page held in page. Every response lands in
 * handleResult, which replaces items on page 1, appends on later pages, and uses hasNextPage to
 * switch load-more and the footer row. The page field is shared state: the refresh handlers set it
 * to 1 and load-more adds 1 before each request.
 */
package ui.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.shop.ShopViewModel;
import app.shop.ui.CollectMerchantAdapter;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

//商家收藏界面
public class CollectMerchantFragment extends LazyFragment {
    public ShopViewModel viewModel;
    public CollectMerchantAdapter adapter;
    public final List<CollectMerchantListModel.DataBean.ListBean> items = new ArrayList<>();
    public PLoadSwipeRefreshListTopBinding binding;
    /**
     * One-based page sent with the request. handleResult reads it to choose between replacing and
     * appending, so it must still name the page whose response is arriving.
     */
    public int page = 1;

    /**
     * Stops early when handleUnauthorized reports the code as handled, or when data or its list is
     * null. The loading view is hidden before the null checks, so it also goes away for an empty
     * response.
     */
    private void handleResult(CollectMerchantListModel model) {
       try {
           if (handleUnauthorized(model.getCode())) {
               return;
           }

           binding.loadingView.setVisibility(View.GONE);
           if (model.getData() == null) {
               return;
           }

           // swipeRefresh serves as the empty page here: a total of 0 or less shows it, and a
           // positive total hides it.
           binding.swipeRefresh.setVisibility(model.getData().getTotal() <= 0 ? View.VISIBLE : View.GONE);
           if (model.getData().getList() == null) {
               return;
           }

           if (model.getData().getList() != null) {
               // Page 1 replaces every row, so a refresh drops stale ones. Later pages append and
               // notify only the new range: 20 rows plus 20 new ones gives
               // notifyItemRangeInserted(20, 20).
               if (page == 1) {
                   items.clear();
                   items.addAll(model.getData().getList());
                   adapter.notifyDataSetChanged();
               } else {
                   int startPos = items.size();
                   items.addAll(model.getData().getList());
                   adapter.notifyItemRangeInserted(startPos, items.size() - startPos);
               }
           } else {
               ToastUtil.showToastCenter(getString(R.string.trip_you_see_bottom));
           }

           // With no next page, one footer row is shown and load-more is disabled, so loadNextPage
           // cannot push page past the last one.
           if (model.getData().isHasNextPage()) {
               adapter.setFooterCount(0);
               binding.refreshLayout.setEnableLoadMore(true);
           } else {
               adapter.setFooterCount(1);
               binding.refreshLayout.setEnableLoadMore(false);
           }
       } catch(Exception e) {
           LogUtil.logError("商户收藏列表 错误：" + e);
       }
    }

    //下拉刷新
    private void onRefreshed() {
        // Stops the spinner at once instead of waiting for the response, then refetches from page
        // 1.
        binding.swipeRefresh.setRefreshing(false);
        page = 1;
        loadPage();
    }

    //刷新并加载第一页
    private void reload(RefreshLayout refreshLayout){
        page = 1;
        loadPage();
    }

    //加载下一页
    private void loadNextPage(RefreshLayout refreshLayout){
        // Incremented before the request, so handleResult sees page > 1 and appends.
        page++;
        loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an attached activity, the base view is returned and nothing loads, because the
        // view model factory needs the activity's Application.
        if (getActivity() == null) return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // Order matters: the adapter must exist before observeData can deliver a model to
        // handleResult, and loadPage then requests the current page.
        init();
        initViews();
        observeData();
        loadPage();
    }

    public void init(){

    }

    public void initViews() {
        adapter = new CollectMerchantAdapter(getActivity(), items, prefs);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(()-> {
            onRefreshed();
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout ->{
            reload(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout ->{
            loadNextPage(refreshLayout);
        });
    }

    public void loadPage(){
        // limit=20 fixes the page size. The refreshLayout is passed through to the view model
        // along with the URL.
        viewModel.fetchCollectMerchantList(getContext(), prefs.getShopApiUrl() + "/api/front/collect/merchant/list?limit=20&page=" + page, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeData() {
        // With this fragment as lifecycle owner, each emitted model goes to handleResult only
        // while the fragment is active.
        viewModel.getCollectMerchantLiveData().observe(this, this::handleResult);
    }
}
