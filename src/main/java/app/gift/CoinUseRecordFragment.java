/*
 * Shows the user's coin-use records in a paged list backed by WalletViewModel. Three triggers lead
 * to requestRecords. Pulling swipeLayout repeats the current page. Pulling refreshLayout clears
 * the list and starts again at page 1. Load-more asks for the page after the last one shown.
 * requestedPage holds the page being asked for, and handleRecords copies it into page only when a
 * reply with a list arrives; it then appends the rows and sets the no-more-data state from
 * hasNextPage.
 */
package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PLoadSwipeRefreshListBinding;

import app.shop.WalletViewModel;

import taldedor.qiui.com.bean.network.vip.CoinUseRecordModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtil;

import app.vip.adapter.CoinUseRecordAdapter;

import app.base2.LazyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class CoinUseRecordFragment extends LazyFragment {

    public PLoadSwipeRefreshListBinding binding;
    public WalletViewModel viewModel;
    public List<CoinUseRecordModel.DataBean.ListBean>records = new ArrayList<>();
    public CoinUseRecordAdapter adapter;
    public int page = 1;
    /**
     * Page sent by requestRecords; page itself is only set from this value, in handleRecords.
     */
    private int requestedPage = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getActivity() != null){
            binding = DataBindingUtil.inflate(inflater, 2131559028, container, false);
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                    .get(WalletViewModel.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        init();
        setupRecyclerView();
        observeData();
        requestRecords();
    }

    public void init(){
        binding.swipeLayout.setOnRefreshListener(this::refreshRecords);
        // refreshLayout serves both a full reload and load-more, while swipeLayout only repeats
        // the current page.
        binding.refreshLayout.setOnRefreshListener(this::resetAndReload);
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    public void setupRecyclerView(){
        binding.listView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new CoinUseRecordAdapter(getContext(), records);
        binding.listView.setAdapter(adapter);
    }

    public void requestRecords() {
        Map<String,String>params = new HashMap<>();
        params.put("pageNum",String.valueOf(requestedPage));
        params.put("pageSize", "20");
        viewModel.queryCoinUseRecords(getContext(), prefs.getServerUrl()+"/feign/chargeMoney/coinUseRecord",params,binding.refreshLayout);
    }

    private void refreshRecords(){
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Re-sending page rather than page + 1 asks for the last page that arrived again; its rows
        // go through the same append path in handleRecords.
        requestedPage = page;
        requestRecords();
    }

    private void resetAndReload(RefreshLayout layout){
        page = 1;
        requestedPage = 1;
        // The old rows are cleared and the adapter told before the request goes out, so they are
        // not shown while page 1 loads.
        records.clear();
        adapter.notifyDataSetChanged();
        requestRecords();
    }

    private void loadNextPage(RefreshLayout layout){
        // The next page is requested, but page only advances when its rows arrive, so a failed
        // or empty reply leaves it where it was.
        requestedPage = page + 1;
        requestRecords();
    }

    public void observeData() {
        viewModel.getCoinUseRecordLiveData().observe(this,p->{
            handleRecords(p);
        });
    }

    private void handleRecords(CoinUseRecordModel model){
        // Loading view and spinner are cleared first so they end even when the checks below
        // return.
        binding.contentLayout.setVisibility(View.GONE);
        binding.swipeLayout.setRefreshing(false);
        if(handleAuthFailure(model.getState()))return;
        if(model.getData() == null)return;
        // A null or empty list with no pages means there is no data at all. In that case the empty
        // view is left as it is.
        if((model.getData().getList() == null || model.getData().getList().isEmpty()) && model.getData().getPages() <= 0)return;
        binding.swipeLayout.setVisibility(View.GONE);
        // Reached only when pages is above 0 but the list is null: the empty view is hidden and a
        // toast shown, and page is left untouched.
        if(model.getData().getList() == null){
            ToastUtil.showToastCenter(getString(2131952016));
            return;
        }
        // Example: page 2 is shown and load-more sets requestedPage to 3; page becomes 3 only
        // here, once the reply has a list.
        page = requestedPage;
        int position = records.size();
        records.addAll(model.getData().getList());
        // Page 1 is a fresh list and is redrawn whole. For later pages, holding 20 rows and
        // receiving 15 inserts rows 20 to 34.
        if(page == 1)adapter.notifyDataSetChanged();
        else adapter.notifyItemRangeInserted(position,records.size() - position);
        if(model.getData().isHasNextPage()){
            // Turns load-more back on after an earlier reply had reported the end.
            binding.refreshLayout.setNoMoreData(false);
        }else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
