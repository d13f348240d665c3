/*
 * Shows a summary of toy socket messages and links to the device and system news screens. onCreate
 * sets up the binding and a ChatRepository view model, registers the LiveData observer, then
 * requests page 1 with 10 items; pull-to-refresh sends the same request again. Each response
 * reaches showNotices, which counts details with status 0 across every list entry and fills three
 * views: that count, the resolved text of the first non-empty push code, and the date of the first
 * positive create time. The nested NavigationActions object is handed to the layout as its
 * presenter for the two navigation clicks.
 */
package taldedor.qiui.com.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityNewsNoticeBinding;
import app.shop.ChatRepository;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.MessageResolver;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsNoticeActivity extends ToyActivityBase {
    public ActivityNewsNoticeBinding binding;
    public ChatRepository viewModel;

    /**
     * Stops the refresh spinner before any check, so every early return still clears it. On an
     * auth failure (as judged by handleAuthFailure) or a null or empty list it returns and leaves
     * the old texts in place. Any exception thrown while walking the nested lists, such as a
     * NullPointerException from a null detail list, is caught and logged.
     */
    private void showNotices(GetReceiveToysSocketMessage m) {
        try {
            binding.refreshLayout.setRefreshing(false);
            if(handleAuthFailure(m.getState())) return;
            if(m.getData()==null)return;
            if(m.getData().getList()==null)return;
            if(m.getData().getList().size()<=0)return;
            int i = 0;
            long createTime = 0;
            String pushCode = "";
            List<GetReceiveToysSocketMessage.DataBean.ListBean> myList = m.getData().getList();
            for (int ii = 0; ii < myList.size(); ii++) {
                //获取 ToySocketDetails
                for (int j = 0; j < myList.get(ii).getToySocketDetails().size(); j++) {
                    GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean myWeb = myList.get(ii).getToySocketDetails().get(j);

                    // Example: one entry whose details have statuses 0, 1, 0 gives i = 2, and
                    // pushCode and createTime come from the first of those two details.
                    if (myWeb.getStatus() == 0) {
                        i++;
                        // pushCode stays empty until a status-0 detail supplies a non-empty code;
                        // after that, later codes do not replace it.
                        if (pushCode.equals("")||pushCode.length()<=0) pushCode = myWeb.getPushCode();
                        if (createTime<=0) createTime = myWeb.getCreateTime();
                    }
                }
            }
            if (i > 0) {
                binding.titleText.setText(String.valueOf(i));
                binding.titleText.setVisibility(View.VISIBLE);
            }else{
                binding.titleText.setVisibility(View.GONE);
            }
            // An empty pushCode means no status-0 detail carried a code, so the fallback string is
            // shown.
            if (pushCode.length()>0) {
                binding.emptyText.setText(MessageResolver.resolvePushCode(pushCode,this));
            }else{
                binding.emptyText.setText(getString(R.string.text_no_new_notice));
            }
            if (createTime>0) {
                binding.actionText.setText(DateUtils2.formatTimestamp(createTime,"yyyy-MM-dd"));
                binding.actionText.setVisibility(View.VISIBLE);
            }else{
                binding.actionText.setVisibility(View.GONE);
            }
        }catch (Exception e){
            LogUtil.logError("获取设备消息 错误："+e);
        }
    }

    /**
     * Bound through setPresenter in onCreate, so click bindings in the layout call these methods.
     */
    public class NavigationActions {
        public void openDeviceNews() {
            Intent intent = new Intent(NewsNoticeActivity.this, DeviceNews01Activity.class);
            startActivity(intent);
        }

        public void openSystemNews() {
            Intent intent = new Intent(NewsNoticeActivity.this, SystemNewsActivity.class);
            startActivity(intent);
        }
    }


    public void observeMessages() {
        viewModel.getToySocketLiveData().observe(this,m-> showNotices(m));
    }



    public void loadMessages() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        // Only the first page of 10 is ever requested; the loading dialog is handed to the view
        // model together with the request.
        viewModel.fetchToyMessages(this, prefs.getBaseUrl() + "/feign/toySocketMessage/getReceiveToysSocketMessage", map, app.util.DialogUtil.createLoadingDialog(this));
    }


    public void initListeners() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Refresh only re-sends the request; showNotices turns the spinner off when the response
        // arrives.
        binding.refreshLayout.setOnRefreshListener(this::loadMessages);
    }

    public void init() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_news_notice);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ChatRepository.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new NavigationActions());
        hideSystemUi(0);
        init();
        initListeners();
        // The observer is registered before the first request is sent.
        observeMessages();
        loadMessages();
    }
}
