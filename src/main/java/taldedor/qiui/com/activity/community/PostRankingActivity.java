/*
 * Fetches the shared topics for the current activity from the server and shows them in a vertical
 * list. onCreate inflates the layout into binding. init then styles the title bar and wires both
 * refresh gestures, and setupRecyclerView gives the list its layout manager. loadActiveTopicList
 * posts an encrypted request; its callback decrypts the reply, parses it with Gson and attaches a
 * freshly built TopicListAdapter. The swipe refresh and the load-more gesture of refreshLayout
 * both rerun that same request, and each callback path stops the refresh indicators again.
 */
package taldedor.qiui.com.activity.community;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.config.AppPreferences;
import app.ui.adapter.TopicListAdapter;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.community.GetActiveSharedTopicListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PostRankingActivity extends ToyActivityBase {

    /**
     * Assigned in onCreate before anything else reads it; init, setupRecyclerView, the request and
     * all of its callbacks dereference it, so none of them may run earlier.
     */
    public PTitleLinearSwipeSmartBinding binding;

    /**
     * Sends one POST with no parameters and replaces the list's adapter with the result. The URL
     * ends with the language index, and the token header is read from stored preferences. Calling
     * it again, as both refresh listeners do, builds a new adapter instead of merging into the old
     * one, so no list state carries over between calls.
     */
    public void loadActiveTopicList(){
        try {
            // The map has no entries, so the serialized JSON that gets encrypted is just an empty
            // object.
            Map  map= new HashMap<>();
            JSONObject jsonObject =
                    new JSONObject(map);
            LogUtil.logError("活动帖子 jsonObject:"+jsonObject);
            /*************对请求数据一次加密*************/
            //加密请求数据
            String jsonParams = jsonObject.toString();
            // The encrypted string itself becomes the request body, while the declared media type
            // below is still JSON.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonParams);
            //地址
            String getServiceSetUrl = prefs.getBaseUrl()+"/feign/toyTopic/getActiveSharedTopicList/"+ CommonUtils. getLanguageIndex(prefs);
            //请求参数体
            String requestBody = encryptKey;
            //请求头
            String token = new AppPreferences(this).getToken();
            //获取Okhttp实例并进行网络请求
            OkHttpUtils.postString()
                    .url(getServiceSetUrl)
                    .addHeader("token",token)//添加头部
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")) // 设置请求内容类型
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                                //2.隐藏加载框
                                runOnUiThread(() -> hideLoading());
                                /*************对服务器返回的数据一次解密*************/
                                //对服务器返回的数据一次解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A reply that does not decrypt ends handling here without any
                                // message; the indicators are still stopped by hideLoading above
                                // and again by onAfter.
                                if (decryptKey == null) return;
                                LogUtil.logError("活动帖子 "+"decryptKey:" + decryptKey);
                                    /*************验证状态码*************/
                                //3.验证状态码
                                Gson gson = new Gson();
                                GetActiveSharedTopicListModel postInfoModel = gson.fromJson(decryptKey, GetActiveSharedTopicListModel.class);
                                // A null state makes the string switch throw, which the outer
                                // catch logs; any state other than failed, authFailed or success
                                // falls to the empty default and leaves the current list
                                // untouched.
                                switch (postInfoModel.getState()) {
                                    case "failed":
                                        //3.1显示友好提示信息
                                        String message = postInfoModel.getMessage();
                                        if (message != null) {
                                            ToastUtil.showToastCenter(message);
                                        }
                                        break;
                                    // authFailed shares the success branch so that
                                    // handleAuthFailure decides whether to stop before any view is
                                    // changed.
                                    case "authFailed":// 鉴权失败
                                    case "success":// 鉴权通过
                                        try {
                                            String state = postInfoModel.getState();
                                            if (handleAuthFailure(state)) return;
                                            // swipeRefresh is shown only when the data is null or
                                            // empty; for example an empty list gives VISIBLE and
                                            // five topics give GONE.
                                            binding.swipeRefresh.setVisibility(
                                                    postInfoModel.getData() == null || postInfoModel.getData().size() <= 0
                                                            ? View.VISIBLE : View.GONE);
                                            //3.2成功
                                            // 创建适配器并设置给 RecyclerView
                                            TopicListAdapter adapter = new TopicListAdapter(
                                                    PostRankingActivity.this,
                                                    postInfoModel.getData(),
                                                    prefs
                                            );
                                            // The adapter receives the model's list exactly as
                                            // parsed, which is null when the reply carries no
                                            // data.
                                            binding.recyclerView.setAdapter(adapter);
                                        } catch (Exception e) {
                                            LogUtil.logError("活动帖子 "+"解析数据错误:" + e);
                                        }
                                        break;
                                    default:
                                }
                            } catch (Exception e) {
                                LogUtil.logError("活动帖子 "+"onResponse:" + e);
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Moves to the UI thread before touching views, then hides the
                            // full-screen loading view and reports the error.
                            runOnUiThread(() -> {
                                binding.loadingView.setVisibility(View.GONE);
                                handleError(e,"活动帖子 ");
                            });
                        }
                        @Override
                        public void onAfter(int id) {
                            // Ends all indicators, whichever gesture started the request.
                            try {
                                //隐藏加载框
                                binding.swipeRefresh.setRefreshing(false);
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout. finishLoadMore();
                            } catch (Exception e) {
                                LogUtil.logError("活动帖子 " +"onAfter:" + e);
                            }
                        }
                        /**
                         * 网络请求错误
                         * @param modelString  模块名称
                         */
                        private void handleError(Exception e,String modelString) {
                            // Shows the exception text as a toast; if stopping the indicators or
                            // showing the toast throws, the original request error is logged under
                            // the module label, not the new one.
                            try {
                                //隐藏加载框
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout. finishLoadMore();
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception e2) {
                                LogUtil.logError( modelString +"onError:" + e);
                            }
                        }
                        /**
                         * 隐藏加载框
                         */
                        private void hideLoading() {
                            //隐藏加载框
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout. finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息:" + e);
        }
    }

    /**
     * Only sets scrolling and the layout manager; the adapter is attached later, once per
     * successful response.
     */
    public void setupRecyclerView() {
        binding.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);// 设置过度滚动为不允许
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }
    /**
     * 重新加载帖子列表
     */
    private void reloadTopics(RefreshLayout refreshLayout) {
        // Ignores the passed layout and repeats the full request; finishLoadMore in the callback
        // ends the gesture.
        loadActiveTopicList();
    }

    /**
     * 初始化
     */
    public void init(){
        //设置标题栏布局 背景色
        binding.loadingView.setBackgroundColor(getResources().getColor(R.color.home_section_background));
        //设置标题栏 背景色
        binding.titlebar.setBackgroundColor(getResources().getColor(R.color.home_section_background));
        //设置标题栏布局的标题
        binding.titlebar.setTitle(getString(R.string.account_participating));
        //设置标题栏布局的标题颜色
        binding.titlebar.setTitleColor(Color.TRANSPARENT);
        //设置标题栏布局 左边返回按钮图标
        binding.titlebar.setLeftDrawable(R.drawable.app_ic_top_return_spec);
        // 设置 按钮的监听事件
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {

            }
        });
        // Pull to refresh calls the request directly; since each response replaces the adapter,
        // nothing needs clearing first.
        binding.swipeRefresh.setOnRefreshListener(this::loadActiveTopicList);// 设置刷新事件监听
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> reloadTopics(refreshLayout));// 设置加载更多事件监听
        // While load more is disabled, the listener set above never fires.
        binding.refreshLayout.setEnableLoadMore(false); // 初始时禁用加载更多
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, setupRecyclerView and the first load, which all read
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        //0.动态设置标题栏UI
        init();
        //1.配置RecyclerView
        setupRecyclerView();
        //2.填充数据
        loadActiveTopicList();
    }
}
