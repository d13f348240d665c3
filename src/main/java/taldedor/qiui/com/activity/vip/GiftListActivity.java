/*
 * Shows a paged gift ranking for one target id taken from the launching intent, together with the
 * viewer's id, avatar, fan count and rank, and a button that opens the gift-giving screen. Each
 * request goes through GiftRankViewModel with the current pageNum and a page size of 20. Results
 * come back through LiveData to onRankLoaded, which appends them to giftList and notifies the
 * adapter. Pull-to-refresh and a SuccessfulGiftGiving event restart at page 1 with a cleared list,
 * and load-more increments pageNum. The EventBus registration made in onCreate is removed in
 * onDestroy.
 */
package taldedor.qiui.com.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.vip.adapter.GiftRankAdapter2;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.transparent.GiveGiftActivity;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import app.binding.ActivityGiftListBinding;

import app.model.Payload;

import app.ranking.GiftRankViewModel;

import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class GiftListActivity extends ToyActivityBase {
    /**
     * Target id, sent as aimId with the ranking request and as topicId to the gift screen. When it
     * is empty, giveGift does nothing.
     */
    public String aimId = "";
    public String receiveId = "";
    public String type = "";
    /**
     * One-based page index sent with each request. It is reset to 1 on reload and incremented on
     * load-more.
     */
    public int pageNum = 1;
    /**
     * Backing list shared with the adapter. It is only changed in place, and every change is
     * followed by a notify call.
     */
    public final List<GiftRankModel.DataBean.RankListBean.ListBean> giftList = new ArrayList<>();
    public GiftRankAdapter2 adapter;
    public ActivityGiftListBinding binding;
    public GiftRankViewModel viewModel;


    // 请求礼物
    public void loadRankPage() {
        Map<String, String> params = new HashMap<>();
        params.put("aimId", aimId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        params.put("type", type);

        String url = prefs.getServerUrl() + "/feign/gif/giftRank";   // 礼物榜
        // The refresh layout is handed to the view model with the request. The result arrives
        // later through getRankLiveData rather than as a return value.
        viewModel.fetchRankPosts(GiftListActivity.this, url, params, binding.refreshLayout);
    }
    // 设置界面机制
    public void setupListeners() {
        // The swipe view reloads at the current pageNum without clearing giftList, so onRankLoaded
        // appends the result to the rows already there.
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onReloadRequested(refreshLayout));

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadNextPage(refreshLayout));

        binding.giveButton.setOnClickListener(v -> onGiveClicked(v));
    }

    public void giveGift() {
        // An empty aimId returns without launching GiveGiftActivity.
        if(aimId.length() <= 0) return;
        Intent intent = new Intent(GiftListActivity.this, GiveGiftActivity.class);
        // type travels as giftType and aimId as topicId, so the receiving screen uses different
        // extra names from this activity.
        intent.putExtra("giftType",type);
        intent.putExtra("topicId", aimId);
        intent.putExtra("receiveId", receiveId);
        startActivity(intent);
    }

    // 观察 ViewModel 数据
    public void observeData() {
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the activity is active, and the observer is dropped on destroy.
        viewModel.getRankLiveData().observe(this, model -> onRankLoaded(model));
    }

    // 架构初步加载
    public void init() {
        nextIntent = getIntent();
        // The extras are read here, before loadRankPage, because the first request sends aimId and
        // type.
        aimId = nextIntent.getStringExtra("aimId");
        receiveId = nextIntent.getStringExtra("receiveId");
        type = nextIntent.getStringExtra("type");
        // Builds the label text, then "ID: ", then the stored user id.
        String myId = getString(R.string.user_id_label)  + "ID: " +prefs.getUserId();
        binding.idText.setText(myId);
        ImageLoader.loadImageNoClick(this, prefs.getImageHost() + prefs.getMyHeadImage(),  binding.avatarImage);
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {}

            @Override
            public void onLeftClick() {
                GiftListActivity.this.finish();
            }
        });
        adapter = new GiftRankAdapter2(this, giftList, prefs);
        binding.rankList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.rankList.setLayoutManager(new MyLinearLayoutManager(this));
        binding.rankList.setAdapter(adapter);
        // Any row tap opens the same gift screen as the give button; the row position is not used.
        adapter.setOnItemClickListener((v, position) -> onItemClicked(v, position));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gift_list);
        // Comes from an AndroidViewModel factory scoped to this activity, so loadRankPage and
        // observeData share the same instance.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(GiftRankViewModel.class);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        // Order matters. init fills the ids and the adapter, then the listeners and the observer
        // are attached, and only then is the first page requested.
        init();    // 架构初步加载

        setupListeners();   // 设置界面机制
        observeData();
        loadRankPage();   // 请求礼物
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    // 刷新数据
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // Only the SuccessfulGiftGiving event acts. It restarts the ranking at page 1 with an
        // empty list, the same way a pull reload does.
        if(event.getName() != null && event.getName().equals("SuccessfulGiftGiving")) {
            pageNum = 1;
            giftList.clear();
            adapter.notifyDataSetChanged();
            loadRankPage();
        }
    }

    // rank列表刷新
    private void onRefresh() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        loadRankPage(); // 请求礼物
    }
    // rank列表加载结束
    private void onRankLoaded(GiftRankModel model) {
        try {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            // When handleAuthFailure reports the state as handled, the rest of the result is
            // ignored.
            if(handleAuthFailure(model.getState())) {
                return;
            }
            if(model.getData() == null)
                return ;
            // A null list with zero or fewer pages counts as empty. Nothing changes and the swipe
            // view stays visible.
            if(model.getData().getRankList().getList()  == null  && model.getData().getRankList().getPages() <= 0){
                return;
            }
            // From this point the swipe placeholder is hidden, even when the next check ends in
            // the load-failed toast.
            binding.swipeRefresh.setVisibility(View.GONE);

            if(model.getData().getRankList().getList() == null) {
                ToastUtil.showToastCenter(getString(R.string.load_failed));
                return;
            }
            binding.fansSumText.setText(String.valueOf(model.getData().getFansSum()));
            binding.totalText.setText(String.valueOf(model.getData().getRankList().getTotal()));

            String fansTxt = getString(R.string.my_fans_label)   + "：" + model.getData().getMyFans();
            binding.myFansText.setText(fansTxt);

            // A positive rank shows as the label, a full-width colon and the number; rank 3 gives
            // "label：3". Zero or below shows the not-ranked text.
            String rankTxt = model.getData().getMyRank()>0 ? getString(R.string.my_rank_label) + "：" + model.getData().getMyRank() : getString(R.string.not_ranked);
            binding.myRankText.setText(rankTxt);
            int oldCount = giftList.size();
            giftList.addAll(model.getData().getRankList().getList());
            // Only the appended range is announced. With 20 rows already present and 20 new ones,
            // positions 20 to 39 are inserted.
            adapter.notifyItemRangeInserted(oldCount, giftList.size() - oldCount);
            // hasNextPage re-enables load-more; otherwise the footer switches to its no-more-data
            // state.
            if (model.getData().getRankList().isHasNextPage()) {
                binding.refreshLayout.setNoMoreData(false);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } catch (Exception e) {
            LogUtil.logError("礼物排行榜 错误：" + e.toString());
            return;
        }
    }
    // 礼物列表重新加载
    private void onReloadRequested(RefreshLayout refreshLayout) {
        pageNum = 1;
        giftList.clear();
        // The adapter is told about the clear before the new request goes out.
        adapter.notifyDataSetChanged();
        loadRankPage(); // 请求礼物
    }
    // 礼物列表分页加载
    private void onLoadNextPage(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so the first load-more asks for page 2.
        pageNum++;
        loadRankPage(); // 请求礼物
    }

    // 点击赠送
    private void onItemClicked(View view, int pos) {
        giveGift();
    }
    private void onGiveClicked(View view) {
        giveGift();
    }


}
