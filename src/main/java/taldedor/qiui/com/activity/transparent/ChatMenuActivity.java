/*
 * Sets its layout, wires three buttons and ends itself after any of them. The string Payload it
 * posts on the default EventBus is its only output, so a receiver has to be registered before the
 * user picks an option.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.Payload;

/**
 * Menu overlay. The photo and video buttons post a Payload on EventBus and then close;
 * EventBus subscribers decide what to do with it.
 */
public class ChatMenuActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558449);
        bindViews();
        initData();
    }

    public void bindViews() {
        findViewById(2131362312).setOnClickListener(this::onBackClicked);
        findViewById(2131363607).setOnClickListener(this::onPhotoClicked);
        findViewById(2131363610).setOnClickListener(this::onVideoClicked);
    }

    /**
     * Empty, but onCreate still calls it after bindViews.
     */
    public void initData() {
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    private void onPhotoClicked(View view) {
        // The post comes before finish. The Payload carries nothing but this name.
        EventBus.getDefault().post(new Payload("PhotographLinear"));
        closeActivity();
    }

    private void onVideoClicked(View view) {
        // Same flow as the photo button, with a different name in the Payload.
        EventBus.getDefault().post(new Payload("PictureRecordingLinear"));
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }
}
