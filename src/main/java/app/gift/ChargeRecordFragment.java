/*
 * Shows the user's charge records in a list. fetchData sets up the refresh listener, the adapter
 * and the LiveData observer, then asks WalletViewModel for a page of 20 rows. Each reply reaches
 * handleRecords through the observer, which appends the rows to records, the list the adapter is
 * built over, and switches the loading and empty views. page is never changed in this class, so
 * every request asks for page 1, and load-more and the outer refresh are turned off.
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

import taldedor.qiui.com.bean.network.vip.GetChargeRecordModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.vip.adapter.ChargeRecordAdapter;

import app.base2.LazyFragment;

import androidx.databinding.DataBindingUtil;

public class ChargeRecordFragment extends LazyFragment {

    public PLoadSwipeRefreshListBinding binding;
    public List<GetChargeRecordModel.DataBean> records = new ArrayList<>();
    public WalletViewModel viewModel;
    public ChargeRecordAdapter adapter;
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getActivity() != null){
            // binding and viewModel are only set when an activity is attached. fetchData and every
            // method it calls read binding, so they rely on this branch having run.
            binding = DataBindingUtil.inflate(inflater, 2131559028, container, false);
            // The owner is this fragment, so this ViewModel and its LiveData belong to this
            // fragment alone.
            viewModel = new ViewModelProvider(
                    ChargeRecordFragment.this,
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
        // The adapter has to exist before the observer can deliver a reply, because handleRecords
        // notifies it.
        setupRecyclerView();
        observeData();
        requestRecords();

    }

    public void init() {
        // Pulling swipeLayout shows contentLayout again and repeats the page 1 request; the reply
        // hides contentLayout.
        binding.swipeLayout.setOnRefreshListener(this::reloadRecords);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }

    public void requestRecords() {
        Map<String,String>params = new HashMap<>();
        params.put("pageNum",String.valueOf(page));
        params.put("pageSize", "20");
        viewModel.queryChargeRecords(getContext(), prefs.getServerUrl()+"/feign/chargeMoney/getChargeRecord",params,binding.refreshLayout);
    }

    private void reloadRecords(){
        binding.contentLayout.setVisibility(View.VISIBLE);
        requestRecords();
    }

    public void setupRecyclerView(){
        binding.listView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ChargeRecordAdapter(getContext(), records);
        binding.listView.setAdapter(adapter);
    }

    public void observeData() {
        viewModel.getChargeRecordLiveData().observe(this,p->{
            handleRecords(p);
        });
    }

    private void handleRecords(GetChargeRecordModel model){
        // These are cleared before the checks below, so the spinner and contentLayout go away even
        // when the reply is rejected.
        binding.contentLayout.setVisibility(View.GONE);
        binding.swipeLayout.setRefreshing(false);
        if(handleAuthFailure(model.getState()))return;
        if(model.getData() == null)return;
        // swipeLayout is hidden once rows arrive and shown for an empty list. A null list has
        // already returned, which leaves the visibility unchanged.
        if(model.getData().size() > 0)binding.swipeLayout.setVisibility(View.GONE);
        if(model.getData().size() <= 0)binding.swipeLayout.setVisibility(View.VISIBLE);
        int position = records.size();
        records.addAll(model.getData());
        // page is never advanced here, so this branch is the one that runs and the whole list is
        // redrawn.
        if(page == 1)adapter.notifyDataSetChanged();
        else adapter.notifyItemChanged(position,records.size());
        // Every reply marks the list as having no more data.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

}
