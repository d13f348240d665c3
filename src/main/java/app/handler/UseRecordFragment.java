/*
 * Lists the current toy's use records in pages of 10 and lets a long press delete one after
 * confirmation. fetchData wires the refresh and load-more listeners, binds the adapter to the
 * shared records list, registers the LiveData observers, and asks for the first page. Paging keeps
 * two counters: requestedPage is what the next request asks for, and pageNum is only set to it
 * once that page's rows have arrived. A long press stores selectedPosition, which the delete
 * request and its later reply both read.
 */
package app.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import app.util.DialogUtil;

import app.adapter2.UseRecordAdapter;
import app.base2.LazyFragment;
import app.binding.FgAddressSelectBinding;
import app.music.UseRecordApi;
import app.util.DateUtils2;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.strikepad.QueryUseRecordModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UseRecordFragment extends LazyFragment {

    public FgAddressSelectBinding binding;                                // 绑定布局对象
    public UseRecordApi viewModel;                                     // 负责处理数据
    /**
     * The adapter is built over this same list, so the fragment mutates it and then notifies the
     * adapter of the exact change.
     */
    public final List<QueryUseRecordModel.DataBean.ListBean> records = new ArrayList<>();  // 玩法记录集合
    public UseRecordAdapter adapter;                                   // 玩法记录适配器
    public int selectedPosition;                                       // 长按选中项位置
    public int pageNum = 1;                                            // 页码
    /**
     * The page the next loadRecords call asks for; it runs ahead of pageNum while a load-more
     * request is in flight.
     */
    private int requestedPage = 1;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 活动不能为空
        if (getActivity() != null) {
            // 绑定布局
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_address_select, container, false);
            // 已存在的ViewModel, 传入一个非空实现ViewModelProvider.Factory接口的实例
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(UseRecordApi.class);
            // 绑定生命周期
            binding.setLifecycleOwner(this);
            // 返回视图
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        init();                  // 初始化刷新监听
        // The adapter must exist before any reply reaches onRecordsLoaded, because that handler
        // notifies it.
        setupRecyclerView();     // 设置RecyclerView的适配器
        observeData();           // 绑定关键数据
        loadRecords();           // 加载玩法记录
    }

    public void init() {
        // 设置下拉刷新和上拉加载
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public void setupRecyclerView() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.listView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new UseRecordAdapter(getContext(), records);
        binding.listView.setAdapter(adapter);
        adapter.setLongClickListener(this::onItemLongClick);
    }

    public void observeData() {
        viewModel.getUseRecordLiveData().observe(this, this::onRecordsLoaded);
        viewModel.getCurrencyLiveData().observe(this, this::onDeleteResult);
    }

    public void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(requestedPage));
        params.put("pageSize", "10");
        // The toy id is sent encrypted together with the current time string rather than as the
        // stored plain uid.
        String currentTimestamp = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, prefs.getToyUid() + "_" + DateUtils2.getCurrentTimeString());
        params.put("toyUid", currentTimestamp);
        String url = prefs.getHttpUrl() + "/feign/beatPatGame/queryUseRecord";
        viewModel.requestUseRecord(getContext(), url, params, binding.refreshLayout);
    }

    private void onRefresh(RefreshLayout refresh) {
        // Both counters return to 1 and the list is emptied before the request, so the reply's
        // rows replace what was shown.
        pageNum = 1;
        requestedPage = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    private void onLoadMore(RefreshLayout refresh) {
        // The next page is requested, but pageNum only advances when its rows arrive, so a failed
        // reply leaves it where it was.
        requestedPage = pageNum + 1;
        loadRecords();
    }

    private void onRecordsLoaded(QueryUseRecordModel bean) {
        // The header is hidden on every reply, including auth failures and empty results.
        binding.headerLayout.setVisibility(View.GONE);
        if (handleAuthFailure(bean.getState())) return;
        if (bean.getData() == null) return;
        // A null or empty list and no pages means the result is empty: the footer is shown and
        // load-more is closed.
        if ((bean.getData().getList() == null || bean.getData().getList().isEmpty()) && bean.getData().getPages() <= 0) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        binding.footerLayout.setVisibility(View.GONE);
        // When pages is above zero but the list is null, a no-data toast is shown and the page
        // counter is left unchanged.
        if (bean.getData().getList() == null) {
            ToastUtil.showToastCenter(getString(R.string.no_data));
            return;
        }
        // The requested page is committed only here, after rows arrived; with 10 rows shown, page
        // 2 bringing 10 more gives notifyItemRangeInserted(10, 10).
        pageNum = requestedPage;
        int oldSize = records.size();
        records.addAll(bean.getData().getList());
        if (pageNum == 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(oldSize, records.size() - oldSize);
        }
        // While the server reports a next page, the load-more animation is ended with load-more
        // left open; otherwise it is closed as having no more data.
        if (bean.getData().isHasNextPage()) {
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private boolean onItemLongClick(View v, int p) {
        selectedPosition = p;
        showDeleteDialog();
        // Returning true consumes the long press so it is not also handled as a click.
        return true;
    }

    public void showDeleteDialog() {
        if (getContext() == null) return;
        View view = View.inflate(getContext(), R.layout.dialog_prompt, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        TextView title = view.findViewById(R.id.title);
        title.setText(getString(R.string.confirm_delete_record));
        TextView content = view.findViewById(R.id.content);
        content.setText(getString(R.string.confirm_delete_wave_graph));
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> this.onDeleteConfirmed(dialog, v));
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismissDialog(dialog, v));
        showDialogIfNeeded(dialog, 0);
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDeleteConfirmed(AlertDialog newDialog, View view) {
        newDialog.dismiss();
        deleteRecord();
    }

    public void deleteRecord() {
        // 加密玩具标识
        String currentTimestamp = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, prefs.getToyUid() + "_" + DateUtils2.getCurrentTimeString());
        // Slashes in the encrypted value are replaced with @ because the value is placed in a URL
        // path, where a slash would split it into extra segments.
        if (currentTimestamp != null && currentTimestamp.contains("/")) {
            currentTimestamp = currentTimestamp.replaceAll("/", "@"); // 替换斜杠
        }
        // 构建删除操作的URL
        String url = prefs.getHttpUrl() + "/feign/beatPatGame/delete/"
                + currentTimestamp + "/"
                + records.get(selectedPosition).getUid() + "/beatPatUseRecord";
        viewModel.deleteUseRecord(getContext(), url, DialogUtil.createLoadingDialog(getContext()));
    }

    private void onDeleteResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.delete_success));
        // The row at the remembered position is removed only after the server reports success.
        records.remove(selectedPosition);
        // Removing the last row shows the footer as the empty view and closes load-more.
        if (records.size() <= 0) {
            adapter.notifyItemRemoved(selectedPosition);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        adapter.notifyItemRemoved(selectedPosition);
        // Rows after the removed one are rebound so their positions stay current; deleting index 1
        // of 5 leaves 4 and rebinds indexes 1 to 3.
        adapter.notifyItemRangeChanged(selectedPosition, records.size() - selectedPosition);
    }
}
