/*
 * Shows the signed-in user's friends in a RecyclerView with an alphabetical index bar and section
 * headers, plus a badge counting friend-request entries. When the fragment lazily loads, fetchData
 * wires listeners, the list and the LiveData observers, then fills the list either from a JSON
 * string cached in prefs or from the network. Network results come back through ChatRepository
 * LiveData into onFriendsLoaded, onDeleteResult and onApplyFriendsLoaded. Those handlers, like the
 * search filter, mutate the single friendList that the adapter, index bar and section helper all
 * read. A long press stores selectedPosition, which the delete request and its result both rely
 * on.
 */
package app.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.LazyFragment;
import app.chat.history.FriendListAdapter;
import app.binding.FgMailListBinding;
import app.model.Payload;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.shop.ChatRepository;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.activity.chat.NewFriends01Activity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ApplyFriendsByUserModel;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.view.chat.IndexBarView;

import com.google.gson.Gson;

import decoration.ColorDividerDecoration;
import decoration.FriendSectionHelper;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

public class FriendListFragment extends LazyFragment {
    /**
     * The one list instance shared by the adapter, index bar and section helper. It is cleared and
     * refilled in place, never replaced, so those holders keep seeing the current contents.
     */
    public final List<MainListModel.DataBean.FriendInfoBean> friendList = new ArrayList<>();
    public FgMailListBinding binding;
    public FriendListAdapter adapter;
    /**
     * Index of the row picked by a long press. deleteFriend builds its URL from it and
     * onDeleteResult removes that index, so it has to stay meaningful until the delete result
     * arrives.
     */
    public int selectedPosition;
    public ChatRepository viewModel;
    public IndexBarView indexBar;
    public FriendSectionHelper sectionHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding and the AndroidViewModel factory need an attached activity. Without one,
        // the base class view is returned and binding and viewModel stay null.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_mail_list, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ChatRepository.class);
            binding.setLifecycleOwner(this);
            binding.setEventHandler(new FriendsClickHandler());
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void onDeleteConfirmed(AlertDialog dialog, View v) {
        dismissDialog(dialog, v);
        deleteFriend();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the stored unread-contacts counter on every resume, then refreshes the
        // friend-request badge.
        prefs.setContactsUnread("0");
        requestApplyFriends();
    }

    @Override
    public void fetchData() {
        // Order matters. setupRecyclerView creates the adapter, index bar and section helper that
        // onFriendsLoaded uses. The observers must also be registered before loadCachedFriends,
        // which may start a fetch whose result arrives only through LiveData.
        init();
        setupRecyclerView();
        observeViewModel();
        loadCachedFriends();
    }

    private void onRefresh() {
        requestApplyFriends();
        // While search text is present, a pull only refreshes the request badge and stops the
        // spinner. A full reload would overwrite the filtered list.
        if (binding.searchInput.getText().toString().length() > 0) {
            binding.swipeLayout.setRefreshing(false);
            return;
        }
        requestAllFriends();
    }

    /**
     * Same flow as onRefresh for the SmartRefresh controller, which is stopped with both
     * finishRefresh and finishLoadMore.
     */
    private void onRefreshWithController(RefreshLayout it) {
        requestApplyFriends();
        if (binding.searchInput.getText().toString().length() > 0) {
            it.finishRefresh();
            it.finishLoadMore();
            return;
        }
        requestAllFriends();
    }

    private void onDeleteResult(CurrencyModel model) {
        // A true result from handleAuthFailure ends handling before any toast or list change.
        boolean success = !handleAuthFailure(model.getState());
        if (!success) return;

        ToastUtil.showToastCenter(getString(R.string.chat_contact));

        friendList.remove(selectedPosition);

        // Removing the last friend shows swipeLayout, which serves as the empty placeholder.
        // Otherwise the rows after the removed one are rebound. For example, with 5 friends and
        // index 1 removed, 4 remain and positions 1 to 3 are refreshed.
        if (friendList.size() <= 0) {
            adapter.notifyItemRemoved(selectedPosition);
            binding.swipeLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemRangeChanged(selectedPosition, friendList.size() - selectedPosition);
        }
    }

    private void onApplyFriendsLoaded(ApplyFriendsByUserModel modelFour) {
        try {
            if (handleAuthFailure(modelFour.getState())) {
                return;
            }
            //2.判空
            if (modelFour.getData() == null) {
                return;
            }
            //3.数据
            List<ApplyFriendsByUserModel.DataBean> dataFour = modelFour.getData();
            // Counts entries with status 0 whose friendId equals the current user id. For example,
            // three entries of which two match give a badge of "2".
            int count = 0;
            //4.加载数据
            for (int i = 0; i < dataFour.size(); i++) {
                //1.模型
                ApplyFriendsByUserModel.DataBean dataBean = dataFour.get(i);
                //2.判断
                if (dataBean.getStatus() == 0 && prefs.getUserId().equals(String.valueOf(dataBean.getFriendId()))) {
                    count++;
                }
            }
            if (count > 0) {
                // Posts a named Payload over EventBus so other screens can show or hide a red dot.
                // A count of zero posts the "Not" variant and hides the badge.
                EventBus.getDefault().post(new Payload("AddressBookRedDot"));
                binding.textFour.setText(String.valueOf(count));
                binding.textFour.setVisibility(View.VISIBLE);
            } else {
                EventBus.getDefault().post(new Payload("AddressBookRedDotNot"));
                binding.textFour.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.logError("新的好友 加载数据错误 错误：" + e);
        }
    }

    private void onItemClick(View view, int pos) {
        // Tapping your own entry does nothing. Any other tap passes the friend bean as the "bean"
        // extra to the chat screen.
        if (String.valueOf(friendList.get(pos).getUserId()).equals(prefs.getUserId())) {
            return;
        }

        Intent intent = new Intent(getActivity(), Chat01Activity.class);
        intent.putExtra("bean", friendList.get(pos));
        startActivity(intent);
    }

    private boolean onItemLongClick(View view, int pos) {
        selectedPosition = pos;
        showDeleteDialog();
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    public void loadCachedFriends() {
        String rawCache = prefs.getFriendsCache();
        // An empty cache starts a network fetch whose result arrives through the main-list
        // LiveData. Otherwise the cached JSON is parsed synchronously and handed straight to
        // onFriendsLoaded.
        if (rawCache.length() <= 0) {
            requestAllFriends();
        } else {
            onFriendsLoaded(new Gson().fromJson(rawCache, MainListModel.class));
        }
    }

    public void showDeleteDialog() {
        if (getContext() == null) return;

        View v = View.inflate(getContext(), R.layout.layout_dialog_center_7, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(v)
                .create();

        // Confirm dismisses the dialog and then sends the delete, whose result reaches
        // onDeleteResult. Cancel only dismisses.
        v.findViewById(R.id.complaint_btn).setOnClickListener(view -> onDeleteConfirmed(dialog, view));
        v.findViewById(R.id.cancel_btn).setOnClickListener(view -> dismissDialog(dialog, view));

        // The transparent window background lets the layout draw its own shape, and touching
        // outside cannot close the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void observeViewModel() {
        // The observers are bound to the fragment's own lifecycle, and each response type is
        // routed to its handler.
        viewModel.getMainListLiveData().observe(this, this::onFriendsLoaded);
        viewModel.getCurrencyLiveData().observe(this, model -> onDeleteResult(model));
        viewModel.getApplyFriendLiveData().observe(this, modelFour -> onApplyFriendsLoaded(modelFour));
    }

    public void setupRecyclerView() {
        // The index bar is taken as the first child of layoutFour, so this depends on the layout's
        // child order.
        indexBar = (IndexBarView) binding.layoutFour.getChildAt(0);

        if (getActivity() != null) {
            // The section helper works over the shared friendList, so its headers follow whatever
            // that list holds.
            sectionHelper = new FriendSectionHelper(getActivity(), friendList, 40, 15, 25);
        }

        // 分割线
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen._17dp);
        // Item decorations draw in the order they are added: the colour divider, then the section
        // headers, then the standard vertical divider.
        binding.recyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), R.color.divider_color),
                Color.WHITE, dividerHeight));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(sectionHelper.getItemDecoration(0));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // The index bar shares the list's layout manager, so picking a letter scrolls the list. It
        // shows the current letter in textFive.
        indexBar.setIndicatorView(binding.textFive)//设置指示器
                .setNeedRealIndex(true)
                .setLayoutManager(linearLayoutManager);

        adapter = new FriendListAdapter(getContext(), friendList, prefs);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, pos) -> onItemClick(view, pos));
        adapter.setOnItemLongClickListener((view, pos) -> onItemLongClick(view, pos));
    }

    public void onFriendsLoaded(MainListModel model) {
        try {
            // Hides the loading layout and stops the spinner before the state check, so failed or
            // empty responses still end the refresh.
            binding.layoutThree.setVisibility(View.GONE);
            binding.swipeLayout.setRefreshing(false);
            //2.状态
            if (handleAuthFailure(model.getState())) {
                return;
            }

            if (model.getData() == null) {
                return;
            }

            // The empty placeholder is shown only when the server returns zero entries.
            binding.swipeLayout.setVisibility(model.getData().size() <= 0 ? View.VISIBLE : View.GONE);

            //3.数据
            List<MainListModel.DataBean> data = model.getData();
            // Cleared in place rather than reassigned, because the adapter, index bar and section
            // helper hold this same reference.
            friendList.clear();
            //4.加载数据
            for (int i = 0; i < data.size(); i++) {
                //1.模型
                MainListModel.DataBean bean = data.get(i);
                //4.添加
                MainListModel.DataBean.FriendInfoBean friendInfoBean = bean.getFriendInfo();
                // Entries without friendInfo are skipped.
                if (friendInfoBean != null) {
                    //4.模型
                    String nickName = " ";
                    // A null nickname falls back to the user id. If reading the nickname throws,
                    // the name stays a single space.
                    try {
                        nickName = friendInfoBean.getNickName();
                        if (nickName == null) {
                            nickName = friendInfoBean.getUserId();
                        }
                    } catch (Exception ignored) {
                        nickName = " ";
                    }
                    // Each friend is copied into a new bean that carries the index tag "↑".
                    // setBaseIndexTag's return value is cast back to the bean type.
                    MainListModel.DataBean.FriendInfoBean friend = (MainListModel.DataBean.FriendInfoBean) new MainListModel.DataBean.FriendInfoBean(
                            friendInfoBean.getUserId(),
                            friendInfoBean.getAvatar(),
                            nickName,
                            friendInfoBean.getAge(),
                            friendInfoBean.getSex(),
                            friendInfoBean.getSexOrientation(),
                            friendInfoBean.getAttribute(),
                            friendInfoBean.getStatus(),
                            friendInfoBean.getIsVip(),
                            friendInfoBean.getGiftRank()
                    ).setBaseIndexTag("↑");

                    //5.加数据
                    friendList.add(friend);
                }
            }
            // After the rebuild, all three consumers are refreshed from the same list. The header
            // count is 0 because the list has no header rows.
            indexBar.setSourceData(friendList).setHeaderViewCount(0).invalidate();
            adapter.setData(friendList);
            sectionHelper.setData(friendList);
        } catch (Exception e) {
            LogUtil.logError("好友列表 加载数据错误：" + e);
        }
    }

    public void init() {
        //2.下拉监听器
        binding.swipeLayout.setOnRefreshListener(this::onRefresh);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshWithController);

        // Load-more is disabled, so only pull-to-refresh applies.
        binding.refreshLayout.setEnableLoadMore(false);
        //1.输入框
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable s) {//3.输入框真正改变之后的回调
                // Filters friendList in place by case-sensitive nickname substring. Each keystroke
                // first restores the full list from cache, so a shorter term widens it again. With
                // no match, the full list stays and the placeholder is shown.
                try {
                    List<MainListModel.DataBean.FriendInfoBean> filterList = new ArrayList<>();
                    String filterStr = s.toString();
                    // If the cache is empty, this starts a network fetch instead, and the loop
                    // then filters whatever the list currently holds.
                    loadCachedFriends();
                    if (s.toString().length() <= 0) {
                        return;
                    }
                    for (int i = 0; i < getFriends(FriendListFragment.this).size(); i++) {
                        //1.每一项
                        MainListModel.DataBean.FriendInfoBean bean = (MainListModel.DataBean.FriendInfoBean) getFriends(FriendListFragment.this).get(i);

                        final String userName = bean.getNickName();
                        if (userName.contains(filterStr)) {
                            filterList.add(bean);
                        }
                    }
                    // The adapter is notified only when matches exist. The placeholder visibility
                    // below is set either way.
                    if (filterList.size() > 0) {
                        getFriends(FriendListFragment.this).clear();
                        getFriends(FriendListFragment.this).addAll(filterList);
                        getAdapter(FriendListFragment.this).notifyDataSetChanged();
                    }
                    getBinding(FriendListFragment.this).swipeLayout.setVisibility(filterList.size() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    LogUtil.logError("搜索昵称 错误：" + e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//1.输入框改变之前的回调

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//2.当前的文字

            }
        });
    }

    /**
     * Static accessors used by the anonymous TextWatcher and the click handler. The raw List type
     * is why callers cast each element.
     */
    public static List getFriends(FriendListFragment fragment) {
        return fragment.friendList;
    }

    public static FriendListAdapter getAdapter(FriendListFragment fragment) {
        return fragment.adapter;
    }

    public static FgMailListBinding getBinding(FriendListFragment fragment) {
        return fragment.binding;
    }

    /**
     * Set as the layout's event handler through binding, so its methods are invoked from layout
     * bindings.
     */
    public class FriendsClickHandler {
        public void onClearSearch() {
            // Clearing the text already triggers afterTextChanged, which reloads the list;
            // loadCachedFriends then runs once more.
            getBinding(FriendListFragment.this).searchInput.setText("");
            loadCachedFriends();
        }

        public void openNewFriends() {
            Intent intent = new Intent(getContext(), NewFriends01Activity.class);
            startActivity(intent);
        }
    }

    public static void dismissDialog(AlertDialog dialog, View v1) {
        dialog.dismiss();
    }

    public void deleteFriend() {
        // The URL ends with the userId of the friend at selectedPosition. The outcome comes back
        // through the currency LiveData to onDeleteResult.
        viewModel.deleteContact(getContext(), prefs.getBaseUrl()
                + "/feign/userFriend/deleteMyFriend/"
                + friendList.get(selectedPosition).getUserId());
    }

    public void requestApplyFriends() {
        // The response reaches onApplyFriendsLoaded through the apply-friend LiveData.
        viewModel.applyFriend(getContext(), prefs.getBaseUrl()
                + "/feign/applyUserFriend/getApplyFriendsByUser",
                binding.refreshLayout
        );
    }

    public void requestAllFriends() {
        // The response reaches onFriendsLoaded through the main-list LiveData.
        viewModel.fetchMainList(getContext(), prefs.getBaseUrl()
                        + "/feign/userFriend/getUserAllFriends",
                binding.refreshLayout
        );
    }
}
