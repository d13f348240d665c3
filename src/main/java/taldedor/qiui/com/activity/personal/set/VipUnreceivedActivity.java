package taldedor.qiui.com.activity.personal.set;

import app.config.AppConfig;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.VipUnreceivedBinding;
import app.user.UserRepository;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.vip.QueryAllFromRecordsModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

/**
 *  未到账VIP
 */
public class VipUnreceivedActivity extends ToyActivityBase {

    public VipUnreceivedBinding binding;

    /**
     * Scoped to this activity and shared across configuration changes.
     */
    public UserRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_vip_unreceived);
        viewModel=new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);

        binding.setLifecycleOwner(this);

        binding.setEventHandler(new RecordClickHandler());

        hideSystemUi(0);
        initTitleBar();
        init();
        // The observer is registered before the request in the next call starts, so the result
        // reaches onRecordsReceived.
        observeRecords();
        queryChargeRecord();
    }

    public void initTitleBar() {
        TitlebarView ctl = binding.titleBar;
        ctl.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    public void init() {
    }

    public class RecordClickHandler {
        public void onRecordClick() {
        }

    }

    public void observeRecords() {
        viewModel.getVipNotArrivedLive().observe(this, VipUnreceivedActivity::onRecordsReceived);
    }

    /**
     * Static, so it cannot reach this activity's binding or fields.
     */
    public static void onRecordsReceived(QueryAllFromRecordsModel model) {
    }

    /**
     * Sends getChargeRecord with an empty value and passes refreshLayout to the request. The
     * result arrives through getVipNotArrivedLive.
     */
    public void queryChargeRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("getChargeRecord", "");
        viewModel.queryVipNotArrived(this, AppConfig.getBaseUrl() + "/checkChargeResult", params, binding.refreshLayout);
    }
}
