/*
 * Shows a statement page with a countdown and lets the user go on only once the countdown reaches
 * zero. loadIntentData copies the toy name, uid, Bluetooth address and product code from the
 * incoming intent and starts countdownTimer. Each tick updates the title text, which also serves
 * as the next button. onNextClick forwards all four values to the binding screen for the product,
 * and a "finish" respond from there is passed back up.
 */
package taldedor.qiui.com.activity.equipment.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base2.ToyActivityBase;
import app.binding.ScrollTitleBinding;
import app.util.CommonUtils;
import app.util.StatusBarHelper;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.device.Gen2LockBindingActivity;
import taldedor.qiui.com.view.TitlebarView;

import java.util.Timer;
import java.util.TimerTask;

public class AddDeviceActivity04 extends ToyActivityBase {

    public ScrollTitleBinding binding;
    public String toyName = "";
    public String toyUid = "";
    public String bluetoothAddress = "";

    public String chooseProducts = "";
    /**
     * The count starts at 6 and the first tick runs at once, so the hint shows 5, 4, 3, 2 and 1
     * over about four seconds. The title becomes the next text at the sixth tick, about five
     * seconds after the start.
     */
    public int countdown = 6;
    public Timer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScrollTitleBinding) androidx.databinding.DataBindingUtil.setContentView(this,R.layout.activity_use_statement);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        loadIntentData();
        init();
    }

    public void loadIntentData()
    {
        nextIntent = getIntent();
        toyName = nextIntent.getStringExtra("titleName");
        toyUid = nextIntent.getStringExtra("toyUid");
        bluetoothAddress = nextIntent.getStringExtra("bluetoothAddress");
        chooseProducts = nextIntent.getStringExtra("ChooseProducts");
        countdownTimer = new Timer();
        countdownTimer.schedule(countdownTask, 0, 1000);
        // Highlights each occurrence of the given phrase in the subtitle's existing text through
        // CommonUtils.highlightMatches.
        binding.subtitleText.setText(CommonUtils.highlightMatches(binding.subtitleText.getText().toString(),"恶意勒索，恶意封闭"));
    }

    /**
     * The tick runs on the timer thread, but it decrements and writes the view inside
     * runOnUiThread, so countdown is only changed on the main thread.
     */
    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                countdown--;
                if (countdown > 0) {
                    binding.titleText.setText(getString(R.string.countdown_hint) + "：" + countdown);
                }
                else {
                    stopCountdown();
                    binding.titleText.setText(getString(R.string.next));
                }
            });
        }
    };

    /**
     * Clicks before the countdown ends are ignored. Codes "4", "5", "7" and "10" go to
     * Gen2LockBindingActivity, and any other code, for example "6", goes to AddDeviceActivity05; a
     * missing code makes the String switch throw.
     */
    private void onNextClick(View view)
    {
        if(countdown > 0)return;

        switch (chooseProducts)
        {
            case "4":
            case "5":
            case "7":
            case "10":
                nextIntent = new Intent(this,Gen2LockBindingActivity.class);
                break;
            default:nextIntent = new Intent(this,AddDeviceActivity05.class);
        }
        nextIntent.putExtra("ChooseProducts",chooseProducts);
        nextIntent.putExtra("titleName",toyName);
        nextIntent.putExtra("toyUid",toyUid);
        nextIntent.putExtra("bluetoothAddress",bluetoothAddress);
        startActivityForResult(nextIntent, 1259);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1259) {
            if(data == null)return;
            if(data.getStringExtra("respond") == null)return;
            if(data.getStringExtra("respond").equals("finish"))
            {
                returnFinishResult();
            }
        }
    }

    /**
     * The null checks let both the last tick and onDestroy call this. A cancelled Timer cannot be
     * scheduled again.
     */
    public void stopCountdown()
    {
        if(countdownTimer != null)countdownTimer.cancel();
        if(countdownTimer != null)countdownTimer = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountdown();
    }

    public void returnFinishResult()
    {
        nextIntent = new Intent();
        nextIntent.putExtra("respond","finish");
        setResult(RESULT_OK,nextIntent);
        finish();
    }

    public void init()
    {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {


            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        binding.titleText.setOnClickListener(this::onNextClick);
    }
}
