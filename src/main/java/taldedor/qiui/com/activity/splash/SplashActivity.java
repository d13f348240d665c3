/*
 * Shows a launch image saved earlier in the app's external pictures folder, then leaves for the
 * login or main screen either three seconds after creation or on a tap, whichever comes first.
 * onCreate binds the layout, routes both layout callbacks to jumpOnce and posts the delayed call.
 * jumpOnce picks the next screen from the stored token, starts it and finishes this one. Pending
 * handler callbacks are cleared both when jumping and in onDestroy.
 */
package taldedor.qiui.com.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import java.io.File;

import app.base2.ToyActivityBase;
import app.binding.ActivitySplashBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;

/**
 * 启动页：显示已下载的启动页图片，到时或点击后进入主页，未登录时进入登录页。
 */
public class SplashActivity extends ToyActivityBase {

    /** Click targets of the splash layout (see SplashActivityBinding). */
    public interface SplashJumpHandler {
        void jumpOnce();

        void jumpByAdRule();
    }

    public ActivitySplashBinding binding;
    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity, so
     * the posted jumpOnce runs on that same thread.
     */
    public final Handler handler = new Handler();
    // The timer and the clicks may all ask to leave; only the first one starts the next screen.
    public boolean jumped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Both callbacks lead to the same guarded jumpOnce, so a tap on either target acts exactly
        // like the timer firing.
        binding.setViewModel(new SplashJumpHandler() {
            @Override
            public void jumpOnce() {
                SplashActivity.this.jumpOnce();
            }

            @Override
            public void jumpByAdRule() {
                SplashActivity.this.jumpOnce();
            }
        });
        // 显示 ImageLoader.downloadImage 保存的启动页图片
        String imageName = prefs.getLocalStartPageMapAddress();
        File imageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The image is loaded only when a name was stored, the external folder is available
        // (getExternalFilesDir returns null when shared storage is not available) and the file
        // exists; otherwise logoImage is left as the layout set it.
        if (!imageName.equals("") && imageDir != null && new File(imageDir, imageName).exists()) {
            Glide.with(this).load(new File(imageDir, imageName)).into(binding.logoImage);
        }
        // 3000 ms: if no tap comes, jumpOnce runs three seconds after onCreate.
        handler.postDelayed(this::jumpOnce, 3000);
    }

    /** An empty token means nobody is logged in (LoginActivity01 stores it on login). */
    public void jumpOnce() {
        if (jumped) {
            return;
        }
        jumped = true;
        // Drops the pending timer so it cannot fire again after a tap has already taken the jump.
        handler.removeCallbacksAndMessages(null);
        // equals is called on the returned value, so getToken must not return null here; for
        // example, a stored "abc" leads to MainActivity.
        if (prefs.getToken().equals("")) {
            nextIntent = new Intent(this, LoginActivity01.class);
        } else {
            nextIntent = new Intent(this, MainActivity.class);
        }
        startActivity(nextIntent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer when the activity is destroyed before it fires, so no jump is started
        // from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
