/*
 * Shows an area code list built from data set "2" and returns the adapter's selected areas when
 * the user leaves. The title bar's left button and the hardware back key both go through
 * finishWithResult. Leaving through either one therefore sends RESULT_OK with the selection rather
 * than a plain cancel.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.AreaCodeAdapter;
import app.base2.ToyActivityBase;
import app.util.StatusBarHelper;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.AreaCodeBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

public class AreaCodeActivity01 extends ToyActivityBase {
    public RecyclerView recyclerView;
    public TitlebarView titlebar;
    public AreaCodeAdapter adapter;

    public void finishWithResult() {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        // The selection's toString() output becomes the value of a "data" key, so a selection
        // printing as X is sent as {"data":X} under the "data" extra.
        nextIntent.putExtra("data", "{\"data\":" + adapter.getSelectedAreas().toString() + "}");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_code01);
        StatusBarHelper.create(this).apply();
        bindViews();
        init();
        setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here. Returning true keeps the base
        // class from also processing the key, so the result set by finishWithResult stands.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setupListeners() {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finishWithResult();
            }
        });
    }

    public void bindViews() {
        titlebar = findViewById(R.id.titlebar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AreaCodeAdapter(this, AreaCodeBean.getData("2"));
        recyclerView.setAdapter(adapter);
    }
}
