/*
 * Shows a list of country area codes and returns the tapped entry to the caller. onCreate binds
 * the views and reads the "type" extra, init builds the list from the data set that type selects,
 * and setupListeners attaches the tap handler. The order matters, because the adapter must exist
 * before its listener is set. A tap always finishes the screen.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CountryCodeAdapter;
import app.base2.ToyActivityBase;
import app.util.StatusBarHelper;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.AreaCodeBean;
import taldedor.qiui.com.view.TitlebarView;

public class AreaCodeActivity extends ToyActivityBase {

    public RecyclerView recyclerView;
    public TitlebarView titlebar;
    public CountryCodeAdapter adapter;

    public String type = "";

    /**
     * Types "1", "2" and "3" return the tapped name, zone and country id under "enName", "zone"
     * and "country", with "respond" set to "finish". Any other type finishes without setting a
     * result, so the caller sees RESULT_CANCELED.
     */
    private void onAreaSelected(View view, int position, String translatedName, String areaCode, String countryId) {
        switch (type) {
            case "1":
            case "2":
            case "3":
                nextIntent = new Intent();
                nextIntent.putExtra("respond", "finish");
                nextIntent.putExtra("enName", translatedName);
                nextIntent.putExtra("zone", areaCode);
                nextIntent.putExtra("country", countryId);
                setResult(RESULT_OK, nextIntent);
                break;
            default:
                break;
        }
        finish();
    }

    public void setupListeners() {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        adapter.setOnItemClickListener(this::onAreaSelected);
    }

    public void bindViews() {
        titlebar = findViewById(R.id.titlebar);
        recyclerView = findViewById(R.id.recyclerView);
        // Read here, before init, because init uses it to choose the data set given to the
        // adapter.
        type = getIntent().getStringExtra("type");
    }

    public void init() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CountryCodeAdapter(this, AreaCodeBean.getData(type));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_code);
        StatusBarHelper.create(this).apply();
        bindViews();
        init();
        setupListeners();
    }
}
