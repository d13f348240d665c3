/*
 * Shows a notes document in a WebView, with a progress bar that tracks page loading and a title
 * bar whose left action closes the screen. A bound presenter opens AppealActivity. onCreate binds
 * the layout, sets up the title bar, and then sets up the web view, which loads a hosted PDF
 * viewer page.
 */
package taldedor.qiui.com.activity.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.set.AppealActivity;
import taldedor.qiui.com.view.TitlebarView;

import app.binding.ActivityNotesAndFeedbackBinding;

public class NotesAndFeedbackActivity extends ToyActivityBase {


    public ActivityNotesAndFeedbackBinding binding;


    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        // Progress of 100 hides the bar. Any other value shows the bar and sets that value, so the
        // bar reappears if a later load starts.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress 1-100 之间的整数
                if (newProgress == 100) {
                    // 网页加载完毕，隐藏进度条
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    // 网页加载中，显示进度条
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(true);// 支持缩放
        // A wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//调整页面大小使之符合屏幕
        settings.setLoadsImagesAutomatically(true);//设置WebView是否自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置WebView默认编码格式
        // Replaces the whole user-agent string with a fixed value instead of appending to the
        // default.
        settings.setUserAgentString("User-Agent:Android");//设置UserAgent
        settings.setLoadsImagesAutomatically(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Enabled before loadUrl so the page's scripts run from the first load.
        settings.setJavaScriptEnabled(true);
        // Loads a viewer page with the PDF passed as its file query parameter. The progress
        // callback above drives the bar during this load.
        binding.webView.loadUrl("https://www.vendor.example/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/Android_fankui_xuzhi.pdf");
    }

    /**
     * Empty hook, called before the title bar and the web view are set up.
     */
    public void init() {}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.setContentView(this,R.layout.activity_notes_and_feedback);
        binding.setLifecycleOwner(this);
        // The presenter routes the layout's bound click to onAppealClicked.
        binding.setPresenter(new FeedbackHandler());

        hideSystemUi(0);

        init();
        setupTitleBar();
        setupWebView();
    }

    public void setupTitleBar() {
        // 返回按钮
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {}

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
    public class FeedbackHandler {
        public void onAppealClicked() {
            Intent intent = new Intent(NotesAndFeedbackActivity.this, AppealActivity.class);
            startActivity(intent);
        }
    }
}
