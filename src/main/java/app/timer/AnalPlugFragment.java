/*
 * Shows a two-tab pager for the plug activity and, when the second tab is opened, requests five
 * jitter patterns from the server and collects the decrypted replies. onCreateView inflates the
 * layout, makes a DeviceCommandRepository scoped to this fragment and calls lazyLoad; fetchData
 * then runs init, setupPager and observeCurrency in that order. Tab clicks go through selectTab,
 * which needs the view arrays built in init. Replies to requestJitter come back through the
 * repository's drawing-shake LiveData and are appended to jitterValues by onCurrencyReceived.
 */
package app.timer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FgLongRangeBinding;
import app.config.AppConfig;
import app.pager.FragmentListPagerAdapter;
import app.shop.DeviceCommandRepository;
import app.ui2.ViewArrays;
import app.util.DateUtils2;
import app.util.DialogUtil;
import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

/**
 * 肛塞 选项卡碎片
 */
public class AnalPlugFragment extends LazyFragment {

    /**
     * Set in onCreateView; every later method reads its views through it, so they can run only
     * after the view exists.
     */
    public FgLongRangeBinding binding;
    public AnalPlugActivity activity;
    /**
     * In all three arrays, index 0 belongs to the first tab and index 1 to the second; selectTab
     * relies on that pairing.
     */
    public TextView[] tabIndicators, tabTitles;
    public ImageView[] tabIcons;

    // 第一个选项卡页面
    public JitterListFragment jitterListFragment = new JitterListFragment();

    // 第二个选项卡页面
    public JitterSettingsFragment jitterSettingsFragment = new JitterSettingsFragment();

    /**
     * Obtained with this fragment as owner, so the same instance serves this fragment's requests
     * and observers.
     */
    public DeviceCommandRepository viewModel; // 设备数据仓库
    /**
     * Grows by one entry per reply with non-null data; fillJitterValues sends requests only while
     * it is empty.
     */
    public List<String> jitterValues = new ArrayList<>(); // 解密后的颤抖数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a host activity there is no application for the view-model factory, so the base
        // view is returned and nothing is set up.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_long_range, container, false);

            // 创建视图模型
            viewModel = new ViewModelProvider(
                    this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
            ).get(DeviceCommandRepository.class);

            binding.setLifecycleOwner(this);

            lazyLoad();

            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * observeCurrency needs viewModel from onCreateView, and init must run before any tab click
     * because selectTab reads the arrays it builds.
     */
    @Override
    public void fetchData() {
        init();
        setupPager();
        observeCurrency();
    }

    public void init() {
        // 页面
        activity = (AnalPlugActivity) getActivity();

        // 选项卡
        tabIndicators = ViewArrays.textViewArray2(binding.labelThree, binding.labelFour);
        tabTitles = ViewArrays.textViewArray2(binding.labelOne, binding.labelTwo);
        tabIcons = ViewArrays.imageViewArray2(binding.iconOne, binding.iconTwo);

        // 选项卡 点击
        binding.panelOne.setOnClickListener(this::onFirstTabClick);
        binding.panelTwo.setOnClickListener(this::onSecondTabClick);
    }

    /**
     * 加载碎片适配器
     **/
    public void setupPager() {
        // 碎片
        List<Fragment> fragments = new ArrayList<>();

        // 碎片添加
        fragments.add(jitterListFragment);
        fragments.add(jitterSettingsFragment);

        // 创建适配器
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate them.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setNoScroll(true);
        binding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 选择选项卡
     */
    public final void selectTab(int position) {
        // 页面
        binding.pager.setCurrentItem(position);

        // 图标
        tabIcons[0].setImageDrawable(ContextCompat.getDrawable(getContext(), position == 0 ? R.mipmap.tab_icon1_1 : R.mipmap.tab_icon1));
        // Each view gets its selected look only when position equals its index, so a position
        // other than 0 or 1 leaves both tabs looking unselected.
        tabIcons[1].setImageDrawable(ContextCompat.getDrawable(getContext(), position == 1 ? R.mipmap.tab_icon2_1 : R.mipmap.tab_icon2));

        // 下标
        tabIndicators[0].setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tabIndicators[1].setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);

        // 标题颜色
        tabTitles[0].setTextColor(getResources().getColor(position == 0 ? R.color.tab_title_1 : R.color.tab_title_2));
        tabTitles[1].setTextColor(getResources().getColor(position == 1 ? R.color.tab_title_1 : R.color.tab_title_2));
    }

    // 选择选项卡 第一项
    private void onFirstTabClick(View view) {
        selectTab(0);
    }

    // 选择选项卡 第二项
    private void onSecondTabClick(View view) {
        selectTab(1);

        // When remoteControlFlag is "1" the tab still switches but no jitter data is requested.
        if(activity.remoteControlFlag.equals("1")) {
            return;
        }

        // 如果没有数据，请求颤抖数据
        fillJitterValues();
    }

    /**
     * 绑定视图模型
     **/
    public void observeCurrency() {
        // 绑定视图模型
        viewModel.getDrawingShakeLive().observe(this, this::onCurrencyReceived);
    }

    // 数据收到
    private void onCurrencyReceived(CurrencyDataModel requestModel) {
        // 请求状态
        String status = requestModel.getState();

        // 处理请求状态
        if (handleAuthFailure(status)) {
            // handleAuthFailure is inherited; a true result ends handling, so a failed state adds
            // nothing to jitterValues.
            return;
        }

        // 处理返回数据
        if (requestModel.getData() == null) {
            return;
        }

        // 对颤抖列表进行赋值
        String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, requestModel.getData());
        // Replies are appended in arrival order, which need not match the request order 1 to 5.
        jitterValues.add(data);
    }

    // 填充颤抖数据
    public void fillJitterValues() {
        // 如果没有数据，则逐个请求颤抖模式
        if(jitterValues.size() <= 0) {
            // Sends five requests, for jitter models "1" through "5". Because the list fills only
            // as replies arrive, calling this again before any reply sends another five.
            for (int i = 1; i < 6; i++) {
                String index = String.valueOf(i);
                requestJitter(index);
            }
        }
    }

    // 请求颤抖
    public void requestJitter(String jitter) {
        // 网址
        String url = AppConfig.getBaseUrl() + "/feign/toyPearflowerBluetooth/getInstantJitter";

        // 设备参数
        Map<String, String> parameters = new HashMap<>();
        parameters.put("jitterModel", jitter);
        parameters.put("jitterTime", "3");

        // 填充加密传值
        String combine = activity.toyUid + "_" + DateUtils2.getCurrentTimeString();
        // The toy uid and the current time string are joined with an underscore and encrypted
        // together before being sent as toyUid.
        String dataString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, combine);
        parameters.put("toyUid", dataString);

        // 提交参数
        String loading = getString(R.string.loading) + "...";
        // A new loading dialog is built for each request and handed to the repository together
        // with the parameters.
        AlertDialog headers = DialogUtil.createLoadingDialog(getContext(), loading);
        viewModel.sendDrawingShake(getContext(), url, parameters, headers);
    }
}
