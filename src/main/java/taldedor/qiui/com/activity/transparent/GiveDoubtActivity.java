/*
 * Shows a fixed layout whose only wired view closes it. initData is empty, so the screen reads no
 * extras and returns nothing to the screen that opened it.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class GiveDoubtActivity extends Activity {
    public GiveDoubtActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558495);
        this.bindViews();
        this.initData();
    }

    public void bindViews() {
        this.findViewById(2131362324).setOnClickListener(this::onBackClicked);
    }

    public void initData() {
    }

    private void onBackClicked(View view) {
        this.finish();
    }
}
