/*
 * Shows a product's reviews in four pager pages and puts each page's review count in its tab
 * header. onCreate reads the product id from the intent in init and builds the four
 * ReplyListFragment pages from it. It then registers the count observer and requests the counts
 * for that id. Header taps arrive through the binding presenter and swipes through onPageSelected,
 * and both end in selectTab, which moves the pager and restyles the headers so the highlighted
 * header matches the page shown.
 */
package taldedor.qiui.com.activity.shopping.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityEvaluationBinding;
import app.shop.ShopViewModel;
import app.ui2.ViewArrays;
import app.util.LogUtil;
import app.pager.FragmentListPagerAdapter;
import androidx.databinding.DataBindingUtil;
import fragments.ReplyListFragment;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActivity extends ToyActivityBase
        implements ViewPager.OnPageChangeListener {

    /**
     * Prefix put in front of this activity's log messages in selectTab.
     */
    public String tag = "EvaluationActivity ";
    /**
     * Replaced by the "id" intent extra in init, so initViewPager and loadReplyConfig must run
     * after init or they see the empty string.
     */
    public String productId = "";
    public ShopViewModel viewModel;
    public ActivityEvaluationBinding binding;

    public TextView[] tabTexts;
    public View[] tabIndicators;

    //當ui實例化完畢
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation);
        //初始化viewModel
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        //设置监听事件
        binding.setPresenter(new TabSelectListener());
        //設置狀態列
        hideSystemUi(0);
        //局部初始化 view
        init();
        //設置viewpager
        initViewPager();
        //監聽評論數量回調
        observeReplyConfig();
        //取得各類評論數量
        loadReplyConfig();
    }

    /**
     * Set as the binding's presenter; each call passes a page index straight to selectTab, so the
     * index must follow the page order built in initViewPager.
     */
    public class TabSelectListener {
        public void onTabSelected(int position) {
            selectTab(position);
        }
    }

    /**
     * Builds the URL from the API base, the fixed path and productId, so product 42 gives the path
     * ending in /reply/config/42. The result is not returned here but arrives through the LiveData
     * observed in observeReplyConfig.
     */
    public void loadReplyConfig() {
        viewModel.getProductCommentCount(this,prefs.getApiBaseUrl()+"/api/front/product/reply/config/"+productId,null);
    }

    public void observeReplyConfig() {
        viewModel.getReplyConfigLiveData().observe(this, this::showReplyCounts);
    }

    private void showReplyCounts(ReplyConfigModel replyConfigModel) {
        // Each count is written in its own try, so one bad value leaves the other headers filled.
        // The outer try also catches a null model. A sumCount of 12 is shown as (12).
        try {
            //登入不正常
            if (this.handleUnauthorized(replyConfigModel.getCode())) {
                return;
            }
            //判斷資料是否正常
            if(replyConfigModel.getData()==null){
                return;
            }

            ReplyConfigModel.DataBean bean = replyConfigModel.getData();
            //顯示評論總數
            try {
                String sumCount = "("+bean.getSumCount()+")";
                binding.sumCountText.setText(sumCount);
            }catch (Exception e){
                LogUtil.logError("评论总数 错误："+e);
            }
            //顯示好評總數
            try {
                String goodCount = "("+bean.getGoodCount()+")";
                binding.goodCountText.setText(goodCount);
            }catch (Exception e){
                LogUtil.logError("好评总数 错误："+e);
            }
            //顯示中評總數
            try {
                String inCount = "("+bean.getInCount()+")";
                binding.middleCountText.setText(inCount);
            }catch (Exception e){
                LogUtil.logError("中评总数 错误："+e);
            }
            //顯示差評總數
            try {
                String poorCount = "("+bean.getPoorCount()+")";
                binding.poorCountText.setText(poorCount);
            }catch (Exception e){
                LogUtil.logError("差评总数 错误："+e);
            }
        }catch (Exception e){
            LogUtil.logError("获取商品评论数量 错误："+e);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the headers in step when the user swipes instead of tapping a header.
        this.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //切換標籤
    public void selectTab(int position) {
        // Index i of the header arrays matches pager page i, so one position selects both the page
        // and its header.
        try {
            //切换页面
            binding.viewPager.setCurrentItem(position);
            for (int i = 0; i < tabTexts.length; i++) {
                // Only the selected header gets black text and a visible indicator. The rest get
                // black_66 and GONE, so for an index in range exactly one indicator shows.
                int colorId = (i == position) ? R.color.black : R.color.black_66;
                tabTexts[i].setTextColor(getResources().getColor(colorId));
                tabIndicators[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
            }
        }catch (Exception e){
            LogUtil.logError(tag+"changeFragmentView 错误："+e);
        }
    }

    //設置viewpager
    public void initViewPager() {
        // 设置标题点击事件
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                EvaluationActivity.this.onRightClick();
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();

        // Pages are added in the same order as the header arrays in init, each given productId and
        // its own index as a string.
        fragmentList.add(new ReplyListFragment(productId,"0"));
        fragmentList.add(new ReplyListFragment(productId,"1"));
        fragmentList.add(new ReplyListFragment(productId,"2"));
        fragmentList.add(new ReplyListFragment(productId,"3"));

        FragmentListPagerAdapter viewPagerAdapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // The limit equals the page count, 4, so once created every page stays attached instead of
        // being destroyed and reloaded when it leaves the screen.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    public void onRightClick() {

    }

    //局部初始化 view
    public void init(){
        // Headers and indicators are grouped in page order so selectTab can style them by page
        // index.
        tabTexts = ViewArrays.textViewArray4(binding.tabTextAll,binding.tabTextGood,binding.tabTextMiddle,binding.tabTextPoor);
        tabIndicators = ViewArrays.viewArray4(binding.indicatorAll,binding.indicatorGood,binding.indicatorMiddle,binding.indicatorPoor);
        productId = getIntent().getStringExtra("id");
    }
}
