/*
 * Shows the shipment track of one order. init parses a LogisticsBean from the JSON in the "data"
 * Intent extra, shows its image, tracking number and carrier name, and asks ShopViewModel for the
 * track detail. The LiveData observer set up in onCreate gets the reply, gathers every provider's
 * events into the shared events list and binds them to a LogisticsTrackAdapter. Tapping a phone
 * number stores telNumber and asks for call permission, and a "CallPermissions" EventBus payload
 * then opens the dialer with it. A service rating that arrives over EventBus is uploaded in
 * onDestroy, but only when the server's trackMark is "0".
 */
package taldedor.qiui.com.activity.shopping.order;

import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import app.binding.ActivityLogisticsInfoBinding;

import app.model.Payload;

import app.order.adapter.LogisticsTrackAdapter;

import app.shop.ShopViewModel;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.LogisticsBean;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

public class LogisticsInfoActivity extends ToyActivityBase {

    public ActivityLogisticsInfoBinding binding;

    public ShopViewModel viewModel;

    public final String TAG = "LogisticsInfoActivity ";

    /**
     * Holds the number from the last phone tap; it is read later, when the permission payload
     * arrives in onMessageEvent.
     */
    public String telNumber = "";

    public LogisticsBean logisticsBean;

    public LogisticsTrackAdapter eventAdapter;

    /**
     * Both start as empty strings so the checks in onDestroy are safe when no reply or rating ever
     * came; trackMark is set only from a server reply.
     */
    public String trackMark  = "";
    public String serviceRating = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_logistics_info );
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);// 设置生命周期， 让ViewModel 观察它
        binding.setPresenter(new ClickHandler());
        hideSystemUi(0);
        // init reads the bean and starts the request, and the observer is attached afterwards
        // within this same onCreate call.
        init();
        setupViews();
        observeTrackDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rating is uploaded only if the server reported "0" and EventBus delivered a
        // non-empty rating; it is sent as the trackMark parameter.
        if ( trackMark.equals("0")  && serviceRating.length() > 0 ) {
            // 退出前发送物流评价
            updateTrackMark(serviceRating, logisticsBean.getTrackingNumber());
        }
    }

    public final void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                LogisticsInfoActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        try {
            // 取出 Intent 携带的物流信息
            String  json = getIntent().getStringExtra("data");
            // bean and logisticsBean point to the same parsed object. A missing extra gives null
            // from Gson, so the calls below throw and are logged by the outer catch.
            LogisticsBean bean = logisticsBean = new Gson().fromJson(json, LogisticsBean.class);

            // 显示 物流的
            try {
                // The image shows only for a non-empty path, which is appended to the image base
                // URL and drawn with corner radius 20.
                if ( bean.getImg() != null  && logisticsBean.getImg().length() > 0) {
                    binding.statusIcon.setVisibility(View.VISIBLE);
                    ImageLoader.loadRoundedImageWithRadius(this,
                            AppConfig.getImageBaseUrl()+logisticsBean.getImg(),
                             binding.statusIcon, 20);
                }else {
                    binding.statusIcon.setVisibility(View.GONE);
                }
            }catch (Exception E) {
                LogUtil.logError("订单适配器 物流图片 错误：" +E);
            }


            String carrierCode = logisticsBean.getCarrierCode();// 承运商代码
            String trackingNumber = logisticsBean.getTrackingNumber();
            // Both values must be non-empty. Otherwise a data-error toast shows, no request is
            // made and the list stays empty.
            if (trackingNumber != null && trackingNumber.length() > 0 && carrierCode != null && carrierCode.length() > 0  ) {
                fetchTrackDetail(trackingNumber, logisticsBean.getCarrierCode());
            } else {
                ToastUtil.showToastCenter(getString(R.string.data_error));
            }
            // timeText holds the tracking number, which is the text onCopyClick copies.
            binding.timeText.setText(trackingNumber);
            binding.numberText.setText(logisticsBean.getExpressName());

        } catch (Exception e) {
            LogUtil.logError(TAG+ "初始化数据 错误：" + e);
        }
    }

    public final void setupViews() {
    }

    public class ClickHandler {
        public void onTelClick() {
            // Uses the bean's own number; the dial happens only after the permission payload comes
            // back through onMessageEvent.
            telNumber = logisticsBean.getTel();
            PermissionUtils.requestCallPermission(LogisticsInfoActivity.this, dialogHelper);
        }

        public void onCopyClick() {
            CommonUtils.copyToClipboard(LogisticsInfoActivity.this,binding.timeText.getText().toString());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void observeTrackDetail() {
        viewModel.getLogisticsInfoLive().observe(this,logisticsInfoModel ->{
            showTrackDetail(logisticsInfoModel);
        });
    }

    /**
     * 显示物流轨迹
     * @param logisticsInfoModel
     */
    private void showTrackDetail(LogisticsInfoModel logisticsInfoModel) {
        try {
            // When handleUnauthorized reports true for the reply code, nothing in the list
            // changes.
            if (handleUnauthorized(logisticsInfoModel.getCode())) return;
            // Clearing first keeps a repeated reply from appending duplicate rows.
            events.clear();

            List<LogisticsInfoModel.DataBean.AcceptedBean> acceptedBeanList = logisticsInfoModel.getData().getAccepted();
            // Only the first accepted entry is read; an empty or null structure throws and is
            // logged below.
            List<LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean> providersBeanList =
            acceptedBeanList.get(0).getTrack_info().getTracking().getProviders();

            for ( int i = 0; i < providersBeanList.size(); i++) {
                List<LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> eventsBeans
                        = providersBeanList.get(i).getEvents();
                // Events are appended in provider order, so two providers with 3 and 2 events give
                // 5 rows, the first provider's 3 coming first.
                events.addAll(eventsBeans);
            }


            trackMark = logisticsInfoModel.getData().getTrackMark();

            // A new adapter is built on each reply and receives the latest trackMark together with
            // the shared events list.
            eventAdapter = new LogisticsTrackAdapter(LogisticsInfoActivity.this, events,trackMark);
            binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(LogisticsInfoActivity.this));
            binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.recyclerView.setAdapter(eventAdapter);
            // Phone taps inside track rows go through the same permission path as the title phone
            // button.
            eventAdapter.setPhoneCallListener((view, position, phone) -> {
                requestCallPermission(view, position, phone);
            });

        }catch (Exception e) {
            LogUtil.logError(TAG+"获取物流单详情 错误：" + e);
        }
    }

    /**
     * 获取物流单详情
     * @param trackNum
     * @param carrierCode
     */
    public void fetchTrackDetail(String trackNum,String carrierCode) {
        // The path ends with the two values, so trackNum "AB1" and carrierCode "c" give
        // ".../getTrackDetailInfoByTrackNumAndCarrierCode/AB1/c". A blank dialog is created and
        // passed along with the request.
        viewModel.fetchLogisticsInfo(this,
                AppConfig.getBaseUrl() + "/api/front/order/getTrackDetailInfoByTrackNumAndCarrierCode/" + trackNum+"/"+carrierCode,
                dialogHelper.createBlankDialog(this));

    }

    /**
     * 更新物流评价
     * @param trackMark
     * @param trackingNumber
     */
    public void updateTrackMark(String trackMark,String trackingNumber) {
        // The rating goes under the "trackMark" key, together with the tracking number that
        // identifies the shipment.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("trackMark",trackMark);
        paramsMap.put("trackingNumber",trackingNumber);
        viewModel.rateLogistics(this,
                AppConfig.getBaseUrl()+ "/api/front/order/updateTrackMarkByNum",
                paramsMap);

    }

    private void requestCallPermission(View v,int type, String phone ) {
        // The number must be stored before the request, because onMessageEvent reads telNumber
        // once permission is granted.
        telNumber = phone;// 记录电话号码
        PermissionUtils.requestCallPermission(LogisticsInfoActivity.this, dialogHelper);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        if (payload.getName() != null && payload.getName().equals("CallPermissions")) {
            try {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number already filled in, so the user
                // still has to place the call.
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + telNumber);
                intent.setData(data);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError(TAG + "联系物流 错误：" + e);
            }
        }
        // 是否给物流服务评分
        if ( payload.getParams() != null && payload.getParams().get("SubmitLogisticsServiceRating") != null ) {
            // The rating is only kept here as text; it is uploaded in onDestroy.
            Object object =  payload.getParams().get("SubmitLogisticsServiceRating");
            if (object != null) {
                serviceRating = object.toString();
            }
        }
    }

    /**
     * The single list shared by showTrackDetail and the adapter; it is cleared and refilled on
     * every reply.
     */
    public final List<LogisticsInfoModel.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> events =  new ArrayList<>();

}
