/*
 * Shows one toy's unlock history as a paged list and, for the owner role, lets all records be
 * deleted. onCreate sets up the views, then the title bar, then requests the page in pageNum.
 * fetchRecords posts an encrypted JSON body, decrypts the reply into QueryToyUnLockingRecordsModel
 * and fills the shared unlockRecords list that the adapter renders. The delete path builds an
 * encrypted path segment from the toy id and the current time and, on success, swaps the list for
 * the empty view. Both requests carry the stored token and are tagged with this activity.
 */
package taldedor.qiui.com.activity.equipment.device;

import app.config.AppConfig;
import adapter.ToyUnlockingRecordAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.QueryToyUnLockingRecordsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import app.config.AppPreferences;

import app.binding.ActivityGen2LockUnlockRecordBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

//开锁记录
public class Gen2LockUnlockRecordActivity extends ToyActivityBase {
    public ActivityGen2LockUnlockRecordBinding binding;
    public String toyUid;//玩具唯一码
    /**
     * The adapter is given this same list, so filling or clearing it and then calling
     * notifyDataSetChanged is how the rows change.
     */
    public List<QueryToyUnLockingRecordsModel.DataBean.ListBean> unlockRecords;//解锁记录
    public ToyUnlockingRecordAdapter adapter;
    public LinearLayout emptyLayout;
    /**
     * Read from the "myToyRole" extra, defaulting to 0; only the value 1 shows the delete button
     * and lets its click act.
     */
    public int toyRole;
    /**
     * Page number sent by loadRecords; when it is 1 the reply replaces the list, and otherwise the
     * reply is appended.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initViews, because every view lookup goes through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen2_lock_unlock_record);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        // Order matters: initViews creates the list and adapter that the load callback fills, and
        // reads the toyRole that init checks.
        initViews();
        init();
        loadRecords();
    }

    public void initViews() {
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        toyRole = intent.getIntExtra("myToyRole", 0);
        // The empty-state layout stays hidden until a reply shows no records or a delete succeeds.
        emptyLayout = binding.getRoot().findViewById(R.id.lock_unlock_recorde_layout);
        emptyLayout.setVisibility(View.GONE);
        unlockRecords = new ArrayList<>();
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ToyUnlockingRecordAdapter(this, unlockRecords, prefs);
        binding.recyclerView.setAdapter(adapter);
    }

    public void init() {
        // The owner role, 1, gets a delete icon on the right of the title bar.
        if (toyRole == 1) {
            binding.titleBar.setRightShow(View.VISIBLE);
            binding.titleBar.setRightDrawable(R.drawable.ic_delete_red_24dp);
        }
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The role is checked again here, so a right click does nothing for other roles.
                if (toyRole == 1) {//删除开锁记录
                    deleteAllRecords();
                }
            }
        });
    }

    //删除全部记录
    public void deleteAllRecords() {
        // The toy id is joined to the current time in milliseconds, for example "A1" at 123 gives
        // "A1_123", and the result is encrypted for use as a path segment.
        String timestamp = toyUid + "_" + Calendar.getInstance().getTimeInMillis();
        String encrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, timestamp);
        String finalE = encrypt;
        // A slash in the ciphertext would split the URL path, so each slash is replaced with "@".
        if (encrypt.contains("/")) {
            finalE = encrypt.replaceAll("/", "@");
        }
        String url = AppConfig.getBaseUrl() + "/feign/unlockingRecord/delete/" + finalE + "/AllUnlockingRecord";
        sendDeleteRequest(this, url);
    }

    //删除开锁记录
    public void sendDeleteRequest(Context context, String url) {
        // Exceptions thrown while building or queueing the request are only logged, while failures
        // of the call itself reach onError as a toast.
        try {
            OkHttpUtils.delete().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String res = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("删除开锁记录：" + res);
                            // A successful delete hides the list behind the empty view without
                            // reloading.
                            emptyLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //加载解锁记录数据
    public void loadRecords() {
        Map<String, String> queryRow = new HashMap<>();
        // The page size is fixed at 20, and pageNum selects which page is returned.
        queryRow.put("pageNum", String.valueOf(pageNum));
        queryRow.put("pageSize", "20");

        // Unlike the delete path, the toy id here is paired with DateUtils2.getRandomTimeString()
        // and sent encrypted in the body under "toyUid".
        String timestamp = toyUid + "_" + DateUtils2.getRandomTimeString();
        String result = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, timestamp);
        queryRow.put("toyUid", result);
        String url = AppConfig.getBaseUrl() + "/feign/unlockingRecord/queryToyUnLockingRecords";
        fetchRecords(this, url, queryRow);
    }

    //解锁记录
    public void fetchRecords(Context context, String url, Map<String, String> queryRow) {
        try {
            // The whole parameter map is serialised to JSON and then encrypted, and that
            // ciphertext is posted as the body with a JSON media type.
            JSONObject objectParam = new JSONObject(queryRow);
            String jsonStr = objectParam.toString();
            String jsonStr1 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr1)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is decrypted with the same API_SECRET_STR mode used for
                            // the body before Gson parses it.
                            String res = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("开锁记录：" + res);
                            QueryToyUnLockingRecordsModel dataBean = new Gson().fromJson(res, QueryToyUnLockingRecordsModel.class);
                            // A reply with no data object changes nothing on screen, including the
                            // footer.
                            if (dataBean.getData() == null) return;
                            // The empty view shows only when the list is null or empty and pages is
                            // zero or less; a null list with pages above zero keeps the current rows
                            // visible.
                            if ((dataBean.getData().getList() == null || dataBean.getData().getList().isEmpty()) && dataBean.getData().getPages() <= 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                if (toyRole == 1) {//只显示锁定主人删除按钮
                                    binding.titleBar.setRightShow(View.VISIBLE);
                                }
                                if (dataBean.getData().getList() != null) {
                                    // Page 1 replaces earlier rows, and later pages append to
                                    // them, so a first page of 20 rows followed by a second page
                                    // of 20 gives 40.
                                    if (pageNum == 1) {
                                        unlockRecords.clear();
                                    }
                                    unlockRecords.addAll(dataBean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // This check runs after both the empty and the filled branch, so an
                            // empty reply also sets the footer.
                            if (dataBean.getData().isHasNextPage()) {
                                adapter.setFooterCount(0); //如果有下一页就不显示到底了
                            } else {
                                adapter.setFooterCount(1); //显示到底了
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Shows the full exception text, whereas the delete path shows only
                            // the message.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
