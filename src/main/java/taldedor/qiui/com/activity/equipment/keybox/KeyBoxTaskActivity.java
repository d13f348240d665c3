/*
 * Shows the key box's timing records and lets the user spend one. On creation it wires a view
 * model, fetches three record kinds (types 0, 1 and 2) and observes each result. Every result is
 * appended to one shared list, tagged with a state number, and that list backs the RecyclerView
 * adapter. Tapping a record's edit control sends a use request, and a successful coupon response
 * opens a timing dialog. A "dialogTimingVolume" event on the EventBus clears the refresh flag and
 * closes the screen.
 */
package taldedor.qiui.com.activity.equipment.keybox;

import app.util.DialogHelper;
import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.TimingRecordsAdapter;
import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import androidx.core.content.ContextCompat;

import app.binding.ActivityKeyBoxTaskBinding;

import app.model.Payload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DateUtils2;
import app.util.ImageLoader;

import app.device.TimingRecordViewModel;

public class KeyBoxTaskActivity extends ToyActivityBase {
    public String toyUid;
    public ActivityKeyBoxTaskBinding binding;
    /**
     * Owned here and handed to the adapter by reference, so appending to it and calling
     * notifyDataSetChanged is how new rows appear.
     */
    public List<ManualTimingRecordsModel.DataBean> records;
    public TimingRecordsAdapter adapter;
    /**
     * Read from the "bean" intent extra in initViews; init and both avatar loaders dereference it
     * without a null check.
     */
    public ToyBindingInfoDetailBean toyBindingInfo;

    public TimingRecordViewModel viewModel;
    public LinearLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_key_box_task);
        // Scoped to this activity through the AndroidViewModelFactory, so the request methods and
        // the observers set up below share one instance.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRecordViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setTask(new BackHandler());
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideSystemUi(0);

        // initViews must run before init, because it reads toyUid and toyBindingInfo from the
        // intent; observers are attached before the three requests so every result reaches
        // appendRecords.
        initViews();
        init();
        observeViewModel();
        // The three requests run independently, so rows are grouped by whichever response arrives
        // first, not by type.
        requestTimingRecords(0);
        requestTimingRecords(1);
        requestTimingRecords(2);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closeActivity unregisters from EventBus and calls finish on the way out.
        closeActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Payload result) {
        if (result.getName() != null) {
            // Only this event name is handled; any other name, or a null name, is ignored.
            if (result.getName().equals("dialogTimingVolume")) {
                AppConfig.setKeyBoxRefreshData("0");
                finish();
            }
        }
    }

    /**
     * Unregisters before finishing so no further EventBus events reach this activity.
     */
    public void closeActivity() {
        EventBus.getDefault().unregister(this);
        finish();
    }

    /**
     * Bound to the layout as its task variable; onBack routes the back control through
     * closeActivity.
     */
    public class BackHandler {
        public void onBack() {
            closeActivity();
        }

    }

    /**
     * Type 0 fetches random records, 1 manual and 2 referendum ("post") records; any other value
     * sends nothing.
     */
    public void requestTimingRecords(int type) {
        Map<String, String> params = new HashMap<>();
        // The uid is joined to the current time string with "_" and then encrypted, so the value
        // differs on every call.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        switch (type) {
            case 0:
                viewModel.fetchRandomRecords(KeyBoxTaskActivity.this, AppConfig.getHttpUrl() + "/feign/toyRandomTimingRecord/getRandomTimingRecords", params);
                break;
            case 1:
                viewModel.fetchManualRecords(KeyBoxTaskActivity.this, AppConfig.getHttpUrl() + "/feign/toyManualTimingRecord/getManualTimingRecords", params);
                break;
            case 2:
                viewModel.fetchPostRecords(KeyBoxTaskActivity.this, AppConfig.getHttpUrl() + "/feign/toyReferendumTimingRecord/getReferendumTimingRecords", params);
                break;
        }
    }

    /**
     * Random results are appended with state 1, manual results with state 0 and post results with
     * state 2; the coupon stream drives the dialog.
     */
    public void observeViewModel() {
        viewModel.getRandomRecords().observe(this, data -> KeyBoxTaskActivity.this.onManualRecordsChanged(data));

        viewModel.getManualRecords().observe(this, data -> KeyBoxTaskActivity.this.onRandomRecordsChanged(data));

        viewModel.getPostRecords().observe(this, data -> KeyBoxTaskActivity.this.onReferendumRecordsChanged(data));

        viewModel.getCoupon().observe(this, result -> KeyBoxTaskActivity.this.handleCurrencyState(result));
    }

    private void onManualRecordsChanged(ManualTimingRecordsModel data) {
        appendRecords(data, 1);
    }

    private void onRandomRecordsChanged(ManualTimingRecordsModel data) {
        appendRecords(data, 0);
    }

    private void onReferendumRecordsChanged(ManualTimingRecordsModel data) {
        appendRecords(data, 2);
    }

    /**
     * Returns early when handleAuthFailure reports the state as an auth failure; any other state
     * opens the timing dialog.
     */
    private void handleCurrencyState(CurrencyModel result) {
        if (handleAuthFailure(result.getState())) {
            return;
        }
        new DialogHelper().showTimingDialog(this);
    }

    public void initViews() {
        emptyLayout = binding.getRoot().findViewById(R.id.empty_layout);


        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");

        // Cast from the serializable "bean" extra.
        toyBindingInfo = (ToyBindingInfoDetailBean) intent.getSerializableExtra("bean");


        records = new ArrayList<>();
        adapter = new TimingRecordsAdapter(this, records);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Item clicks are routed to a static no-op.
        adapter.setOnItemClickListener(KeyBoxTaskActivity::onItemClick);
        adapter.setOnEditClickListener(this::onRecordUse);
    }

    // Item clicks are ignored.
    public static void onItemClick(View view, int position) {
    }

    /**
     * The record's state tag plus one becomes the request type: a row tagged 0 is sent as "1", one
     * tagged 2 as "3".
     */
    private void onRecordUse(View view, int position) {
        String timingUid = String.valueOf(records.get(position).getUid());
        String type = String.valueOf(records.get(position).getState() + 1);
        useTimingRecord(timingUid, type);
    }


    /**
     * Copies each incoming DataBean field by field, replacing its state with the given tag, so the
     * tag records which list the row came from.
     */
    public void appendRecords(ManualTimingRecordsModel msg, int state) {
        // Stops before touching the data when handleAuthFailure reports an auth failure.
        if (handleAuthFailure(msg.getState())) {
            return;
        }
        for (int i = 0; i < msg.getData().size(); i++) {
            records.add(new ManualTimingRecordsModel.DataBean(msg.getData().get(i).getUid(), msg.getData().get(i).getToyId(), msg.getData().get(i).getTimingTime(), msg.getData().get(i).getStatus(), msg.getData().get(i).getCreateTime(), msg.getData().get(i).getShockVolt(), state));
        }
        // The empty view is hidden once any row exists; nothing here shows it again.
        if (records.size() > 0)
            emptyLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void loadControllerAvatar(String url) {
        if (url.contains("res://mipmap/")) {
            binding.iconFirst.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.person_icon));
        } else {
            int useId = toyBindingInfo.getData().getControllerUser().getUserId();
            // A user id of 0 is passed as a null uid.
            String uid = (useId != 0) ? String.valueOf(useId) : null;
            ImageLoader.loadClickableImage(this, url, binding.iconFirst, uid);
        }
    }

    public void loadWearerAvatar(String url) {
        if (url.contains("res://mipmap/")) {
            binding.iconSecond.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.person_icon));
        } else {
            int useId = toyBindingInfo.getData().getWearerUser().getUserId();
            String uid = (useId != 0) ? String.valueOf(useId) : null;
            ImageLoader.loadClickableImage(this, url, binding.iconSecond, uid);
        }
    }


    /**
     * Both the timing uid and the type go in plain, while toyUid is encrypted with the current
     * time; the response arrives through the coupon LiveData.
     */
    public void useTimingRecord(String timingUid, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("timingUid", timingUid);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        viewModel.useTimingCoupon(KeyBoxTaskActivity.this, AppConfig.getHttpUrl() + "/feign/toyUserBinding/toyUseTimingRecord", params);
    }

    /**
     * The binding status picks which avatars are real: 0 shows two placeholders, 1 shows a
     * placeholder wearer and a real controller, 2 shows a real wearer and a placeholder
     * controller, and any other value shows both real users with their nicknames.
     */
    public void init() {
        int shockUse = toyBindingInfo.getData().getStatus();
        if (shockUse == 1 || shockUse == 0)
            loadWearerAvatar("res://mipmap/");
        else {
            loadWearerAvatar(AppConfig.getHttpImage() + toyBindingInfo.getData().getWearerUser().getAvatar());
            binding.textSecond.setText(toyBindingInfo.getData().getWearerUser().getNickName());
        }

        if (shockUse == 2 || shockUse == 0)
            loadControllerAvatar("res://mipmap/");
        else {
            loadControllerAvatar(AppConfig.getHttpImage() + toyBindingInfo.getData().getControllerUser().getAvatar());
            binding.textFirst.setText(toyBindingInfo.getData().getControllerUser().getNickName());
        }
    }
}
