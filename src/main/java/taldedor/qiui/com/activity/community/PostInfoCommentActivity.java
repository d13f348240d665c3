/*
 * Shows one comment, received as the Serializable "bean" extra, with its author's profile and a
 * paged list of its sub-comments. The user can reply, like, copy, delete or report from this page.
 * Each action builds a parameter map and goes through the PostActions view model. Results come
 * back on LiveData that observeViewModel routes to the on* handlers, and most of those call
 * reloadComments to fetch page 1 again. pageNum, loadLocked, comments and replyToUserId are shared
 * between the scroll listener, the click handlers and those result handlers. onCreate must set up
 * the binding before init, and build the adapter in initViews before the observers and the first
 * load deliver data.
 */
package taldedor.qiui.com.activity.community;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.ActivityPostInfoCommentBinding;
import app.toy.PostActions;
import app.ui.adapter.DynamicCommentAdapter;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import helper.EmojiPanel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.community.GetTopicCommentPageInfoModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostInfoCommentActivity extends ToyActivityBase {
    public PostActions viewModel;
    public final String tag = "评论页面的子评论页面";
    public ActivityPostInfoCommentBinding binding;
    public String topicId = "";
    public GetTopicCommentPageInfoModel.DataBean.ListBean currentComment;
    public DynamicCommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter; every change to it is followed by a notify call on
     * the adapter.
     */
    public final List<GetTopicCommentPageInfoModel.DataBean.ListBean> comments = new ArrayList<>();
    /**
     * Page index that starts at 1. The scroll listener increments it before asking for the next
     * page, and reloadComments sets it back to 1. onCommentsLoaded uses pageNum == 1 to decide
     * between replacing the list and appending to it.
     */
    public int pageNum = 1;
    public int totalCount;
    /**
     * Stops repeated page requests while scrolling. It is set when a page request starts and again
     * when a response has no data or an empty list, which stops paging. It is cleared by a
     * non-empty response or by reloadComments.
     */
    public boolean loadLocked = false;
    /**
     * An empty value means sendComment replies to the parent comment's author. Tapping a
     * sub-comment sets it to that sub-comment author's id, and resetReplyTarget sets it back to
     * the parent author's id.
     */
    public String replyToUserId = "";


    /**
     * Set as the layout's data-binding handler in onCreate, so the layout's click bindings call
     * these methods.
     */
    public class CommentActionHandler {

        public void onToggleEmoji() {
            binding.emojiPanel.setVisibility(
                    binding.emojiPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
            );
            // The visibility is toggled first, so the icon shows the new state: keling_8 while the
            // panel is visible, keling_7 while it is hidden.
            binding.emojiToggle.setImageResource(
                    binding.emojiPanel.getVisibility() == View.VISIBLE
                            ? R.drawable.keling_8
                            : R.drawable.keling_7
            );
        }

        public void onSendClick() {
            // All whitespace is stripped before the length check, so input such as "  \n" counts
            // as empty and only shows a toast.
            if (binding.commentInput.getText().toString()
                    .replaceAll("\\s*", "").length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.please_enter_the_content));
                return;
            }
            sendComment();
        }

        public void onBackClick() {
            finish();
        }
    }


    public void init() {
        Intent intent = getIntent();
        currentComment = (GetTopicCommentPageInfoModel.DataBean.ListBean)intent.getSerializableExtra("bean");
        topicId = getIntent().getStringExtra("topicId");
        // Each profile section has its own try block, so a missing field in one section is only
        // logged and does not stop the other sections from rendering.
        try {
            String partUrl = currentComment.getCommentUserDetail().getAvatar();
            // The avatar is stored as a relative path and is prefixed with the image base URL.
            String imageUrl = AppConfig.getImageBaseUrl() + partUrl;
            String userId = String.valueOf(currentComment.getCommentUserDetail().getUserId());
            String merchantId = currentComment.getCommentUserDetail().getMerchantId();
            ImageLoader.loadClickableAvatar(this, imageUrl, binding.avatarImage, userId, prefs, merchantId);
            binding.commentText.setText(currentComment.getCommentContent());
        } catch (Exception e){
            LogUtil.logError(tag+"头像加载错误："+e);
        }

        try {
            // vip
            String isVip = currentComment.getCommentUserDetail().getIsVip();
            ImageLoader.showVipBadge(this, binding.vipIcon, isVip, "1");
            // level
            String giftRank = String.valueOf(currentComment.getCommentUserDetail().getGiftRank());
            ImageLoader.showCrownBadge(this, binding.rankIcon, giftRank, binding.rankLayout, "1");
        } catch (Exception e){
            LogUtil.logError(tag+"vip图标+皇冠 加载错误："+e);
        }

        //是否为vip
        try {
            String isVip = currentComment.getCommentUserDetail().getIsVip();
            // Only the exact value "1" shows the VIP layout; a null isVip throws here and is
            // logged.
            binding.vipLayout.setVisibility(isVip.equals("1") ? View.VISIBLE : View.GONE);
        } catch (Exception e){
            LogUtil.logError(tag+"是否是VIP显示 加载错误："+e);
        }

        // 加载用户相关数据
        try {
            binding.nicknameText.setText(currentComment.getCommentUserDetail().getNickName());
            binding.timeText.setText(CommonUtils.localizeDateUnit(this,currentComment.getPostTime()));
            binding.sexLayout.setBackgroundResource(CommonUtils.getIconResId(currentComment.getCommentUserDetail().getSex()));
            binding.sexIcon.setImageDrawable(CommonUtils.getBadgeDrawable(this,currentComment.getCommentUserDetail().getSex(), 0));
            binding.ageText.setTextColor(CommonUtils.getColorForType(this,currentComment.getCommentUserDetail().getSex()));
            binding.ageText.setText(String.valueOf(currentComment.getCommentUserDetail().getAge()));
            binding.orientationText.setText(CommonUtils.getOrientationName(currentComment.getCommentUserDetail().getSexOrientation()));
            binding.attributeText.setText(CommonUtils.getRoleName(currentComment.getCommentUserDetail().getAttribute()));
        } catch (Exception e){
            LogUtil.logError(tag+"详情加载用户数据 加载错误："+e);
        }
    }

    public void initViews() {
        binding.contentText.setText(currentComment.getCommentContent());

        // Focusing the input hides the emoji panel and resets its toggle icon to the hidden-state
        // image.
        binding.commentInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && binding.emojiPanel.getVisibility() == View.VISIBLE) {
                binding.emojiPanel.setVisibility(View.GONE);
                binding.emojiToggle.setImageResource(R.drawable.keling_7);
            }
        });

        // Pressing Delete on an already empty input resets the reply target to the parent author.
        // Returning false lets the input still handle the key itself.
        binding.commentInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                String text = binding.commentInput.getText().toString();
                if (text.length() <= 0) {
                    resetReplyTarget();
                }
            }
            return false;
        });


        // Tapping the parent comment's text switches the reply target back to the parent comment's
        // author.
        binding.commentText.setOnClickListener(view -> resetReplyTarget());

        commentAdapter = new DynamicCommentAdapter(this, comments, prefs);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        binding.commentList.setLayoutManager(layoutManager);
        binding.commentList.setAdapter(commentAdapter);
        binding.commentList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 单击：回复
        commentAdapter.setContentClickListener((view, position, name) -> {
            try {
                replyToUserId = comments.get(position).getCommentUserDetail().getUserId()+"";
                binding.commentInput.setHint(getString(R.string.string_888)+"："+name);
            } catch (Exception e){
                LogUtil.logError(tag+"点击要回复的评论 错误："+e);
            }
        });

        //点赞
        commentAdapter.setReplyClickListener((view, position, result) -> {
            try {
                likeComment(comments.get(position).getUid()+"");
            } catch (Exception e){
                LogUtil.logError(tag+"评论的点赞 错误："+e);
            }
        });

        //长按：复制、删除、举报
        commentAdapter.setContentLongClickListener((view, position) -> {
            try {
                int uid = comments.get(position).getUid();
                int topicId = comments.get(position).getTopicId();
                int userId1 = comments.get(position).getCommentUserDetail().getUserId();
                comments.get(position).getUid();
                String content = comments.get(position).getCommentContent();
                showCommentMenu(uid, topicId, userId1, content);
            } catch (Exception e){
                LogUtil.logError("获取长按提示框的数据 错误："+e);
            }
            return true;
        });


        // 滑动监听
        binding.commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    int totalItemCount = adapter.getItemCount();
                    // 距离底部不足 15 条时预加载下一页
                    boolean touchBottom = lastVisibleItemPosition >= totalItemCount - 15;
                    if ( !loadLocked && touchBottom) {
                        loadLocked = true;
                        // pageNum is incremented before the request, so loadSubComments asks for
                        // the next page. Passing null means this background paging shows no
                        // loading dialog.
                        pageNum++;
                        loadSubComments(null);
                    }
                } catch (Exception e){
                    LogUtil.logError("消息页面 静默加载下一页数据 错误："+e);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void resetReplyTarget() {
        // Clears both the hint and the typed text, and makes the parent comment's author the reply
        // target again.
        binding.commentInput.setHint("");
        binding.commentInput.setText("");
        replyToUserId = currentComment.getCommentUserDetail().getUserId()+"";
    }

    private void scrollToLatest() {
        // Scrolls smoothly to the last item, which is the newest one loaded.
        binding.commentList.smoothScrollToPosition(commentAdapter.getItemCount() - 1);
    }

    public void loadSubComments(AlertDialog loadingDialog) {
        // The page size is fixed at 20, and parentCommentId limits the results to replies to the
        // current comment. loadingDialog may be null.
        Map<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        params.put("parentCommentId", String.valueOf(currentComment.getUid()));
        viewModel.getCommentList(this, AppConfig.getBaseUrl() + "/feign/community/getSubCommentPageInfo", params, loadingDialog);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {

        // Each observer is tied to this activity's lifecycle. Each handler first passes the
        // response state to handleAuthFailure and returns early if that call returns true.
        viewModel.getCommentResultLiveData().observe(this, this::onReplySucceeded);

        viewModel.getLikeStatusLiveData().observe(this, this::onLikeResult);

        // Results from reportPost arrive here and are handled by onDeleteFailed, which shows the
        // hint3 toast.
        viewModel.getReportLiveData().observe(this, this::onDeleteFailed);

        viewModel.getDeleteCommentLiveData().observe(this, this::onDeleteSucceeded);

        viewModel.getCommentListLiveData().observe(this, this::onCommentsLoaded);
    }


    public void sendComment() {
        //提交数据
        Map<String,String> params = new HashMap<>();
        params.put("commentContent",binding.commentInput.getText().toString());
        params.put("commentId",String.valueOf(currentComment.getUid()));
        params.put("parentId",String.valueOf(currentComment.getUid()));
        // When no sub-comment was chosen, the reply goes to the parent comment's author.
        if(replyToUserId.length() <= 0){
            params.put("replyUserId",currentComment.getCommentUserDetail().getUserId()+"");
        } else {
            params.put("replyUserId",replyToUserId);
        }
        params.put("topicUid",topicId);
        viewModel.addComment(this, AppConfig.getBaseUrl() + "/feign/community/saveTopicComment", params, DialogUtil.createLoadingDialog(this));
    }

    //举报
    public void submitReport(String reportType, AlertDialog sheetDialog) {
        // The report type sheet is dismissed before sending. The reported content is the parent
        // comment's text from commentText, and uid is the topicId, whichever sub-comment was
        // long-pressed.
        if (sheetDialog != null) sheetDialog.dismiss();
        Map<String,String> params = new HashMap<>();
        params.put("content",binding.commentText.getText().toString());
        params.put("type","2");
        params.put("reportType",reportType);
        params.put("uid",topicId);
        viewModel.reportPost(this, AppConfig.getBaseUrl() + "/feign/userReport/saveReportRecord", params);
    }



    //点赞
    public void likeComment(String uid) {
        // The like result triggers onLikeResult, which reloads page 1 so the like state is
        // refreshed.
        Map<String, String> params = new HashMap<>();
        params.put("commentId", uid);
        viewModel.toggleLike(this, AppConfig.getBaseUrl() + "/feign/community/likeTopic",
                params, DialogUtil.createLoadingDialog(this));
    }


    /**复制 删除 举报**/
    public void showCommentMenu(int uid, int topicId, int childId, String content) {
        try {
            View contentView = View.inflate(this, R.layout.dialog_send_phone, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(contentView).create();
            TextView textReport=contentView
                    .findViewById(R.id.tv_report);
            TextView deleteView = contentView.findViewById(R.id.btn_call);
            int masterId = currentComment.getCommentUserDetail().getUserId();

            // The delete option is shown when the current user id is "3", or matches the parent
            // comment's author, or matches the long-pressed sub-comment's author. Example: user
            // "42" long-pressing someone else's reply under another user's comment sees no delete
            // option.
            if (AppConfig.getUserId().equals("3") || String.valueOf(masterId).equals(AppConfig.getUserId()) || String.valueOf(childId).equals(AppConfig.getUserId())) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
            contentView.findViewById(R.id.btn_dmn).setOnClickListener(view -> {
                dialog.dismiss();
                CommonUtils.copyToClipboard(PostInfoCommentActivity.this, content);
            });
            textReport.setOnClickListener(view -> {
                dialog.dismiss();
                // The sub-comment author's id is passed as masterId, and showReportDialog uses it
                // to decide which option group to show.
                showReportDialog(this, String.valueOf(childId), String.valueOf(topicId));
            });
            deleteView.setOnClickListener(view -> {
                dialog.dismiss();
                showDeleteCommentDialog(getString(R.string.string_398), uid, topicId);
            });
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        } catch (Exception e){
            LogUtil.logError("长按弹出提示框 错误："+e);
        }
    }
    //删除话题评论
    public void showDeleteCommentDialog(String showText, int uid, int topicId) {
        View contentView = View.inflate(this, R.layout.view_dialog_force_offline, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView tv = contentView.findViewById(R.id.tv_time);
        tv.setText(showText);
        // In this dialog, the tv_cancel_btn view is the one that performs the delete. It calls
        // /feign/community/{uid}/{topicId}/deleteComment.
        contentView.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.deleteComment(this, AppConfig.getBaseUrl() + "/feign/community/" + uid + "/" + topicId + "/deleteComment");
        });
        contentView.findViewById(2131362324).setOnClickListener(v->dialog.dismiss());
        showDialogIfNeeded(dialog, 0);
    }
    //举报话题类型
    public void showReportDialog(Context context, String masterId, String topicId) {
        View contentView = View.inflate(context, R.layout.dialog_report, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(contentView)
                .create();

        // 两个布局
        LinearLayout ll1 = contentView.findViewById(R.id.ll1);
        LinearLayout ll2 = contentView.findViewById(R.id.ll2);
        // User "3" sees both option groups. Any other user sees ll1 when the content belongs to
        // someone else, and ll2 when masterId matches their own id.
        if (AppConfig.getUserId().equals("3")) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(!AppConfig.getUserId().equals(masterId) ? View.VISIBLE : View.GONE);
            ll2.setVisibility(!AppConfig.getUserId().equals(masterId) ? View.GONE : View.VISIBLE);
        }

        View tv1 = contentView.findViewById(R.id.tv1);
        View tv2 = contentView.findViewById(R.id.tv2);
        View tv3 = contentView.findViewById(R.id.tv3);
        View tv4 = contentView.findViewById(R.id.tv4);
        View tv5 = contentView.findViewById(R.id.tv5);
        View tv6 = contentView.findViewById(R.id.tv6);
        View tv7 = contentView.findViewById(R.id.tv7);

        // tv1 to tv6 send report types "1" to "6", and each dismisses this dialog first.
        tv1.setOnClickListener(v -> submitReport("1",dialog));
        tv2.setOnClickListener(v -> submitReport("2",dialog));
        tv3.setOnClickListener(v -> submitReport("3",dialog));
        tv4.setOnClickListener(v -> submitReport("4",dialog));
        tv5.setOnClickListener(v -> submitReport("5",dialog));
        tv6.setOnClickListener(v -> submitReport("6",dialog));
        // tv7 deletes the whole topic by topicId instead of reporting it.
        tv7.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.deletePost(this, AppConfig.getBaseUrl() + "/feign/community/" + topicId + "/deleteTopic");
        });

        // 选择取消后关掉弹窗
        contentView.findViewById(2131362324).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }


    // 发送话题评论
    private void onReplySucceeded(CurrencyModel result) {
        // After a successful reply, the input text, reply target, hint and focus are all cleared,
        // and page 1 is reloaded so the new reply appears in the list.
        if (handleAuthFailure(result.getState())) {
            return;
        }
        binding.commentInput.setText("");
        replyToUserId = "";
        binding.commentInput.setHint("");
        binding.commentInput.clearFocus();
        reloadComments();
    }

    private void onLikeResult(CurrencyModel result) {
        if (handleAuthFailure(result.getState())) {
            return;
        }
        reloadComments();
    }

    private void onDeleteFailed(CurrencyModel result) {
        if (handleAuthFailure(result.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.hint3));
    }

    // 获取子评论列表
    private void onCommentsLoaded(GetTopicCommentPageInfoModel result) {
        if (handleAuthFailure(result.getState())) {
            return;
        }

        // The lock is released first and set again on a missing or empty page. An empty page
        // therefore stops scroll paging until reloadComments runs.
        loadLocked = false;
        if (result.getData() == null) {
            loadLocked = true;
            return;
        }
        if (result.getData().getList() == null || result.getData().getList().size() <= 0) {
            loadLocked = true;
            // An empty first page, for example after the last sub-comment was deleted, clears the
            // items already shown.
            if (pageNum == 1) {
                comments.clear();
                commentAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (result.getData().getList() != null){
            if (pageNum == 1){
                //第一次刷新回到最底部
                totalCount = result.getData().getTotal();
                commentAdapter.setFloorCount(totalCount);
                comments.clear();
                comments.addAll(result.getData().getList());
                commentAdapter.notifyDataSetChanged();
                // After page 1 is loaded, the list scrolls to its last item after a 500 ms delay.
                binding.commentList.postDelayed(this::scrollToLatest, 500);
            } else {
                //刷新下一页数据时，不再回到最底部
                int positionStart = comments.size();
                comments.addAll(result.getData().getList());
                commentAdapter.notifyItemRangeInserted(positionStart, comments.size() - positionStart);
            }
        }
    }


    private void onDeleteSucceeded(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) {
            return;
        }
        reloadComments();
    }

    public void reloadComments() {
        // Resets paging so the next response replaces the whole list instead of being appended to
        // it.
        loadLocked = false;     // 进行了一次刷新后对下拉进行解锁
        pageNum = 1;
        loadSubComments(DialogUtil.createLoadingDialog(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_info_comment);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(PostActions.class);
        binding.setLifecycleOwner(this);

        binding.setHandler(new CommentActionHandler());

        hideSystemUi(0);

        AppConfig.setPageType("1");

        // init needs the binding created above; initViews builds the adapter that the observers
        // and the first load update.
        init();
        initViews();
        observeViewModel();
        EmojiPanel.attach(this, binding.contentLayout, binding.inputLayout, binding.commentInput);

        // The first page is loaded with a loading dialog, because pageNum starts at 1.
        loadSubComments(DialogUtil.createLoadingDialog(this));

    }

}
