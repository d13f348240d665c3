/*
 * Help screen that shows a pull-to-refresh list of hot questions plus fixed help entries.
 * loadHotQuestions asks the shared UserRepository view model to fetch from the hot-question
 * endpoint. The LiveData observed in observeData passes each result to showHotQuestions, which
 * stops on an auth failure and otherwise sets a new adapter. Taps on the fixed entries go through
 * the layout's presenter, an ItemClickHandler, whose onItemClick maps a number to a screen.
 */
package taldedor.qiui.com.activity.personal.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.HelpQuestionAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityHelpFeedBackBinding;
import app.user.UserRepository;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.network.personal.QueryHotQuestionModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HelpFeedBackActivity extends ToyActivityBase {
    public ActivityHelpFeedBackBinding binding;
    public HelpQuestionAdapter helpAdapter;
    public UserRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_help_feed_back);
        // The view model is scoped to this activity and created through the application view-model
        // factory.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);

        // A lifecycle owner lets the binding observe LiveData used in the layout.
        binding.setLifecycleOwner(this);
        binding.setPresenter(new ItemClickHandler());
        hideSystemUi(0);

        init();
        initTitlebar();
        observeData();
        loadHotQuestions();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadHotQuestions();
    }

    public void loadHotQuestions() {
        Map<String, String> map = new HashMap<>();
        // An empty parameter map is sent, and the refresh layout is passed along with the request.
        viewModel.fetchHotQuestions(this, prefs.getHttpUrl() + "/feign/userQuestion/queryHotQuestion", map, binding.refreshLayout);
    }

    // 显示热门问题
    private void showHotQuestions(QueryHotQuestionModel model) {
        // When handleAuthFailure reports true, the current list is left untouched.
        if (handleAuthFailure(model.getState())) {
            return;
        }
        helpAdapter = new HelpQuestionAdapter(this, model.getData());
        binding.recyclerList.setAdapter(helpAdapter);
    }

    public void init() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // The list has no paging; only pull-to-refresh reloads it.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerList.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void observeData() {
        viewModel.getHotQuestionsLive().observe(this, model -> showHotQuestions(model));
    }

    public void initTitlebar() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    public class ItemClickHandler {
        public void onItemClick(int type) {
            Intent intent;
            // Types 0 and 1 open in-app screens, 3 and 4 open the web view with a document URL and
            // a type code, 2 only toasts its number, and any other value does nothing.
            switch (type) {
                case 0: // 申诉入口
                    intent = new Intent(HelpFeedBackActivity.this, AppealActivity.class);
                    startActivity(intent);
                    break;
                case 1: // 未领取会员通知
                    intent = new Intent(HelpFeedBackActivity.this, VipUnreceivedActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    ToastUtil.showToastCenter("2");
                    break;
                case 3: // 信为准则
                    intent = new Intent(HelpFeedBackActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.vendor.example/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/Android_xinwei_zhunze.pdf");
                    intent.putExtra("type", "9");
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(HelpFeedBackActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.vendor.example/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/Android_fang_pian_zhi_nan.pdf");
                    intent.putExtra("type", "8");
                    startActivity(intent);
                    break;
            }
        }

        public void onBackClick() {
        }
    }
}
