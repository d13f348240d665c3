/*
 * Shows one help answer: the "question" extra becomes the title-bar title and the "answer" extra
 * fills the text view, each left unchanged when its extra is missing, and the left title-bar
 * button closes the screen.
 */
package taldedor.qiui.com.activity.personal.set;

import android.content.Intent;
import android.os.Bundle;

import app.base2.ToyActivityBase;
import app.binding.ActivityHelpFeedBackInfoBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class HelpFeedBackInfoActivity extends ToyActivityBase {
    public ActivityHelpFeedBackInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_help_feed_back_info);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        Intent intent = getIntent();
        String question = intent.getStringExtra("question");
        String answer = intent.getStringExtra("answer");
        if (question != null) {
            binding.titlebar.setTitle(question);
        }
        if (answer != null) {
            binding.titleText.setText(answer);
        }
    }
}
