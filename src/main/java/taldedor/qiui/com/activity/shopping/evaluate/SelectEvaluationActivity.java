/*
 * Shows the items of an order, passed in through the intent, with a submit label for either
 * reviewing or after-sales. onCreate binds the back handler. Then loadEvaluationList reads the
 * order number, the item JSON and the mode, sets the label from the mode and hands the parsed
 * items to SelectEvaluationAdapter.
 */
package taldedor.qiui.com.activity.shopping.evaluate;

import android.os.Bundle;
import android.view.View;

import app.base2.ToyActivityBase;
import app.binding.ActivitySelectEvaluationBinding;
import app.order.adapter.SelectEvaluationAdapter;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.SelectEvaluationBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;

public class SelectEvaluationActivity extends ToyActivityBase {

    public ActivitySelectEvaluationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_evaluation);
        binding.setLifecycleOwner(this);
        binding.setHandler(new BackClickListener());

        //設置狀態列
        hideSystemUi(0);
        //局部初始化 view
        init();
        //加載評論列表
        loadEvaluationList();
        //局部設置 監聽事件
        setupListeners();
    }

    //局部初始化 view
    public void init() {
    }

    //局部設置 监听事件
    public void setupListeners() {

    }

    //加載評論列表
    public void loadEvaluationList(){
        String orderNumber  = getIntent().getStringExtra("orderNumber");
        // The "data" extra is a JSON array, so it is wrapped as {"data":[...]} to fit
        // SelectEvaluationBean; an extra holding two objects gives a two-item list.
        String formattedStr = "{\"data\":"+getIntent().getStringExtra("data")+"}";
        String type         = getIntent().getStringExtra("type");

        // The "type" extra must be present because equals is called on it. "0" sets the review
        // label, "1" sets the after-sales label, and any other value keeps the layout's text.
        if(type.equals("0")){
            binding.submitText.setText(getString(R.string.evaluation_text));
        }

        if(type.equals("1")){
            binding.submitText.setText(getString(R.string.after_sales));
        }

        Gson gson = new Gson();
        SelectEvaluationBean selectEvaluationBean = gson.fromJson(formattedStr, SelectEvaluationBean.class);
        List<SelectEvaluationBean.DataBean> dataList = selectEvaluationBean.getData();
        // The order number and mode go to the adapter unchanged along with the parsed items.
        SelectEvaluationAdapter evaluationAdapter = new SelectEvaluationAdapter(this,dataList,orderNumber,type, prefs);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(evaluationAdapter);
    }

    //点击事件
    public class BackClickListener{
        public void onBackClick(){
            closePage(1);
        }
    }

    //关闭页面
    public void closePage(int mark){
        this.finish();
    }

}
