/*
 * Shows a fixed, read-only list of vote participants that arrives as a JSON string in the intent
 * extra "bean". onCreate inflates the data binding and styles the status bar, then calls init,
 * initViews and onInitComplete in that order. init parses the list that initViews then hands to
 * VoteUserAdapter in a vertical RecyclerView. Refresh and load-more are both switched off, so
 * nothing is fetched and the list never changes after creation.
 */
package taldedor.qiui.com.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter2.VoteUserAdapter;
import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.util.StatusBarHelper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ToyTopicDetailModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.List;

/**
 * @description:参与人
 */
public class ParticipantsActivity extends ToyActivityBase {
    /**
     * Filled by init from the intent JSON; initViews reads its size and passes it to the adapter,
     * so init has to run first.
     */
    public List<ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean> voteUsers;
    public PTitleLinearSwipeSmartBinding binding;

    public void onInitComplete() {

    }

    public void initViews() {
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titlebar.setTitle(getString(R.string.string_202));
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        binding.loadingView.setVisibility(View.GONE);
        // The empty view is hidden only when there is at least one participant; for an empty list
        // it keeps the visibility the layout gives it.
        if(voteUsers.size() > 0){
            binding.emptyView.setVisibility(View.GONE);
        }
        // The data is complete when it arrives, so paging and pull-to-refresh are disabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        VoteUserAdapter vAdapter = new VoteUserAdapter(this, voteUsers, prefs);
        binding.recyclerView.setAdapter(vAdapter);

    }

    public void init() {
        Intent intent = getIntent();
        // The "bean" extra must hold a JSON array whose objects map onto ToyTopicVoteUsersBean.
        String json = intent.getStringExtra("bean");
        voteUsers = com.alibaba.fastjson.JSON.parseArray(json, ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean.class);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        binding.setLifecycleOwner(this);

        StatusBarHelper.create(this).apply();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The order matters: init fills voteUsers before initViews reads it.
        init();
        initViews();
        onInitComplete();
    }

}
