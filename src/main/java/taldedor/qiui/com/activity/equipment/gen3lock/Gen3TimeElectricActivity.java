/*
 * Shows a toy's timed shock records as a list whose remaining times count down each second, and
 * opens an add or edit screen for them. Records are requested through a TimingRequests view model,
 * and its live data refills the shared records list that the adapter displays. A one-second timer
 * lowers each record's remaining time on the UI thread and reloads from the server when a record
 * runs out. When the add or edit screen reports it has finished and the device connection value is
 * 2, this screen also closes with RESULT_OK.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityGen1TimeElectricBinding;

import app.shop.TimingRequests;

import app.base2.ToyActivityBase;

import app.ui.adapter2.ElectricTimingAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class Gen3TimeElectricActivity extends ToyActivityBase {
    public final String TAG = "三代锁定时电击 ";

    public ActivityGen1TimeElectricBinding binding;
    /**
     * Role passed in by the caller: only 1 may open a record for editing, and 2 hides the add
     * button.
     */
    public int myToyRole;
    public TimingRequests viewModel;
    public String toyUid = "";
    /**
     * Connection value from the intent; only the value 2 makes a finished child result close this
     * screen as well.
     */
    public int isConn = 0;
    public int isConn4G = 0;
    public String MAC = "";
    public ElectricTimingAdapter adapter;
    /**
     * Single list shared by the adapter, the countdown task and the live-data observer, so all
     * three always see the same records.
     */
    public final List<GetAllToyElectricTimingRecordsModel.DataBean> records = new ArrayList<>();
    public Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen1_time_electric);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        init();
        setupViews();
        observeRecords();
        startCountdown();
    }
    public void init(){
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finishWithResult(0);
            }

            @Override
            public void onRightClick() {

            }
        });
        toyUid = getIntent().getStringExtra("toyUid");
        myToyRole = getIntent().getIntExtra("myToyRole", 0);
        isConn = getIntent().getIntExtra("isConn",0);
        isConn4G = getIntent().getIntExtra("isConn4G",0);
        MAC=getIntent().getStringExtra("MAC");
        binding.buttonForAdd.setOnClickListener(this::onAddClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchRecords();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        finishWithResult(0);
    }
    /**
     * 处理返回值
     */
    public void finishWithResult(int type){
        try {
            // Type 0 closes without setting a result; type 1 sets RESULT_OK with respond "finish"
            // and a non-null isSynchronize, the same pair that onActivityResult checks for.
            switch (type){
                case 0:
                    break;
                case 1:
                    Intent intent=new Intent();
                    intent.putExtra("isSynchronize"," ");
                    intent.putExtra("respond","finish");
                    setResult(RESULT_OK, intent);
                    break;
            }

            // The timer is cancelled before the screen finishes, so no countdown tick runs against
            // a closed screen.
            if (timer!=null){
                timer.cancel();
            }
            if (timer!=null){
                timer=null;
            }
            finish();
        }catch (Exception e){
            LogUtil.logError(TAG +"销毁页面" +" 错误:"+e);
        }

    }

    public void setupViews() {
        // Initialize RecyclerView adapter
        adapter = new ElectricTimingAdapter(this, records);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);
        // Set item click listener
        adapter.setOnItemClickListener(this::onItemClick);

        // Set refresh and load-more listeners
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchRecords);
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        binding.refreshLayout.setEnableLoadMore(false);
    }
    public void fetchRecords() {
        Map<String, String> params = new HashMap<>();
        // The uid is sent with a time suffix and then encrypted; toyUid "A1" becomes "A1_"
        // followed by the current time string before encryption.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.requestAllElectricRecords(this,AppConfig.getBaseUrl() + "/feign/toyElectricTimingRecord/getAllToyElectricTimingRecords", params, binding.refreshLayout);
    }
    /**
     * 倒计时
     */
    @SuppressLint("NotifyDataSetChanged")
    public void startCountdown() {
        try {
            // The task starts at once and repeats every 1000 ms on the timer's thread, so every
            // change to records is posted to the UI thread, where the observer also edits the
            // list.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(() -> {
                                        for (int i=0;i<records.size();i++){
                                            GetAllToyElectricTimingRecordsModel.DataBean time = records.get(i);
                                            // Each tick lowers the time by one. With 5 left, the
                                            // record is replaced holding 4. With 1 left, it is
                                            // replaced holding 0 and a reload starts. With 0 left,
                                            // the value becomes -1, so it is not replaced, but a
                                            // reload still starts.
                                            long newInterval = time.getLastTime()-1;
                                            if (newInterval>=0){
                                                // The record is rebuilt rather than edited in place,
                                                // with only the remaining time changed.
                                                records.set(i, new GetAllToyElectricTimingRecordsModel.DataBean( time.getUid(), time.getToyId(), time.getElectricMode(),  time.getShockVolt(), time.getElectricShockTime(), time.getBeginElectricTime(),time.getElectricShockTime(), time.getCreateTime(),newInterval));
                                            }
                                            if (newInterval<=0){
                                                if (records.size()>0){
                                                    fetchRecords();
                                                }
                                            }
                                        }
                                            // The whole list is redrawn after every tick because
                                            // any row's time may have changed.
                                            if (adapter!=null){
                                                adapter.notifyDataSetChanged();
                                            }

                        });
                    } catch (Exception e) {
                        LogUtil.logError(TAG + "倒计时 run 错误:" + e);
                    }
                }
            }, 0, 1000);
        } catch (Exception e) {
            LogUtil.logError(TAG + "倒计时 错误:" + e);
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void observeRecords() {
        viewModel.getAllElectricRecordsLiveData().observe(this, recordsResult -> {
            try {
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                // If the base class's auth check returns true, the result is dropped without
                // touching the list.
                if (handleAuthFailure(recordsResult.getState())) return;
                if (recordsResult.getData() == null) return;
                // This view shows only when the server returns an empty list.
                binding.swipeRefreshLayout.setVisibility(recordsResult.getData().size() > 0 ? View.GONE : View.VISIBLE);
                records.clear();
                records.addAll(recordsResult.getData());
                adapter.notifyDataSetChanged();
                // New records can be added only while fewer than three exist and the role is not
                // 2.
                binding.buttonForAdd.setVisibility(records.size() < 3 &&myToyRole!=2  ? View.VISIBLE : View.GONE);
            }catch (Exception e){
                LogUtil.logError(TAG +"获取设备定时电击 错误:" +e);
            }

        });
    }

    private void onItemClick(View view, int position) {
        // Roles other than 1 only see a notice that they may not operate.
        if (myToyRole == 1) {
            openEditPage("1", position);
        } else {
            ToastUtil.showToastCenter(getString(R.string.You_do_not_operate));
        }
    }

    /**
     * 跳转页面
     * @param type 0 添加 1 编辑
     * @param i 编辑的记录位置
     */
    public void openEditPage(String type,int i){
        Intent intent = new Intent(Gen3TimeElectricActivity.this, Gen3TimeElectricAddActivity.class);
        intent.putExtra("toyUid", toyUid);
        intent.putExtra("type", type);
        intent.putExtra("isConn",isConn);
        intent.putExtra("isConn4G",isConn4G);
        intent.putExtra("MAC",MAC);
        // Edit mode ("1") passes the chosen record's values; the string fields are parsed to int
        // for the add/edit screen. Add mode ("0") sends only the device details.
        if (type.equals("1")){
            intent.putExtra("lastTime", records.get(i).getLastTime());
            intent.putExtra("shockModel", Integer.parseInt(records.get(i).getElectricMode()));
            intent.putExtra("shockVolt", Integer.parseInt(records.get(i).getShockVolt()));
            intent.putExtra("electricShockTime", Integer.parseInt(records.get(i).getElectricShockTime()));
            intent.putExtra("uid", Integer.parseInt(records.get(i).getUid()));
        }
        // Request code 1259 is the one that onActivityResult matches.
        startActivityForResult(intent,1259);
    }

    private void onAddClick(View view) {
        openEditPage("0",0);
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        fetchRecords();
    }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1259) {
                try {
                    if (data == null) {
                        return;
                    }
                    // A missing respond extra throws inside this try and is only logged, so the
                    // screen stays open.
                    if (data.getStringExtra("respond").equals("finish")){
                        if (data.getStringExtra("isSynchronize")!=null){
                            // Only when the connection value is 2 does a finished child close this
                            // screen too, passing RESULT_OK back up the chain.
                            if (isConn == 2) {
                                finishWithResult(1);
                            }
                        }
                    }
                }catch (Exception e){
                    LogUtil.logError(TAG +"onActivityResult" +" 错误："+e);
                }
            }
        }
}
