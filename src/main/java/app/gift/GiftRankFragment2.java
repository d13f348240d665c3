/*
 * Shows a paged gift ranking. The first three entries of each reply fill a podium of avatar,
 * nickname, total and VIP views, and entries from the fourth on are appended to items for the
 * RecyclerView. requestRank builds the query and sends it through GiftRankViewModel; type 0 first
 * resets to page 1 with an empty list. Replies come back through the LiveData observer into
 * handleRankResult. requestedPage is the page sent and page the last one that arrived, and the
 * host GiftGeneralListActivity supplies the rank type filter.
 */
package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FgGiftGeneralListBinding;

import taldedor.qiui.com.activity.vip.GiftGeneralListActivity;
import taldedor.qiui.com.bean.network.vip.GiftOverallTopicRankModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import app.ranking.GiftRankViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ImageLoader;
import app.util.LogUtil;

import app.vip.adapter.GiftRankAdapter;

import app.base2.LazyFragment;

import app.ui2.ViewArrays;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class GiftRankFragment2 extends LazyFragment {

    public FgGiftGeneralListBinding binding;
    public List<GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean>items = new ArrayList<>();
    public GiftRankViewModel viewModel;
    /**
     * The four view arrays line up with the podium: index 0 holds the first place's views, index 1
     * the second and index 2 the third.
     */
    public ImageView[] avatarViews;
    public TextView[] nicknameViews;
    public TextView[] totalViews;
    public ImageView[] vipViews;
    public GiftRankAdapter adapter;
    /**
     * Last page whose reply carried a list; loadMore builds requestedPage from it.
     */
    public int page = 1;
    private int requestedPage = 1;
    /**
     * Set in init and cleared in onDestroy; requestRank adds its filterType only while it is set.
     */
    public GiftGeneralListActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131558731, container, false);
            viewModel = new ViewModelProvider(this,
                            ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                            .get(GiftRankViewModel.class);
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        // Order matters: init sets activity before requestRank reads it, and setupRecyclerView
        // creates adapter before requestRank(0) notifies it.
        init();
        setupRecyclerView();
        observeData();
        requestRank(0);
    }

    public void init() {
        activity = (GiftGeneralListActivity)getActivity();
        avatarViews = ViewArrays.imageViewArray3(binding.firstAvatar,binding.secondAvatar,binding.thirdAvatar);
        vipViews = ViewArrays.imageViewArray3(binding.firstVipIcon,binding.secondVipIcon,binding.thirdVipIcon);
        nicknameViews = ViewArrays.textViewArray3(binding.firstNickname,binding.secondNickname,binding.thirdNickname);
        totalViews = ViewArrays.textViewArray3(binding.firstTotal,binding.secondTotal,binding.thirdTotal);
        // A pull on swipeRefresh ends its spinner at once and reloads from page 1.
        binding.swipeRefresh.setOnRefreshListener(() ->{
            refreshData();
        });
        // refreshLayout is used only for load-more. Its own pull-to-refresh is off, and
        // handleRankResult turns load-more on or off for each reply.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(i->{
            loadMore(i);
        });
    }

    public void setupRecyclerView(){
        // The adapter is built over items, and handleRankResult notifies it after each append.
        adapter = new GiftRankAdapter(getContext(), items, prefs);
        binding.rankList.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.rankList.setAdapter(adapter);
        binding.rankList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.rankScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void observeData() {
        viewModel.getOverallLiveData().observe(this,p->{
            handleRankResult(p);
        });
    }

    private void refreshData(){
        binding.swipeRefresh.setRefreshing(false);
        requestRank(0);
    }

    private void loadMore(RefreshLayout refreshLayout){
        // The next page is requested, but page only advances when its rows arrive, so a failed
        // reply leaves it where it was.
        requestedPage = page + 1;
        requestRank(1);
    }

    /**
     * Type 0 starts over from page 1 and empties items. Any other value requests requestedPage and
     * appends to items.
     */
    public void requestRank(int type){
        if(type == 0){//服务器默认数据
            page = 1;
            requestedPage = 1;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        Map<String,String>params = new HashMap<>();
        params.put("pageNum",String.valueOf(requestedPage));
        params.put("pageSize", "20");
        // Without the host activity, rankType is left out of the query.
        if(activity != null){
            params.put("rankType",activity.filterType);
        }
        params.put("rankTime","1");
        viewModel.fetchOverallRank(getContext(), prefs.getServerUrl() + "/feign/gif/giftOverallPersonRank",params,binding.refreshLayout);
    }

    private void handleRankResult(GiftOverallTopicRankModel model){

        try {
            binding.swipeRefresh.setRefreshing(false);
            // Each early return leaves page, the podium and items as they were.
            if(handleAuthFailure(model.getState()))return;
            // A null getData() throws here and is caught by the outer catch, which only logs it,
            // so nothing on screen changes.
            if(model.getData().getRankInfo() == null)return;
            if(model.getData().getRankInfo().getList() != null){
                // An empty but non-null list still counts: page advances and the empty view is
                // hidden.
                page = requestedPage;
                binding.emptyView.setVisibility(View.GONE);
                try {
                    // INVISIBLE rather than GONE keeps each podium slot's space. For example, two
                    // entries show first and second place and leave the third slot blank.
                    binding.firstPlace.setVisibility(model.getData().getRankInfo().getList().size() >= 1 ? View.VISIBLE : View.INVISIBLE);
                    binding.secondPlace.setVisibility(model.getData().getRankInfo().getList().size() >= 2 ? View.VISIBLE : View.INVISIBLE);
                    binding.thirdPlace.setVisibility(model.getData().getRankInfo().getList().size() >= 3 ? View.VISIBLE : View.INVISIBLE);
                    //上榜用户不显示 未上榜
                    try {
                        // The viewer's own avatar comes from prefs, not from the reply.
                        String headUrl = prefs.getImageHost()+ prefs.getUserAvatar();
                        ImageLoader.loadImageNoClick(getContext(), headUrl,binding.myAvatar);
                        // A myRank of 0 or below shows the not-ranked view. A value above 0 hides
                        // it and shows the number in myRankText instead.
                        binding.notRankedView.setVisibility(model.getData().getMyRank() <= 0 ? View.VISIBLE : View.GONE);
                        binding.myRankText.setVisibility(model.getData().getMyRank() > 0 ? View.VISIBLE : View.GONE);
                        String total = String.valueOf(model.getData().getMyRank());
                        binding.myRankText.setText(total);
                    }catch (Exception e){
                        LogUtil.logError("礼物排行榜 设置自己的头像 错误：" +e);
                    }

                    try {
                        //vip 和vip 皇冠
                        ImageLoader.showVipBadge(getContext(), binding.myVipIcon, "0", "1");
                        ImageLoader.showCrownBadge(getContext(), binding.myVipFrame, "-1", binding.myVipCrown, "4");
                    }catch (Exception e){
                        LogUtil.logError("vip图标+皇冠 加载错误："+e);
                    }
                    // The loop walks every entry of the reply, but only indices within the view
                    // arrays' lengths write to the podium; later indices change nothing here.
                    for (int i = 0 ; i < model.getData().getRankInfo().getList().size();i++){
                        // Each entry has its own try, so one bad entry is logged and the loop goes
                        // on to the next.
                        try {
                            GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean.SmallUserBean smallUserBean = model.getData().getRankInfo().getList().get(i).getSmallUser();
                            if(i < avatarViews.length){
                                String headIcon = prefs.getImageHost()+ smallUserBean.getAvatar();
                                String domainUrl = String.valueOf(smallUserBean.getUserId());
                                // The user id string is passed with the image to
                                // loadClickableImage.
                                ImageLoader.loadClickableImage(getContext(), headIcon,avatarViews[i],domainUrl);
                            }

                            if(i < nicknameViews.length){
                                nicknameViews[i].setText(smallUserBean.getNickName());
                            }
                            if(i < totalViews.length){
                                int alreadyRating = model.getData().getRankInfo().getList().get(i).getTotal();
                                String ratingTitle = getString(2131952548) + alreadyRating;
                                totalViews[i].setText(ratingTitle);
                            }
                            if(i < vipViews.length){
                                //显示Vip
                                try {
                                    String userVip = String.valueOf(smallUserBean.getIsVip());
                                    ImageLoader.showVipBadge(getContext(), vipViews[i], userVip, "1");
                                }catch (Exception e){
                                    LogUtil.logError("周榜 显示Vip标识 错误："+e);
                                }

                            }
                        }catch (Exception e){
                            LogUtil.logError("设置数据 for 循环报错 ："+e);
                        }

                    }
                }catch (Exception e){
                    LogUtil.logError("设置前三名头像错误："+e);
                }

                //设置列表第四名及以后
                List<GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean>addItems = model.getData().getRankInfo().getList();
                int position = items.size();
                // Entries from index 3 on are appended, so a reply of 20 adds 17 rows and a reply
                // of 3 or fewer adds none.
                for (int i = 3; i < addItems.size(); i++)items.add(model.getData().getRankInfo().getList().get(i));
                LogUtil.logError("底部数据的长度："+items.size());
                // A first page redraws the whole list. A later page reports only the inserted rows.
                if(position == 0)adapter.notifyDataSetChanged();
                else if(items.size() > position)adapter.notifyItemRangeInserted(position, items.size() - position);
            }
            // This runs even when the list is null, so load-more follows hasNextPage on every
            // reply that has rank info.
            binding.refreshLayout.setEnableLoadMore(model.getData().getRankInfo().isHasNextPage());

        }catch (Exception e){
            LogUtil.logError("处理排行榜 月榜数据 错误："+e.toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         // Stops the spinner in case a refresh is still showing when the fragment is destroyed.
         binding.swipeRefresh.setRefreshing(false);
        if(activity != null){
            // After this, any further requestRank sends no rankType.
            activity = null;
        }
    }
}
