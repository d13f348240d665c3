/*
 * Plays a gift image over the current screen and closes itself when the animation ends. initData
 * loads the animation, attaches a listener whose end callback finishes the activity, and reads the
 * url extra. bindViews then resolves that url, loads the image and starts the animation, so
 * initData must run first. The back button closes the screen early.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import taldedor.qiui.com.R;

import app.config.AppPreferences;

import app.util.ImageLoader;
import app.util.LogUtil;

public class GiftDisplayActivity extends Activity {
    public ImageView ivGift;
    public Animation animation;
    public AppPreferences session;
    /**
     * Taken from the url extra. If the extra is missing, this stays null and the contains check in
     * bindViews throws.
     */
    public String url;

    public GiftDisplayActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558492);
        this.initData();
        this.bindViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.closeActivity();
    }

    public void initData() {
        this.session = new AppPreferences(this);
        this.animation = AnimationUtils.loadAnimation(this, R.anim.gift_display);
        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.logDebug("动画开始");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing is driven by the animation resource, so its duration decides how long
                // the gift stays on screen.
                GiftDisplayActivity.this.closeActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LogUtil.logDebug("动画重复");
            }
        });
        this.url = this.getIntent().getStringExtra("url");
    }

    public void bindViews() {
        this.findViewById(2131362312).setOnClickListener(this::onBackClicked);
        this.ivGift = this.findViewById(R.id.image);
        // Relative image paths are resolved against the image host
        if (!this.url.contains("http") && !this.url.contains("HTTP")) {
            // For example, gifts/a.png becomes the image host followed by gifts/a.png. Any url
            // containing http, including https, is kept unchanged.
            this.url = this.session.getHttpImage() + this.url;
        }

        ImageLoader.loadImage(this, this.url, this.ivGift);
        this.ivGift.startAnimation(this.animation);
    }

    private void onBackClicked(View view) {
        this.closeActivity();
    }

    public void closeActivity() {
        this.finish();
    }
}
