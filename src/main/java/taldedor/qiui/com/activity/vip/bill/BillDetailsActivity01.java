/*
 * Shows one charge record passed in the launching intent under the key "bean": amount, status,
 * time, product type, payment channel and order id. Each field is filled in its own try block, so
 * one bad field is logged and the others still show. The check-order button forwards the same
 * record to BillDetailsActivity02 under the same key, and the title bar's left button closes the
 * screen.
 */
package taldedor.qiui.com.activity.vip.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ActivityRechargeDetailsInfoBinding;
import app.util.DateUtils2;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.vip.GetChargeRecordModel;
import taldedor.qiui.com.view.TitlebarView;

import app.base2.ToyActivityBase;

public class BillDetailsActivity01 extends ToyActivityBase {

    public ActivityRechargeDetailsInfoBinding binding;
    /**
     * Read from the intent in init and reused by openDetailPage; if the extra is absent it is
     * null, every try block in init logs, and each view keeps its layout text.
     */
    public GetChargeRecordModel.DataBean.DetailBean detail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this,2131558550);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);
        init();
        bindListeners();
        afterInit();
    }

    public void init(){

        detail =(GetChargeRecordModel.DataBean.DetailBean)getIntent().getSerializableExtra("bean");

        try {
            binding.payAmountText.setText(detail.getPayNum());
        }catch (Exception s){
            LogUtil.logError("我的账单详情 支付金额 错误："+s.toString());
        }

        try {
            // Status codes 0, 1 and 2 each map to a string; any other value matches no case and
            // leaves the status text unchanged.
            switch (detail.getStatus()){
                case 0:
                    binding.statusText.setText(getString(2131952799));
                    break;
                case 1:
                    binding.statusText.setText(getString(2131952800));
                    break;
                case 2:
                    binding.statusText.setText(getString(2131952787));
                    break;
            }
        }catch (Exception s){
            LogUtil.logError("我的账单详情 当前状态 错误："+s.toString());
        }

        try {
            // The creation time is handed to the shared formatter; a failure there only blanks
            // this one field, not the rest of the page.
            binding.timeText.setText(DateUtils2.formatTimestampDefault(detail.getCreateTime()));
        }catch (Exception s){
            LogUtil.logError("我的账单详情 时间 错误："+s.toString());
        }

        try {
            // Product type codes run 0 to 2, the same mapping BillDetailsActivity02 uses for its
            // product text.
            switch (detail.getPayType()){
                case 0:
                    binding.productText.setText(getString(2131952802));
                    break;
                case 1:
                    binding.productText.setText(getString(2131952803));
                    break;
                case 2:
                    binding.productText.setText(getString(2131952804));
                    break;
            }
        }catch (Exception s){
            LogUtil.logError("我的账单详情 商品 错误："+s.toString());
        }

        try {
            // Channel codes start at 1; codes 3 and 4 use literal text rather than string
            // resources, and 0 or any code above 4 leaves the text unchanged.
            switch (detail.getPaymentChannels()){
                case 1:
                    binding.payMethodText.setText(getString(2131952706));
                    break;
                case 2:
                    binding.payMethodText.setText(getString(2131952705));
                    break;
                case 3:
                    binding.payMethodText.setText("payStore");
                    break;
                case 4:
                    binding.payMethodText.setText("其他");
                    break;
            }

        }catch (Exception s){
            LogUtil.logError("我的账单详情 支付方式 错误："+s.toString());
        }

        try {
            binding.orderIdText.setText(detail.getOrderId());
        }catch (Exception s){
            LogUtil.logError("我的账单详情 交易单号 错误："+s.toString());
        }
    }

    public void afterInit(){

    }

    public void bindListeners(){
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // The button opens the follow-up screen, where the payment result can be queried again.
        binding.checkOrderButton.setOnClickListener(this::openDetailPage);
    }

    private void openDetailPage(View view){
        Intent intent=new Intent(this,BillDetailsActivity02.class);
        // The record goes on under the same "bean" key that BillDetailsActivity02 reads; a null
        // record there makes its init log and keep empty ids.
        intent.putExtra("bean",detail);
        startActivity(intent);
    }
}
