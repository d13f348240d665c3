/*
 * Composes and publishes a post of one of three kinds, chosen by the "type" intent extra: "0"
 * sends a community topic, "1" a toy topic and "2" a beat-pat post. Images, one video or one
 * recorded audio clip are first uploaded to an OSS bucket. The object paths that come back are
 * kept in fields that the submit methods later copy into a bean, serialise with Gson and hand to
 * PostViewModel. Typing '@' opens a friend list, and each friend picked is appended as a coloured
 * mention tracked in four parallel lists. The DEL key handling and the mention placeholders sent
 * on submit both depend on those lists. The view model's LiveData results show a toast and close
 * the activity.
 */
package taldedor.qiui.com.activity.community;

import app.util.DialogUtil;
import app.manager.GlideImageEngine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter2.ImageGridAdapter;
import audio.AudioPlayer;
import app.base2.ToyActivityBase;
import app.binding.ActivityPublishPostBinding;
import helper.EmojiPanel;
import location.LocationHelper;
import app.manager.OssStsProvider;
import app.media.VideoPlayUtil;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.shop.PostViewModel;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.interfacebean.AddCommunityTopic;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;
import taldedor.qiui.com.bean.local.strikepad.AddCommunityTopicBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.smartview.ImageActivity;
import taldedor.qiui.com.view.widget.RecordButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import permission.PermissionUtils;

/**
 * 描述：发布帖子页
 */
public class PublishPostActivity extends ToyActivityBase {

    /**
     * Inflated in onCreate. Every other method reads views through it, so none may run before
     * onCreate.
     */
    public ActivityPublishPostBinding binding;
    public PostViewModel viewModel;
    public AlertDialog loadingDialog;
    public PermissionUtils permissionHelper;
    /**
     * Read from the "type" extra in setupTitleBar. It picks the submit method, and only "0" and
     * "2" let a typed '@' open the friend picker.
     */
    public String postType = "";
    /**
     * Local path of the most recent audio upload. Audio playback and the duration lookup read it.
     */
    public String currentFilePath = "";
    /**
     * Empty until a location is resolved. The submit methods send latitude, longitude and the
     * place name only when at least one of them is non-empty.
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * 1 after a video upload succeeds, and back to 0 after an image or audio upload or clearVideo.
     * It is sent as the post's video type.
     */
    public int videoType = 0;
    /**
     * Both hold OSS object paths such as "audio/<token>.mp3", not full URLs. An empty string means
     * no such media is attached.
     */
    public String audioUrl = "";
    public String videoUrl = "";
    /**
     * Gets one entry per successful image upload, in the same callback that adds to selectedPaths.
     * Index i of one list therefore matches index i of the other, and the image grid's delete and
     * preview handlers rely on that.
     */
    public List<AddCommunityTopic.TopicImagesBean> topicImages; //发布图片到服务器
    public List<AddToyTopicBean.TopicImagesBean> toyTopicImages; //发布图片到服务器
    public List<String> selectedPaths; //选择的图片
    public ImageGridAdapter imageAdapter;
    /**
     * atUserIds, mentionNames, mentionRanges and mentionTags are parallel: index i in each
     * describes the same mention. They are grown together in onActivityResult and shrunk together
     * by the DEL handler.
     */
    public List<Integer> atUserIds; //帖子@的好友Id
    public List<String> mentionNames;
    public List<List<Integer>> mentionRanges; // 存储每个@的好友的范围
    public List<String> mentionTags;
    /**
     * Set by the text watcher to one past the start of the latest edit. The DEL handler compares
     * it with the stored mention ranges.
     */
    public int cursorPosition = 0;
    /**
     * Changed only by the visibility popup, and sent as viewType in community and toy posts.
     */
    public int viewType = 0; //0.所有人可见 1.粉丝可见 2.仅自己可见

    /**
     * File that the camera is told to write to. onActivityResult uploads it as an image when
     * request 2 returns RESULT_OK.
     */
    public String cameraPhotoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before any other setup, because the helpers below all
        // reach views through binding.
        binding = (ActivityPublishPostBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_publish_post);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(PostViewModel.class);
        binding.setLifecycleOwner(this);
        // The layout's click bindings call the methods of this handler object, which is why the
        // media and location actions live in the inner class.
        binding.setViewModel(new PublishActionHandler());
        StatusBarHelper.create(this).apply();
        // Connects the emoji pager, its indicator and the content input, so picked emoji go into
        // the post text.
        EmojiPanel.attach(this, binding.photoPager, binding.indicatorView, binding.inputContent);

        // setupTitleBar sets postType before init installs the text watcher that reads it.
        setupTitleBar();
        init();
        observeViewModel();
    }

    /**
     * 初始化点击事件
     */
    public class PublishActionHandler {

        /*
         * 权限请求：拍照
         */
        public void recordVoice() {
            // Code 6 maps to the system camera in onMediaActionSelected, not to voice recording.
            requestPermissionThen(getString(R.string.string_com_07), 6);
        }

        /**
         * 权限请求：选择图片
         */
        public void pickImage() {
            // Code 5 opens the image gallery once permission is granted.
            requestPermissionThen(getString(R.string.string_com_06), 5);
        }

        /**
         * 权限请求：选择视频
         */
        public void pickVideo() {
            // Code 4 opens the video gallery, which is limited to one clip.
            requestPermissionThen(getString(R.string.string_com_06), 4);
        }

        public void showVisibilityOptions() {
            // Visibility choices are written into viewType by the popup's handlers.
            showVisibilityPopup();
        }

        public void recordAudio() {
            // Code 2 opens the recording dialog once permission is granted.
            requestPermissionThen(getString(R.string.string_com_09), 2);
        }

        public void toggleAtPanel() {
            // Flips the @ panel between shown and gone. Every second touch on the input also hides
            // it.
            binding.atPanel.setVisibility(
                    binding.atPanel.getVisibility() == View.VISIBLE
                            ? View.GONE
                            : View.VISIBLE
            );
        }

        // 用系统播放器播放已上传的视频
        public void openDownloadFolder() {
            // Plays the uploaded video by appending videoUrl to the stored image host prefix.
            VideoPlayUtil.jumpToSystemVideoPlayer(PublishPostActivity.this, prefs.getHttpImage() + videoUrl);
        }

        /*
        * 请求定位
        * */
        public void requestLocation() {
            PermissionUtils permissionUtils = new PermissionUtils();
            // The callback's string argument is ignored. Any callback simply starts a location
            // lookup.
            permissionUtils.setValueCallback(this::resolveLocation);
            // When hasPermissions returns true the request is made straight away. Otherwise an
            // explanation dialog is shown first, and the request is made only after it is
            // dismissed.
            if (PermissionUtils.hasPermissions(PublishPostActivity.this, 0)) {
                permissionUtils.requestPermissions(PublishPostActivity.this, 0);
            } else {
                permissionUtils.showPermissionDialog(PublishPostActivity.this, "请允许获取地理位置权限，用于记录当前的位置");
                permissionUtils.setDismissCallback(() -> requestLocationPermission(permissionUtils));
            }
        }

        private void requestLocationPermission(PermissionUtils utils) {
            utils.requestPermissions(PublishPostActivity.this, 0);
        }

        /**
         * 获取当前位置
         */
        private void resolveLocation(String result) {
            // The helper reports back through onLocationResolved with an array of strings.
            LocationHelper.requestLocation(
                    PublishPostActivity.this,
                    prefs,
                    this::onLocationResolved
            );
        }

        private void onLocationResolved(String[] location) {
            // Expects at least latitude, longitude and a place name at indexes 0 to 2. A shorter
            // or null array throws here and is logged, and any fields already assigned keep their
            // new values.
            try {
                latitude = location[0];
                longitude = location[1];
                binding.labelTopic.setText(location[2]);
            } catch (Exception e) {
                LogUtil.logError("获取地理位置错误：" + e);
            }
            // These view updates run even when the location could not be read, so the progress
            // spinner always goes away.
            binding.labelTopic.setTextColor(getResources().getColor(R.color.color4));
            binding.progressUpload.setVisibility(View.GONE);
            binding.labelTopic.setVisibility(View.VISIBLE);
        }

        /**
         * 删除已录制的语音
         */
        public void clearAudioRecord() {
            // Drops the audio attachment. The location hint comes back only when no video or image
            // is left either.
            binding.imageContainer.setVisibility(View.GONE);
            audioUrl = "";
            //没有文件了
            if (videoUrl.length() <= 0 && topicImages.size() <= 0) {
                // Uses topicImages rather than selectedPaths as the image count; the two lists
                // stay the same length.
                binding.textLocation.setVisibility(View.VISIBLE);
            }
        }

        public void startAudioPlayback() {
            // The background must be an animation-list drawable, because the cast below fails on
            // any other drawable type.
            binding.iconBack.setBackgroundResource(R.drawable.bg_recorder_back);
            // Stops any clip still playing before this one starts.
            AudioPlayer.stop();
            AnimationDrawable animationDrawable1 = (AnimationDrawable) binding.iconBack.getBackground();
            animationDrawable1.start();
            // Plays the local recorded file, not the uploaded copy.
            AudioPlayer.play(PublishPostActivity.this, currentFilePath, this::onPlaybackCompleted);
        }

        private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
            // Puts the static icon back once the clip ends, which also ends the animation.
            binding.iconBack.setBackgroundResource(R.mipmap.icon_audio_not_play);
            AudioPlayer.stop();
        }

        public void clearVideo() {
            // Drops the video and resets videoType. The location hint comes back only when no
            // audio and no image is left.
            binding.footerContainer.setVisibility(View.GONE);
            videoUrl = "";
            videoType = 0;
            //没有文件了
            if (audioUrl.length() <= 0 && topicImages.size() <= 0) {
                binding.textLocation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1259 is the request code used by the text watcher when it opens FriendsListActivity.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            // Needs the extras "respond", "nickName" and "receiveId". receiveId is parsed as an
            // int, so a value that is not a number throws here.
            String respond = data.getStringExtra("respond");
            if (respond.equals("finish")) {
                String nickName = data.getStringExtra("nickName");
                String receiveId = data.getStringExtra("receiveId");
                // Compares the chosen friend with every mention already made. A friend who is
                // already mentioned is not added again.
                for (int i = 0; i < atUserIds.size(); i++) {
                    if (atUserIds.get(i) == (Integer.parseInt(receiveId))) {
                        ToastUtil.showToastCenterWithContext(getString(R.string.at_friends_who_already_exist), this);
                        String trim_value = binding.inputContent.getText().toString();
                        // Drops the last character, which is the '@' that opened the picker. For
                        // example, "hi @" becomes "hi ".
                        binding.inputContent.setText(trim_value.substring(0, trim_value.length() - 1));
                        String text = binding.inputContent.getText().toString();
                        // setText discards earlier spans, so every existing mention is recoloured
                        // over the new text, not only the latest one, where its @-name is found;
                        // absent names are skipped.
                        SpannableString spannableString = new SpannableString(text);
                        for (int j = 0; j < mentionNames.size(); ++j) {
                            ForegroundColorSpan foreground = new ForegroundColorSpan(Color.parseColor("#ff3c2a"));
                            int start = text.indexOf(mentionTags.get(j));
                            if (start >= 0) spannableString.setSpan(foreground, start, start + mentionTags.get(j).length(), 0);
                        }
                        binding.inputContent.setText(spannableString);
                        // Puts the cursor back at the end, since setText moves it.
                        binding.inputContent.setSelection(spannableString.length());
                        return;
                    }
                }
                //@好友提醒
                atUserIds.add(Integer.parseInt(receiveId));
                // All four mention lists grow by one here. The range list grows in the loop below,
                // whose last pass always handles this new entry.
                mentionNames.add(nickName);
                mentionTags.add("@" + nickName);
                // The '@' is already in the text, so only the nickname is appended. For example,
                // "hi @" with nickname "Ann" gives "hi @Ann", and its tag "@Ann" is found at index
                // 3.
                String text = binding.inputContent.getText().toString() + nickName;
                SpannableString spannableString = new SpannableString(text);
                for (int ik = 0; ik < mentionNames.size(); ++ik) {
                    ForegroundColorSpan foreground = new ForegroundColorSpan(Color.parseColor("#ff3c2a"));
                    // Each mention is coloured where its @-name is found; absent names are skipped.
                    int start = text.indexOf(mentionTags.get(ik));
                    if (start >= 0) spannableString.setSpan(foreground, start, start + mentionTags.get(ik).length(), 0);
                    if (ik == mentionNames.size() - 1) {
                        // For the example above, start is 3, starting is 4 and ending is 4 + 3 =
                        // 7, so the stored range is [4, 5, 6, 7]. indexOf gives the first place
                        // the tag occurs in the text.
                        int starting = start + 1;
                        int ending = start < 0 ? starting - 1 : starting + mentionNames.get(ik).length();
                        List<Integer> ranges = new ArrayList<>();
                        // The range is inclusive at both ends, so it holds nickname length + 1
                        // positions. For starting 5 and a 3-letter name, ending is 8 and the range
                        // is [5, 6, 7, 8]. The DEL handler matches cursorPosition against these
                        // values. An absent name gets an empty range, which no DEL matches.
                        for (int position = starting; position <= ending; ++position) {
                            ranges.add(position);
                        }
                        mentionRanges.add(ranges);
                    }
                }
                // Replaces the text with the coloured version, which carries a span for every
                // mention found.
                binding.inputContent.setText(spannableString);
                binding.inputContent.setSelection(spannableString.length());
            }
        }
        // A camera photo replaces every image chosen before it, because both image lists are
        // cleared before the upload.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            topicImages.clear();
            selectedPaths.clear();
            Map<String, String> mediaType = new HashMap<>();
            // Sent to the signing endpoint as the upload request's parameters. Every upload in
            // this class sends bucketType "1".
            mediaType.put("bucketType", "1");
            uploadFileToOss(PublishPostActivity.this, prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", mediaType, cameraPhotoPath, "0");
        }
    }

    /**
     * 初始化标题
     */
    public void setupTitleBar() {
        //标题栏基本设置
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                //检查输入
                if (binding.inputContent.getText().toString().replaceAll("\\s*", "").length() < 2) {
                    // Whitespace is stripped before counting, so "a b" counts as 2 characters and
                    // passes, while a single non-space character is rejected.
                    ToastUtil.showToastCenter(getString(R.string.string_com_31));
                } else {
                    //检查输入字数
                    if (binding.inputContent.getText().toString().replaceAll("\\s*", "").length() >= 500) {
                        // 500 or more characters after stripping are rejected, so 2 to 499
                        // characters are accepted. A postType other than "0", "1" or "2" then does
                        // nothing.
                        ToastUtil.showToastCenter(getString(R.string.string_com_40));
                    } else {
                        switch (postType) {
                            case "0":
                                submitCommunityTopic();
                                break;
                            case "1":
                                submitToyTopic();
                                break;
                            case "2":
                                submitBeatPatPost();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLeftClick() {
                // Leaves without saving anything. Uploaded files stay in the bucket.
                finish();
            }
        });

        nextIntent = getIntent();
        // The "type" extra must be present, because it is used right away with equals.
        postType = nextIntent.getStringExtra("type");
        // Beat-pat posts hide the location and photo areas and show the music card, filled from
        // the MusicImgUrl, MusicDetail, MusicSinger and templateTime extras.
        if (postType.equals("2")) {
            binding.textLocation.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.photoContainer.setVisibility(View.GONE);
            try {
                ImageLoader.loadRoundedPicture(this, nextIntent.getStringExtra("MusicImgUrl"), binding.iconAdd, 20);
                binding.textCount.setText(nextIntent.getStringExtra("MusicDetail"));
                binding.textHint.setText(nextIntent.getStringExtra("MusicSinger"));
                binding.textPublish.setText(DateUtils2.formatClock(nextIntent.getIntExtra("templateTime", 0)));
            } catch (Exception e) {
                // A failure while filling the music card is only logged. The rest of the page
                // stays as already set.
                LogUtil.logError("显示拍子的分享错误：" + e.toString());
            }
        }
    }

    public void observeViewModel() {
        // Community and toy submissions report through the post result. Beat-pat submissions
        // report through the stream result.
        viewModel.getPostResultLiveData().observe(this, this::handlePostResult);
        viewModel.getStreamResultLiveData().observe(this, this::handleCloseResult);
    }

    private void handlePostResult(CurrencyModel model) {
        // When the base class's auth check reports a failure, no toast is shown and the activity
        // stays open.
        if (handleAuthFailure(model.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.string_com_41));
        // Only toy posts hand a result back to the caller, with "respond" and "respond01" set to
        // "finish".
        if (postType.equals("1")) {
            nextIntent = new Intent();
            nextIntent.putExtra("respond", "finish");
            nextIntent.putExtra("respond01", "finish");
            setResult(RESULT_OK, nextIntent);
        }
        finish();
    }

    private void handleCloseResult(CurrencyModel model) {
        // Same auth check as above, but this path always returns RESULT_OK with "isCloseActivity"
        // set to "ok", so the caller can close as well.
        if (handleAuthFailure(model.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.string_com_41));
        nextIntent = new Intent();
        nextIntent.putExtra("isCloseActivity", "ok");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    public void showVisibilityPopup() {
        // The popup is inflated fresh on each call and is focusable, so it takes key input until
        // it is dismissed.
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_blog_check_gravity, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //控件的点击事件
        popupView.findViewById(R.id.everyone).setOnClickListener(v -> selectViewTypeAll(popupWindow, v));
        popupView.findViewById(R.id.fans).setOnClickListener(v -> selectViewTypeFollowers(popupWindow, v));
        popupView.findViewById(R.id.private_visible).setOnClickListener(v -> selectViewTypePrivate(popupWindow, v));
        // Dismissing the popup in any way brings the window back to full opacity.
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);
        // Sets a background drawable so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击PopupWindow外面区域消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置让PopipWindow显示
        setWindowAlpha(0.5f);
        // The offsets place the popup above and to the left of the visibility label.
        popupWindow.showAsDropDown(binding.textSubmit, -100, -330);
    }

    private void selectViewTypeAll(PopupWindow popupWindow, View v) {
        // 0 is shown to everyone; the label shows the choice.
        viewType = 0;
        popupWindow.dismiss();
        binding.textSubmit.setText(getString(R.string.string_com_60));
    }

    private void selectViewTypeFollowers(PopupWindow popupWindow, View v) {
        // 1 limits the post to followers.
        viewType = 1;
        popupWindow.dismiss();
        binding.textSubmit.setText(getString(R.string.string_com_61));
    }

    private void selectViewTypePrivate(PopupWindow popupWindow, View v) {
        // 2 limits the post to the author.
        viewType = 2;
        popupWindow.dismiss();
        binding.textSubmit.setText(getString(R.string.string_com_62));
    }

    public void showRecordDialog() {
        // A new dialog is built on each call. The RecordButton in it reports the finished file
        // path and its length in seconds.
        View dialogView = View.inflate(this, R.layout.record_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        RecordButton recordButton = dialogView.findViewById(R.id.but_sound);
        // A finished recording goes straight to upload as audio.
        recordButton.setOnFinishedRecordListener(this::uploadRecordedAudio);
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside the dialog does not close it; only the cancel view does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 录音完成后上传录音文件
     */
    private void uploadRecordedAudio(String filePath, int seconds) {
        // Runs once recording ends. A file that does not exist is skipped without any message.
        File audioFile = new File(filePath);
        if (audioFile.exists()) {
            Map<String, String> params = new HashMap<>();
            params.put("bucketType", "1");
            // fileType "2" stores the file under the audio folder and sets currentFilePath.
            uploadFileToOss(PublishPostActivity.this, prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", params, filePath, "2");
        }
    }

    /**
     * 隐藏dialog
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        // Static because it only needs the dialog. The clicked view is not used.
        dialog.dismiss();
    }

    /**
     * 初始化
     */
    public void init() {
        // This dialog is dismissed when an upload succeeds. Each submit method creates its own
        // separate loading dialog.
        loadingDialog = DialogUtil.createLoadingDialog(PublishPostActivity.this);
        // All lists are created here, so onActivityResult, the upload callbacks and the submit
        // methods need init to have run.
        topicImages = new ArrayList<>();
        toyTopicImages = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        atUserIds = new ArrayList<>();
        mentionNames = new ArrayList<>();
        mentionRanges = new ArrayList<>();
        mentionTags = new ArrayList<>();
        binding.inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing a character at index 6 sets cursorPosition to 7.
                cursorPosition = start + 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so "hi @ " also counts as ending with '@'. Text that is empty or
                // only spaces is ignored.
                String username = s.toString().trim();
                if (username.length() <= 0) {
                    return;
                }
                Character mentionChar = '@';
                // Any edit that leaves the text ending in '@' opens the friend picker again, but
                // only for community and beat-pat posts.
                if (username.endsWith(mentionChar.toString()) && (postType.equals("0") || postType.equals("2"))) {
                    nextIntent = new Intent(PublishPostActivity.this, FriendsListActivity.class);
                    nextIntent.putExtra("myType", "0");
                    startActivityForResult(nextIntent, 1259);
                }
            }
        });

        binding.inputContent.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of DEL is handled. The key-up passes through unchanged.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                try {
                    // Finds the first mention whose range holds cursorPosition.
                    for (int i = 0; i < mentionRanges.size(); i++) {
                        for (int j = 0; j < mentionRanges.get(i).size(); j++) {
                            if (cursorPosition == mentionRanges.get(i).get(j)) {
                                android.text.Editable editable = binding.inputContent.getText();
                                // Deletes size minus 1 single characters, each at the index one
                                // below the range's first value. For range [4, 5, 6, 7] that is
                                // three deletions at index 3.
                                for (int k = 0; k < mentionRanges.get(i).size() - 1; k++) {
                                    editable.delete(mentionRanges.get(i).get(0) - 1, mentionRanges.get(i).get(0));
                                }
                                // The same index is removed from all four lists so they stay
                                // parallel. Returning false lets the editor handle the key as
                                // well.
                                mentionRanges.remove(i);
                                atUserIds.remove(i);
                                mentionNames.remove(i);
                                mentionTags.remove(i);
                                return false;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception during the deletion clears every mention and the whole text,
                    // so the lists can never point into text that no longer matches.
                    ToastUtil.showToastCenter(getString(R.string.at_friends_delete_error));
                    mentionRanges.clear();
                    atUserIds.clear();
                    mentionNames.clear();
                    mentionTags.clear();
                    binding.inputContent.setText("");
                }
            }
            return false;
        });

        binding.inputContent.setOnTouchListener(new View.OnTouchListener() {
            // Counts touches across the listener's lifetime. Every second touch runs the block
            // below.
            public int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    touch_flag = 0;
                    binding.atPanel.setVisibility(View.GONE);
                    // Moves the cursor to the end. Returning false still lets the EditText handle
                    // the touch.
                    binding.inputContent.setSelection(binding.inputContent.getText().length());
                }
                return false;
            }
        });

        binding.recyclerTags.setHasFixedSize(true);
        // The picked images are shown in three columns.
        binding.recyclerTags.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public void submitCommunityTopic() {
        AddCommunityTopic addCommunityTopic = new AddCommunityTopic();
        String content = binding.inputContent.getText().toString();
        // Each tag found in the text is replaced by a placeholder holding its index in atUserIds.
        // For example, "hi @Ann" with Ann at index 0 becomes "hi [[at_-0-@]]". String.replace
        // changes every occurrence of the tag.
        for (int i = 0; i < mentionTags.size(); ++i) {
            if (content.contains(mentionTags.get(i))) {
                content = content.replace(mentionTags.get(i), "[[at_-" + i + "-@]]");
            }
        }
        addCommunityTopic.setTopicContent(content);
        // Each optional field is set only when it has a value, so posts without media, mentions or
        // location leave those bean fields unset.
        if (atUserIds.size() > 0) {
            addCommunityTopic.setAtUserIds(atUserIds);
        }
        if (audioUrl.length() > 0) {
            addCommunityTopic.setAudioUrl(audioUrl);
        }
        if (videoUrl.length() > 0) {
            addCommunityTopic.setVideoUrl(videoUrl);
        }
        if (topicImages.size() > 0) {
            addCommunityTopic.setTopicImages(topicImages);
        }
        if (latitude.length() > 0) {
            addCommunityTopic.setLat(latitude);
        }
        if (longitude.length() > 0) {
            addCommunityTopic.setLon(longitude);
        }
        if (latitude.length() > 0 || longitude.length() > 0) {
            // The place name is taken from the label that onLocationResolved filled in.
            addCommunityTopic.setLocalName(binding.labelTopic.getText().toString());
        }
        addCommunityTopic.setVideoType(videoType);

        addCommunityTopic.setViewType(viewType);
        Gson gson = new Gson();
        String bean_to_json = gson.toJson(addCommunityTopic);
        LogUtil.logError("发布帖子:" + bean_to_json);
        // The result arrives through the post result LiveData and handlePostResult.
        viewModel.publishPost(this, prefs.getHttpUrl() + "/feign/community/addCommunityTopic", bean_to_json, DialogUtil.createLoadingDialog(PublishPostActivity.this));
    }

    public void submitBeatPatPost() {
        // Beat-pat posts carry no media, video type or visibility. Only location, text, mentions
        // and the template, music and score extras are sent.
        AddCommunityTopicBean bean = new AddCommunityTopicBean();
        if (latitude.length() > 0) {
            bean.setLat(latitude);
        }
        if (longitude.length() > 0) {
            bean.setLon(longitude);
        }
        if (latitude.length() > 0 || longitude.length() > 0) {
            bean.setLocalName(binding.labelTopic.getText().toString());
        }
        String content = binding.inputContent.getText().toString();
        bean.setTemplateId(getIntent().getStringExtra("templateId"));

        // Uses the same placeholder replacement as community topics, so mention indexes match
        // atUserIds.
        for (int i = 0; i < mentionTags.size(); ++i) {
            if (content.contains(mentionTags.get(i))) {
                content = content.replace(mentionTags.get(i), "[[at_-" + i + "-@]]");
            }
        }
        bean.setTopicContent(content);
        if (atUserIds.size() > 0) {
            bean.setAtUserIds(atUserIds);
        }
        bean.setMusicId(getIntent().getStringExtra("musicId"));
        bean.setScore(getIntent().getStringExtra("score"));
        Gson gson = new Gson();
        String bean_to_json = gson.toJson(bean);
        LogUtil.logError("发布拍子的帖子:" + bean_to_json);
        // The result comes back through the stream LiveData, so handleCloseResult ends this
        // activity.
        viewModel.publishStreamPost(this, prefs.getHttpUrl() + "/feign/beatPatGame/addCommunityTopic", bean_to_json, DialogUtil.createLoadingDialog(PublishPostActivity.this));
    }

    public void submitToyTopic() {
        try {
            // Needs the serializable "bean" extra. If it is missing, the first call on it throws,
            // the error is logged by the catch below and nothing is sent.
            AddToyTopicBean.PlayConditionBean bean_b = (AddToyTopicBean.PlayConditionBean) getIntent().getSerializableExtra("bean");
            int shock_wave = getIntent().getIntExtra("shockVolt", 0);
            AddToyTopicBean addToyTopicBean = new AddToyTopicBean();
            String content = binding.inputContent.getText().toString();
            // Toy posts keep the raw text. Mentions are not turned into placeholders, because '@'
            // never opens the picker for type "1".
            addToyTopicBean.setTopicContent(content);
            if (audioUrl.length() > 0) {
                addToyTopicBean.setAudioUrl(audioUrl);
            }
            if (videoUrl.length() > 0) {
                addToyTopicBean.setVideoUrl(videoUrl);
            }
            if (topicImages.size() > 0) {
                toyTopicImages.clear();
                // Rebuilds the image list in the toy bean's own type and keeps only each image's
                // object path.
                for (int i = 0; i < topicImages.size(); i++) {
                    toyTopicImages.add(new AddToyTopicBean.TopicImagesBean(topicImages.get(i).getTopicImgUrl()));
                }
                addToyTopicBean.setTopicImages(toyTopicImages);
            }
            if (latitude.length() > 0) {
                addToyTopicBean.setLat(latitude);
            }
            if (longitude.length() > 0) {
                addToyTopicBean.setLon(longitude);
            }
            if (latitude.length() > 0 || longitude.length() > 0) {
                addToyTopicBean.setLocalName(binding.labelTopic.getText().toString());
            }
            //获取视频类型
            addToyTopicBean.setVideoType(videoType);
            //获取显示可见
            addToyTopicBean.setViewType(viewType);
            String toyUid = getIntent().getStringExtra("toyUid");
            LogUtil.logError("toyUid:" + toyUid);
            // The toy id is joined with the current time string by '_' and then encrypted before
            // it is sent.
            String inter_interac = toyUid + "_" + DateUtils2.getCurrentTimeString();
            String des_str = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, inter_interac);
            addToyTopicBean.setToyUid(des_str);
            // The "postType" extra, separate from "type", chooses the vote rules. Cases "0" and
            // "2" take the timing type from prefs and the lock time from "authorityTiming". Case
            // "1" uses "authorityTiming" as the authority timing.
            switch (getIntent().getStringExtra("postType")) {
                case "0":
                    addToyTopicBean.setType(0);
                    addToyTopicBean.setReferendumTimingType(Integer.parseInt(prefs.getReferendumTimingType()));
                    bean_b.setVoteLockTime(Integer.parseInt(getIntent().getStringExtra("authorityTiming")));
                    break;
                case "1":
                    addToyTopicBean.setType(1);
                    LogUtil.logError("authorityTiming:" + getIntent().getStringExtra("authorityTiming"));
                    bean_b.setAuthorityTiming(Integer.parseInt(getIntent().getStringExtra("authorityTiming")));
                    break;
                case "2":
                    addToyTopicBean.setType(2);
                    addToyTopicBean.setReferendumTimingType(Integer.parseInt(prefs.getReferendumTimingType()));
                    addToyTopicBean.setAllowVisitorsVoteFlag(getIntent().getStringExtra("allowVisitorsVoteFlag"));
                    bean_b.setVoteLockTime(Integer.parseInt(getIntent().getStringExtra("authorityTiming")));
                    bean_b.setVoteReduceLockTime(getIntent().getStringExtra("voteReduceLockTime"));
                    bean_b.setVisitorsVoteLockTime(getIntent().getStringExtra("visitorsVoteLockTime"));
                    bean_b.setVisitorsVoteReduceLockTime(getIntent().getStringExtra("visitorsVoteReduceLockTime"));
                    break;
            }

            // A shockVolt of 0, which is also the default when the extra is missing, is left out
            // of the post.
            if (shock_wave != 0) {
                addToyTopicBean.setShockVolt(shock_wave);
            }
            // Every toy post needs a "voteEndTime" extra that parses as an int. Otherwise the
            // catch below stops the post.
            bean_b.setVoteEndTime(Integer.parseInt(getIntent().getStringExtra("voteEndTime")));
            addToyTopicBean.setPlayCondition(bean_b);
            Gson gson = new Gson();
            String bean_to_json = gson.toJson(addToyTopicBean);
            LogUtil.logError("发布设备帖子:" + bean_to_json);
            viewModel.publishPost(this, prefs.getHttpUrl() + "/feign/toyTopic/addToyTopic", bean_to_json, DialogUtil.createLoadingDialog(PublishPostActivity.this));
        } catch (Exception e) {
            // Any failure in building the post is only logged. The user sees no message and the
            // page stays open.
            LogUtil.logError("发布设备帖子错误：" + e);
        }
    }

    private void retryPermission(int type) {
        // Reuses the shared helper, so the callback set in requestPermissionThen still applies.
        permissionHelper.requestPermissions(PublishPostActivity.this, type);
    }

    public void requestPermissionThen(String message, int permission) {
        try {
            // The helper is created once and reused. Its value callback is set again on every
            // request.
            if (null == permissionHelper) {
                permissionHelper = new PermissionUtils();
            }
            permissionHelper.setValueCallback(this::onMediaActionSelected);
            // Same flow as the location request: request straight away when hasPermissions returns
            // true, otherwise explain first and request on dismiss.
            if (PermissionUtils.hasPermissions(PublishPostActivity.this, permission)) {
                permissionHelper.requestPermissions(PublishPostActivity.this, permission);
            } else {
                permissionHelper.showPermissionDialog(PublishPostActivity.this, message);
                permissionHelper.setDismissCallback(() -> retryPermission(permission));
            }
        } catch (Exception e) {
            LogUtil.logError("权限获取:" + e);
        }
    }

    private void onMediaActionSelected(String s) {
        // The callback string is the permission code as text: "2" records audio, "4" picks a
        // video, "5" picks images and "6" opens the camera. Any other value is ignored.
        switch (s) {
            case "2": {
                showRecordDialog();
                break;
            }
            case "4": {
                // Exactly one video, between 3 and 30 seconds long, can be picked.
                PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setMaxSelectNum(1).setMinSelectNum(1).setFilterVideoMaxSecond(30).setFilterVideoMinSecond(3).setImageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            for (int i = 0; i < result.size(); i++) {
                                String currentpath = CommonUtils.getMediaPath(result.get(i));
                                // Entries whose path cannot be resolved are skipped.
                                if (currentpath.length() > 0) {
                                    Map<String, String> mediaType = new HashMap<>();
                                    mediaType.put("bucketType", "1");
                                    uploadFileToOss(PublishPostActivity.this, prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", mediaType, currentpath, "1");
                                    // Switches to the video footer with a spinner until the upload
                                    // callback replaces it with the thumbnail or restores the
                                    // earlier state.
                                    binding.textLocation.setVisibility(View.GONE);
                                    binding.imageContainer.setVisibility(View.GONE);

                                    binding.footerContainer.setVisibility(View.VISIBLE);
                                    binding.iconCamera.setVisibility(View.GONE);
                                    binding.iconDelete.setVisibility(View.GONE);
                                    binding.progressSubmit.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError("post_video 错误：" + e);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            case "5": {
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            // A new pick replaces earlier images. Each file is uploaded on its own
                            // and appended when its upload succeeds, so the images end up in
                            // completion order.
                            topicImages.clear();
                            selectedPaths.clear();
                            for (int i = 0; i < result.size(); i++) {
                                String currentpath = CommonUtils.getMediaPath(result.get(i));
                                if (currentpath.length() > 0) {
                                    Map<String, String> mediaType = new HashMap<>();
                                    mediaType.put("bucketType", "1");
                                    uploadFileToOss(PublishPostActivity.this, prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign", mediaType, currentpath, "0");
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError("post_photo 错误：" + e);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            case "6": {
//调起系统相机
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to this path. The path is also kept so that onActivityResult
                // can upload the photo.
                cameraPhotoPath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + DateUtils2.getCurrentTimeString();
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(cameraPhotoPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 2);
                break;
            }
        }
    }

    // 设置窗口透明度
    public final void setWindowAlpha(Float alpha) {
        // Changes the alpha of the whole activity window and sets the dim-behind flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void restoreWindowAlpha() {
        // Used as the popup's dismiss listener.
        setWindowAlpha(1.0f);
    }

    /**
     * 上传文件到OSS
     */
    public void uploadFileToOss(final Context context, String url, Map<String, String> map, final String uploadFilePath, final String fileType) {
        // The parameter map is turned into JSON, encrypted and given to the STS provider, which
        // fetches upload credentials from the given URL.
        JSONObject jsonObj = new JSONObject(map);
        String jsonStr = jsonObj.toString();
        String encrypt_str = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
        OssStsProvider ossStsProvider = new OssStsProvider(url, encrypt_str);
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        OSS oss = new OSSClient(context, endpoint, ossStsProvider);
        // The object name is a token built from the user's uid, so the same file type goes to a
        // folder such as "image/<token>.png".
        String token = CommonUtils.generateToken(prefs.getUid());
        PutObjectRequest put = null;
        String path = "";
        // Set before an audio upload starts, and read later by audio playback and the duration
        // lookup. A newer audio upload overwrites it.
        if (fileType.equals("2")) {
            currentFilePath = uploadFilePath;
        }
        // fileType "0" stores the file as .png under image, "1" as .mp4 under video and "2" as
        // .mp3 under audio.
        switch (fileType) {
            case "0":
                path = "image/" + token + ".png";
                put = new PutObjectRequest("acme-cn", path, uploadFilePath);
                break;
            case "1":
                path = "video/" + token + ".mp4";
                put = new PutObjectRequest("acme-cn", path, uploadFilePath);
                break;
            case "2":
                path = "audio/" + token + ".mp3";
                put = new PutObjectRequest("acme-cn", path, uploadFilePath);
                break;
        }
        LogUtil.logError("路径：" + path);
        final String objectPath = path;
        // The upload runs asynchronously. The callbacks arrive on a background thread, so every
        // view update is posted to the UI thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //关闭加载
                loadingDialog.dismiss();
                // Field changes happen on the callback thread. List and view changes are posted to
                // the UI thread.
                switch (fileType) {
                    case "0":
                        videoType = 0;
                        videoUrl = "";
                        runOnUiThread(() -> {
                            // Each image's index is the list size at the time it is added, so
                            // indexes follow the order in which uploads finish.
                            topicImages.add(new AddCommunityTopic.TopicImagesBean(topicImages.size(), objectPath));
                            selectedPaths.add(uploadFilePath);
                            showImageAdapter(context);
                        });
                        break;
                    case "1":
                        // A video replaces any audio attachment. Images are cleared in
                        // showVideoThumbnail.
                        videoType = 1;
                        videoUrl = objectPath;
                        audioUrl = "";
                        runOnUiThread(() -> showVideoThumbnail(objectPath));
                        break;
                    case "2":
                        // Audio replaces any video attachment. The duration is read here, off the
                        // UI thread, from the local file.
                        videoType = 0;
                        //开始抓录音的timeLong
                        audioUrl = objectPath;
                        videoUrl = "";
                        long audioSeconds = FileUtils.getAudioDurationSeconds(currentFilePath);
                        runOnUiThread(() -> showAudioDuration(audioSeconds));
                        break;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Only client-side errors are logged. A failed video upload hides its progress
                // indicator and shows a message.
                if ("1".equals(fileType)) {
                    // The spinner is hidden on the UI thread.
                    runOnUiThread(() -> {
                        binding.progressSubmit.setVisibility(View.GONE);
                        // If an earlier video is still attached, its controls come back. Otherwise
                        // the footer is hidden and the audio view or the empty-state hint is
                        // shown.
                        if (videoUrl.length() > 0) {
                            binding.iconCamera.setVisibility(View.VISIBLE);
                            binding.iconDelete.setVisibility(View.VISIBLE);
                        } else {
                            binding.footerContainer.setVisibility(View.GONE);
                            if (audioUrl.length() > 0) binding.imageContainer.setVisibility(View.VISIBLE);
                            else if (topicImages.size() <= 0) binding.textLocation.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showToastCenter(getString(R.string.text_upload_failed));
                    });
                }
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    LogUtil.logError("上传异常-->" + clientException.toString());
                }
            }
        });
    }

    private void showImageAdapter(final Context context) {
        // Runs after each image upload succeeds and builds a new adapter over selectedPaths.
        binding.textLocation.setVisibility(View.GONE);
        binding.recyclerTags.setVisibility(View.VISIBLE);
        binding.footerContainer.setVisibility(View.GONE);
        imageAdapter = new ImageGridAdapter(context, selectedPaths);
        binding.recyclerTags.setAdapter(imageAdapter);
        imageAdapter.setPrimaryClickListener((view, pos) -> {
            Intent intent = new Intent(PublishPostActivity.this, ImageActivity.class);
            // Passes every local path as "path0", "path1" and so on, plus the tapped position as a
            // string.
            for (int i = 0; i < topicImages.size(); i++) {
                intent.putExtra("path" + i, selectedPaths.get(i));
            }
            intent.putExtra("position", String.valueOf(pos));
            startActivity(intent);
        });

        imageAdapter.setSecondaryClickListener((view, pos) -> {
            // Removes the same index from both image lists to keep them aligned.
            selectedPaths.remove(pos);
            topicImages.remove(pos);

            //没有文件了
            if (audioUrl.length() <= 0 && topicImages.size() <= 0 && videoUrl.length() <= 0) {
                // The hint returns only when no audio, image or video is left.
                binding.textLocation.setVisibility(View.VISIBLE);
            }
            // Redraws the grid after the removal.
            imageAdapter.notifyDataSetChanged();
        });
    }

    //显示音频的秒数
    private void showAudioDuration(long audioSeconds) {
        binding.textLocation.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.imageContainer.setVisibility(View.VISIBLE);
        // Shows the length with a trailing apostrophe; for example, 12 seconds shows as "12'".
        binding.titleText.setText(audioSeconds + "'");
    }

    //显示视频的图标
    private void showVideoThumbnail(String path) {
        binding.recyclerTags.setVisibility(View.GONE);
        // A video replaces all uploaded images.
        topicImages.clear();
        // The frame URL is built from the image host prefix, a '/' and the object path.
        final String frameUrl = prefs.getHttpImage() + "/" + path;
        // The frame is fetched over the network on a new thread. Only the call that sets the
        // bitmap runs on the UI thread.
        new Thread(() -> {
            Bitmap frame = BitmapUtils.getNetVideoFrame(frameUrl);
            runOnUiThread(() -> binding.iconCamera.setImageBitmap(frame));
        }).start();
        LogUtil.logError(prefs.getHttpImage() + "/" + path);
        binding.textLocation.setVisibility(View.GONE);
        binding.imageContainer.setVisibility(View.GONE);
        // Shows the video footer with its thumbnail and delete controls, and hides the spinner.
        binding.footerContainer.setVisibility(View.VISIBLE);
        binding.iconCamera.setVisibility(View.VISIBLE);
        binding.iconDelete.setVisibility(View.VISIBLE);
        binding.progressSubmit.setVisibility(View.GONE);
    }

}
