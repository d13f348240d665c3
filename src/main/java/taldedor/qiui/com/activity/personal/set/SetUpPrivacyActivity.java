/*
 * Privacy settings screen. It binds its layout, wires the title bar's left button to finish, and
 * attaches PrivacyClickHandler as the presenter for the layout's click targets. Only openBlacklist
 * and openInvisible start another screen; each one writes the inherited nextIntent field and
 * launches the activity without extras.
 */
package taldedor.qiui.com.activity.personal.set;

import android.content.Intent;
import android.os.Bundle;

import app.base2.ToyActivityBase;
import app.binding.ActivitySetUpPrivacyBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.BlacklistActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * 隐私设置
 **/


public class SetUpPrivacyActivity extends ToyActivityBase {
    public ActivitySetUpPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_set_up_privacy);
        binding.setLifecycleOwner(this);
        // The handler must be attached before any click can reach it; the layout calls its public
        // methods by name.
        binding.setPresenter(new PrivacyClickHandler());
        hideSystemUi(0);
        init();
        initTitleBar();
        // init, initTitleBar and initContent run after the binding exists, because initTitleBar
        // reads binding.titleBar.
        initContent();
    }
    public void initTitleBar() {
        TitlebarView ctl = binding.titleBar;
        ctl.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    public void init() {
    }

    public void initContent() {
    }

    /**
     * Inner class so it can start activities from this screen's context and reuse the inherited
     * nextIntent field.
     */
    public class PrivacyClickHandler {
        public void onSecondOptionClick(){}
        public void onThirdOptionClick(){}
        public void onFirstOptionClick(){}
        public void openBlacklist(){
            // Opens BlacklistActivity from the personal package, not from the set package.
            nextIntent=new Intent(SetUpPrivacyActivity.this, BlacklistActivity.class);
            startActivity(nextIntent);
        }
        public void openInvisible(){
            nextIntent=new Intent(SetUpPrivacyActivity.this, InvisibleActivity.class);
            startActivity(nextIntent);
        }
        public void onSixthOptionClick(){}
        public void onSeventhOptionClick(){}
        public void onEighthOptionClick(){}
    }
}
