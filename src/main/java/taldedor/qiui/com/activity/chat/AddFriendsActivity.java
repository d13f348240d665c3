/*
 * Lets the user find other users to add as friends in three ways: a typed search, a filtered
 * search built in a dialog, and a nearby-users query that needs the device location. Each request
 * puts its parameters in a map or bean, turns them into JSON, encrypts that with EncryptUtil and
 * passes it to FriendViewModel. The replies come back through three LiveData observers registered
 * in observeViewModel. The shared fields pageNum, requestType and loadState decide which request
 * load-more repeats, and whether a reply is shown or replaced by the empty layout. Tapping add on
 * a row saves selectPosition and opens a greeting dialog, which sends a friend request; on success
 * the greeting follows as a temporary-session message.
 */
package taldedor.qiui.com.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.UserListAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityAddfriendsBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.bean.local.interfacebean.ScreenBean;
import taldedor.qiui.com.bean.network.SearchUserModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationHelper;

import org.json.JSONObject;

import permission.PermissionUtils;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBarThumb;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.NumberUtils2;
import app.util.ToastUtil;

import app.shop.FriendViewModel;

public class AddFriendsActivity extends ToyActivityBase {
    public FriendViewModel viewModel;
    public ActivityAddfriendsBinding binding;
    public SearchHandler handler;
    public UserListAdapter adapter;
    /**
     * The adapter is constructed with this same list instance, so every change must go through
     * this object and be followed by a notify call on the adapter.
     */
    public List<SearchUserModel.DataBean.ListBean> userList = new ArrayList<>();
    /**
     * selectPosition is the userList index of the row whose add button was tapped. pageNum is the
     * 1-based page sent with each request. loadState 1 marks that the search box was emptied.
     */
    public int selectPosition, pageNum = 1, loadState = 0; //0:搜索 1:搜索框为空
    /**
     * latitude and longitude stay empty until the location callback fills them; loadNearby uses
     * that to decide whether to ask for permission. greetingStr holds the cleaned dialog text that
     * is sent once a friend request succeeds.
     */
    public String latitude = "", longitude = "", greetingStr = ""; //打招呼的话
    /**
     * Set only by the load-more listener, so it is null until the first load-more, which is why
     * the search observer null-checks it.
     */
    public RefreshLayout refreshCallback;
    /**
     * Each request method sets this, and the load-more listener switches on it to fetch the next
     * page of the same kind of query.
     */
    public int requestType = 0; //0:搜索用户  1:筛选条件搜索用户  2:附近
    public LinearLayout emptyLayout;

    //条件筛选
    public int minAge = 18, maxAge = 70; //年龄范围
    /**
     * Re-bound every time the filter dialog opens; onActivityResult writes the chosen country name
     * here only when it is non-null.
     */
    public TextView country_tv;
    /**
     * The filter lists hold 1-based codes of the selected icons; searchUsersWithFilters copies
     * them into int arrays for the request bean.
     */
    public List<Integer> sexList = new ArrayList<>();
    public List<Integer> sexOrientList = new ArrayList<>();
    public List<Integer> attributeList = new ArrayList<>();
    public List<Integer> countryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen layout through data binding; setLifecycleOwner below lets bound
        // LiveData expressions follow this activity's lifecycle.
        binding = (ActivityAddfriendsBinding) androidx.databinding.DataBindingUtil.setContentView(this, 2131558432);
        // The AndroidViewModelFactory builds the FriendViewModel with the Application; it is
        // scoped to this activity, so the same instance outlives configuration changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FriendViewModel.class);
        binding.setLifecycleOwner(this);
        handler = new SearchHandler();
        // Exposes the SearchHandler to the layout as its presenter.
        binding.setPresenter(handler);
        hideSystemUi(0);

        // Order matters: initRecyclerView creates emptyLayout and the adapter, and both init and
        // the observers use them.
        initRecyclerView();
        init();
        observeViewModel();
    }

    /**
     * 监听viewmodel
     */
    public void observeViewModel() {
        // Handles the reply to sendFriendRequest. On success, a non-empty greeting is sent next,
        // still addressed to the row at selectPosition.
        viewModel.getCurrencyLiveData().observe(this, model -> {
            switch (model.getState()) {
                case "success":
                    ToastUtil.showToastCenter(getString(2131953619));
                    if (greetingStr.length() > 0) {
                        sendApplyMessage(greetingStr);
                    }
                    break;
                case "failed":
                    // A failure that carries no message produces no toast.
                    if (model.getMessage() == null) return;
                    ToastUtil.showToastCenter(model.getMessage());
                    break;
                case "authFailed":
                    handleInvalidToken();
                    break;
            }
        });

        // Handles the reply to sendApplyMessage, the temporary-session request sent after a friend
        // request succeeds.
        viewModel.getTemporarySessionLiveData().observe(this, model -> {
            switch (model.getState()) {
                case "success":
                    ToastUtil.showToastCenter(getString(2131952165));
                    break;
                case "failed":
                    if (model.getState() == null) return;
                    ToastUtil.showToastCenter(model.getMessage());
                    break;
                case "authFailed":
                    handleInvalidToken();
                    break;
            }
        });

        // Renders pages of search results into userList and updates the empty layout and the
        // load-more switch.
        viewModel.getSearchUserLiveData().observe(this, model -> {
            switch (model.getState()) {
                case "success":
                    // finishLoadMore runs before the early returns below, so the load-more
                    // indicator is stopped on every success.
                    if (refreshCallback != null)
                        refreshCallback.finishLoadMore();

                    // The box was cleared while a typed search was still in flight; without this
                    // check the late reply would refill the list under an empty query.
                    if (requestType == 0 && loadState == 1) { //搜索框为空时 清空列表并显示空白布局
                        showEmptyState();
                        return;
                    }

                    if (model.getData() == null) return;
                    // The list is shown when the reply has a list or reports more than zero pages;
                    // with pages above zero but a null list, the current rows stay and only the
                    // load-more switch is updated.
                    if (model.getData().getList() != null || model.getData().getPages() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        binding.listView.setVisibility(View.VISIBLE);
                        if (model.getData().getList() != null) {
                            // Page 1 replaces the rows; later pages append. For example, page 1
                            // with 20 users shows 20 rows, and page 2 with 5 more shows 25.
                            if (pageNum == 1) userList.clear();
                            userList.addAll(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        // Load-more stays enabled only while the server reports another page.
                        binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        binding.listView.setVisibility(View.GONE);
                    }
                    break;
                case "failed":
                    ToastUtil.showToastCenter(model.getMessage());
                    break;
                case "authFailed":
                    handleInvalidToken();
                    break;
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        //空白布局
        emptyLayout = binding.getRoot().findViewById(R.id.empty_layout);

        binding.searchInput.setFilters(clients);

        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // MyLinearLayoutManager lays the rows out vertically; over-scroll glow is turned off
        // above.
        binding.listView.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the userList reference itself, so later clear/addAll calls on
        // userList are what it displays.
        adapter = new UserListAdapter(this, userList, prefs);
        binding.listView.setAdapter(adapter);
    }

    /**
     * 初始化
     */
    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        //搜索输入框事件
        binding.searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search action is handled: it hides the keyboard and runs the
            // search. Returning true consumes the action, and false leaves other actions to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager gm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                gm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                handler.searchUsers();
                return true;
            }
            return false;
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit switches back to plain search mode, so a later load-more repeats the
                // typed search.
                requestType = 0;
                if (s.toString().length() > 0) { //搜索输入框的内容
                    // Every change that leaves text in the box restarts at page 1 and sends a new
                    // request. For example, typing "ab" sends one request for "a" and one for
                    // "ab".
                    loadState = 0;
                    pageNum = 1;
                    handler.searchUsers();
                } else { //如果输入框内容为空 显示空白的view
                    // loadState 1 also makes the search observer discard replies that arrive after
                    // the box was emptied.
                    loadState = 1;
                    showEmptyState();
                }
            }
        });

        // Removal is local only, with no server call. notifyItemRangeChanged re-binds the rows
        // after the removed one so their positions are current. For example, removing index 2 from
        // 5 rows leaves 4 and re-binds indexes 2 and 3. A stale position that throws is logged
        // rather than crashing.
        adapter.setOnRemoveClickListener((View view, int position) -> {
            try {
                userList.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, userList.size() - position);
            } catch (Exception e) {
                LogUtil.logError("添加好友 移除好友 错误：" + e);
            }
        });

        // The position is saved before the dialog opens because sendFriendRequest and
        // sendApplyMessage read it later, after the user confirms.
        adapter.setOnAddClickListener((View view, int position) -> {
            selectPosition = position;
            showRemarkDialog();
        });

        //加载更多
        binding.refreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is turned off, so only load-more is active. The layout is kept so the
        // observer can finish the indicator, and pageNum is bumped before the request. For
        // example, after page 1 of nearby users, the next pull sends page 2 through
        // loadNearbyUsers.
        binding.refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            refreshCallback = refreshlayout;
            pageNum++;
            switch (requestType) {
                case 0: //搜索
                    handler.searchUsers();
                    break;
                case 1: //加载筛选
                    searchUsersWithFilters();
                    break;
                case 2: //加载附近
                    loadNearbyUsers();
                    break;
            }
        });
    }

    /**
     * 搜索为空清空listview and 显示空白的view
     */
    public void showEmptyState() {
        // The list is cleared and the adapter notified together, so the RecyclerView never holds
        // stale rows while hidden.
        userList.clear();
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        // The value callback runs once permission is granted. It asks LocationHelper for a
        // position, stores it, clears the list and loads nearby users.
        PermissionUtils permissionUtils = new PermissionUtils();
        permissionUtils.setValueCallback((String string) -> {
            LocationHelper.requestLocation(this, prefs, (String[] location) -> {
                try {
                    // If the location array has fewer than two entries, the error is logged, the
                    // previous coordinates stay, and the nearby request is still sent.
                    latitude = location[0];
                    longitude = location[1];
                } catch (Exception e) {
                    LogUtil.logError("获取地理位置错误：" + e);
                }
                userList.clear();
                adapter.notifyDataSetChanged();
                loadNearbyUsers();
            });
        });
        // When hasPermissions returns true for code 0, the request is made directly; otherwise an
        // explanation dialog is shown first, and the request is made once it is dismissed.
        if (PermissionUtils.hasPermissions(this, 0)) {
            permissionUtils.requestPermissions(this, 0);
        } else { //权限未开启提示
            permissionUtils.showPermissionDialog(this, "请允许获取地理位置权限，用于获取附近的好友");
            permissionUtils.setDismissCallback(() -> permissionUtils.requestPermissions(AddFriendsActivity.this, 0));
        }
    }

    /**
     * 搜索
     */
    public class SearchHandler {
        /**
         * 请求服务器 搜索用户
         */
        public void searchUsers() {
            // An empty box shows a toast and sends nothing. Text made only of digits is sent as
            // userId and anything else as nickName; for example "10086" goes as userId and "ab12"
            // as nickName. Pages hold 8 users.
            String content = binding.searchInput.getText().toString();
            if (content.length() <= 0) {
                ToastUtil.showToastCenter(getString(2131953443));
                return;
            }
            Map<String, String> map = new HashMap<>();
            if (NumberUtils2.isNumeric(content)) {
                map.put("userId", content);
            } else {
                map.put("nickName", content);
            }
            map.put("pageNum", "" + pageNum);
            map.put("pageSize", "8");
            JSONObject jsonObject = new JSONObject(map);
            // The JSON string is encrypted with the API_SECRET_STR setting before it is sent; the
            // other requests here use the same step.
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            viewModel.fetchUserInfo(AddFriendsActivity.this, prefs.getHttpUrl() + "/feign/userInfo/searchUser", data,
                    dialogHelper.createBlankDialog(AddFriendsActivity.this));
            LogUtil.logError("data:" + map.toString());
        }

        /**
         * 开始加载附近的人
         */
        public void loadNearby() {
            // Starts again at page 1. Known coordinates are reused at once; otherwise the
            // permission flow fetches them and then calls loadNearbyUsers itself.
            pageNum = 1;
            if (latitude.length() > 0 && longitude.length() > 0) {
                userList.clear();
                adapter.notifyDataSetChanged();
                loadNearbyUsers();
            } else {
                requestLocationPermission(); //请求定位权限
            }
        }

        /**
         * 弹出筛选条件的对话框
         */
        public void openFilterDialog() {
            // The list is cleared before the dialog opens, so it stays empty if the user closes
            // the dialog without applying any filter.
            userList.clear();
            adapter.notifyDataSetChanged();
            showFilterDialog(AddFriendsActivity.this);
        }
    }

    /**
     * 加载附近的人
     */
    public void loadNearbyUsers() {
        // Setting requestType to 2 makes load-more repeat the nearby query. Coordinates are sent
        // as the strings stored by the location callback, with 20 users a page.
        requestType = 2;
        Map<String, String> map = new HashMap<>();
        map.put("lat", String.valueOf(latitude));
        map.put("lon", String.valueOf(longitude));
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");
        JSONObject jsonObject = new JSONObject(map);
        LogUtil.logError("附近的人 jsonObject:" + jsonObject);
        String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        viewModel.searchFriends(AddFriendsActivity.this, prefs.getHttpUrl() + "/feign/userSearch/queryAllNearUsers", data);
    }

    /**
     * 根据筛选条件搜索用户
     */
    public void searchUsersWithFilters() {
        // ScreenBean takes int arrays, so each Integer list is copied element by element; empty
        // lists become empty arrays. Age is always sent as the pair [minAge, maxAge], and Gson
        // serializes the bean before encryption.
        requestType = 1;
        ScreenBean bean = new ScreenBean();
        int[] sexArray = new int[sexList.size()]; //类型
        for (int i = 0; i < sexList.size(); i++) {
            sexArray[i] = sexList.get(i);
        }
        bean.setSex(sexArray);
        bean.setAge(new int[]{minAge, maxAge}); //年龄
        int[] orientArray = new int[sexOrientList.size()]; //性取向
        for (int i = 0; i < sexOrientList.size(); i++) {
            orientArray[i] = sexOrientList.get(i);
        }
        bean.setSexOrientation(orientArray);
        int[] attributeArray = new int[attributeList.size()]; //属性
        for (int i = 0; i < attributeList.size(); i++) {
            attributeArray[i] = attributeList.get(i);
        }
        bean.setAttribute(attributeArray);
        int[] countryArray = new int[countryList.size()]; //国家城市
        for (int i = 0; i < countryList.size(); i++) {
            countryArray[i] = countryList.get(i);
        }
        bean.setPageNum(pageNum);
        bean.setPageSize(20);
        bean.setCountry(countryArray); //国家代码
        Gson gs = new Gson();
        String jsonString = gs.toJson(bean);
        LogUtil.logError("data:" + jsonString);
        String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
        viewModel.searchFriendsWithDialog(AddFriendsActivity.this, prefs.getHttpUrl() + "/feign/userSearch/querySearchUsers",
                data, dialogHelper.createBlankDialog(AddFriendsActivity.this));
    }

    /**
     * 申请添加好友
     */
    public void sendFriendRequest() {
        // The selected row's id is compared with the signed-in user's id; a match only shows a
        // toast and sends no request.
        if (userList.get(selectPosition).getUserId().equals(prefs.getUserId())) { //不能添加自己
            ToastUtil.showToastCenter(getString(2131951987));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("friendId", userList.get(selectPosition).getUserId());
        JSONObject jsonObject = new JSONObject(map);
        String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        // The reply arrives in the currency observer, which sends the greeting when one was
        // entered.
        viewModel.fetchCurrency(AddFriendsActivity.this, prefs.getHttpUrl() + "/feign/applyUserFriend/saveUserFriend", data,
                dialogHelper.createBlankDialog(AddFriendsActivity.this));
    }

    /**
     * 发送申请临时会话的信息
     */
    public void sendApplyMessage(String message) {
        // Unlike the other requests, this passes the map itself to the view model instead of an
        // encrypted JSON string. The receiver is the row saved in selectPosition.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", message);
        map.put("receiveId", userList.get(selectPosition).getUserId());
        viewModel.openTemporarySession(AddFriendsActivity.this, prefs.getHttpUrl() + "/feign/applyUserMessage/saveApplyUserMessage", map,
                dialogHelper.createMessageDialog(AddFriendsActivity.this, getString(2131952164)));
    }

    /**************************************************** 临时会话申请用户对话框 ****************************************************/

    /**
     * 临时会话申请用户对话框
     */
    public void showRemarkDialog() {
        View groupName = View.inflate(this, 2131558644, null);
        // The transparent window background lets the layout's own shape show, and outside touches
        // do not close the dialog, so it closes only through its two buttons.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(groupName).create();
        EditText groupNameEdt = groupName.findViewById(R.id.group_name_edt);
        groupName.findViewById(R.id.addfriend_remark_confirmBtn).setOnClickListener(
                v -> confirmRemark(groupNameEdt, dialog, v)); //申请会话
        groupName.findViewById(R.id.dialog_confirm_cancelBtn).setOnClickListener(v -> dismissDialog(dialog, v)); //取消

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 发送
     */
    private void confirmRemark(EditText editText, AlertDialog dialog, View v) {
        // The greeting is stored before the request because the success observer reads it later;
        // text that is empty after trimming means no message follows. The dialog closes right away
        // without waiting for the reply.
        greetingStr = editText.getText().toString().trim();
        greetingStr = CommonUtils.cleanMessage(greetingStr);
        sendFriendRequest();
        dialog.dismiss();
    }

    /**************************************************** 筛选条件对话框 ****************************************************/

    /**
     * 筛选条件对话框
     */
    public AlertDialog showFilterDialog(Context context) {
        View dialogLayout = View.inflate(context, 2131558695, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogLayout).create();

        country_tv = dialogLayout.findViewById(R.id.country_tv);
        RangeSeekBar seekBar = dialogLayout.findViewById(R.id.range_seek_bar);
        // The bar opens at the current minAge and maxAge, which applyFilters resets to 18 and 70
        // after each use.
        seekBar.setRange(minAge, maxAge);
        seekBar.setProgress(minAge, maxAge);
        seekBar.setIndicatorTextDecimalFormat("0");
        seekBar.setProgressColor(2131231138);

        RangeSeekBarThumb leftSeekBar = seekBar.getLeftSeekBar(), //左边游标
                rightSeekBar = seekBar.getRightSeekBar(); //右边游标

        leftSeekBar.setThumbDrawableId(2131755655, leftSeekBar.getThumbWidth(),
            leftSeekBar.getThumbHeight());
        leftSeekBar.setIndicatorColor(context.getResources().getColor(2131099799));

        rightSeekBar.setThumbDrawableId(2131755654, rightSeekBar.getThumbWidth(),
            rightSeekBar.getThumbHeight());
        rightSeekBar.setIndicatorColor(context.getResources().getColor(2131099799));

        // The listener writes the ages straight into the fields, cutting off the fraction; for
        // example, a thumb at 25.7 gives 25.
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isDragging) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isDragging) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                minAge = (int) min;
                maxAge = (int) max;
            }
        });

        //添加数组
        ImageView[] sexArray = new ImageView[]{dialogLayout.findViewById(R.id.filter_sex_ico_1),
                dialogLayout.findViewById(R.id.filter_sex_ico_2), dialogLayout.findViewById(R.id.filter_sex_ico_3),
                dialogLayout.findViewById(R.id.filter_sex_ico_4), dialogLayout.findViewById(R.id.filter_sex_ico_5)};

        ImageView[] sexOrientArray = new ImageView[]{dialogLayout.findViewById(R.id.filter_sex_orient_ico_1),
                dialogLayout.findViewById(R.id.filter_sex_orient_ico_2), dialogLayout.findViewById(R.id.filter_sex_orient_ico_3),
                dialogLayout.findViewById(R.id.filter_sex_orient_ico_4)};

        ImageView[] attributeArray = new ImageView[]{dialogLayout.findViewById(R.id.filter_attribute_ico_1),
                dialogLayout.findViewById(R.id.filter_attribute_ico_2), dialogLayout.findViewById(R.id.filter_attribute_ico_3),
                dialogLayout.findViewById(R.id.filter_attribute_ico_4), dialogLayout.findViewById(R.id.filter_attribute_ico_5)};

        //----------性别----------
        dialogLayout.findViewById(R.id.filter_sex_ico_all_lay).setOnClickListener(v -> onAttributeAnyClick(sexArray, v));
        // Each option layout toggles one icon in multi-select mode; applyFilters later reads which
        // icons are visible.
        dialogLayout.findViewById(R.id.filter_sex_ico_1_lay).setOnClickListener(v -> onSexFilter1Click(sexArray, v));
        dialogLayout.findViewById(R.id.filter_sex_ico_2_lay).setOnClickListener(v -> onSexFilter2Click(sexArray, v));
        dialogLayout.findViewById(R.id.filter_sex_ico_3_lay).setOnClickListener(v -> onSexFilter3Click(sexArray, v));
        dialogLayout.findViewById(R.id.filter_sex_ico_4_lay).setOnClickListener(v -> onSexFilter4Click(sexArray, v));

        //----------性取向----------
        dialogLayout.findViewById(R.id.filter_sex_orient_ico_1_lay).setOnClickListener(v -> onOrientationFilter0Click(sexOrientArray, v));
        dialogLayout.findViewById(R.id.filter_sex_orient_ico_2_lay).setOnClickListener(v -> onOrientationFilter1Click(sexOrientArray, v));
        dialogLayout.findViewById(R.id.filter_sex_orient_ico_3_lay).setOnClickListener(v -> onOrientationFilter2Click(sexOrientArray, v));
        dialogLayout.findViewById(R.id.filter_sex_orient_ico_4_lay).setOnClickListener(v -> onOrientationFilter3Click(sexOrientArray, v));

        //----------属性----------
        dialogLayout.findViewById(R.id.filter_attribute_ico_1_lay).setOnClickListener(v -> onAttributeFilter0Click(attributeArray, v));
        dialogLayout.findViewById(R.id.filter_attribute_ico_2_lay).setOnClickListener(v -> onAttributeFilter1Click(attributeArray, v));
        dialogLayout.findViewById(R.id.filter_attribute_ico_3_lay).setOnClickListener(v -> onAttributeFilter2Click(attributeArray, v));
        dialogLayout.findViewById(R.id.filter_attribute_ico_4_lay).setOnClickListener(v -> onAttributeFilter3Click(attributeArray, v));
        dialogLayout.findViewById(R.id.filter_attribute_ico_5_lay).setOnClickListener(v -> onAttributeFilter4Click(attributeArray, v));

        //选择国家
        dialogLayout.findViewById(R.id.ico_lay).setOnClickListener(v -> openAreaCodePicker(v));

        //重置
        dialogLayout.findViewById(R.id.filter_reset_lay).setOnClickListener(
                v -> resetFilters(sexArray, seekBar, sexOrientArray, attributeArray, v));

        //确认
        dialogLayout.findViewById(R.id.addfriend_remark_confirmBtn).setOnClickListener(
                v -> applyFilters(sexArray, sexOrientArray, attributeArray, dialog, v));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The dialog is returned as well as shown; openFilterDialog ignores the returned value.
        return dialog;
    }

    /**
     * Each of these handlers toggles one icon in multi-select mode; the clicked view v is not
     * used.
     */
    private void onAttributeAnyClick(ImageView[] sexArray, View v) {
        toggleFilterItem(0, sexArray, "0");
    }

    private void onSexFilter1Click(ImageView[] sexArray, View v) {
        toggleFilterItem(1, sexArray, "0");
    }

    private void onSexFilter2Click(ImageView[] sexArray, View v) {
        toggleFilterItem(2, sexArray, "0");
    }

    private void onSexFilter3Click(ImageView[] sexArray, View v) {
        toggleFilterItem(3, sexArray, "0");
    }

    private void onSexFilter4Click(ImageView[] sexArray, View v) {
        toggleFilterItem(4, sexArray, "0");
    }

    private void onOrientationFilter0Click(ImageView[] sexOrientArray, View v) {
        toggleFilterItem(0, sexOrientArray, "0");
    }

    private void onOrientationFilter1Click(ImageView[] sexOrientArray, View v) {
        toggleFilterItem(1, sexOrientArray, "0");
    }

    private void onOrientationFilter2Click(ImageView[] sexOrientArray, View v) {
        toggleFilterItem(2, sexOrientArray, "0");
    }

    private void onOrientationFilter3Click(ImageView[] sexOrientArray, View v) {
        toggleFilterItem(3, sexOrientArray, "0");
    }

    private void onAttributeFilter0Click(ImageView[] attributeArray, View v) {
        toggleFilterItem(0, attributeArray, "0");
    }

    private void onAttributeFilter1Click(ImageView[] attributeArray, View v) {
        toggleFilterItem(1, attributeArray, "0");
    }

    private void onAttributeFilter2Click(ImageView[] attributeArray, View v) {
        toggleFilterItem(2, attributeArray, "0");
    }

    private void onAttributeFilter3Click(ImageView[] attributeArray, View v) {
        toggleFilterItem(3, attributeArray, "0");
    }

    private void onAttributeFilter4Click(ImageView[] attributeArray, View v) {
        toggleFilterItem(4, attributeArray, "0");
    }

    /**
     * 选择国家
     */
    private void openAreaCodePicker(View v) { //选择国家地区
        nextIntent = new Intent(this, AreaCodeActivity.class);
        // The "type" extra is passed as "1", and request code 1259 is what onActivityResult
        // matches to read the country.
        nextIntent.putExtra("type", "1");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * 重置
     */
    private void resetFilters(ImageView[] sexArray, RangeSeekBar seekBar, ImageView[] sexOrientArray, ImageView[] attributeArray, View v) {
        // Index 100 is past the end of every icon array, so the single-select loop never matches
        // and every icon becomes INVISIBLE. For example, with five sex icons, all five are hidden.
        toggleFilterItem(100, sexArray, "1");
        seekBar.setProgress(18, 70); //重置
        toggleFilterItem(100, sexOrientArray, "1");
        toggleFilterItem(100, attributeArray, "1");
        // countryList and the label are cleared too, so a later confirm sends no country unless
        // one is picked again.
        sexList.clear();
        sexOrientList.clear();
        attributeList.clear();
        countryList.clear();
        country_tv.setText("");
    }

    /**
     * 确认
     */
    private void applyFilters(ImageView[] sexArray, ImageView[] sexOrientArray, ImageView[] attributeArray, AlertDialog dialog, View v) {
        // The lists are rebuilt from icon visibility, mapping icon index i to code i + 1. For
        // example, visible sex icons 0 and 2 give sexList [1, 3]. countryList is not rebuilt here;
        // only the picker result fills it.
        sexList.clear();
        sexOrientList.clear();
        attributeList.clear();
        for (int i = 0; i < sexArray.length; i++) { //筛选类型
            if (sexArray[i].getVisibility() == View.VISIBLE) { //选中后
                sexList.add(i + 1);
            }
        }
        for (int i = 0; i < sexOrientArray.length; i++) { //筛选性取向
            if (sexOrientArray[i].getVisibility() == View.VISIBLE) { //选中后
                sexOrientList.add(i + 1);
            }
        }
        for (int i = 0; i < attributeArray.length; i++) { //筛选属性
            if (attributeArray[i].getVisibility() == View.VISIBLE) { //选中后
                attributeList.add(i + 1);
            }
        }

        // With every list empty and ages at 18–70, nothing is sent, and the list cleared by
        // openFilterDialog stays empty.
        if (sexList.size() > 0 ||
            sexOrientList.size() > 0 ||
            attributeList.size() > 0 ||
            countryList.size() > 0 || minAge != 18 || maxAge != 70) { //表示筛选条件不为空
            pageNum = 1;
            searchUsersWithFilters();
        }
        // The ages go back to 18 and 70 after the search is sent, so the next dialog opens at the
        // full range.
        minAge = 18;
        maxAge = 70;
        dialog.dismiss();
    }

    /**
     * 切换筛选 ico 的选中状态
     *
     * @param type      ico下标
     * @param imageView 父类的view
     * @param enable    "0" 切换单个ico   "1" 只选中下标对应的ico
     */
    public final void toggleFilterItem(int type, ImageView[] imageView, String enable) {
        // Mode "0" flips one icon between VISIBLE and GONE, and type must then be a valid index.
        // Any other mode shows only icon type and makes the rest INVISIBLE; an out-of-range type
        // hides them all.
        if (enable.equals("0")) { //多选
            if (imageView[type].getVisibility() != View.VISIBLE) {
                imageView[type].setVisibility(View.VISIBLE);
            } else {
                imageView[type].setVisibility(View.GONE);
            }
        } else { //单选
            for (int i = 0; i < imageView.length; i++) {
                if (i == type) imageView[type].setVisibility(View.VISIBLE);
                else imageView[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 关闭
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        // v is the clicked button and is not used; the method only dismisses the dialog.
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country picker's request code is handled, and a missing Intent is ignored.
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish")) {
                if (country_tv != null) {
                    // The country code is parsed with Integer.valueOf and replaces the earlier
                    // list entry, while the name is appended with a trailing space. The label is
                    // written only if the filter dialog has been opened, since country_tv is set
                    // there.
                    if (data.getStringExtra("enName") != null && data.getStringExtra("country") != null) {
                        countryList.clear();
                        countryList.add(Integer.valueOf((data.getStringExtra("country"))));
                        country_tv.setText(country_tv.getText().toString() + data.getStringExtra("enName") + " ");
                    }
                }
            }
        }
    }
}
