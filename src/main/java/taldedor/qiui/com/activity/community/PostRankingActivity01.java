/*
 * Shows the leaderboard for one topic. The first three entries fill fixed podium views (avatar,
 * name, VIP badge and count), the remaining entries go into a RecyclerView, and a separate area
 * shows the current user's own avatar and rank. onCreate first calls init, which reads the topic
 * id and wires listeners. It then calls initViews, which builds the adapter and the podium view
 * arrays, and finally loadLeaderboard, whose callback decrypts and parses the reply. The adapter
 * and the callback share rankList; the callback only appends to it, so each refresh path clears it
 * first.
 */
package taldedor.qiui.com.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.ActivityPostRankingBinding;
import app.config.AppPreferences;
import app.ui.adapter.ShardLeaderboardAdapter;
import app.ui2.ViewArrays;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.community.GetPageInfoShardLeaderboardListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PostRankingActivity01 extends ToyActivityBase {

    /**
     * init overwrites this with the uid extra of the launching intent. It is sent as topicId in
     * every request and handed on when the right title button opens the topic.
     */
    public String topicId = "";
    //binding实例
    public ActivityPostRankingBinding binding;
    //代表前三名，头像
    public ImageView[] avatarViews;
    //代表前三名，VIP标识
    public ImageView[] vipBadgeViews;
    //代表前三名，用户名称
    public TextView[] nicknameViews;
    //代表前三名，贡献值
    public TextView[] visitCountViews;
    /**
     * initViews builds it over rankList, so appends to that list appear once the adapter is
     * notified.
     */
    public ShardLeaderboardAdapter rankAdapter;
    /**
     * Final, so it is only cleared and refilled. reloadRankList and the swipe refresh clear it
     * before calling loadLeaderboard, which appends to whatever is already held.
     */
    public final   List<GetPageInfoShardLeaderboardListModel.DataBean.ListBean> rankList = new ArrayList<>();

    /**
     * 加载帖子排行榜数据
     */
    public void loadLeaderboard() {
        // Posts the encrypted topicId to the leaderboard endpoint with the stored token. The reply
        // drives the podium, the user's own rank and the list. It relies on initViews having
        // created rankAdapter and the view arrays, which onCreate does before the first call.
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("topicId",topicId);
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("帖子活动排行榜 jsonObject:"+jsonObject);
            /*************对请求数据一次加密*************/
            //加密请求数据
            String jsonParams = jsonObject.toString();
            // The whole encrypted string is the request body, under a JSON media type.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonParams);
            //地址
            String getServiceSetUrl = prefs.getBaseUrl()+"/feign/toyTopic/getShardLeaderboardList";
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
                        @SuppressLint("NotifyDataSetChanged")
                        public void onResponse(String response, int id) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                                //2. 隐藏加载框
                                runOnUiThread(() -> hideLoading());
                                /*************对服务器返回的数据一次解密*************/
                                //对服务器返回的数据一次解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A reply that cannot be decrypted stops here; the indicators are
                                // already being closed by hideLoading and again by onAfter.
                                if (decryptKey == null) return;
                                LogUtil.logError("帖子活动排行榜 "+"decryptKey:" + decryptKey);
                                /*************验证状态码*************/
                                //2. 验证状态码
                                Gson gson = new Gson();
                                GetPageInfoShardLeaderboardListModel  model =
                                        gson.fromJson(decryptKey, GetPageInfoShardLeaderboardListModel.class);
                                // A null state makes the switch throw and the outer catch logs it;
                                // unknown states reach the empty default and change nothing.
                                switch (model.getState()) {
                                    case "failed":
                                        //2.1 显示友好提示信息
                                        String message = model.getMessage();
                                        if (message != null) {
                                            ToastUtil.showToastCenter(message);
                                        }
                                        break;
                                    // authFailed joins the success path so that handleAuthFailure
                                    // decides whether to stop; by then the loading view and the
                                    // swipe indicator have already been cleared.
                                    case "authFailed":// 鉴权失败
                                    case "success":// 鉴权通过
                                        try {
                                            binding.loadingView.setVisibility(View.GONE);
                                            binding.swipeRefreshLayout.setRefreshing(false);
                                            String state = model.getState();
                                            if (handleAuthFailure(state)) return;
                                            //手动关闭上拉刷新和下拉加载更多的视图
                                            binding.refreshLayout.finishRefresh();
                                            binding.refreshLayout.finishLoadMore();
                                            //2.2 数据为空时停止执行
                                            if (model.getData() == null) return;
                                            // Hidden once data arrives; nothing in this file shows
                                            // it again.
                                            binding.swipeRefreshLayout.setVisibility(View.GONE);
                                            //列表为空的时候需要停止执行
                                            if (model.getData().getList() == null) {
                                                ToastUtil.showToastCenter(getString(R.string.app_no_data));
                                                return;
                                            }
                                            /*************加载前三名数据*************/
                                            try {
                                                //2.3 加载前三名数据  可能少于三条
                                                binding.firstLayout.setVisibility(model.getData().getList()
                                                        .size() >= 1 ?View.VISIBLE : View.INVISIBLE);
                                                // Slots use INVISIBLE, not GONE, so they keep their
                                                // place in the layout; with two entries the first
                                                // and second show, and the third is hidden but still
                                                // takes space.
                                                binding.secondLayout.setVisibility(model.getData().getList()
                                                        .size() >= 2?View.VISIBLE: View.INVISIBLE );
                                                binding.thirdLayout.setVisibility(model.getData().getList()
                                                        .size() >= 3?View.VISIBLE: View.INVISIBLE);
                                                // Own avatar and rank come from prefs and the
                                                // response data, independent of the list contents.
                                                try {
                                                    /************设置自己的头像************/
                                                    //获取需要显示的图片路径
                                                    String httpImage = prefs.getHttpImage() + prefs.getMyHeadImage();
                                                    //设置图片
                                                    ImageLoader.loadImageNoClick(PostRankingActivity01.this, httpImage, binding.myAvatarView);
                                                    /*************设置自己的名次*************/
                                                    //根据当前用户的名次切换显示
                                                    binding.notRankedView.setVisibility(model.getData().getCurrentUserRank()>0?View.GONE:View.VISIBLE);
                                                    // A rank of 0 or below shows notRankedView, yet
                                                    // myRankView still receives the number, for example
                                                    // the text "0".
                                                    String currentUserRank = String.valueOf(model.getData().getCurrentUserRank());
                                                    binding.myRankView.setText(currentUserRank);
                                                } catch (Exception e) {
                                                    LogUtil.logError("礼物排行榜 " +"设置自己的头像 错误：" + e);
                                                }
                                                // Own VIP and crown badges are drawn with fixed
                                                // arguments, not from the response.
                                                try {
                                                    /*************VIP 皇冠**************/
                                                    // 显示VIP 自己的
                                                    ImageLoader.showVipBadge(PostRankingActivity01.this, binding.myVipView, "0", "1");
                                                    // 显示VIP 皇冠 自己的
                                                    ImageLoader.showCrownBadge(PostRankingActivity01.this, binding.myCrownView,
                                                            "-1" ,binding.myCrownIcon,"4"
                                                    );
                                                } catch (Exception e) {
                                                    LogUtil.logError( "vip图标+皇冠 加载错误：" + e);
                                                }
                                                /*************显示前三名的*************/
                                                for (int i = 0; i < model.getData().getList().size(); i++) {
                                                    // The loop visits every entry, but each block checks
                                                    // the index against its view array's length, so only
                                                    // entries that have a podium slot change views. An
                                                    // entry without a user is skipped, and its slot
                                                    // keeps its previous content.
                                                    try {
                                                        GetPageInfoShardLeaderboardListModel.DataBean.ListBean.SmallUserBean smallUser = model.getData().getList().get(i).getSmallUser();
                                                        if (smallUser == null) continue;
                                                        //2.1循环显示前三名头像
                                                        if (i < avatarViews.length) {
                                                            String avatar = smallUser.getAvatar();
                                                            avatar = prefs.getHttpImage() + avatar;
                                                            // The avatar URL is the image host prefix followed
                                                            // by the user's path, loaded as clickable together
                                                            // with the user's id as a string.
                                                            ImageLoader.loadClickableImage(PostRankingActivity01.this, avatar, avatarViews[i],
                                                                    String.valueOf(smallUser.getUserId())
                                                            );
                                                        }
                                                        //2.2循环填充用户名称
                                                        if (i < nicknameViews.length) {
                                                            String nickName = smallUser.getNickName();
                                                            nicknameViews[i].setText(nickName);
                                                        }
                                                        //2.3循环填充贡献值
                                                        if (i < visitCountViews.length) {
                                                            int visitCount = model.getData().getList().get(i).getVisitCount();
                                                            // The count text is the localized label followed
                                                            // directly by the number, for example the label then
                                                            // 120.
                                                            visitCountViews[i].setText(getString(
                                                                    R.string.app_all_contribution_value
                                                            )+ visitCount);
                                                        }
                                                        // 2.5. 显示VIP标识
                                                        if (i < vipBadgeViews.length){    try {
                                                            // The VIP flag is passed on as its string form.
                                                            String isVip = String.valueOf(smallUser.getIsVip());
                                                            ImageLoader.showVipBadge(PostRankingActivity01.this, vipBadgeViews[i], isVip,"1");
                                                        } catch (Exception e) {
                                                            LogUtil.logError("周榜 显示Vip标识 错误："+e);
                                                        }}
                                                    } catch (Exception e) {
                                                        LogUtil.logError("设置数据 for 循环报错 ："+e);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtil.logError("设置前三名头像错误："+e);
                                            }
                                            /*************显示其他名字的*************/
                                            try {
                                                // Entries from index 3 onward are appended to
                                                // rankList; for example ten entries add seven rows,
                                                // and three or fewer add none.
                                                if (model.getData().getList() != null) {
                                                    //2.2 刷新数据
                                                    List<GetPageInfoShardLeaderboardListModel.DataBean.ListBean> entries = model.getData().getList();
                                                    for (int i = 3; i < entries.size(); i++) {
                                                        rankList.add(model.getData().getList().get(i));
                                                        // The adapter reads rankList directly, so it is
                                                        // notified after each append.
                                                        rankAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtil.logError("帖子活动排行榜 "+"解析数据错误:" + e);
                                            }
                                        } catch (Exception e) {
                                            LogUtil.logError( "帖子活动排行榜 " +"解析数据错误:" + e);
                                        }
                                        break;
                                    default:
                                }
                            } catch (Exception e) {
                                LogUtil.logError( "帖子活动排行榜 " +"onResponse:" + e);
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only the refresh indicators and a toast are handled on error; unlike
                            // a successful reply, the loading view keeps its visibility.
                            runOnUiThread(() -> handleError(e, "帖子活动排行榜 "));
                        }
                        @Override
                        public void onAfter(int id) {
                            // Also stops the swipe indicator, covering replies that returned
                            // early, such as one that failed to decrypt.
                            try {
                                //隐藏加载框
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                binding.swipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                LogUtil.logError("帖子活动排行榜 " +"onAfter:" + e);
                            }
                        }
                        /**
                         * 网络请求错误
                         * @param modelString  模块名称
                         */
                        private void handleError(Exception e,String modelString) {
                            // Shows the exception text as a toast; if that or stopping the
                            // indicators throws, the original request error is logged under the
                            // module label.
                            try {
                                //隐藏加载框
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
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
                            binding.refreshLayout.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息:" + e);
        }
    }

    /**
     * 重新加载 帖子排行数据
     */
    private void reloadRankList(RefreshLayout refreshLayout) {
        // 先清除存的数据 然后再加载
        rankList.clear();
        // Clears first because the callback only appends; without it, a repeated load would list
        // entries from index 3 onward twice.
        loadLeaderboard();
    }

    /**
     * 初始化 listView 视图
     */
    public void initViews(){
        //配置RecyclerView
        // 初始化控件
        binding.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Must run before loadLeaderboard and before any refresh, since it creates rankAdapter
        // over rankList and the podium arrays that the callback indexes.
        MyLinearLayoutManager layoutManager =
                new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 创建适配器并设置给 RecyclerView
        rankAdapter = new ShardLeaderboardAdapter(this, rankList,prefs);
        binding.recyclerView.setAdapter(rankAdapter);
        //1.头像
        avatarViews = ViewArrays.imageViewArray3 (
                binding.firstAvatarView,binding.secondAvatarView,binding.thirdAvatarView
        );
        //2.VIP标识
        vipBadgeViews = ViewArrays.imageViewArray3 (
                binding.firstVipView,binding.secondVipView,binding.thirdVipView
        );
        //3.昵称
        nicknameViews = ViewArrays.textViewArray3 (
                binding.firstNameView,binding.secondNameView,binding.thirdNameView
        );
        //4.贡献值
        visitCountViews = ViewArrays.textViewArray3 (
                binding.firstCountView,binding.secondCountView,binding.thirdCountView
        );
    }

    /**
     * 动态设置标题栏UI
     */
    public void init(){
        // 获取传递的参数
        topicId = getIntent().getStringExtra("uid");

        // 设置 按钮的监听事件
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {
                // Opens the topic detail screen with the same uid extra this screen was started
                // with.
                Intent intent = new Intent(PostRankingActivity01.this, PostInfoActivity01.class);
                intent. putExtra("uid", topicId);
                startActivity(intent);
            }
        });
        // Clears rankList before loadLeaderboard, so each pull refills the fourth and later entries.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            rankList.clear();
            // Notifying right after clearing empties the visible list before the reply arrives,
            // which reloadRankList does not do.
            rankAdapter.notifyDataSetChanged();
            loadLeaderboard();
        });// 设置刷新事件监听
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> reloadRankList(refreshLayout));// 设置加载更多事件监听
        // Load more starts disabled, so reloadRankList is not reached through this listener until
        // it is enabled.
        binding.refreshLayout.setEnableLoadMore(false); // 初始时禁用加载更多
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before init, which sets listeners on it. initViews precedes the first
        // loadLeaderboard because the callback uses rankAdapter and the view arrays.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_ranking);
        binding.setLifecycleOwner(this);
        //0. 动态设置标题栏UI
        hideSystemUi(0);
        //1. 初始化
        init();
        //2. 初始化 listView 视图
        initViews();
        //3. 加载数据
        loadLeaderboard();
    }
}
