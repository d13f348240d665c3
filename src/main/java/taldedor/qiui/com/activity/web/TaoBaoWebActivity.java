/*
 * Hosts a WebView that opens a URL taken from AppConfig, with a progress bar and a title bar whose
 * left button closes the page. onCreate applies the status bar helper and wires the title bar.
 * Then init sets up the WebView and starts the load. The load comes last so that the clients and
 * settings are in place for the first page.
 */
package taldedor.qiui.com.activity.web;

import app.config.AppConfig;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityTaobaowebBinding;

import app.util.StatusBarHelper;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class TaoBaoWebActivity extends ToyActivityBase
{
    public ActivityTaobaowebBinding binding;

    public void init()
    {

        binding.webView.setWebChromeClient(new WebChromeClient() {
            // Progress below 100 keeps the bar visible at that value, so 40 shows 40. Reaching 100
            // hides the bar until a later load reports a lower value again.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });

        WebSettings setting = binding.webView.getSettings();
        setting.setSupportZoom(true);//设置放大缩小
        setting.setUseWideViewPort(true);//设置网页自适应屏幕大小
        setting.setLoadWithOverviewMode(true);//设置打开网页时网页大小就是屏幕大小
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");//设置编码
        // Replaces the whole default user agent with this literal string rather than adding to it.
        setting.setUserAgentString("User-Agent:Android");
        setting.setLoadsImagesAutomatically(true);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        binding.webView.getSettings().setJavaScriptEnabled(true);


        binding.webView.setWebViewClient(new WebViewClient() {
            // Loads every link into this same view and returns true, so navigation stays inside
            // the page and is not handed to the system.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        binding.webView.loadUrl(AppConfig.getTaobaoUrl());
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_taobaoweb);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        initTitlebar();
        init();
    }

    public void initTitlebar()
    {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                TaoBaoWebActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
