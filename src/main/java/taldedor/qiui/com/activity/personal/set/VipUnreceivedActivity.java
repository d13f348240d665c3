/*
 * Lists VIP charges that have not been credited yet. onCreate binds the layout, attaches
 * RecordClickHandler, registers the observer and then sends the first query. Each query passes the
 * refresh layout to UserRepository.queryVipNotArrived. Its answer arrives through
 * getVipNotArrivedLive in onRecordsReceived, which checks the state and builds a fresh two-line
 * adapter from the returned list. Tapping the footer calls queryChargeRecord again, and the next
 * answer replaces the list.
 */
package taldedor.qiui.com.activity.personal.set;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import app.config.AppConfig;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityVipUnreceivedBinding;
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

    public ActivityVipUnreceivedBinding binding;

    public UserRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_vip_unreceived);
        viewModel=new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);

        binding.setLifecycleOwner(this);

        // The handler sends footer taps back to queryChargeRecord.
        binding.setEventHandler(new RecordClickHandler());

        hideSystemUi(0);
        initTitleBar();
        init();
        // The observer is registered before the first request, so the first answer is routed to
        // onRecordsReceived.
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
        // The footer asks the server again.
        public void onRecordClick() {
            queryChargeRecord();
        }

    }

    public void observeRecords() {
        viewModel.getVipNotArrivedLive().observe(this, this::onRecordsReceived);
    }

    /** Lists the charges not credited yet: whom the VIP was for, and when it was paid. */
    public void onRecordsReceived(QueryAllFromRecordsModel model) {
        // Nothing is drawn when the state is an auth failure, or when data or its list is null;
        // the list already on screen stays.
        if (handleAuthFailure(model.getState()) || model.getData() == null || model.getData().getList() == null) {
            return;
        }
        // The adapter keeps this list reference. Each new answer sets a new layout manager and a
        // new adapter rather than updating the old ones.
        List<QueryAllFromRecordsModel.DataBean.ListBean> records = model.getData().getList();
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The platform two-line item layout supplies text1 and text2. An anonymous
                // subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // text1 shows the nickname, or an empty string when smallUser is null. text2
                // treats createTime as milliseconds since the epoch, so 86400000 is shown as 2
                // January 1970, 00:00 UTC, in the device's locale and time zone.
                QueryAllFromRecordsModel.DataBean.ListBean record = records.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                        record.getSmallUser() == null ? "" : record.getSmallUser().getNickName());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                        DateFormat.getDateTimeInstance().format(new Date(record.getCreateTime())));
            }

            @Override
            public int getItemCount() {
                // An empty list gives zero rows, so the view shows nothing and no message.
                return records.size();
            }
        });
    }

    public void queryChargeRecord() {
        Map<String, String> params = new HashMap<>();
        // The only parameter is the key getChargeRecord with an empty value. The refresh layout
        // goes to the repository along with the request.
        params.put("getChargeRecord", "");
        viewModel.queryVipNotArrived(this, AppConfig.getBaseUrl() + "/checkChargeResult", params, binding.refreshLayout);
    }
}
