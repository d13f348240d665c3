/*
 * Shows a web page in a plain WebView, reusing the activity_taobaoweb layout, with a title chosen
 * from a numeric type code. onCreate sets the layout, then initViews looks up the views and reads
 * the url and type extras. Then init wires the title bar, sets up the WebView and loads the url.
 * init relies on the views and url that initViews stores in the fields, so the two must keep that
 * order.
 */
package taldedor.qiui.com.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.base2.ToyActivityBase;

import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class WebViewActivity extends ToyActivityBase
{
    public TitlebarView titlebar;
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Starts empty, but initViews overwrites it with the url extra, which is null if the intent
     * carries none.
     */
    public String url="";

    public void initViews()
    {
        // Views come from findViewById, so their ids must match the shared layout, or these fields
        // stay null.
        titlebar = this.findViewById(R.id.titlebar);
        webView = this.findViewById(R.id.webView);
        progressBar =this.findViewById(R.id.progressBar);

        Intent intent = getIntent();

        url = intent.getStringExtra("url");


        try {

            String type = intent.getStringExtra("type");

            // Switching on a null string throws NullPointerException. A missing type extra is
            // therefore caught below, and the title stays as the layout set it.
            switch (type)
            {
                case "0":
                    titlebar.setTitle(getString(R.string.Developed));
                    break;

                case "1":
                    titlebar.setTitle(getString(R.string.More_information));
                    break;

                case "2":
                    titlebar.setTitle(getString(R.string.Traffic_rules));
                    break;

                case "3":
                    titlebar.setTitle(getString(R.string.Service_terms));
                    break;

                case "4":
                    titlebar.setTitle(getString(R.string.Privacy_agreement));
                    break;

                // Type 5 clears the title to an empty string rather than leaving the layout
                // default.
                case "5":
                    titlebar.setTitle("");
                    break;

                case "7":
                    titlebar.setTitle(getString(R.string.apply_poster));
                    break;

                // Codes 6 and 8 to 11 land here and are handled by the checks after the switch.
                // Any other code leaves the title unchanged.
                default:
                    break;

            }


            if (type.equals("6"))
            {

                titlebar.setTitle(getString(R.string.anchor_apply_poster));
            }

            if (type.equals("8"))
            {

                titlebar.setTitle(getString(R.string.title_member_service_agreement));
            }

            if (type.equals("9"))
            {

                titlebar.setTitle(getString(R.string.title_member_private_agreement));
            }

            if (type.equals("10"))
            {

                titlebar.setTitle(getString(R.string.title_member_refenue));
            }

            if (type.equals("11"))
            {

                titlebar.setTitle("商城用户服务协议");
            }




        }catch (Exception e)
        {
            LogUtil.logError( "WebViewActivity 标题显示错误："+ e);
        }

    }



    @SuppressLint("SetJavaScriptEnabled")
    public void init()
    {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                WebViewActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Same rule as the other web screen: at 100 the bar hides, and below 100 it shows the
        // current value.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);//设置放大缩小
        setting.setUseWideViewPort(true);//设置网页自适应屏幕大小
        setting.setLoadWithOverviewMode(true);//设置打开网页时网页大小就是屏幕大小
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");//设置编码
        setting.setUserAgentString("User-Agent:Android");
        setting.setLoadsImagesAutomatically(true);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        setting.setJavaScriptEnabled(true);


        // Loads only after the settings above are applied, so JavaScript and zoom take effect on
        // the first page.
        webView.loadUrl(url);

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_taobaoweb);
        hideSystemUi(0);
        initViews();
        init();
    }
}
