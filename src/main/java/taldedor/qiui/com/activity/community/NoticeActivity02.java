/*
 * Shows how many like, comment and vote notices the user has and opens a list for one of them.
 * observeCounts subscribes showCounts to the repository's LiveData before requestCounts asks the
 * count endpoint, so the reply is handled once it arrives. Tapping a type starts NoticeActivity03
 * with that type as an int extra.
 */
package taldedor.qiui.com.activity.community;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityNotice02Binding;
import app.user.UserRepository;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.personal.GetCommentByUserIdCountAndDetailsModel;
import taldedor.qiui.com.view.TitlebarView;

public class NoticeActivity02 extends ToyActivityBase {

    public ActivityNotice02Binding binding;//界面控件
    public UserRepository viewModel;//网络请求处理框架组件

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, 2131558529);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        //关联上ViewModel与xml文件的变量值
        binding.setLifecycleOwner(this);

        //设置xml文件里面按钮和事件相关的参数值，用于为各种View绑定点击事件
        binding.setEventHandler(new NoticeTypeListener());

        hideSystemUi(0);

        //初始化参数
        init();

        //初始化页面布局
        setupTitleBar();

        //设置观察监听者
        observeCounts();

        //初始加载
        requestCounts();
    }

    public class NoticeTypeListener {
        /**
         * The int goes to NoticeActivity03 as "type". That screen handles 0, 1 and 2 and closes
         * when the extra is missing.
         */
        public void onTypeClick(int type) {
            //点赞、评论、投票通知
            Intent intent = new Intent(NoticeActivity02.this, NoticeActivity03.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    public void init() {
    }

    public void setupTitleBar() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * 通过ViewModel 与 LiveData 观察数据源
     */
    public void observeCounts() {
        viewModel.getNotificationLive().observe(this, this::showCounts);
    }

    public void requestCounts() {
        // The endpoint path is appended to the base URL from prefs; the result comes back through
        // getNotificationLive.
        viewModel.fetchNotificationCount(this, prefs.getBaseUrl() + "/feign/community/countTopicInfoByUserId");
    }

    //设置点赞，评论，投票次数
    private void showCounts(GetCommentByUserIdCountAndDetailsModel model) {
        // Returns early when handleAuthFailure reports true for the state or when data is null,
        // leaving the three counts as they were.
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;

        // Each count has its own try block, so an exception while reading one is logged and the
        // other two are still shown.
        try {
            int likeCount = model.getData().getLikeCount();
            // The count is shown as a plain decimal string, so 7 becomes "7".
            binding.textTwo.setText(String.valueOf(likeCount));
        } catch (Exception e) {
            LogUtil.logError("点赞过的动态条数 错误：" + e.toString());
        }

        try {
            int commentCount = model.getData().getCommentCount();
            binding.textFive.setText(String.valueOf(commentCount));
        } catch (Exception e) {
            LogUtil.logError("评论过的动态条数 错误：" + e.toString());
        }

        try {
            int voteCount = model.getData().getVoteCount();
            binding.textEight.setText(String.valueOf(voteCount));
        } catch (Exception e) {
            LogUtil.logError("投票过的动态条数 错误：" + e.toString());
        }
    }
}
