/*
 * Shows the toys that userId has bound and made public, fetched in one request with no paging.
 * fetchData creates the list and adapter, turns off refresh and load-more, wires row clicks and
 * scroll events, observes the device LiveData for the life of the view and sends the request. Each
 * non-empty response becomes the list and is handed to the adapter; clicking a row opens a detail
 * screen with the toy's name and an encrypted form of its uid.
 */
package app.profile;

import adapter.ToyDeviceAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PLoadSwipeRefreshListTopBinding;

import app.community.DeviceBindingViewModel;

import app.base2.LazyFragment;

import app.model.Payload;

import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.MyToysInfoActivity;
import taldedor.qiui.com.bean.network.UserBindingToyDevicesBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;

public class UserToysFragment extends LazyFragment {

    /**
     * Restored from saved state in onCreateView and sent as the only request parameter.
     */
    public String userId;
    public PLoadSwipeRefreshListTopBinding binding;
    /**
     * Created empty in initRecyclerView, then replaced by the response's list in handleBoundToys;
     * reloadBoundToys clears whichever list it holds at that moment.
     */
    public List<UserBindingToyDevicesBean.DataBean> boundToyList;
    public ToyDeviceAdapter toyAdapter;
    public DeviceBindingViewModel viewModel;

    public UserToysFragment(String userId) {
        this.userId = userId;
    }

    public UserToysFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
    }

    /**
     * 初始化recycleView
     */
    public void initRecyclerView() {
        boundToyList = new ArrayList<>();

        // Fixed size tells the RecyclerView that item changes do not change its own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        toyAdapter = new ToyDeviceAdapter(getActivity(), boundToyList, "1");
        binding.recyclerView.setAdapter(toyAdapter);

    }

    /**
     * 初始化控件
     */
    public void init() {
        // Both pull-to-refresh and load-more are off, since the whole list arrives in one
        // response.
        binding.emptyView.setEnabled(false);
        // 禁止下拉刷新
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // recycleItem点击事件
        toyAdapter.setItemClickListener(this::onBoundToyClick);

        // 设置滑动监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // dy>50 向下滑/上拉，隐藏按钮
                if (dy > 50) {
                    EventBus.getDefault().post(new Payload("PersonalCenterHideButton"));
                }
                // dy<-50 向上滑/下拉，显示按钮
                if (dy < -50 || verticalOffset == 0) {
                    EventBus.getDefault().post(new Payload("PersonalCenterShowButton"));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 外设item点击
     * @param view 相关view
     * @param pos 索引下标
     */
    private void onBoundToyClick(View view, int pos) {
        // Any exception while reading the row or encrypting is logged and no screen is opened.
        try {
            // 点击外设 跳转至详情
            String toyName = boundToyList.get(pos).getToyName();
            // The uid is encrypted in the TIME_STAMP mode before it is sent under "toyUid".
            String uid = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, boundToyList.get(pos).getToyUid());
            nextIntent = new Intent(getActivity(), MyToysInfoActivity.class);
            // 玩具名称
            nextIntent.putExtra("title", toyName);
            // 设备uid
            nextIntent.putExtra("toyUid", uid);
            startActivity(nextIntent);
        } catch (Exception e){
            LogUtil.logError("PersonalFG04适配器 单击报错：" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the id saved in onSaveInstanceState, keeping the current value if the key
            // is absent.
            userId = savedInstanceState.getString("userId", userId);
        }
        if (getContext() != null) {
            // 实例化绑定
            binding = (PLoadSwipeRefreshListTopBinding) DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
            // The view model is scoped to this fragment and built through the activity's
            // application.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(DeviceBindingViewModel.class);
            // LifecycleOwner 以确保依赖于活的 LiveData 实例
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * initRecyclerView creates the adapter that init wires, and the observer is set before the
     * request is sent.
     */
    @Override
    public void fetchData() {
        // 初始化RecyclerView
        initRecyclerView();
        // 初始化视图控件
        init();
        // 执行事件处理
        observeBoundToys();
        // 请求玩具列表
        requestBoundToys();
    }

    /**
     * 初始化ViewModel
     */
    public void observeBoundToys() {
        // 获取玩具列表 观察
        viewModel.getPublicDeviceLiveData().observe(getViewLifecycleOwner(), this::handleBoundToys);
    }

    /**
     * 请求玩具列表
     */
    public void requestBoundToys() {
        // 获取指定用户所有可被公开展示的配对设备-列表
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Only userId is sent; the result arrives on the device LiveData and is handled in
        // handleBoundToys.
        viewModel.loadPublicDevice(getActivity(), prefs.getBaseUrl() + "/feign/toyUserBinding/getUserPublicBindingToyDevices", params);
    }

    /**
     * 显示绑定设备
     */
    private void handleBoundToys(UserBindingToyDevicesBean response) {
        try {
            // 隐藏加载中视图
            binding.loadingView.setVisibility(View.GONE);
            // An auth failure or missing data returns after the loading view is hidden.
            if(handleAuthFailure(response.getState()))return;
            if(response.getData() == null)return;
            // 判断是否有设备返回
            if (response.getData() != null && response.getData().size() > 0) {
                binding.emptyView.setVisibility(View.GONE);
                // The response list replaces the field, so later clicks index into the same list
                // the adapter was given.
                boundToyList = response.getData();
                toyAdapter.setToys(boundToyList);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("处理设备数据 错误：" + e.toString());
        }
    }

    /**
     * 重新加载玩具列表
     */
    public void reloadBoundToys() {
        // The adapter shows the emptied list now and gets the new list when the response arrives,
        // through handleBoundToys.
        boundToyList.clear();
        // The adapter shows the emptied list now and gets the new list when the response arrives.
        toyAdapter.notifyDataSetChanged();
        requestBoundToys();
    }
}
