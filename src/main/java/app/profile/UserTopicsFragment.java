/*
 * Shows one user's posted topics as a paged list that loads lazily once the page becomes visible.
 * fetchData sets up the RecyclerView and adapter, wires the adapter's row callbacks, attaches the
 * ViewModel observers and requests page 1. Results come back as LiveData into handleTopicsResult,
 * onReportResult, playRecording or onDeleteResult. The topics list, pageNum and selectedPosition
 * are shared by all these handlers, so a reply is matched to the page or row that started it.
 * Whether the viewed user is the signed-in user decides both the adapter's chat flag and whether
 * the more dialog offers report or delete.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommunityTopicsAdapter;
import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.community.CommunityTopicViewModel;
import app.model.Payload;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import androidx.databinding.DataBindingUtil;

import audio.AudioPlayer;

public class UserTopicsFragment extends LazyFragment {


    // ViewModel 和数据绑定
    public CommunityTopicViewModel viewModel;
    public PLoadSwipeRefreshListTopBinding binding;


    // 数据相关
    public List<AllCommunityTopicsModel.DataBean.ListBean> topics; // 动态列表
    public CommunityTopicsAdapter topicsAdapter;// 动态适配器
    /**
     * Page numbers start at 1 and are sent with each request. loadMore increments this value and
     * refreshTopics resets it to 1. handleTopicsResult reads it to tell a first page from a later
     * one.
     */
    public int pageNum = 1; // 当前页码


    public String userId; // 用户id
    public ImageView audioIcon; // 音频图标
    public ProgressBar audioProgress; // 音频加载进度条
    public TextView audioDuration; // 音频时长显示
    /**
     * Row index of the last topic whose more dialog or detail screen was opened. reportTopic reads
     * the topic at this index, so it must still point at the same row when a report option is
     * tapped.
     */
    public int selectedPosition; // 记录当前选中的动态位置
    /**
     * Only loadMore assigns this field, so it is null for the first-page request and afterwards
     * holds the layout from the most recent load-more callback.
     */
    public RefreshLayout refreshLayout; // 刷新布局

    // 构造函数，接受非空的用户 ID
    public UserTopicsFragment(@NonNull String userId) {
        this.userId = userId;
    }

    public UserTopicsFragment() {
        // The no-argument constructor leaves userId empty. onCreateView restores the real id from
        // saved state when the fragment is recreated.
        this("");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves userId so that a recreated fragment, built through the empty constructor, can read
        // it back.
        outState.putString("userId", userId);
    }

    // 绑定 ViewModel 和视图
    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A saved value replaces the constructor value; the current userId is the fallback
            // when the key is absent.
            userId = savedInstanceState.getString("userId", userId);
        }
        // The binding and ViewModel are created only when an activity is attached; otherwise the
        // superclass view is returned.
        if (null != getActivity()) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
            // The ViewModel is scoped to this fragment as its owner, not to the activity.
            viewModel = new ViewModelProvider(this, factory).get(CommunityTopicViewModel.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    // 加载数据
    @Override
    public void fetchData() {
        // setupRecycler must run before init, because init attaches listeners to the adapter that
        // setupRecycler creates.
        setupRecycler();// 设置 RecyclerView
        init();// 初始化点击事件和滑动刷新
        observeViewModel();// 监听 ViewModel 数据变化
        loadTopics();// 请求动态数据
    }


    /**
     * 数据的配置and初始化
     */
    public void setupRecycler() {
        // A fresh list is created here and passed to the adapter. Later handlers append to it or
        // clear it and then notify the adapter.
        topics = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // The adapter receives 0 when the viewed user is the signed-in user and 1 otherwise. For
        // example, viewing your own profile gives 0.
        int showChat = prefs.getUserId().equals(userId) ? 0 : 1;

        topicsAdapter = new CommunityTopicsAdapter(getActivity(), topics, prefs, showChat);
        binding.recyclerView.setAdapter(topicsAdapter);
    }


    public void observeViewModel() {
        // 监听动态列表的数据变化
        viewModel.getTopicsData().observe(this, data -> handleTopicsResult(data));

        // 监听举报操作的结果
        viewModel.getReportLiveData().observe(this, data -> onReportResult(data));

        // 监听下载状态的结果
        viewModel.getDownloadLiveData().observe(this, file -> playRecording(file));

        // 监听删除操作的结果
        viewModel.getDeleteLiveData().observe(this, data -> onDeleteResult(data));
    }


    /**
     * 初始化基础的点击事件和滑动刷新功能
     */
    public void init() {
        // Pull-to-refresh is turned off on both layouts, so only load-more paging is driven by the
        // user. A reload from page 1 happens only after a delete.
        binding.swipeRefresh.setEnabled(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        // The comment callback opens the more dialog and the share callback opens the detail
        // screen. Both record the row in selectedPosition.
        topicsAdapter.setCommentListener((view, pos) -> openUserProfile(view, pos));
        topicsAdapter.setAudioListener((view, pos) -> playAudio(view, pos));
        topicsAdapter.setShareListener((view, pos) -> openTopicDetail(view, pos));


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // An offset of 0 means the list is scrolled to the very top.
                int scrollOffset = recyclerView.computeVerticalScrollOffset();

                // A downward step of more than 50 px in one callback posts a hide event for the
                // parent screen's button. An upward step of more than 50 px, or reaching the top,
                // posts a show event. Example: dy = 80 hides, dy = -20 at offset 0 shows, and dy =
                // 30 in mid-list posts nothing.
                if (dy > 50) {
                    //down
                    EventBus.getDefault().post(new Payload("PersonalCenterHideButton"));
                }
                if (dy < -50 || scrollOffset == 0) {
                    //up
                    EventBus.getDefault().post(new Payload("PersonalCenterShowButton"));
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * 执行网络请求，获取分页动态
     */
    public void loadTopics() {
        // Asks for 20 topics of userId at the current pageNum. The reply arrives through the
        // getTopicsData observer, not as a return value.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        viewModel.fetchPersonalDynamic(getActivity(),
                prefs.getServerUrl() + "/feign/community/queryAllCommunityTopics", params,
                refreshLayout);
    }


    // 上拉加载更多
    private void loadMore(RefreshLayout layout) {
        refreshLayout = layout;
        // The page number is advanced before the request, so loadTopics sends the next page.
        pageNum += 1;
        loadTopics();
    }

    // 显示更多操作对话框
    private void openUserProfile(View v, int pos) {
        selectedPosition = pos;
        // This uid is what the dialog's delete option uses to build the delete URL.
        int id = topics.get(pos).getUid();
        showMoreDialog(getActivity(), id);
    }

    // 播放音频
    private void playAudio(View itemView, int pos) {
        // Returns early when the fragment is detached, because the download needs a context.
        if (getContext() == null) return;
        // The tapped row's views are kept in fields so that playRecording, which runs later when
        // the download LiveData fires, updates that same row.
        audioIcon = itemView.findViewById(R.id.iv_voice);
        audioProgress = itemView.findViewById(R.id.audio_progress);
        audioDuration = itemView.findViewById(R.id.tv_duration);
        audioProgress.setVisibility(View.VISIBLE);
        // The local file name is the audio path with its first six characters dropped. The
        // download URL is the audio base URL followed by the full path.
        String audiofile = topics.get(pos).getAudioUrl().substring(6);
        String url = prefs.getAudioBaseUrl() + topics.get(pos).getAudioUrl();
        viewModel.downloadMusic(url, audiofile, getContext());
    }

    // 打开动态详情页
    private void openTopicDetail(View view, int pos) {
        selectedPosition = pos;
        Intent intent = new Intent(getActivity(), PostInfoActivity01.class);
        intent.putExtra("uid", String.valueOf(topics.get(pos).getUid()));
        // Launches the detail screen with the topic's uid as a string extra, requesting a result
        // with code 1259.
        startActivityForResult(intent, 1259);

    }


    /**
     * 处理动态数据的结果
     */
    private void handleTopicsResult(AllCommunityTopicsModel result) {


        try {

            // The progress bar is hidden as soon as any result arrives, including one that is
            // rejected below.
            binding.progressBar1.setVisibility(View.GONE);

            // When handleAuthFailure returns true for the state, the list and footer are left
            // untouched.
            if (handleAuthFailure(result.getState())) return;

            if (result.getData() == null) return;
            // A null list on page 1 shows the empty view. A null list on a later page skips
            // appending but still updates the footer and load-more state below.
            if (result.getData().getList() == null && pageNum == 1) {
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                return;
            }

            binding.swipeRefresh.setVisibility(View.GONE);

            int footerCount = 0;

            if (result.getData().getList() != null) {
                // New rows are announced as a range starting at the old size. For example, 20
                // existing rows plus 20 new rows gives notifyItemRangeInserted(20, 20).
                int itemPosition = topics.size();
                topics.addAll(result.getData().getList());
                topicsAdapter.notifyItemRangeInserted(itemPosition, topics.size() - itemPosition);
            }

            // The footer count is 1 only when there is no next page, and load-more stays enabled
            // only while hasNextPage is true.
            if (!result.getData().isHasNextPage()) {
                footerCount = 1;
            }

            topicsAdapter.setLoadState(footerCount, topics.size());
            binding.refreshLayout.setEnableLoadMore(result.getData().isHasNextPage());

        } catch (Exception e) {
            // Any exception, including one from a null result, is logged and the update is
            // dropped.
            LogUtil.logError("获取获取个人动态数据 错误：" + e);
        }
    }


    /**
     * Shows a dialog anchored to the bottom of the screen for one topic. For your own profile it
     * shows delete and hides report; for others it does the reverse. Report rows 1 to 6 send
     * report types "1" to "6", and delete uses the uid passed in.
     */
    public void showMoreDialog(final Context context, int uid) {
        View dialogView = View.inflate(context, R.layout.dialog_others_choice, null);

        final AlertDialog reportDialog = new AlertDialog.Builder(context).setView(dialogView).create();


        LinearLayout llTopicDialogReport = dialogView.findViewById(R.id.ll_topic_dialog_report);
        LinearLayout llTopicDialogDelete = dialogView.findViewById(R.id.ll_topic_dialog_delete);
        llTopicDialogReport.setVisibility(userId.equals(prefs.getUserId()) ? View.GONE : View.VISIBLE);
        llTopicDialogDelete.setVisibility(userId.equals(prefs.getUserId()) ? View.VISIBLE : View.GONE);

        dialogView.findViewById(R.id.tv_community_re1).setOnClickListener(view -> onReportOption1(reportDialog, view));
        dialogView.findViewById(R.id.tv_community_re2).setOnClickListener(view -> onReportOption2(reportDialog, view));
        dialogView.findViewById(R.id.tv_community_re3).setOnClickListener(view -> onReportOption3(reportDialog, view));
        dialogView.findViewById(R.id.tv_community_re4).setOnClickListener(view -> onReportOption4(reportDialog, view));
        dialogView.findViewById(R.id.tv_community_re5).setOnClickListener(view -> onReportOption5(reportDialog, view));
        dialogView.findViewById(R.id.tv_community_re6).setOnClickListener(view -> onReportOption6(reportDialog, view));
        dialogView.findViewById(R.id.tv_topic_dialog_delete).setOnClickListener(view -> deleteTopic(reportDialog, context, uid, view));

        //取消
        dialogView.findViewById(R.id.tv_comment_dialog_cancel).setOnClickListener(v -> dismissDialog(reportDialog, v));

        // A transparent window background lets the dialog layout's own shape show through.
        reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = reportDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        reportDialog.show();
    }

    public static void dismissDialog(AlertDialog reportDialog, View v) {
        reportDialog.dismiss();
    }


    private void deleteTopic(AlertDialog reportDialog, Context context, int uid, View v) {
        // The dialog is closed before the request is sent. The delete reply comes back through
        // onDeleteResult, which reloads the list from page 1.
        reportDialog.dismiss();
        viewModel.deleteTopic(context,
                prefs.getServerUrl() + "/feign/community/" + uid + "/deleteTopic");
    }


    // 判断举报原因
    private void onReportOption6(AlertDialog reportDialog, View v) {
        reportTopic("6", reportDialog);
    }

    private void onReportOption5(AlertDialog reportDialog, View v) {
        reportTopic("5", reportDialog);
    }

    private void onReportOption4(AlertDialog reportDialog, View v) {
        reportTopic("4", reportDialog);
    }

    private void onReportOption3(AlertDialog reportDialog, View v) {
        reportTopic("3", reportDialog);
    }

    private void onReportOption2(AlertDialog reportDialog, View v) {
        reportTopic("2", reportDialog);
    }

    private void onReportOption1(AlertDialog reportDialog, View v) {
        reportTopic("1", reportDialog);
    }

    /**
     * The report payload is taken from the topic at selectedPosition: its text and uid, a fixed
     * type of "2", and the chosen reason code. The dialog is optional, so a caller without one can
     * still report.
     */
    public void reportTopic(String reportType, @Nullable AlertDialog reportDialog) {


        if (reportDialog != null) reportDialog.dismiss();

        Map<String, String> params = new HashMap<>();

        params.put("content", topics.get(selectedPosition).getTopicContent());
        params.put("type", "2");
        params.put("reportType", reportType);
        params.put("uid", topics.get(selectedPosition).getUid() + "");


        viewModel.reportTopic(getActivity(), prefs.getServerUrl() + "/feign/userReport/saveReportRecord", params);
    }

    // 处理举报结果
    private void onReportResult(CurrencyModel result) {
        // A successful report only shows a toast; the list is not changed.
        if (handleAuthFailure(result.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.report_success));
    }


    // 播放录音并处理播放完成后的动作
    private void playRecording(File file) {
        // Runs when the download LiveData delivers a file. It uses the row views saved by the most
        // recent playAudio call.
        audioProgress.setVisibility(View.GONE);
        // The duration from FileUtils is shown with a trailing apostrophe, so 12 is displayed as
        // 12'.
        audioDuration.setText((FileUtils.getAudioDurationSeconds(file.getAbsolutePath()) + "'"));
        audioIcon.setBackgroundResource(R.drawable.anim_audio_playing);
        // The current player is stopped before the new clip starts.
        AudioPlayer.stop();
        // 开始播放动画
        ((AnimationDrawable) audioIcon.getBackground()).start();
        AudioPlayer.play(getActivity(), file.getAbsolutePath(), mp -> onPlaybackComplete(mp));

    }

    //播放结束处理
    private void onPlaybackComplete(MediaPlayer mediaPlayer) {
        // On completion the icon background is replaced, which ends the animation, and the player
        // is stopped.
        audioIcon.setBackgroundResource(2131755265);
        AudioPlayer.stop();
    }

    /**
     * 删除动态的结果
     */
    private void onDeleteResult(CurrencyModel result) {
        // After a successful delete the whole list is reloaded from page 1 instead of removing a
        // single row.
        if (handleAuthFailure(result.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.delete_success));
        refreshTopics();
    }


    // 刷新动态列表
    public void refreshTopics() {
        // pageNum is reset before clearing so that handleTopicsResult treats the reply as a first
        // page; a null list in that reply then shows the empty view.
        pageNum = 1;
        topics.clear();
        topicsAdapter.notifyDataSetChanged();
        loadTopics();
    }
}
