/*
 * Shows one toy post in detail and lets the user vote on it, comment, reply, like comments,
 * report, share, send gifts and play its audio. The post arrives as a Gson-encoded "bean" extra
 * and is bound once in init, while the uid from the extra or a deep-link URI drives the detail and
 * gift-rank requests sent through ToyTopicViewModel. Each result comes back on a LiveData observed
 * in observeViewModel; most write actions end by calling requestTopicDetail again, so
 * onDetailLoaded redraws comments, participants, vote state and the countdown. Shared fields such
 * as topicUid, the reply target, comments, hasVoted and countdownSeconds carry state between these
 * callbacks, so init must run before any request or listener reads them.
 */
package taldedor.qiui.com.activity.community;

import app.util.DialogUtil;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ui.adapter.TopicCommentAdapter;

import audio.AudioPlayer;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import app.binding.ActivityToysInfo02Binding;

import taldedor.qiui.com.activity.transparent.GiveGiftActivity;
import taldedor.qiui.com.activity.vip.GiftListActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.intent.ShareBean;
import taldedor.qiui.com.bean.network.QueryAllToyTopicsModel;
import taldedor.qiui.com.bean.network.ToyTopicDetailModel;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import taldedor.qiui.com.R;

import app.media.VideoPlayUtil;

import navigation.ShareNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.ui2.ViewArrays;

import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;

import app.toy.ToyTopicViewModel;

/**
 * prefs.getHttpUrl() is prepended to every endpoint path sent to the view model and
 * prefs.getHttpImage() to every image, audio and video path, while prefs.getUid() is the current
 * user's id that ownership and vote checks compare against.
 */
public class ToysInfoActivity extends ToyActivityBase {
    /**
     * Built in setupListeners over the comments field; onDetailLoaded hands it each new server
     * list through setComments.
     */
    public TopicCommentAdapter commentAdapter;
    /**
     * Scoped to this activity through ViewModelProvider with the application factory; every
     * network call goes through it and each result returns on one of the LiveData streams wired in
     * observeViewModel.
     */
    public ToyTopicViewModel viewModel;
    public ActivityToysInfo02Binding binding;
    /**
     * The post decoded from the "bean" extra in init; bindTopicData, voting, sharing and
     * commenting read it, and a detail reload does not replace it, so onDetailLoaded mixes it with
     * fresh server data.
     */
    public QueryAllToyTopicsModel.DataBean.ListBean topic;
    /**
     * topicUid identifies the post in every request. An empty replyCommentId means a new top-level
     * comment, otherwise the comment being answered; an empty replyUserId and the post author's id
     * both make submitComment address the post author.
     */
    public String topicUid = "",
            replyCommentId = "", replyUserId = "";
    /**
     * The text of the comment whose long-press menu opened the report dialog, which the report
     * sends.
     */
    public String reportContent = "";
    public int countdownSeconds; // 剩余倒计时秒数
    /**
     * Only one timer runs at a time: startCountdown cancels the previous one before creating
     * another, and onDestroy cancels the last.
     */
    private Timer countdownTimer;

    /**
     * Set to true by onDetailLoaded when the current uid appears among the vote users and never
     * set back to false in this class; voteTopic uses it to block a second vote or master
     * application, and onDetailLoaded uses it to pick button colours and texts.
     */
    public boolean hasVoted =
            false; // true = 圆圈有颜色（已参与），false = 圆圈没颜色（未参与）
    /**
     * Replaced wholesale by onDetailLoaded; the adapter's click and long-click lambdas index into
     * this field by position, so it has to be the same list the adapter shows.
     */
    public List<ToyTopicDetailModel.DataBean.ToyTopicCommentsBean> comments = new ArrayList<>();
    /**
     * Latest vote users from the detail response; openParticipants serializes it, and it stays
     * empty until a response with vote users arrives.
     */
    public List<ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean> voteUsers = new ArrayList<>();
    /**
     * Current gift rank entries; openGiftList only opens the full list when this is non-empty.
     */
    public List<GiftRankModel.DataBean.RankListBean.ListBean> giftRankList = new ArrayList<>();

    /**
     * Nine thumbnail slots for multi-image posts, ordered tagTwo through badgeIcon; bindTopicData
     * loads image i into slot i and blanks or removes the unused ones.
     */
    public ImageView[] topicImageViews;
    /**
     * This and the four arrays below are parallel: index i in each holds the avatar, number, name,
     * VIP badge, count and crown view for gift rank entry i, filled by onGiftRankLoaded.
     */
    public ImageView[] rankAvatarViews;
    public TextView[] rankNumViews;
    public TextView[] rankNameViews;
    public ImageView[] rankVipViews;
    public TextView[] rankCountViews;
    public ImageView[] rankCrownViews;

    /**
     * Set as the binding's presenter in onCreate, so layout-bound clicks reach these methods; each
     * reads the outer activity's fields and so assumes init has already run.
     */
    public class onClickListener {
        public void playAudio( ) {
            // The loading bar stays up until showAudioPlayer hides it once the download arrives on
            // downloadedFileLiveData. The local path is the audio URL minus its first six
            // characters, while the download URL is the image base plus the full relative URL.
            binding.loadingBar.setVisibility(View.VISIBLE);
            String path = topic.getAudioUrl().substring(6);
            viewModel.downloadToyPostAudio(prefs.getHttpImage() + topic.getAudioUrl(), path, ToysInfoActivity.this);
        }

        public void openGiveGift( ) {
            // Gift type "2" with the post uid and the author's id as receiver; unlike
            // openGiveGiftChecked this does not check that topicUid is non-empty first.
            Intent intent = new Intent(ToysInfoActivity.this, GiveGiftActivity.class);
            intent.putExtra("giftType", "2");
            intent.putExtra("topicId", topicUid);
            intent.putExtra("receiveId", String.valueOf(topic.getUserDetail().getUserId()));
            startActivity(intent);
        }

        public void openGiftList( ) {
            // Does nothing until the gift rank has loaded at least one entry, and also returns
            // when the post uid is empty.
            if (giftRankList.size() > 0) {
                if (topicUid.length() <= 0) {
                    return;
                }
                nextIntent = new Intent(ToysInfoActivity.this, GiftListActivity.class);
                nextIntent.putExtra("aimId", topicUid);
                nextIntent.putExtra("receiveId", String.valueOf(topic.getUserDetail().getUserId()));
                nextIntent.putExtra("type", "2");
                startActivity(nextIntent);
            }
        }

        public void openGiveGiftChecked( ) {
            // Returns without opening the gift screen when the post uid is empty; otherwise it
            // sends the same extras as openGiveGift.
            if (topicUid.length() <= 0) {
                return;
            }
            Intent intent = new Intent(ToysInfoActivity.this, GiveGiftActivity.class);
            intent.putExtra("giftType", "2");
            intent.putExtra("topicId", topicUid);
            intent.putExtra("receiveId", String.valueOf(topic.getUserDetail().getUserId()));
            startActivity(intent);
        }

        public void openParticipants( ) {
            Intent intent = new Intent(ToysInfoActivity.this, ParticipantsActivity.class);
            // The participant screen receives the vote users as a fastjson string under "bean";
            // before a detail response arrives that is an empty list.
            intent.putExtra("bean", JSON.toJSONString(voteUsers));
            startActivity(intent);
        }

        public void voteTopic(int reduceFlag) {
            // Only status 1 accepts votes; any other status shows the voting-ended toast. This
            // check runs first, so an ended post never reaches the ownership check or the network.
            if (topic.getStatus() != 1) {
                ToastUtil.showToastCenter(getString(R.string.voting_period_ended));
                return;
            }

            // A missing originator or wearer yields an empty id here instead of a null
            // dereference, so the comparison below can still run.
            String topicOriginatorId =
                    topic.getUserDetail() != null
                            ? String.valueOf(topic.getUserDetail().getUserId())
                            : "";
            String topicAimUserId =
                    topic.getWearerUser() != null
                            ? String.valueOf(topic.getWearerUser().getUserId())
                            : "";

            // The post author and the wearer are refused; types 0 and 2 get one toast text and
            // every other type another.
            if (topicOriginatorId.equals(prefs.getUid())
                    || topicAimUserId.equals(prefs.getUid())) {
                ToastUtil.showToastCenter(
                        getString(
                                (topic.getType() == 0 || topic.getType() == 2)
                                        ? R.string.vote_not_toy_post_error
                                        : R.string.cannot_vote_own_post));
                return;
            }

            // Types 0 and 2 record a vote with the caller's reduceFlag; every other type sends a
            // master application instead. Either way nothing is sent once hasVoted is true, and
            // the result reloads the detail, which can set hasVoted.
            if (topic.getType() == 0 || topic.getType() == 2) {
                if (!hasVoted) {
                    saveTopicVote(reduceFlag);
                }
            } else { // 申请为主人
                if (!hasVoted) {
                    applyToBeMaster();
                }
            }
        }

        public void submitComment( ) {
            // Qualified with ToysInfoActivity.this because an unqualified call here would resolve
            // to this inner method of the same name and recurse.
            ToysInfoActivity.this.submitComment();
        }

        public void shareTopic( ) {
            appState.hideView(binding.addressLayout, 3);
        }

        public void reportTopic( ) {
            // Opens the video dialog for the post's video URL prefixed with the image base.
            VideoPlayUtil.showVideoDialog(ToysInfoActivity.this, prefs.getHttpImage() + topic.getVideoUrl());
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which reads its views; init sets topicUid and topic
        // before setupListeners, observeViewModel and the two requests use them, and the observers
        // are registered before the requests go out.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toys_info02);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()))
                        .get(ToyTopicViewModel.class);
        // With a lifecycle owner the binding can observe LiveData in its expressions and stops
        // doing so with this activity.
        binding.setLifecycleOwner(this);
        binding.setPresenter(new onClickListener());
        hideSystemUi(0);
        init();
        setupListeners();
        observeViewModel();
        requestTopicDetail();
        requestGiftRank();
    }

    @Override
    public void onDestroy( ) {
        // Stops the countdown before teardown so the timer thread stops posting ticks that write
        // to the binding.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    public void init( ) {
        // The "uid" extra is the default post id; a data URI, when present, replaces it with its
        // uid query parameter, and a URI without that parameter leaves topicUid null.
        topicUid = getIntent().getStringExtra("uid");
        Uri uri = getIntent().getData();
        if (uri != null) {
            String url = uri.toString();
            LogUtil.logError("url: " + uri);
            LogUtil.logError("scheme: " + uri.getScheme());
            LogUtil.logError("host: " + uri.getHost());
            LogUtil.logError("host: " + uri.getPort());
            LogUtil.logError("path: " + uri.getPath());
            List<String> params = uri.getPathSegments();
            LogUtil.logError("query: " + uri.getQuery());
            String id = uri.getQueryParameter("uid");
            LogUtil.logError("goodsId: " + id);
            topicUid = id;
        }
        // Gson decodes the post from the "bean" extra; with no extra fromJson returns null, and
        // bindTopicData's outer catch then logs the failure.
        topic =
                new Gson().fromJson(getIntent().getStringExtra("bean"),
                                    QueryAllToyTopicsModel.DataBean.ListBean.class);
        // Slot order matters: index i receives image i, and both hideImageViews and the per-count
        // cases in bindTopicData rely on this order.
        topicImageViews =
                ViewArrays.imageViewArray9(binding.tagTwo,
                                           binding.tagThree,
                                           binding.tagFour,
                                           binding.tagFive,
                                           binding.tagSix,
                                           binding.tagSeven,
                                           binding.tagEight,
                                           binding.tagNine,
                                           binding.badgeIcon);
        rankAvatarViews =
                ViewArrays.imageViewArray5(binding.markTwo,
                                           binding.markThree,
                                           binding.markFour,
                                           binding.markFive,
                                           binding.markSix);
        rankNumViews =
                ViewArrays.textViewArray5(binding.valueTwo,
                                          binding.detailOne,
                                          binding.detailTwo,
                                          binding.detailThree,
                                          binding.detailFour);
        rankNameViews =
                ViewArrays.textViewArray5(binding.summaryTwo,
                                          binding.summaryThree,
                                          binding.summaryFour,
                                          binding.summaryFive,
                                          binding.summarySix);
        rankVipViews =
                ViewArrays.imageViewArray5(binding.extraIconTwo,
                                           binding.extraIconThree,
                                           binding.extraIconFour,
                                           binding.extraIconFive,
                                           binding.extraIconSix);
        rankCountViews =
                ViewArrays.textViewArray5(binding.detailSix,
                                          binding.detailSeven,
                                          binding.detailEight,
                                          binding.detailNine,
                                          binding.detailTen);
        rankCrownViews =
                ViewArrays.imageViewArray5(binding.iconTwo,
                                           binding.iconThree,
                                           binding.iconFour,
                                           binding.iconFive,
                                           binding.iconSix);
        // Copying i into index gives each lambda its own effectively final value, so tapping slot
        // 4 opens the preview at image 4.
        for (int i = 0; i < topicImageViews.length; i++) {
            int index = i;
            topicImageViews[i].setOnClickListener(v -> onImageClick(index, v));
        }
        // Runs last in init because it needs topic and the view arrays set above.
        bindTopicData();
    }

    private void onImageClick(int index, View v) {
        // The preview starts at the tapped slot's index, which equals the image index because slot
        // i holds image i.
        openImagePreview(topic.getTopicImages(), index);
    }

    public void setupListeners( ) {
        binding.titleBar.setOnViewClick(
            new TitlebarView.TitlebarListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRightClick() {
                    // Any failure while building the share, such as a missing user detail, is
                    // logged and the share page is not opened.
                    try {
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareType("2"); // 设置分享类型
                        shareBean.setTitle(getString(R.string.app_name)
                                + " " + getString(R.string.share_invitation));
                        if (topic.getTopicContent() != null) {
                            // Content longer than 30 characters is cut to its first 30 plus "...",
                            // so a 45-character text becomes 33 characters; a null content leaves
                            // the share content unset.
                            if (topic.getTopicContent().length() > 30) {
                                shareBean.setContent(topic.getTopicContent().substring(0, 30)
                                                             + "...");
                            } else {
                                shareBean.setContent(topic.getTopicContent());
                            }
                        }
                        // Only the first post image is shared, prefixed with the image base; a
                        // post without images shares no image.
                        if (topic.getTopicImages() != null
                                && topic.getTopicImages().size() > 0) { // 设置分享图片
                            shareBean.setImageUrl(prefs.getHttpImage()
                                    + topic.getTopicImages().get(0).getTopicImgUrl());
                        }
                        shareBean.setUid(topicUid); // 帖子的id
                        shareBean.setUidUserID(String.valueOf(
                            topic.getUserDetail().getUserId())); // 发帖者的id
                        ShareNavigator.openShare(ToysInfoActivity.this,
                                                 shareBean); // 打开分享页面
                    } catch (Exception e) {
                        LogUtil.logError("玩具贴分享错误：" + e);
                    }
                }
            });
        // The adapter starts on the comments field; onDetailLoaded later passes in the server
        // list.
        binding.listView.setLayoutManager(new MyLinearLayoutManager(this));
        commentAdapter = new TopicCommentAdapter(this, comments, prefs);
        binding.listView.setAdapter(commentAdapter);

        // Overscroll effects are turned off on both the outer scroll view and the nested comment
        // list.
        binding.scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        binding.listView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        // Tapping a comment makes it the reply target: its uid becomes the parent comment, its
        // author the reply user, and the hint shows the text the adapter passes as option.
        commentAdapter.setOnCommentClickListener( // 点击回复用户
            (view, position, option) -> {
                try {
                    replyCommentId = ""
                            + comments.get(position).getUid(); // 设置本次的评论父级id
                    replyUserId = ""
                            + comments.get(position)
                                      .getCommentUserDetail()
                                      .getUserId(); // 设置用户id
                    binding.inputField.setHint(getString(R.string.ok_reply)
                                                       + "："
                                                       + option); // 设置输入框的提示信息
                } catch (Exception e) {
                    LogUtil.logError("点击要回复的评论 报错：" + e);
                }
            });
        // Pressing delete in an already empty field clears the reply target; returning false lets
        // the key event continue to its normal handling.
        binding.inputField.setOnKeyListener(
            (v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && binding.inputField.getText().toString().length()
                                <= 0) // 删除键 , 输入框信息长度为0
                {
                    clearReplyTarget(); // 清除回复目标
                }
                return false;
            });
        // Tapping the post text also clears the reply target.
        binding.captionThree.setOnClickListener(v -> clearReplyTarget());
        // The adapter's reply-click callback sends a like for that comment's uid;
        // onLikeTopicResult then reloads the detail.
        commentAdapter.setOnReplyClickListener(
            (view, position, option) -> {
                try {
                    likeComment(
                        String.valueOf(comments.get(position).getUid())); // 评论的点赞
                } catch (Exception e) {
                    LogUtil.logError("评论的点赞 报错：" + e);
                }
            });
        // Long-press opens the comment menu with the comment id, the post id, the author's id and
        // the comment text; returning true consumes the long-press even when building the menu
        // throws.
        commentAdapter.setOnCommentLongClickListener(
            (view, position) -> {
                try {
                    int uid = comments.get(position).getUid(); // 评论id
                    int toyUid = comments.get(position).getToyTopicId(); // 帖子id
                    int commentUserId = comments.get(position).getCommentUserDetail().getUserId();
                    int topicUid = comments.get(position).getUid();
                    showCommentMenu(
                        uid, toyUid, commentUserId, comments.get(position).getCommentContent());
                } catch (Exception e) {
                    LogUtil.logError("获取长按提示框的数据 错误：" + e);
                }
                return true;
            });
    }

    public void applyToBeMaster( ) {
        // Sends only the post uid; the result arrives on becomeHostLiveData and
        // onApplyMasterResult reloads the detail.
        Map<String, String> options = new HashMap<>();
        options.put("toyTopicId", topicUid);
        viewModel.applyToBecomeHost(
                    this,
                    prefs.getHttpUrl() + "/feign/applyMasterRecord/saveApplyMasterUser",
                    options,
                    DialogUtil.createLoadingDialog(this));
    }

    public void saveTopicVote(int reduceFlag) {
        // reduceFlag is passed through as text from voteTopic; onTopicVoted reloads the detail
        // afterwards.
        Map<String, String> options = new HashMap<>();
        options.put("toyTopicId", topicUid);
        options.put("reduceFlag", String.valueOf(reduceFlag));
        viewModel.voteTopic(
                this,
                prefs.getHttpUrl() + "/feign/toyVoteRecord/saveTopicVoteRecord",
                options,
                DialogUtil.createLoadingDialog(this));
    }

    /**
     * Builds the comment request from the input field and the current reply target; onCommentSaved
     * resets the input and target only after the response arrives.
     */
    public void submitComment( ) {
        Map<String, String> options = new HashMap<>();
        options.put("commentContent", binding.inputField.getText().toString()); // 评论信息
        // An empty reply target posts a top-level comment with parentId "0" and no commentId; a
        // reply sends the target's id as both commentId and parentId.
        if (replyCommentId.length() <= 0) {
            options.put("parentId", "0"); // 点击的回复的评论父id
        } else {
            options.put("commentId", replyCommentId); // 点击的回复的评论id
            options.put("parentId", replyCommentId); // 点击的回复的评论父id
        }
        // With no reply user the post author's id from topic.getUserId() is used, so a fresh
        // comment addresses the author.
        if (replyUserId.length() <= 0) {
            options.put("replyUserId",
                        "" + topic.getUserId()); // 回复的用户id (默认发帖用户)
        } else {
            options.put("replyUserId", replyUserId); // 回复的用户id
        }
        options.put("topicUid", topicUid); // 帖子id
        viewModel.saveTopicComment(
                this,
                prefs.getHttpUrl() + "/feign/toyTopic/saveToyTopicComment",
                options,
                DialogUtil.createLoadingDialog(this));
    }

    public void openImagePreview(
            List<QueryAllToyTopicsModel.DataBean.ListBean.ToyTopicImagesBean>
                    toyTopicImages,
            int i) {
        // Each image goes in its own extra named path0, path1 and so on, plus the start index as a
        // string: three images tapped at slot 2 give path0 to path2 and position "2".
        Intent intent = new Intent(ToysInfoActivity.this, ImageActivity.class);

        for (int j = 0; j < toyTopicImages.size(); j++) {
            String url = prefs.getHttpImage() + toyTopicImages.get(j).getTopicImgUrl();
            intent.putExtra("path" + j, url);
        }
        intent.putExtra("position", String.valueOf(i));
        startActivity(intent);
    }

    /**
     * Appends one label per code to whatever the view already shows, so each view should be filled
     * only once; bindTopicData runs once from init. A null or empty list leaves the view
     * untouched.
     */
    public void setVoteConditionText(List<String> list, int type, TextView textView) {
        if (list != null && list.size() > 0) {
            // A single "0" stands for every value and replaces the text with the whole-range
            // label.
            if (list.size() == 1 && list.get(0).equals("0")) { // 选择的是全部
                textView.setText(getString(R.string.whole));
            } else {
                // A code that is not an integer makes parseInt throw, which ends the loop and is
                // logged while keeping the labels appended so far.
                try {
                    for (int i = 0; i < list.size(); i++) {
                        switch (type) {
                            case 0: // 选择的国籍
                                textView.setText(
                                    textView.getText().toString()
                                        + " "
                                        + CommonUtils.getEnglishCountryName(
                                                Integer.parseInt(list.get(i))));
                                break;
                            case 1: // 选择的性别
                                textView.setText(
                                    textView.getText().toString()
                                        + " "
                                        + CommonUtils.getGenderName(
                                                Integer.parseInt(list.get(i))));
                                break;
                            case 2: // 选择的身份
                                textView.setText(
                                    textView.getText().toString()
                                        + " "
                                        + CommonUtils.getRoleName(Integer.parseInt(list.get(i))));
                                break;
                            case 3: // 选择的年龄
                                // Ages replace rather than append: the first entry shows one age
                                // and a second turns it into a range, so ["18","30"] ends as " 18
                                // ~ 30"; later entries are ignored.
                                if (i == 0) {
                                    textView.setText(" " + list.get(0));
                                }
                                if (i == 1) {
                                    textView.setText(" " + list.get(0) + " ~ " + list.get(1));
                                }
                                break;
                            case 4: // 角色定位
                                textView.setText(
                                    textView.getText().toString()
                                        + " "
                                        + CommonUtils.getOrientationName(
                                                Integer.parseInt(list.get(i))));
                                break;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logError("设置投票信息 错误：" + e.toString());
                }
            }
        }
    }

    /**
     * Restarts the on-screen countdown from countdownSeconds, which onDetailLoaded sets just
     * before calling this.
     */
    public void startCountdown( ) {
        // 详情每次刷新都会重新开始倒计时，先停止之前的计时器
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Ticks start immediately (delay 0) and repeat every 1000 ms on the timer's own thread.
        countdownTimer = new Timer();
        countdownTimer.schedule(
            new TimerTask() {
                private void tick( ) {
                    try {
                        // Decrements before displaying, so the first tick after a reload already
                        // shows one second less; for 5400 seconds it displays 5399. At zero the
                        // text stops changing but the timer keeps firing until cancelled.
                        if (countdownSeconds > 0) {
                            countdownSeconds--;
                            // splitDurationSafely splits the remaining seconds into four parts,
                            // each padded to two digits and joined with colons; a null result
                            // leaves the previous text in place.
                            long[] t = TimeUtils.splitDurationSafely(countdownSeconds);
                            if (t != null) {
                                String display =
                                        CommonUtils.formatTwoDigitsLong(t[0])
                                                + ":"
                                                + CommonUtils.formatTwoDigitsLong(t[1])
                                                + ":"
                                                + CommonUtils.formatTwoDigitsLong(t[2])
                                                + ":"
                                                + CommonUtils.formatTwoDigitsLong(t[3]);
                                binding.captionTwo.setText(display);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logError("定时锁 倒计时 错误：" + e);
                    }
                }

                @Override
                public void run( ) {
                    // Views may only be touched on the UI thread, so each tick is posted there;
                    // this also keeps countdownSeconds changes on the same thread as
                    // onDetailLoaded's resets.
                    runOnUiThread(this::tick);
                }
            },
            0,
            1000);
    }

    /**
     * Restores the default target: no parent comment and the post author as reply user, which
     * submitComment treats the same as an empty replyUserId.
     */
    public void clearReplyTarget( ) {
        binding.inputField.setHint("");
        binding.inputField.setText("");
        replyCommentId = "";
        replyUserId = "" + topic.getUserId();
    }

    /**
     * Shows the bottom menu for one comment with copy, report and, for permitted users, delete;
     * option is the comment's text.
     */
    public void showCommentMenu(
            int uid, int toyUid, int commentUserId, String option) // 设备帖子 - 评论
    {
        try {
            View view = View.inflate(this, R.layout.dialog_clicked_post_comment_menu, null);
            final AlertDialog alertDialog =
                    new AlertDialog.Builder(this).setView(view).create();
            TextView shareTopic = view.findViewById(R.id.share_topic);
            TextView deleteTopic = view.findViewById(R.id.delete_topic);

            // This local topicUid is the post author's user id and shadows the field of the same
            // name. Delete is shown only to the uid "3", the post author or the comment author;
            // everyone else has it removed with GONE.
            int topicUid = topic.getUserDetail().getUserId();
            boolean isTopicAuthor = String.valueOf(topicUid).equals(prefs.getUid()),
                    isCommentAuthor = String.valueOf(commentUserId).equals(prefs.getUid()),
                    isAdmin = prefs.getUid().equals("3");
            if (isAdmin || isTopicAuthor || isCommentAuthor) {
                deleteTopic.setVisibility(View.VISIBLE);
            } else {
                deleteTopic.setVisibility(View.GONE);
            }
            // 复制
            view.findViewById(R.id.copy_all_tv)
                .setOnClickListener(
                    v -> { // 把 selectable 和文本相关控件 TextView、EditText 里的文本复制到剪贴板上
                        // Dismisses first, then copies the full comment text passed as option.
                        alertDialog.dismiss();
                        CommonUtils.copyToClipboard(this, option);
                    });
            // Despite its name, this item opens the report dialog, passing the comment author's
            // id and then the comment id.
            shareTopic.setOnClickListener( // 举报
                (v) -> {
                    alertDialog.dismiss();
                    // Storing the text before opening the dialog lets submitReport send it later,
                    // after this menu is gone.
                    reportContent = option;
                    showReportDialog(this, String.valueOf(commentUserId), String.valueOf(uid));
                });
            deleteTopic.setOnClickListener(
                v -> {
                    alertDialog.dismiss();
                    // Passes the comment id and then the post id, which showDeleteDialog receives
                    // as userUid and topicUid.
                    showDeleteDialog(getString((R.string.whether_delete_this_comment)),
                                     uid,
                                     toyUid);
                });
            view.findViewById(2131362323)
                .setOnClickListener(v -> alertDialog.dismiss());
            // A transparent window background and bottom gravity show only the inflated layout,
            // anchored to the bottom of the screen.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();
        } catch (Exception e) {
            LogUtil.logError("长按弹出提示框 错误：" + e);
        }
    }

    /**
     * Asks for confirmation; only the delete button calls the view model, with the path
     * /feign/toyTopic/{userUid}/{topicUid}/deleteToyTopicComment, so comment 57 on post 12 gives
     * /feign/toyTopic/57/12/deleteToyTopicComment. onRefreshOnSuccess reloads the detail
     * afterwards.
     */
    public void showDeleteDialog(String dialogOption, int userUid, int topicUid) {
        View view = View.inflate(this, R.layout.dialog_comment_delete, null);
        AlertDialog alertDialog =
                new AlertDialog.Builder(this).setView(view).create();
        TextView selected_dialog_tv = view.findViewById(R.id.selected_dialog_tv);

        selected_dialog_tv.setText(dialogOption);
        view.findViewById(R.id.delete_tv)
                .setOnClickListener(
                    v -> {
                        alertDialog.dismiss();
                        viewModel.deleteComment(
                                this,
                                prefs.getHttpUrl() + "/feign/toyTopic/" + userUid + "/" + topicUid
                                + "/deleteToyTopicComment");
                    });
        view.findViewById(R.id.cancel)
                .setOnClickListener(v -> alertDialog.dismiss());
        showDialogIfNeeded(alertDialog, 0);
    }

    /**
     * Sends the comment id to the like endpoint; the response only triggers a reload in
     * onLikeTopicResult.
     */
    public void likeComment(String commentId) {
        Map<String, String> options = new HashMap<>();
        options.put("commentId", commentId);
        viewModel.toggleLike(
                this, prefs.getHttpUrl() + "/feign/toyTopic/likeToyTopic", options);
    }

    /**
     * Report types four and five depend on who reports: uid "3" sees both, anyone else sees four
     * when the commentId argument differs from their uid and five when it matches. The caller
     * passes the comment author's id here, so reporting one's own comment shows five instead of
     * four.
     */
    public void showReportDialog(Context context, String commentId, String currentUid) {
        View view = View.inflate(context, R.layout.dialog_topic_option, null);
        AlertDialog alertDialog =
                new AlertDialog.Builder(context).setView(view).create();
        LinearLayout reportTypeFour = view.findViewById(R.id.report_types_four);
        LinearLayout reportTypeFive = view.findViewById(R.id.report_types_five);
        if (prefs.getUid().equals("3")) { // 如果当前用户是管理员 显示所有的举报选项
            reportTypeFour.setVisibility(View.VISIBLE);
            reportTypeFive.setVisibility(View.VISIBLE);
        } else { // 如果当前用户不是管理员
            if (!prefs.getUid().equals(commentId)) {
                reportTypeFour.setVisibility(View.VISIBLE);
                reportTypeFive.setVisibility(View.GONE);
            } else {
                reportTypeFour.setVisibility(View.GONE);
                reportTypeFive.setVisibility(View.VISIBLE);
            }
        }
        TextView type_title = view.findViewById(R.id.type_title);
        type_title.setVisibility(View.GONE);
        // Each of the six report rows maps to a fixed reportType string "1" to "6" and passes this
        // dialog so submitReport can dismiss it.
        view.findViewById(R.id.report_type_one)
                .setOnClickListener(v -> reportType1(alertDialog, v));
        view.findViewById(R.id.report_type_two)
                .setOnClickListener(v -> reportType2(alertDialog, v));
        view.findViewById(R.id.report_type_three)
                .setOnClickListener(v -> reportType3(alertDialog, v));
        view.findViewById(R.id.report_type_four)
                .setOnClickListener(v -> reportType4(alertDialog, v));
        view.findViewById(R.id.report_type_five)
                .setOnClickListener(v -> reportType5(alertDialog, v));
        view.findViewById(R.id.report_type_six)
                .setOnClickListener(v -> reportType6(alertDialog, v));
        view.findViewById(R.id.cancel)
                .setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.show();
    }

    /**
     * A null dialog is accepted, and dismissal happens before the request. The report carries type
     * "2", the chosen reportType, the post uid and reportContent as stored by the comment menu;
     * onStatusToast shows the thanks toast when it succeeds.
     */
    public void submitReport(String reportType, AlertDialog alertDialog) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        Map<String, String> options = new HashMap<>();
        // The report content is the text of the comment whose menu opened the report dialog.
        options.put("content", reportContent);
        options.put("type", "2");
        options.put("reportType", reportType); // 举报类型
        options.put("uid", topicUid); // uid
        viewModel.reportTopic(
                this, prefs.getHttpUrl() + "/feign/userReport/saveReportRecord", options);
    }

    private void reportType1(AlertDialog dialog, View view) {
        submitReport("1", dialog);
    }

    private void reportType2(AlertDialog dialog, View view) {
        submitReport("2", dialog);
    }

    private void reportType3(AlertDialog dialog, View view) {
        submitReport("3", dialog);
    }

    private void reportType4(AlertDialog dialog, View view) {
        submitReport("4", dialog);
    }

    private void reportType5(AlertDialog dialog, View view) {
        submitReport("5", dialog);
    }

    private void reportType6(AlertDialog dialog, View view) {
        submitReport("6", dialog);
    }

    /**
     * Observers are bound to this activity's lifecycle, so callbacks stop after it is destroyed.
     * Results for comment, vote, master application, like and delete all reload the detail; the
     * report result only shows a toast, and a downloaded file starts playback.
     */
    public void observeViewModel( ) {
        viewModel
                .topicLiveData()
                .observe(this,
                         model -> onDetailLoaded(model));
        viewModel.giftRankLiveData().observe(this, model -> onGiftRankLoaded(model));
        viewModel.saveCommentLiveData().observe(this, model -> onCommentSaved(model));
        viewModel.voteResultLiveData().observe(this, model -> onTopicVoted(model));
        viewModel.becomeHostLiveData().observe(this, model -> onApplyMasterResult(model));
        viewModel.likeResultLiveData().observe(this, model -> onLikeTopicResult(model));
        viewModel.deleteCommentLiveData().observe(this, model -> onRefreshOnSuccess(model));
        viewModel.reportResultLiveData().observe(this, model -> onStatusToast(model));
        viewModel
                .downloadedFileLiveData()
                .observe(this,
                         file -> showAudioPlayer(file));
    }

    /**
     * Fills the static part of the post once from the intent's copy: author block, text, images,
     * audio and video panels, time, location and the five condition labels. Each author group has
     * its own try so a failure in one does not stop the rest, and the outer catch covers the
     * remaining steps.
     */
    public void bindTopicData( ) {
        try {
            if (topic.getUserDetail() != null) {
                try {
                    String iconUrl = prefs.getHttpImage() + topic.getUserDetail().getAvatar();
                    String avatarClickValue = String.valueOf(topic.getUserDetail().getUserId());
                    // The avatar is clickable and carries the author's user id as its click value.
                    ImageLoader.loadClickableImage(this, iconUrl, binding.markOne, avatarClickValue);
                } catch (Exception e) {
                    LogUtil.logError("头像加载错误：" + e.toString());
                }
                try {
                    String vipState = topic.getUserDetail().getIsVip();
                    String vipClickValue = "1";
                    ImageLoader.showVipBadge(this, binding.extraIconOne, vipState, vipClickValue);
                    String crownLevelText = String.valueOf(topic.getUserDetail().getGiftRank());
                    String crownClickValue = "1";
                    ImageLoader.showCrownBadge(
                            this, binding.iconOne, crownLevelText, binding.detailFive, crownClickValue);
                } catch (Exception e) {
                    LogUtil.logError("vip图标+皇冠 加载错误：" + e);
                }
                try {
                    binding.summaryOne.setText(topic.getUserDetail().getNickName());
                    BitmapUtils.setCollectionImage(
                            this, topic.getUserDetail().getCountry(), binding.arrowIcon);
                    Drawable genderDrawable =
                            CommonUtils.getLevelIconOrDefault(this, topic.getUserDetail().getSex());
                    binding.headIcon.setImageDrawable(genderDrawable);
                    binding.titleText.setText(String.valueOf(topic.getUserDetail().getAge()));
                    Drawable attributeDrawable =
                            CommonUtils.getCategoryIcon(this, topic.getUserDetail().getAttribute());
                    binding.backIcon.setImageDrawable(attributeDrawable);
                    Drawable orientationDrawable =
                            CommonUtils.getBadgeIcon(this, topic.getUserDetail().getSexOrientation());
                    binding.actionIcon.setImageDrawable(orientationDrawable);
                } catch (Exception e) {
                    LogUtil.logError("个人信息加载错误：" + e.toString());
                }
            }
            binding.captionThree.setText(topic.getTopicContent());
            if (topic.getTopicImages() != null && topic.getTopicImages().size() > 0) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                // Thumbnails are loaded only for two or more images; a single image goes to tagOne
                // below through loadPostImage instead.
                for (int i = 0; i < topic.getTopicImages().size(); i++) {
                    if (topic.getTopicImages().size() > 1) {
                        String imageUrl =
                                prefs.getHttpImage() + topic.getTopicImages().get(i).getTopicImgUrl();
                        ImageLoader.loadImage(this, imageUrl, topicImageViews[i]);
                    }
                }
                final int visible = View.VISIBLE, invisible = View.INVISIBLE;
                // Slot indices 0–2, 3–5 and 6–8 are handled as groups: unused slots inside a
                // partly filled group become INVISIBLE so they keep their space, and wholly unused
                // groups become GONE. With 4 images slots 0–3 show, 4 and 5 are blank, and 6–8 are
                // removed; with 1 image all nine are removed and tagOne is used.
                switch (topic.getTopicImages().size()) {
                    case 1:
                        ImageLoader.loadPostImage(this, prefs.getHttpImage() + topic.getTopicImages().get(0).getTopicImgUrl(), binding.tagOne, 1);
                        binding.tagOne.setVisibility(visible);
                        binding.tagOne.setOnClickListener(v -> onSingleImageClick(v));
                        hideImageViews(0);
                        break;
                    case 2:
                        binding.tagFour.setVisibility(invisible);
                        hideImageViews(3); // 只显示前两个，隐藏后面所有
                        break;
                    case 3:
                        hideImageViews(3); // 显示3个，隐藏后面所有
                        break;
                    case 4:
                        binding.tagSix.setVisibility(invisible);
                        binding.tagSeven.setVisibility(invisible);
                        hideImageViews(6); // 显示4个，隐藏后面所有
                        break;
                    case 5:
                        binding.tagSeven.setVisibility(invisible);
                        hideImageViews(6); // 显示5个，隐藏后面所有
                        break;
                    case 6:
                        hideImageViews(6); // 显示6个，隐藏后面所有
                        break;
                    case 7:
                        binding.tagNine.setVisibility(invisible);
                        binding.badgeIcon.setVisibility(invisible);
                        break;
                    case 8:
                        binding.badgeIcon.setVisibility(invisible);
                        // 只隐藏第9个
                        break;
                    // Nine images leave every slot visible.
                    default: // 9个或更多，使用所有View
                        break;
                }
            }
            // The audio row is shown only when the post has an audio URL.
            binding.headerLayout.setVisibility(topic.getAudioUrl() != null ? View.VISIBLE : View.GONE);
            try { // 视频不空
                // The video panel appears only for video type 1 with a non-empty URL; any other
                // case, or an exception while loading, hides it.
                if (topic.getVideoType() == 1 && topic.getVideoUrl() != null
                        && topic.getVideoUrl().length() > 0) {
                    String videoImageUrl = prefs.getHttpImage() + topic.getVideoUrl();
                    ImageLoader.loadVideoImageInLayout(
                            this, videoImageUrl, binding.shareIcon, binding.bottomPanel);
                } else {
                    binding.bottomPanel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                binding.bottomPanel.setVisibility(View.GONE);
                LogUtil.logError("视频的加载数据逻辑出现了错误");
            }
            // The post time is localized, and the location is prefixed with a middle dot only when
            // present.
            binding.labelSeven.setText(CommonUtils.localizeDateUnit(this, topic.getPostTime()));
            if (topic.getLocalName() != null) {
                binding.noteTwo.setText("·" + topic.getLocalName());
            }
            // Each condition list targets its own label with a type code: 0 countries, 1 sexes, 2
            // attributes, 3 ages, 4 orientations. A null condition detail throws here and the
            // outer catch skips all five.
            setVoteConditionText(topic.getToyPlayConditionDetail().getCountrys(), 0, binding.labelFour);
            setVoteConditionText(topic.getToyPlayConditionDetail().getSexs(), 1, binding.labelFive);
            setVoteConditionText(topic.getToyPlayConditionDetail().getAttributes(), 2, binding.labelThree);
            setVoteConditionText(topic.getToyPlayConditionDetail().getAges(), 3, binding.labelTwo);
            setVoteConditionText(topic.getToyPlayConditionDetail().getSexOrientations(), 4, binding.labelSix);
        } catch (Exception e) {
            LogUtil.logError("加载帖子 错误：" + e);
        }
    }

    private void onSingleImageClick(View view) {
        // Single-image posts always preview from index 0.
        openImagePreview(topic.getTopicImages(), 0);
    }

    /**
     * Master application results reload the detail, where hasVoted and the button texts are
     * recalculated.
     */
    private void onApplyMasterResult(CurrencyModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            requestTopicDetail();
        } catch (Exception e) {
            LogUtil.logError("申请成为主人 错误：" + e);
        }
    }

    /**
     * Runs when playback finishes: replaces the animated background with the static player icon
     * and stops the player.
     */
    private void onAudioCompleted(MediaPlayer mp) {
        binding.menuIcon.setBackgroundResource(R.mipmap.player_icon);
        AudioPlayer.stop();
    }

    /**
     * Called with each downloaded audio file; hides the loading bar, shows the duration and starts
     * playback with the play animation.
     */
    private void showAudioPlayer(File file) {
        try {
            binding.loadingBar.setVisibility(View.GONE);
            // The duration is cast to int and shown with an apostrophe, so 12 becomes "12'".
            int second = (int) FileUtils.getAudioDurationSeconds(file.getAbsolutePath());
            binding.nameText.setText(second + "'"); // 设置播放时间
            binding.menuIcon.setBackgroundResource(R.drawable.audio_play_anim); // 设置播放按钮
            // Stops any earlier playback before starting this file; the cast needs audio_play_anim
            // to be an AnimationDrawable, and any failure is logged with the loading bar already
            // hidden.
            AudioPlayer.stop();
            ((AnimationDrawable) binding.menuIcon.getBackground()).start();
            AudioPlayer.play(this, file.getAbsolutePath(), mp -> onAudioCompleted(mp));
        } catch (Exception e) {
            LogUtil.logError("mp3下载音频 错误：" + e);
        }
    }

    /**
     * Redraws everything that changes after each detail request: comments, participants and
     * hasVoted, button colours and texts per post type, the type-2 vote bar and countdown, and the
     * remaining-time label. Each section has its own try so a failure in one still lets the later
     * ones run.
     */
    private void onDetailLoaded(ToyTopicDetailModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            if (model.getData() == null) {
                return;
            }
            try { // 评论数据
                if (model.getData().getToyTopicComments() != null
                        && model.getData().getToyTopicComments().size() > 0) {
                    binding.labelOne.setVisibility(View.VISIBLE);
                    binding.listView.setVisibility(View.VISIBLE);
                    // The field is reassigned, so the adapter's position-based callbacks read the
                    // same list the adapter now shows. With no comments the header and list are
                    // hidden but the previous list stays in the field.
                    comments = model.getData().getToyTopicComments(); // 获取评论数据
                    commentAdapter.setComments(comments); // 加载评论数据
                } else {
                    binding.labelOne.setVisibility(View.GONE);
                    binding.listView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.logError("加载评论数据 错误：" + e.toString());
            }
            try { // 获取参与的玩家数据
                String votedText;
                if (model.getData().getToyTopicVoteUsers() != null
                        && model.getData().getToyTopicVoteUsers().size() > 0) { // 当前帖子是否有人参与
                    // Shows the participant count between two strings, so four vote users display
                    // the participated text, 4 and the trailing text.
                    votedText =
                            getString(R.string.participated)
                                    + " "
                                    + model.getData().getToyTopicVoteUsers().size()
                                    + " "
                                    + getString(R.string.wait_etc);
                    // A match on the current uid sets hasVoted; parseInt runs for each user, so a
                    // non-numeric stored uid throws and the catch below skips the participant
                    // text.
                    for (int i = 0; i < model.getData().getToyTopicVoteUsers().size(); i++) {
                        if (model.getData()
                                    .getToyTopicVoteUsers()
                                    .get(i)
                                    .getVoteSmallUser()
                                    .getUserId()
                                == Integer.parseInt(prefs.getUid())) {
                            hasVoted = true;
                        }
                    }
                    voteUsers = model.getData().getToyTopicVoteUsers(); // 获取参与的玩家数据
                    // Up to three avatars are shown, one per available user; slots beyond the
                    // count keep whatever visibility they already had.
                    try {
                        // 有几条数据 显示几条 (最多显示 3 条)
                        if (voteUsers.size() >= 1) {
                            binding.footerIconOne.setVisibility(View.VISIBLE);
                            String iconUrl1 =
                                    prefs.getHttpImage()
                                            + voteUsers.get(0).getVoteSmallUser().getAvatar();
                            String uid1 =
                                    String.valueOf(voteUsers.get(0).getVoteSmallUser().getUserId());
                            ImageLoader.loadClickableImage(
                                    this, iconUrl1, binding.footerIconOne, uid1);
                        }
                        if (voteUsers.size() >= 2) {
                            binding.footerIconTwo.setVisibility(View.VISIBLE);
                            String iconUrl2 =
                                    prefs.getHttpImage()
                                            + voteUsers.get(1).getVoteSmallUser().getAvatar();
                            String uid2 =
                                    String.valueOf(voteUsers.get(1).getVoteSmallUser().getUserId());
                            ImageLoader.loadClickableImage(
                                    this, iconUrl2, binding.footerIconTwo, uid2);
                        }
                        if (voteUsers.size() >= 3) {
                            binding.footerIconThree.setVisibility(View.VISIBLE);
                            String iconUrl3 =
                                    prefs.getHttpImage()
                                            + voteUsers.get(2).getVoteSmallUser().getAvatar();
                            String uid3 =
                                    String.valueOf(voteUsers.get(2).getVoteSmallUser().getUserId());
                            ImageLoader.loadClickableImage(
                                    this, iconUrl3, binding.footerIconThree, uid3);
                        }
                    } catch (Exception e) {
                        LogUtil.logError("加载参与的人 加载头像 错误：" + e);
                    }
                } else {
                    votedText =
                            getString(R.string.participated) + " " + "0" + " " + getString(R.string.wait_etc);
                }
                binding.actionText.setText(votedText);
            } catch (Exception e) {
                LogUtil.logError("加载参与的人 错误：" + e);
            }
            try { // 页面状态显示
                // The three buttons turn orange when the user has voted or the post status from
                // the intent is 2, and green otherwise.
                binding.extraTextTwo.setBackgroundResource(hasVoted || topic.getStatus() == 2 ? R.drawable.bg_circle_orange : R.drawable.bg_circle_green);
                binding.footerText.setBackgroundResource(hasVoted || topic.getStatus() == 2 ? R.drawable.bg_circle_orange : R.drawable.bg_circle_green);
                binding.noteOne.setBackgroundResource(hasVoted || topic.getStatus() == 2 ? R.drawable.bg_circle_orange : R.drawable.bg_circle_green);
                // The type from the intent's post chooses the title and button layout: types 0 and
                // 1 use the single button extraTextTwo, type 2 uses the two-sided row rowTwo.
                int voteType = topic.getType();
                if (voteType == 0) {
                    binding.titleBar.setTitle(getString(R.string.title_support));
                    binding.captionOne.setText(getString(R.string.lock_duration));
                    String lockTime =
                            topic.getToyPlayConditionDetail().getVoteLockTime()
                                    + getString(2131951978);
                    binding.extraTextFour.setText(lockTime);
                    binding.extraTextTwo.setVisibility(View.VISIBLE);
                    binding.rowTwo.setVisibility(View.GONE);
                    binding.extraTextTwo.setText(
                            hasVoted
                                    ? getString(R.string.participate)
                                    : getString(R.string.vote));
                } else if (voteType == 1) {
                    // Type 1 shows the guard texts, switching to the in-progress wording once
                    // hasVoted is true.
                    binding.titleBar.setTitle(getString(R.string.title_chastity));
                    binding.captionOne.setText(getString(R.string.guard_countdown));
                    binding.extraTextFour.setText(
                            hasVoted
                                    ? getString(R.string.in_chastity)
                                    : getString(R.string.chastity_threedays));
                    binding.extraTextTwo.setVisibility(View.VISIBLE);
                    binding.rowTwo.setVisibility(View.GONE);
                    binding.extraTextTwo.setText(
                            hasVoted
                                    ? getString(R.string.guarding)
                                    : getString(R.string.chastity_threedays));
                } else if (voteType == 2) {
                    // Type 2 reads its times from the fresh response rather than from the intent's
                    // copy.
                    binding.titleBar.setTitle(getString(R.string.title_support));
                    binding.captionOne.setText(getString(R.string.lock_duration));
                    String lockSealTime =
                            model.getData().getToyPlayConditionDetailBean().getVoteLockTime()
                                    + getString(2131951978);
                    binding.extraTextFour.setText(lockSealTime);
                    binding.extraTextTwo.setVisibility(View.GONE);
                    binding.rowTwo.setVisibility(View.VISIBLE);
                    try { // 倒计时动画
                        String reduceLockTimeText =
                                "-"
                                        + model.getData()
                                                  .getToyPlayConditionDetailBean()
                                                  .getVoteReduceLockTime()
                                        + getString(2131953783);
                        binding.footerText.setText(
                                hasVoted ? getString(R.string.participate) : reduceLockTimeText);
                        String plusUnlockTimeText =
                                "+"
                                        + model.getData()
                                                  .getToyPlayConditionDetailBean()
                                                  .getVoteLockTime()
                                        + getString(2131953783);
                        binding.noteOne.setText(
                                hasVoted ? getString(R.string.participate) : plusUnlockTimeText);
                        // Vote counts for each side come from the response and feed both the
                        // labels and the bar weights below.
                        int reduceVoteCount = model.getData().getUserReduceVoteCount();
                        int plusVoteCount = model.getData().getUserPlusVoteCount();
                        String reduceVoteText = getString(2131953689)
                                + ":"
                                + reduceVoteCount;
                        binding.extraTextOne.setText(reduceVoteText);
                        String plusVoteText = plusVoteCount
                                + ":"
                                + getString(2131953689);
                        binding.captionFour.setText(plusVoteText);
                        // voteLastTime is treated as minutes here: 90 becomes 5400 seconds, and
                        // every reload restarts the countdown from the new value.
                        countdownSeconds = model.getData().getVoteLastTime() * 60;
                        startCountdown();
                        // Each side's weight is its vote count plus one: 0 against 3 gives weights
                        // 1 and 4, so the reduce side takes a fifth of the row.
                        LinearLayout.LayoutParams lp1 =
                                (LinearLayout.LayoutParams)
                                        binding.extraTextOne.getLayoutParams();
                        lp1.weight = reduceVoteCount == 0 ? 1.0f : reduceVoteCount + 1;
                        binding.extraTextOne.setLayoutParams(lp1);
                        LinearLayout.LayoutParams lp2 =
                                (LinearLayout.LayoutParams)
                                        binding.captionFour.getLayoutParams();
                        lp2.weight = plusVoteCount == 0 ? 1.0f : plusVoteCount + 1;
                        binding.captionFour.setLayoutParams(lp2);
                        // The reduce side is raised only when it strictly leads; a tie leaves its
                        // elevation at 1.
                        boolean isReduceWin = reduceVoteCount > plusVoteCount;
                        binding.extraTextOne.setElevation(isReduceWin ? 10.0f : 1.0f);
                    } catch (Exception e) {
                        LogUtil.logError("倒计时动画 错误：" + e);
                    }
                }
                // Runs after the type branch so an ended post (status 2) overwrites all three
                // button texts.
                int state = topic.getStatus();
                if (state == 2) {
                    binding.extraTextTwo.setText(getString(R.string.ended));
                    binding.footerText.setText(getString(R.string.ended));
                    binding.noteOne.setText(getString(R.string.ended));
                }
            } catch (Exception e) {
                LogUtil.logError("页面状态显示 错误：" + e);
            }
            try { // 倒计时
                // This block reads the status from the fresh response, while the colours above use
                // the intent's status.
                if (model.getData().getStatus() == 2) {
                    binding.extraTextThree.setText(getString(R.string.ended));
                } else {
                    String countDownText;
                    int remaining = model.getData().getVoteLastTime();
                    // Above 60 minutes the value is shown in whole hours by integer division, so
                    // 150 gives 2 hours; 60 or less stays in minutes.
                    if (remaining > 60) { // (倒计时的单位是 小时)
                        countDownText =
                                remaining / 60 + getString(R.string.hour);
                    } else { // (倒计时的单位是 分钟)
                        countDownText = remaining + getString(R.string.minute);
                    }
                    binding.extraTextThree.setText(countDownText);
                }
            } catch (Exception e) {
                // On failure the label is cleared rather than left with an old value.
                binding.extraTextThree.setText("");
                LogUtil.logError("倒计时显示 错误：" + e);
            }
        } catch (Exception e) {
            LogUtil.logError("获取设备帖子评论+参与的用户 错误：" + e);
        }
    }

    /**
     * Fills the fan count, the rank total and up to five rank slots from the gift rank response.
     */
    private void onGiftRankLoaded(GiftRankModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            // Returns without changing anything if any level of the rank data is missing.
            if (model.getData() == null
                    || model.getData().getRankList() == null
                    || model.getData().getRankList().getList() == null) {
                return;
            }
            try {
                giftRankList = model.getData().getRankList().getList();
                binding.valueOne.setText(String.valueOf(model.getData().getFansSum()));
                binding.summarySeven.setText(String.valueOf(model.getData().getRankList().getTotal()));
            } catch (Exception e) {
                LogUtil.logError("动态详情 获取礼物排行榜数据错误：" + e);
            }
            // Entry i fills slot i of the five parallel arrays, and requestGiftRank asks for a
            // page size of 5 to match. Each entry has three separate try blocks, so a failure in
            // the avatar, VIP or crown part does not stop the others.
            for (int i = 0; i < model.getData().getRankList().getList().size(); i++) {
                try {
                    String avatarUrl =
                            prefs.getHttpImage()
                                    + model.getData()
                                              .getRankList()
                                              .getList()
                                              .get(i)
                                              .getSmallUser()
                                              .getAvatar();
                    String uidStr =
                            String.valueOf(model.getData()
                                             .getRankList()
                                             .getList()
                                             .get(i)
                                             .getSmallUser()
                                             .getUserId());
                    ImageLoader.loadClickableImage(
                            this, avatarUrl, rankAvatarViews[i], uidStr);
                    // Once an entry occupies the slot its number view is hidden and the name is
                    // shown.
                    rankNumViews[i].setVisibility(View.GONE);
                    rankNameViews[i].setVisibility(View.VISIBLE);
                    rankNameViews[i].setText(
                            model.getData()
                                    .getRankList()
                                    .getList()
                                    .get(i)
                                    .getSmallUser()
                                    .getNickName());
                } catch (Exception e) {
                    LogUtil.logError("动态详情 显示礼物榜的个人信息错误：" + e);
                }
                try {
                    String vipState =
                            String.valueOf(model.getData()
                                             .getRankList()
                                             .getList()
                                             .get(i)
                                             .getSmallUser()
                                             .getIsVip());
                    ImageLoader.showVipBadge(
                            this, rankVipViews[i], vipState, "1");
                } catch (Exception e) {
                    LogUtil.logError("动态详情 显示Vip标识 错误：" + e);
                }
                try {
                    String crownLevelText =
                            String.valueOf(model.getData()
                                             .getRankList()
                                             .getList()
                                             .get(i)
                                             .getSmallUser()
                                             .getGiftRank());
                    ImageLoader.showCrownBadge(
                            this,
                            rankCrownViews[i],
                            crownLevelText,
                            rankCountViews[i],
                            "1");
                } catch (Exception e) {
                    LogUtil.logError("动态详情 皇冠+背景 错误：" + e);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("处理玩具贴礼物排行榜数据 错误：" + e);
        }
    }

    /**
     * Clears the input, hint, focus and reply target before reloading so the new comment appears;
     * an empty replyUserId is handled like the author default.
     */
    private void onCommentSaved(CurrencyModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            binding.inputField.setText("");
            binding.inputField.setHint("");
            binding.inputField.clearFocus();
            replyCommentId = "";
            replyUserId = "";
            requestTopicDetail();
        } catch (Exception e) {
            LogUtil.logError("保存帖子评论 错误：" + e);
        }
    }

    /**
     * Vote results reload the detail so hasVoted and the buttons reflect the new vote.
     */
    private void onTopicVoted(CurrencyModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            requestTopicDetail();
        } catch (Exception e) {
            LogUtil.logError("帖子的投票 错误：" + e);
        }
    }

    /**
     * Like results from likeComment reload the detail so the comment list refreshes.
     */
    private void onLikeTopicResult(CurrencyModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            requestTopicDetail();
        } catch (Exception e) {
            LogUtil.logError("帖子的点赞 错误：" + e);
        }
    }

    private void onRefreshOnSuccess(CurrencyModel model) {
        // Handles delete results from showDeleteDialog by reloading the detail.
        if (handleAuthFailure(model.getState())) {
            return;
        }
        requestTopicDetail();
    }

    /**
     * Handles report results from submitReport by thanking the user instead of reloading.
     */
    private void onStatusToast(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.feedback_created_thanks));
    }

    /**
     * Each call creates a new loading dialog for the view model; the response arrives in
     * onDetailLoaded.
     */
    public void requestTopicDetail( ) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", "" + topicUid);
        viewModel.fetchTopic(
                this,
                prefs.getHttpUrl() + "/feign/toyTopic/getToyTopicDetail",
                options,
                DialogUtil.createLoadingDialog(this));
    }

    /**
     * Requests the first page of five gift rank entries of type "2" for this post; the response
     * arrives in onGiftRankLoaded.
     */
    public void requestGiftRank( ) {
        Map<String, String> options = new HashMap<>();
        options.put("aimId", topicUid);
        options.put("pageNum", "1");
        options.put("pageSize", "5");
        options.put("type", "2");
        viewModel.fetchGiftRank(
                this, prefs.getHttpUrl() + "/feign/gif/giftRank", options);
    }

    /**
     * Removes slots from startIndex to the end with GONE: 0 hides all nine, 6 hides the last
     * three, 9 hides none.
     */
    public void hideImageViews(int startIndex) {
        for (int i = startIndex; i < topicImageViews.length; i++) {
            topicImageViews[i].setVisibility(View.GONE);
        }
    }
}
