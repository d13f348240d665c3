/*
 * Shows the user's messages in a single unpaged list, and a long press plus a confirm dialog marks
 * one as read, which removes it from the list. fetchData finds the views, wires both
 * pull-to-refresh controls and loads the list. Both network calls follow the same path: the
 * parameter map becomes JSON, is encrypted with EncryptUtil and is posted with the stored token;
 * the answer is decrypted, parsed with Gson and handled by its "success", "authFailed" or "failed"
 * state. messages is shared with the adapter, selectedPosition carries the long-pressed row
 * through to the hide answer, and refreshLayout holds the pull control that the load answer has to
 * stop.
 */
package app.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter2.UserMessageAdapter;
import app.base2.LazyFragment;
import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetUserMessagesBean;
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

public class UserMessageFragment extends LazyFragment {
    public View rootView;
    public RecyclerView messageList;
    public UserMessageAdapter messageAdapter;
    /**
     * The adapter is built on this list, and the success branch hands the same instance back to it
     * through setData.
     */
    public List<GetUserMessagesBean.DataBean> messages;
    /**
     * Set on long press and read both when the hide request is built and when its answer arrives.
     */
    public int selectedPosition; // 当前选中的条目位置
    public SwipeRefreshLayout swipeRefreshLayout;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until the first pull on the filled list; after that, the answer handlers use it to stop
     * that spinner.
     */
    public RefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_user, container, false);
        lazyLoad();
        return rootView;
    }

    @Override
    public void fetchData() {
        // initViews must run first, since init sets listeners on views it looks up and the load
        // appends to the list it creates.
        initViews();
        init();
        loadUserMessages();
    }

    /**
     * No page parameters are sent, so the list arrives in one answer and load more is switched
     * off.
     */
    public void init() {
        // 没有任何数据的时候，下拉刷新控件
        swipeRefreshLayout.setOnRefreshListener(this::loadUserMessages);
        // 有数据的时候下拉刷新
        smartRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        smartRefreshLayout.setEnableLoadMore(false); // 关闭加载更多功能
    }

    // 下拉刷新
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // The pull control is kept so that the answer can finish it. The list is cleared first
        // because a successful load appends to messages rather than replacing them.
        this.refreshLayout = refreshLayout;
        messages.clear();
        messageAdapter.notifyDataSetChanged();
        loadUserMessages();
    }

    public void initViews() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_user_message);
        messageList = rootView.findViewById(R.id.message_list);
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // 初始化列表
        messages = new ArrayList<>();
        messageList.setOverScrollMode(View.OVER_SCROLL_NEVER); // 禁止滑动回弹
        // Each RecyclerView.setLayoutManager call is followed here by the adapter, so the list is
        // ready before the first load.
        messageList.setHasFixedSize(true);
        messageList.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        messageAdapter = new UserMessageAdapter(getContext(), messages, prefs);
        messageList.setAdapter(messageAdapter);
        // 长按隐藏通知
        messageAdapter.setOnItemLongClickListener((view, position) -> {
            // 触发长按显示删除提示
            selectedPosition = position;
            // Only stores the row and opens the dialog; nothing is sent until the user confirms.
            showHideDialog();
            return false;
        });
    }

    /**
     * The confirm button closes the dialog and then sends the hide request for selectedPosition;
     * cancel only closes it. Touching outside does not close it, so the user has to pick one of
     * the two buttons.
     */
    public void showHideDialog() {
        if (getContext() == null) return;
        // 当item被长按的操作
        //引用alertDialog外部布局文件
        final View alertView = View.inflate(getContext(), R.layout.include_my_dialog, null);
        //显示定义的dialog
        final AlertDialog ad = new AlertDialog.Builder(getContext()).setView(alertView).create();
        //对dialog的元素赋值
        ((TextView) alertView.findViewById(R.id.tv_message)).setText(getString(R.string.message_message_hide));
        //确认按钮
        alertView.findViewById(R.id.dialogTvConfirm).setOnClickListener(view -> {
            //关闭dialog
            ad.dismiss();
            //隐藏该条消息
            markMessageRead();
        });

        alertView.findViewById(R.id.dialogTvCancel).setOnClickListener(view -> dismissDialog(ad, view));
        //透明背景
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The map is empty, so the encrypted body is the JSON of an empty object, "{}".
     */
    public void loadUserMessages() {
        // 设置请求参数
        Map<String, String> params = new HashMap<>();
        postRequest(getContext(), prefs.getBaseUrl() + "/feign/userMessage/getUserMessages", params);
    }

    /**
     * Any exception while building or sending the request is caught and only logged. The answer
     * callback decides between the list and the empty-state layout.
     */
    public void postRequest(Context context, String url, Map<String, String> params) {
        try {
            // 字符串的转化
            JSONObject jsonObject = new JSONObject(params);
            // 创建请求体
            String mRequestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // networkUtil封装
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(mRequestBody).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    // 解密
                    String jsonStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("用户消息：" + jsonStr);
                    // 实现json转实体类操作
                    GetUserMessagesBean bean = new Gson().fromJson(jsonStr, GetUserMessagesBean.class);
                    // An answer that does not parse into an object, or that has no state, is
                    // dropped without touching the views.
                    if (bean == null || bean.getState() == null) return;
                    // 获取请求的状态码显示
                    switch (bean.getState()) {
                        case "success":
                            // Both pull controls are stopped here whether the data turns out to be
                            // empty or not.
                            if (refreshLayout != null) {
                                // 关闭刷新
                                refreshLayout.finishRefresh();
                            }
                            // 关闭转圈的刷新
                            swipeRefreshLayout.setRefreshing(false);
                            // 有数据显示有数据的界面
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                swipeRefreshLayout.setVisibility(View.GONE);
                                messageList.setVisibility(View.VISIBLE);
                                // Rows are added to whatever the list already holds, so the list
                                // keeps no duplicates only when it was emptied before the request.
                                messages.addAll(bean.getData());
                                messageAdapter.setData(messages);
                                messageAdapter.notifyDataSetChanged();
                            } else {
                                // 没有数据显示没有数据的界面
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                messageList.setVisibility(View.GONE);
                            }
                            break;
                        // An authentication failure sends the user to the login screen, and the
                        // views are left as they are.
                        case "authFailed":
                            // 用户未认证需要重新登录
                            openLoginScreen();
                            break;
                        case "failed":
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            // 判断是否存在
                            if (bean.getMessage() == null) return;
                            ToastUtil.showToastCenterWithContext(bean.getMessage(), getContext());
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Shows the exception text as a toast, then stops both refresh indicators.
                    ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Reads uid and userId from the row at selectedPosition and concatenates each with an empty
     * string, so each one goes out as its string form.
     */
    public void markMessageRead() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "" + messages.get(selectedPosition).getUid());
        params.put("userId", "" + messages.get(selectedPosition).getUserId());
        postHideRequest(getContext(), prefs.getBaseUrl() + "/feign/userMessage/updateUserMessageRead", params);
    }

    /**
     * Uses the same encrypt, post and decrypt path as postRequest, but parses a CurrencyModel, and
     * on success removes a row instead of loading rows.
     */
    public void postHideRequest(Context context, String url, Map<String, String> params) {
        try {
            // 字符串的转化
            JSONObject jsonObject = new JSONObject(params);
            // 创建请求体
            String mRequestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // networkUtil封装
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(mRequestBody).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    // 解密
                    String jsonStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("隐藏用户消息：" + jsonStr);
                    // 实现json转实体类操作
                    CurrencyModel bean = new Gson().fromJson(jsonStr, CurrencyModel.class);
                    if (bean == null || bean.getState() == null) return;
                    switch (bean.getState()) {
                        case "success":
                            // 移除对应的位置的文本item
                            messages.remove(selectedPosition);
                            // 如果没数据显示无数据界面
                            if (messages.size() <= 0) {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                messageList.setVisibility(View.GONE);
                            } else {
                                messageAdapter.notifyItemRemoved(selectedPosition);
                                // 更新后续的item
                                messageAdapter.notifyItemRangeChanged(selectedPosition, messages.size() - selectedPosition);
                            }
                            break;
                        case "authFailed":
                            // 用户未认证需要重新登录
                            openLoginScreen();
                            break;
                        // A failed hide leaves the row where it is and shows the server message,
                        // if there is one.
                        case "failed":
                            // 判断是否存在
                            if (bean.getMessage() == null) return;
                            ToastUtil.showToastCenterWithContext(bean.getMessage(), getContext());
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network error only a toast with the exception text is shown; there are
                    // no refresh indicators to stop for this request.
                    ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
