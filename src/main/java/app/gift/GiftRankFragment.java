/*
 * Shows a paged gift ranking. For each reply, the first three rows fill three fixed podium slots
 * and the later rows are appended to a RecyclerView list. onCreateView inflates the binding,
 * creates GiftRankViewModel and calls lazyLoad. fetchData then runs init, initRecyclerView and
 * observeData before loadData(0); loadData needs giftActivity and rankAdapter, so it must come
 * after the first two. Requests go out through viewModel.fetchOverallRank, and replies return
 * through getOverallLiveData into bindRankData. That method advances pageNum and turns load-more
 * on or off from the reply's hasNextPage.
 */
package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.vip.adapter.GiftRankAdapter;
import app.base2.LazyFragment;
import app.binding.FgGiftGeneralListBinding;
import androidx.databinding.DataBindingUtil;
import app.ranking.GiftRankViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui2.ViewArrays;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.vip.GiftGeneralListActivity;
import taldedor.qiui.com.bean.network.vip.GiftOverallTopicRankModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物排行榜界面
 */
public class GiftRankFragment extends LazyFragment {

    public FgGiftGeneralListBinding binding;
    /**
     * Scoped to this fragment and built with the application-level AndroidViewModelFactory.
     */
    public GiftRankViewModel viewModel;
    /**
     * This is the 1-based index of the last page whose rows arrived. loadData(0) resets it to 1,
     * and it advances only when a requested page's rows arrive.
     */
    public int pageNum = 1;
    /**
     * The page that the pending or next request asks for. onLoadMore sets it to pageNum + 1,
     * loadData(0) resets it to 1, and bindRankData copies it into pageNum once rows arrive.
     */
    private int requestedPage = 1;
    /**
     * Set by the cast in init. loadData reads its filterType as rankType, so loadData must not run
     * before init.
     */
    public GiftGeneralListActivity giftActivity;
    public GiftRankAdapter rankAdapter;
    /**
     * The four arrays hold the first-, second- and third-place views, in that order. bindRankData
     * writes reply row i into index i only while i is below the array length.
     */
    public ImageView[] topAvatars;
    public TextView[] topNameViews;
    public TextView[] topScoreViews;
    public ImageView[] vipBadges;
    /**
     * Handed to rankAdapter in initRecyclerView. Each change to it here is followed by
     * notifyDataSetChanged.
     */
    public List<GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean> rankList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() == null) {
            // With no host activity, the base view is returned and binding and viewModel stay
            // unset.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fg_gift_general_list, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(GiftRankViewModel.class);
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pull-down spinner in case a request was still showing it.
        binding.swipeRefresh.setRefreshing(false);
        if (giftActivity != null) {
            giftActivity = null;
        }
    }

    @Override
    public void fetchData() {
        // Order matters: init sets giftActivity and the view arrays, and initRecyclerView creates
        // rankAdapter. Both must exist before the observer and the first request run.
        init();
        initRecyclerView();
        observeData();
        loadData(0);
    }

    /**
     * 加载数据
     */
    public void loadData(int from) {
        // from == 0 restarts at page 1 and drops the existing rows. Any other value keeps them and
        // requests requestedPage.
        if (from == 0) {
            pageNum = 1;
            requestedPage = 1;
            rankList.clear();
            rankAdapter.notifyDataSetChanged();
        }
        Map<String, String> params = new HashMap<>();
        // Example: on the first load, requestedPage is 1, so "pageNum"="1" is sent. After one
        // load-more it is 2.
        params.put("pageNum", String.valueOf(requestedPage));
        // With 20 rows per page, a full reply puts rows 0 to 2 on the podium and appends the other
        // 17 to rankList.
        params.put("pageSize", "20");
        params.put("rankType", giftActivity.filterType);
        params.put("rankTime", "0");
        // The URL is the stored HTTP_URL, already stripped of "/api" in its path, followed by the
        // fixed ranking path. The refresh layout is passed along with the request.
        viewModel.fetchOverallRank(getContext(), prefs.getHttpUrl() + "/feign/gif/giftOverallPersonRank", params, binding.refreshLayout);
    }

    public void init() {
        giftActivity = (GiftGeneralListActivity) getActivity();
        topAvatars = ViewArrays.imageViewArray3(binding.firstAvatar, binding.secondAvatar, binding.thirdAvatar);
        vipBadges = ViewArrays.imageViewArray3(binding.firstVipIcon, binding.secondVipIcon, binding.thirdVipIcon);
        topNameViews = ViewArrays.textViewArray3(binding.firstNickname, binding.secondNickname, binding.thirdNickname);
        topScoreViews = ViewArrays.textViewArray3(binding.firstTotal, binding.secondTotal, binding.thirdTotal);
        // The two widgets split the work: swipeRefresh does pull-down reload, and refreshLayout,
        // with its own refresh turned off, only does load-more.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh() {
        // The spinner is hidden right away; bindRankData also clears it when the reply arrives.
        binding.swipeRefresh.setRefreshing(false);
        loadData(0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested, but pageNum only advances when its rows arrive, so a failed
        // reply leaves it where it was.
        requestedPage = pageNum + 1;
        loadData(1);
    }

    public void initRecyclerView() {
        // The adapter gets prefs, presumably to build image addresses itself.
        rankAdapter = new GiftRankAdapter(getContext(), rankList, prefs);
        binding.rankList.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.rankList.setAdapter(rankAdapter);
        // Turns off the overscroll effect on both the list and the scroll view around it.
        binding.rankList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.rankScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void observeData() {
        // Each value posted to the overall LiveData is handled by bindRankData while this fragment
        // is active.
        viewModel.getOverallLiveData().observe(this, this::bindRankData);
    }

    private void bindRankData(GiftOverallTopicRankModel data) {
        try {
            // Stops the spinner first, so it also stops when a later check returns early or an
            // exception is logged.
            binding.swipeRefresh.setRefreshing(false);
            // Stops here when handleAuthFailure returns true for the reply state; nothing else in
            // this method runs.
            if (handleAuthFailure(data.getState())) return;
            if (data.getData() == null) return;
            if (data.getData().getRankInfo() == null) return;
            if (data.getData().getRankInfo().getList() != null) {
                // This is the only place pageNum advances, and only for a reply that carries a
                // list.
                pageNum = requestedPage;
                binding.emptyView.setVisibility(View.GONE);
                try {
                    // Example: a 2-row reply shows the first and second slots and sets the third
                    // to INVISIBLE, which keeps its space in the layout.
                    binding.firstPlace.setVisibility(data.getData().getRankInfo().getList().size() >= 1 ? View.VISIBLE : View.INVISIBLE);
                    binding.secondPlace.setVisibility(data.getData().getRankInfo().getList().size() >= 2 ? View.VISIBLE : View.INVISIBLE);
                    binding.thirdPlace.setVisibility(data.getData().getRankInfo().getList().size() >= 3 ? View.VISIBLE : View.INVISIBLE);
                    try {
                        // The user's own avatar is built from the image prefix plus the stored
                        // head-image path.
                        String avatarUrl = prefs.getHttpImage() + prefs.getMyHeadImage();
                        ImageLoader.loadImage(getContext(), avatarUrl, binding.myAvatar);
                        // myRank 0 or below shows the not-ranked view and hides the number. myRank
                        // 5 hides it and shows "5".
                        binding.notRankedView.setVisibility(data.getData().getMyRank() <= 0 ? View.VISIBLE : View.GONE);
                        binding.myRankText.setVisibility(data.getData().getMyRank() > 0 ? View.VISIBLE : View.GONE);
                        String rankStr = String.valueOf(data.getData().getMyRank());
                        binding.myRankText.setText(rankStr);
                    } catch (Exception e) {
                        LogUtil.log("礼物排行榜 设置自己的头像 错误：" + e);
                    }
                    try {
                        // The user's own badges use fixed argument strings rather than values from
                        // the reply.
                        ImageLoader.showVipBadge(getContext(), binding.myVipIcon, "0", "1");
                        ImageLoader.showCrownBadge(getContext(), binding.myVipFrame, "-1", binding.myVipCrown, "4");
                    } catch (Exception e) {
                        LogUtil.log("vip图标+皇冠 加载错误：" + e);
                    }
                    // Runs over every row, but the index checks let only the first rows reach the
                    // podium views. Each row has its own try, so one bad row does not stop the
                    // others.
                    for (int i = 0; i < data.getData().getRankInfo().getList().size(); i++) {
                        try {
                            GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean.SmallUserBean user = data.getData().getRankInfo().getList().get(i).getSmallUser();
                            if (i < topAvatars.length) {
                                String avatarUrl = prefs.getHttpImage() + user.getAvatar();
                                String userId = String.valueOf(user.getUserId());
                                ImageLoader.loadClickableImage(getContext(), avatarUrl, topAvatars[i], userId);
                            }
                            if (i < topNameViews.length) {
                                topNameViews[i].setText(user.getNickName());
                            }
                            if (i < topScoreViews.length) {
                                int total = data.getData().getRankInfo().getList().get(i).getTotal();
                                // The score text is the localized label followed by the total.
                                // Example: total 57 gives the label immediately followed by "57".
                                String totalStr = getString(R.string.str_total_exchange_count) + total;
                                topScoreViews[i].setText(totalStr);
                            }
                            if (i < vipBadges.length) {
                                try {
                                    String isVip = String.valueOf(user.getIsVip());
                                    ImageLoader.showVipBadge(getContext(), vipBadges[i], isVip, "1");
                                } catch (Exception e) {
                                    LogUtil.log("周榜 显示Vip标识 错误：" + e);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.log("设置数据 for 循环报错 ：" + e);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log("设置前三名头像错误：" + e);
                }
                // 前三名显示在顶部，其余加入列表
                for (int i = 3; i < data.getData().getRankInfo().getList().size(); i++) {
                    rankList.add(data.getData().getRankInfo().getList().get(i));
                    rankAdapter.notifyDataSetChanged();
                }
            }
            // Runs whether or not the list was null, so load-more is disabled as soon as the reply
            // says there is no next page.
            binding.refreshLayout.setEnableLoadMore(data.getData().getRankInfo().isHasNextPage());
        } catch (Exception e) {
            // Any failure is only logged; the spinner was already stopped, and pageNum keeps
            // whatever value it reached.
            LogUtil.log("处理排行榜 周榜数据 错误：" + e);
        }
    }
}
