/*
 * Shows an about screen whose document links open WebViewActivity through a WebLinkOpener handed
 * to the layout by data binding. It fills appNameText with the version name, underlines two text
 * views and closes on the title bar's left button. onCreate assigns the binding before calling
 * init and initViews, which both read it.
 */
package taldedor.qiui.com.activity.personal.set;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import app.binding.ActivityAboutUsBinding;
import app.util.AppVersionUtils;
import com.gyf.immersionbar.ImmersionBar;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.view.TitlebarView;

public class AboutUsActivity extends ToyActivityBase {

    public ActivityAboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_about_us);
        binding.setLifecycleOwner(this);
        // Exposes this WebLinkOpener to the layout as its listener variable.
        binding.setListener(new WebLinkOpener());

        ImmersionBar.with(this).init();

        // Replaces the decor view's visibility flags so content draws under the status bar with
        // dark icons; it runs after the ImmersionBar init, so these are the flags left set.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );

        init();
        initViews();
    }

    public void init(){
        // The version name, not an app name, is what goes into appNameText.
        binding.appNameText.setText(AppVersionUtils.getVersionName(this));
    }

    public void initViews(){
        // setFlags replaces every paint flag with only the underline flag, so flags set earlier,
        // such as anti-aliasing, are cleared.
        binding.versionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.copyrightText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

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

    public class WebLinkOpener{
        // 0 opens the user agreement, 1 the copyright page; other values open the viewer without a url
        public void openDocument(int type){
            Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
            switch (type){
                case 0:
                    // Both extras are strings, so type is the text "0" or "1", not an int.
                    intent.putExtra("url","https://www.toyvendor.example/doc/pdf/web/viewer.html?file=https://www.toyvendor.example/doc/pdf/user_agreement.pdf");
                    intent.putExtra("type", "0");
                    break;
                case 1:
                    intent.putExtra("url","https://www.toyvendor.example/doc/pdf/web/viewer.html");
                    intent.putExtra("type", "1");
                    break;
            }
            startActivity(intent);
        }
    }
}
