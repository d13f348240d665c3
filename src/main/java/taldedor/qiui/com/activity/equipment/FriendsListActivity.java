/*
 * Shows the friends returned by the getUserAllFriends request in a pull-to-refresh list, filters
 * them by nickname while the user types, and hands the tapped friend back to the calling activity.
 * onCreate builds the views, then wires the listeners, then starts the first load. loadFriends
 * decrypts and parses the reply into listModel, which keeps the full server data, while friendList
 * holds the rows currently shown and is rebuilt from listModel by both loading and searching. The
 * "myType" extra decides whether a tap returns the friend at once or only after a confirmation
 * dialog.
 */
package taldedor.qiui.com.activity.equipment;

import app.util.DialogUtil;
import adapter.FriendListAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import app.binding.ActivityFriendsListBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FriendsListActivity extends ToyActivityBase {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friends_list);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        // initViews must run before init, because init registers a click listener on the adapter
        // that initViews creates. loadFriends comes last because its callback writes to emptyView,
        // friendList and adapter.
        initViews();
        init();
        loadFriends(DialogUtil.createLoadingDialog(this));
    }

    /**
     * Every update clears and refills this same instance, which is the one passed to the adapter,
     * and then calls notifyDataSetChanged.
     */
    public List<MainListModel.DataBean.FriendInfoBean> friendList;
    public FriendListAdapter adapter;
    public ActivityFriendsListBinding binding;
    /**
     * Set by onItemClick and read later by returnSelectedFriend, possibly after a dialog is
     * confirmed. It indexes the filtered friendList, not listModel's data.
     */
    public int selectedPosition;
    public String myType = "";
    /**
     * Stays null until the first pull-to-refresh. Once set it is kept, so later loads also call
     * finishRefresh on it.
     */
    public RefreshLayout refreshCallback;
    /**
     * Holds the last parsed response, unfiltered. The search watcher rebuilds friendList from it,
     * so it must be kept after filtering.
     */
    public MainListModel listModel;
    public LinearLayout emptyView;

    /**
     * Confirm closes the dialog and returns the friend at selectedPosition, while cancel only
     * closes it. The transparent window background lets the inflated layout draw its own shape,
     * and touching outside does not dismiss the dialog.
     */
    public void showMessageDialog(String msg) {
        View view = View.inflate(this, R.layout.dialog_private, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView tv = view.findViewById(R.id.dialog_message_private);
        View conFirm = view.findViewById(R.id.dialog_confirm_private);
        tv.setText(msg);
        conFirm.setOnClickListener((v) -> dismissAndReturn(dialog,v));
        View cancel = view.findViewById(R.id.dialog_cancel_private);
        cancel.setOnClickListener((v) -> dismissDialog(dialog,v));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void dismissAndReturn(AlertDialog dialog, View view) {
        dialog.dismiss();
        returnSelectedFriend();
    }

    /**
     * loadingDialog may be null, as every use below checks for it. The dialog is shown in onBefore
     * and dismissed in onAfter, and onResponse and onError also dismiss it.
     */
    public void loadFriends(AlertDialog loadingDialog) {
        try {
            OkHttpUtils.get().url(prefs.getBaseUrl()+"/feign/userFriend/getUserAllFriends")
                    .addHeader("token", prefs.getToken())
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String res, int statusCode) {
                            try {
                                FriendsListActivity.this.runOnUiThread(() -> dismissLoading(loadingDialog));
                                // The body arrives encrypted and is decrypted before it is handed
                                // to Gson.
                                String resultData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,res);
                                LogUtil.logError("通讯录后台数据："+resultData);
                                // 使用fromJson()方法解析JSON字符串到对象
                                listModel = new Gson().fromJson(resultData, MainListModel.class);
                                if (refreshCallback != null) refreshCallback.finishRefresh();
                                // Any state other than these three is ignored. A null state throws
                                // inside the switch and lands in the catch below.
                                switch (listModel.getState()){
                                    case "success":
                                        // Returns before the list is cleared, so the rows already
                                        // shown stay as they were.
                                        if (listModel.getData() == null) return;
                                        // The empty view is shown only when the loaded list is
                                        // empty.
                                        emptyView.setVisibility(listModel.getData().size()>0 ? View.GONE : View.VISIBLE);
                                        // Entries whose friendInfo is null are skipped. For
                                        // example, three entries with one null friendInfo give two
                                        // rows, while emptyView still follows the full size of
                                        // three.
                                        friendList.clear();
                                       for (int i = 0;i < listModel.getData().size();i++){
                                           if (listModel.getData().get(i).getFriendInfo()!=null){
                                               friendList.add(listModel.getData().get(i).getFriendInfo());
                                           }
                                       }
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case "failed":
                                        // A failure that carries no message shows no toast.
                                        if (listModel.getMessage() == null) return;
                                        ToastUtil.showToastCenter(listModel.getMessage());
                                        break;
                                    case "authFailed":
                                        handleInvalidToken();
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("解析 通讯录后台数据 数据错误："+e);
                                ToastUtil.showToastCenter(e.getMessage());
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            FriendsListActivity.this.runOnUiThread(() -> showLoadError(loadingDialog,e));
                        }
                        @Override
                        public void onBefore(Request request, int id) {
                            if (loadingDialog != null) loadingDialog.show();
                        }
                        @Override
                        public void onAfter(int id) {
                            if (loadingDialog != null) loadingDialog.dismiss();
                            // Covers both success and error, so the refresh indicator stops even
                            // when no response was parsed.
                            if (refreshCallback != null) refreshCallback.finishRefresh();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e);
        }
    }

    private static void dismissLoading(AlertDialog loadingDialog) {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    private static void showLoadError(AlertDialog loadingDialog,Exception e) {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtil.showToastCenter(e.getMessage());
    }

    /**
     * friendList is created before the adapter so the adapter is given a real list. myType is read
     * from the launching intent's "myType" extra.
     */
    public void initViews() {
        emptyView = binding.getRoot().findViewById(R.id.friendsListEmptyView);
        friendList = new ArrayList<>();
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FriendListAdapter(this, friendList, prefs);
        binding.recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        myType = intent.getStringExtra("myType");
    }

    /**
     * Each value is concatenated with "" so it is sent as a String; a null avatar, for example,
     * becomes the text "null". The caller receives RESULT_OK with these extras and this activity
     * closes.
     */
    public void returnSelectedFriend() {
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("receiveId", "" + friendList.get(selectedPosition).getUserId());
        intent.putExtra("image", "" + friendList.get(selectedPosition).getAvatar());
        intent.putExtra("nickName", "" + friendList.get(selectedPosition).getNickName());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                // The back button in the title bar closes the activity without setting a result.
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        adapter.setItemClickListener((view, position) -> onItemClick(view,position));
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All whitespace is removed before matching, so " Al ice " searches for "Alice".
                String userName = s.toString().replaceAll("\\s*", "");
                friendList.clear();
                // Nothing loaded yet, e.g. after a failed request
                if (listModel == null || listModel.getData() == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                // A non-empty query keeps friends whose nickname contains it as a case-sensitive
                // substring. An empty query restores every friend with non-null info.
                if (userName.length() > 0) {
                    for (int i = 0; i < listModel.getData().size(); i++) {
                        if (listModel.getData().get(i).getFriendInfo() != null && listModel.getData().get(i).getFriendInfo().getNickName().contains(userName)) {
                            friendList.add(listModel.getData().get(i).getFriendInfo());
                        }
                    }
                } else {
                    for (int i = 0; i < listModel.getData().size(); i++) {
                        if (listModel.getData().get(i).getFriendInfo() != null) {
                            friendList.add(listModel.getData().get(i).getFriendInfo());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::setRefreshCallback);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The reload is started before the search box is cleared. Clearing the text runs
     * afterTextChanged, which refills friendList from the previous listModel until the new
     * response replaces it.
     */
    private void setRefreshCallback(RefreshLayout refreshCallback) {
        this.refreshCallback = refreshCallback;
        loadFriends(DialogUtil.createLoadingDialog(this));
        binding.searchEdit.setText("");
    }

    /**
     * "0" and "3" return the friend at once. "1" and "2" ask for confirmation with vibrate or
     * voice wording, and "4" asks with the delete hint. Any other value does nothing.
     */
    private void onItemClick(View view, int position) {
        selectedPosition = position;
        switch (myType) {
            case "0":
            case "3":
                returnSelectedFriend();
                break;
            case "1":
                showMessageDialog(getString(R.string.home_send) + "  " + friendList.get(position).getNickName() + "  " + getString(R.string.home_vibrate_friend));
                break;
            case "2":
                showMessageDialog(getString(R.string.home_send) + "  " + friendList.get(position).getNickName() + "  " + getString(R.string.home_voice_friend));
                break;
            case "4":
                showMessageDialog(getString(R.string.hint_delete_objects) + "  " + friendList.get(position).getNickName());
                break;
        }
    }
}
