/*
 * Shows a grid of product images and starts the search screen for whichever one the user taps.
 * Each image's click handler puts a product code string under "ChooseProducts" and launches
 * AddDeviceActivity02 with request code 1259. When that chain later returns a "respond" extra of
 * "finish", this screen closes too. Closing it by any route posts a "MainFragment01Refresh"
 * payload on the default EventBus.
 */
package taldedor.qiui.com.activity.equipment.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import app.base2.ToyActivityBase;
import app.model.Payload;
import app.util.StatusBarHelper;
import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class AddDeviceActivity01 extends ToyActivityBase {

    public TitlebarView titlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_01);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
    }

    /**
     * The image ids do not follow the code numbers: image1 sends "1", image2 "3", image3 "4",
     * image4 "5", image5 "6", image6 "7", image7 "9" and image8 "10". No image sends "2" or "8".
     */
    public void initViews()
    {
        titlebar = findViewById(R.id.titlebar);
        ScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        findViewById(R.id.image1).setOnClickListener(this::chooseProduct1);
        findViewById(R.id.image2).setOnClickListener(this::chooseProduct3);
        findViewById(R.id.image3).setOnClickListener(this::chooseProduct4);
        findViewById(R.id.image6).setOnClickListener(this::chooseProduct7);
        findViewById(R.id.image5).setOnClickListener(this::chooseProduct6);
        findViewById(R.id.image4).setOnClickListener(this::chooseProduct5);
        findViewById(R.id.image7).setOnClickListener(this::chooseProduct9);
        findViewById(R.id.image8).setOnClickListener(this::chooseProduct10);
    }


    public void init()
    {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }

    /**
     * Each chooseProduct handler differs only in the code it sends. AddDeviceActivity02, 03 and 04
     * read that code again to pick icons, filter found toys and choose the binding screen, so a
     * new value needs matching cases in each of them.
     */
    private void chooseProduct1(View view)
    {

        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","1");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct3(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","3");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct4(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","4");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct7(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","7");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct6(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","6");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct5(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","5");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct9(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","9");
        startActivityForResult(nextIntent, 1259);
    }

    private void chooseProduct10(View view)
    {
        nextIntent = new Intent(this, AddDeviceActivity02.class);
        nextIntent.putExtra("ChooseProducts","10");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Request code 1259 is used by every step of the flow. A missing intent or a missing "respond"
     * extra leaves this screen open, as when AddDeviceActivity02 closes through its title bar's
     * left button, which sets no result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1259) {
            if(data == null)return;
            if(data.getStringExtra("respond") == null)return;
            if(data.getStringExtra("respond").equals("finish")) {
                finish();
            }
        }
    }

    /**
     * This is posted on every destroy, whether the flow finished or the user backed out, so a
     * subscriber to this payload is told in both cases.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
    }


    /**
     * Back is handled on key-down and ends this screen directly with finish. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
