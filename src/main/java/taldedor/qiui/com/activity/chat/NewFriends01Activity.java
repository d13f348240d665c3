package taldedor.qiui.com.activity.chat;

import app.util.DialogUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import chat.NewFriendsAdapter;
import app.shop.ChatRepository;
import app.util.LogUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ApplyFriendsByUserModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * List of friend requests. Clicks store the row index in position, and actionType tells
 * handleDeleteState what to do when the shared result arrives.
 */
public class NewFriends01Activity extends ToyActivityBase {
    public PTitleLinearSwipeSmartBinding binding;
    public List<ApplyFriendsByUserModel.DataBean> friends = new ArrayList<>();
    public NewFriendsAdapter adapter;
    public int actionType, position;
    public ChatRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, 2131559030);
        viewModel = new ViewModelProvider(this, ViewModelProvider
                .AndroidViewModelFactory.getInstance(getApplication())).get(ChatRepository.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        init();
        setupRecyclerView();
        observeViewModel();
        loadApplyFriends();
    }

    public void observeViewModel() {
        viewModel.getApplyFriendLiveData().observe(this, this::handleFriendsLoaded);
        viewModel.getAgreeResultLiveData().observe(this, this::handleDeleteState);
    }

    public void init() {
        binding.rootLayout.setBackgroundColor(getResources().getColor(2131101091));
        binding.titlebar.setBackgroundColor(getResources().getColor(2131101091));
        binding.titlebar.setTitle(getString(2131952105));
        binding.titlebar.setTitleColor(0);
        binding.titlebar.setLeftDrawable(2131755298);
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        binding.swipeRefresh.setOnRefreshListener(this::loadApplyFriends);
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public void setupRecyclerView() {
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new NewFriendsAdapter(this, friends, prefs);
        binding.recyclerView.setAdapter(adapter);
        adapter.setAcceptClickListener((view, position) -> onAcceptClick(view, position));
        adapter.setRefuseClickListener((view, position) -> onRefuseClick(view, position));
        adapter.setItemClickListener((view, position) -> onItemClick(view, position));
        adapter.setDeleteClickListener((view, position) -> onDeleteClick(view, position));
    }

    private void handleFriendsLoaded(ApplyFriendsByUserModel model) {
        try {
            binding.emptyView.setVisibility(View.GONE);
            // The spinner is stopped before the state check, so it also stops on a failed or empty
            // reply.
            binding.swipeRefresh.setRefreshing(false);

            if (handleAuthFailure(model.getState())) {
                return;
            }

            if (model.getData() == null) {
                return;
            }

            binding.swipeRefresh
                    .setVisibility(model.getData().size() <= 0 ? View.VISIBLE : View.GONE);
            // The field is replaced by the reply's list. Later index-based edits work on this new
            // list, and it is the one passed to the adapter.
            friends = model.getData();
            adapter.setData(friends);
        } catch (Exception e) {
            // Any exception is only logged. The list and the adapter keep their previous contents.
            LogUtil.logError("新的好友 加载数据错误 错误：" + e);
        }
    }

    private void handleDeleteState(CurrencyModel model){
        if (handleAuthFailure(model.getState())){
            return;
        }

        switch (actionType){
            case 0:
                // A successful type-0 apply sends a delete next. deleteFriendRecord sets
                // actionType to 2, so that second reply removes the row.
                deleteFriendRecord();
                break;
            case 1:
                // The row is rebuilt from its own fields, with only the literal 1 replacing that
                // field.
                friends.set(position, new ApplyFriendsByUserModel.DataBean(friends.get(position).getUid(),
                        friends.get(position).getUserId(), friends.get(position).getFriendId(),
                        friends.get(position).getFriendInfo(), 1, friends.get(position).getCreateTime(),
                        friends.get(position).getApplyUserMessageList()));
                adapter.notifyItemChanged(position);
                break;
            case 2:
                friends.remove(position);
                adapter.notifyItemRemoved(position);
                // The rows after the removed one are rebound so their stored positions match
                // again.
                adapter.notifyItemRangeChanged(position, friends.size() - position);
                break;
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more sends the same request as pull-to-refresh, with no page argument, so it
        // reloads the whole list.
        loadApplyFriends();
    }

    private void onAcceptClick(View view, int position) {
        this.position = position;
        updateFriendApply(1);
    }

    private void onRefuseClick(View view, int position) {
        this.position = position;
        updateFriendApply(0);
    }

    private void onItemClick(View view, int position) {
        // Rows with status 0 do not open the delete dialog.
        if (friends.get(position).getStatus() == 0){
            return;
        }

        this.position = position;
        showDeleteDialog();
    }

    private void onDeleteClick(View view, int position) {
        this.position = position;
        deleteFriendRecord();
    }

    public void loadApplyFriends() {
        viewModel.applyFriend(this, prefs.getBaseUrl() + "/feign/applyUserFriend/getApplyFriendsByUser", binding.refreshLayout);
    }

    /**
     * Only type 0 or 1 sends a request. friendId is taken from the row's userId.
     */
    public void updateFriendApply(int type) {
        actionType = type;
        Map<String, String> params = new HashMap<>();
        params.put("friendId", String.valueOf(friends.get(position).getUserId()));
        if (actionType == 0){
            viewModel.agreeOrRefuse(this, prefs.getBaseUrl() + "/feign/applyUserFriend/updateRefuseUserApply", params, DialogUtil.createLoadingDialog(this));
        }
        if (actionType == 1){
            viewModel.agreeOrRefuse(this, prefs.getBaseUrl() + "/feign/applyUserFriend/updateAgreeUserApply", params, DialogUtil.createLoadingDialog(this));
        }
    }

    public void showDeleteDialog() {
        View dv = View.inflate(this, 2131558663, null);
        AlertDialog dialog = new AlertDialog
                .Builder(this).setView(dv).create();

        TextView title = dv.findViewById(R.id.title);
        title.setText(getString(2131951992));

        TextView content = dv.findViewById(2131362514);
        content.setText(getString(2131951992));

        // This button closes the dialog and deletes the record. The one below only closes it.
        dv.findViewById(2131362512)
                .setOnClickListener(v -> onDialogCancel(dialog, v));

        dv.findViewById(2131362324)
                .setOnClickListener(v -> dismissDialogOnClick(dialog, v));

        Window window = dialog.getWindow();
        // A fully transparent window background lets the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Touching outside does not close the dialog, so it ends only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialogOnClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDialogCancel(AlertDialog dialog, View v) {
        dialog.dismiss();
        deleteFriendRecord();
    }

    public void deleteFriendRecord() {
        // actionType is set before the request so that its result removes the row.
        actionType = 2;
        String urlPath = "/feign/applyUserFriend/" + friends.get(position).getUid() + "/deleteFriendRecord";
        viewModel.deleteItem(this, prefs.getBaseUrl() + urlPath,
                dialogHelper.createMessageDialog(this, getString(2131951992) + "..."));
    }
}
