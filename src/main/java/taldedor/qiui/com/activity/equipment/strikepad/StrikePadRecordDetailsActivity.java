/*
 * Downloads a JSON file of strike-pad game records from OSS object storage, parses it with Gson
 * and shows the rows in a RecyclerView. onCreate inflates the binding and then calls
 * initRecyclerView, init and fetchRecords in that order. initRecyclerView builds the OSS client,
 * reads the object key and attaches the adapter to the shared records list. init hooks
 * pull-to-refresh to fetchRecords. fetchRecords downloads asynchronously and posts parsing and
 * error handling to the UI thread with runOnUiThread, where the records list is rebuilt and handed
 * to the adapter.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter2.GameRecordAdapter;
import app.base2.ToyActivityBase;
import app.config.AppConfig;
import app.manager.OssStsProvider;
import app.binding.ActivityStrikePadRecordDetailsBinding;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGame;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGameRecordBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public class StrikePadRecordDetailsActivity extends ToyActivityBase {
    public ActivityStrikePadRecordDetailsBinding binding;
    /**
     * The adapter is built over this same list; parseRecords clears and refills it on every
     * successful load with a non-empty list.
     */
    public final List<StrikePadGameRecordBean.ListBean> records = new ArrayList<>();
    public GameRecordAdapter adapter;
    /**
     * Created in initRecyclerView; fetchRecords dereferences it, so initRecyclerView must run
     * first.
     */
    public OSS oss;
    /**
     * Object key for the download, read from the "templateUrl" intent extra; getStringExtra gives
     * null when the extra is absent.
     */
    public String templateUrl = "";

    public void initRecyclerView() {
        // The token provider targets the server's OSS-sign endpoint and is passed to the OSSClient
        // as its credential provider.
        OssStsProvider ossFederationTokenGetter = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        oss = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", ossFederationTokenGetter);

        Intent nextIntent = getIntent();
        templateUrl = nextIntent.getStringExtra("templateUrl");
        LogUtil.logError("下载地址：" + templateUrl);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts with the empty records list; rows appear only after parseRecords
        // calls updateRecords.
        adapter = new GameRecordAdapter(this, records);
        binding.recyclerView.setAdapter(adapter);
    }

    public void fetchRecords() {
        // Requests the object whose key is templateUrl from a fixed bucket; the request is
        // asynchronous and the result arrives in the callback below.
        GetObjectRequest get = new GetObjectRequest("example-bucket", templateUrl);
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            //下载成功后解析
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream objectContent = result.getObjectContent();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buff = new byte[2048];
                int rc = 0;
                try {
                    // Reads in 2048-byte chunks until read returns -1, so the whole object is
                    // buffered in memory; bos stays readable after its close call.
                    while ((rc = objectContent.read(buff)) != -1) {
                        bos.write(buff, 0, rc);
                    }
                    //关闭输出流
                    bos.close();

                } catch (Exception e) {
                    // On a read error the method returns here, so parseRecords never runs; view
                    // changes are posted to the UI thread.
                    LogUtil.logError("OSS处理数据错误：" + e.toString());
                    runOnUiThread(() -> {
                        binding.loadingLayout.setVisibility(View.GONE);
                        showLoadError();
                    });
                    return;
                } finally {
                    try {
                        objectContent.close();
                    } catch (Exception ignored) {
                    }
                }
                //解析数据
                runOnUiThread(() -> parseRecords(bos));
            }

            // A download failure skips parsing and goes straight to showLoadError on the UI
            // thread.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> showLoadError());
            }

            private void parseRecords(ByteArrayOutputStream bos) {
                // The refresh spinner is stopped first, so it is cleared whichever branch below is
                // taken.
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    // Decodes with the platform default charset.
                    String resul = new String(bos.toByteArray());
                    if (resul.length() > 0) {
                        StrikePadGame record = new Gson().fromJson(resul, StrikePadGame.class);
                        // A null or empty list only hides the loading view; records and the
                        // adapter keep whatever they held before.
                        if (record.getList() == null || record.getList().size() <= 0) {
                            binding.loadingLayout.setVisibility(View.GONE);
                        } else {
                            // Cleared before refilling so a pull-to-refresh does not duplicate
                            // rows.
                            records.clear();
                            StrikePadGameRecordBean recordBean = new StrikePadGameRecordBean();
                            recordBean.setOSSTime(record.getOSSTime());
                            recordBean.setOSSType(record.getOSSType());
                            // For type "1", entries are merged when their timestamps format to the
                            // same second. Only adjacent entries merge, because each one is
                            // compared with the previous entry's second only. Later entries in
                            // that second replace the row with their own tim, a count that rises
                            // by one per entry, and the largest data among all of that second's
                            // entries. Example: data 5, 3, 7 in one second gives one row (tim of the
                            // third entry, 7, 3).
                            if (record.getOSSType() != null && record.getOSSType().equals("1")) {
                                String timeStr = "";
                                // point is the running maximum data and sorts the running entry
                                // count for the current second.
                                int point = 0;
                                int sorts = 1;
                                for (int e = 0; e < record.getList().size(); e++) {
                                    // A non-numeric tim throws NumberFormatException. The catch
                                    // below logs it, hides the loading view and shows an error.
                                    String timeStrT = DateUtils2.formatTimestamp(Long.parseLong(record.getList().get(e).getTim()), "yyyy-MM-dd HH:mm:ss");
                                    if (timeStr.equals(timeStrT)) {
                                        if (point < record.getList().get(e).getData()) {
                                            point = record.getList().get(e).getData();
                                        }
                                        // Replaces the last row instead of adding one, so the
                                        // merged second stays a single row; the pre-increment
                                        // makes the second entry's count 2.
                                        records.set(records.size() - 1, new StrikePadGameRecordBean.ListBean(record.getList().get(e).getTim(), point, ++sorts));
                                    } else {
                                        // A new second starts a fresh row with count 1 and that
                                        // entry's own data as the maximum.
                                        sorts = 1;
                                        point = record.getList().get(e).getData();
                                        timeStr = DateUtils2.formatTimestamp(Long.parseLong(record.getList().get(e).getTim()), "yyyy-MM-dd HH:mm:ss");
                                        records.add(new StrikePadGameRecordBean.ListBean(record.getList().get(e).getTim(), record.getList().get(e).getData(), 1));
                                    }
                                }
                            } else {
                                // Any other type, including a null type, keeps one row per entry
                                // with count 1 and no merging.
                                for (int e = 0; e < record.getList().size(); e++) {
                                    records.add(new StrikePadGameRecordBean.ListBean(record.getList().get(e).getTim(), record.getList().get(e).getData(), 1));
                                }
                            }
                            recordBean.setList(records);

                            // The date label changes only when OSSTime is non-empty; a non-numeric
                            // OSSTime throws and ends in the catch below.
                            if (recordBean.getOSSTime() != null && recordBean.getOSSTime().length() > 0) {
                                binding.dateText.setText(DateUtils2.formatTimestamp(Long.parseLong(recordBean.getOSSTime()), "yyyy-MM-dd"));
                            }
                            binding.loadingLayout.setVisibility(View.GONE);
                            binding.swipeRefreshLayout.setVisibility(View.GONE);
                            // The adapter also receives the type and time so it can render per
                            // type.
                            adapter.updateRecords(recordBean.getList(), recordBean.getOSSType(), recordBean.getOSSTime());
                            alertDialog.dismiss();
                        }
                    } else {
                        binding.loadingLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure while parsing (bad JSON, a non-numeric time, a null field) is
                    // logged and shown as a load error.
                    LogUtil.logError("显示数据错误：" + e.toString());
                    binding.loadingLayout.setVisibility(View.GONE);
                    showLoadError();
                }

            }
        });
    }

    /**
     * Shared error path for download, read and parse failures: stops the refresh spinner,
     * dismisses the dialog and shows a centered toast.
     */
    private void showLoadError() {
        binding.swipeRefreshLayout.setRefreshing(false);
        alertDialog.dismiss();
        ToastUtil.showToastCenter(getString(R.string.getDataError));
    }

    public void init() {
        binding.titlebarView.setTitle(getString(R.string.str02_53));
        binding.titlebarView.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        // Pull-to-refresh repeats the whole download and rebuild.
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchRecords);
        // Both directions of refreshLayout are disabled, so only swipeRefreshLayout triggers a
        // reload.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This method inflates the layout for the activity and initializes the binding
        this.binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_strike_pad_record_details);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        // initRecyclerView has to precede fetchRecords because it creates oss and reads
        // templateUrl.
        initRecyclerView();
        init();
        fetchRecords();
    }
}
