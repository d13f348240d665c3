/*
 * Shows the user's system notifications in a RecyclerView with two pull-to-refresh widgets.
 * onCreateView only inflates the layout; the lazy fetchData then finds the views, builds the list
 * and adapter, wires the refresh listeners and issues the first request. Each load posts an
 * encrypted JSON body with the stored token, decrypts the reply and appends its data to the
 * notifications list that the adapter shows. The SmartRefresh path clears the list first and
 * records its controller so the callbacks can finish that animation. The SwipeRefresh path reloads
 * without clearing.
 */
package app.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter2.NotificationAdapter;
import app.base2.LazyFragment;
import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetAllNotificationModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

public class NotificationListFragment extends LazyFragment {
    public SmartRefreshLayout smartRefresh;
    /**
     * Set only by the SmartRefresh listener and null until the first such pull, which is why every
     * callback checks it before finishing.
     */
    public RefreshLayout refreshController;
    public RecyclerView recyclerView;

    public NotificationAdapter adapter;
    /**
     * Holds the last long-pressed index. The listener returns false, so the long press is not
     * consumed.
     */
    public int position;
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public List<GetAllNotificationModel.DataBean> notifications;

    /**
     * Clears the list and redraws before requesting, because a successful response appends rather
     * than replaces.
     */
    private void setRefreshController(RefreshLayout refreshController) {
        this.refreshController = refreshController;
        this.notifications.clear();
        adapter.notifyDataSetChanged();
        loadNotifications();
    }

    public void loadNotifications() {
        // An empty parameter map is serialised to an empty JSON object before encryption.
        Map<String, String> map = new HashMap<>();
        postRequest(getContext(), prefs.getBaseUrl() + "/feign/notification/getAllNotification", map);
    }

    public void postRequest(Context mContext, String url, Map<String, String> params) {
        try {
            // The parameters become JSON, are encrypted with EncryptUtil and sent as a JSON body
            // with the token header. The response is decrypted with the same key type.
            JSONObject jsonObject = new JSONObject(params);
            //1.加密
            String responseRaw = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            //2.请求
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(responseRaw)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            //3.解密
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("系统通知：" + decrypt);
                            //4.序列化
                            GetAllNotificationModel model = new Gson().fromJson(decrypt, GetAllNotificationModel.class);
                            // A null model or state ends handling without stopping either refresh
                            // animation.
                            if (model == null || model.getState() == null) return;
                            // Only the three state strings below are handled; any other value does
                            // nothing.
                            switch (model.getState()) {
                                case "success":
                                    //5.结束刷新动画
                                    if (refreshController != null) {
                                        refreshController.finishRefresh();
                                    }
                                    refreshLayout.setRefreshing(false);
                                    //7.判空
                                    if (model.getData() == null || model.getData().size() <= 0) {
                                        // refreshLayout doubles as the empty-state view: it is
                                        // shown and the list hidden when there is no data.
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        return;
                                    }
                                    refreshLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    //8.数据填充
                                    notifications.addAll(model.getData());
                                    adapter.setData(notifications);
                                    adapter.notifyDataSetChanged();

                                    break;
                                case "failed":
                                    if (refreshController != null) {
                                        refreshController.finishRefresh();
                                    }
                                    refreshLayout.setRefreshing(false);
                                    // A failure without a message only stops the spinners;
                                    // otherwise the message is shown as a toast.
                                    if (model.getMessage() == null) {
                                        return;
                                    }
                                    //6.温馨提示
                                    ToastUtil.showToastCenter(model.getMessage());
                                    break;
                                case "authFailed":
                                    // On auth failure the login screen is opened and the refresh
                                    // animations are left as they are.
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            // Transport errors stop both animations and show the exception text as
                            // a toast.
                            if (refreshController != null) {
                                refreshController.finishRefresh();
                            }
                            refreshLayout.setRefreshing(false);
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or encrypting the request are only logged.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void initViews() {
        // The view with id view_item_1 serves as both the swipe-refresh widget and the empty
        // placeholder.
        refreshLayout = rootView.findViewById(R.id.view_item_1);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        smartRefresh = rootView.findViewById(R.id.refresh_layout);

        //6.模型
        notifications = new ArrayList<>();
        //7.配置
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter receives the same notifications instance that the callbacks append to.
        adapter = new NotificationAdapter(getContext(), notifications, prefs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener((view, pos) -> {
            position = pos;
            return false;
        });
    }

    public void init() {
        //1.刷新监听器
        refreshLayout.setOnRefreshListener(this::loadNotifications);
        smartRefresh.setOnRefreshListener(this::setRefreshController);
        smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //0.布局获取
        rootView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        // Sets the inherited isViewCreated flag once the root view exists.
        isViewCreated = true;

        return rootView;
    }

    @Override
    public void fetchData() {
        // initViews must run first, because init and loadNotifications use the views, list and
        // adapter it creates.
        initViews();

        init();

        //3.加载数据
        loadNotifications();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
