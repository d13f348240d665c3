/*
 * Fetches and deletes usage records for a ViewModel. requestUseRecord POSTs an encoded JSON query,
 * publishes the parsed QueryUseRecordModel, and finishes the refresh and load-more indicators of a
 * RefreshLayout. deleteUseRecord sends a GET with only the token header and keeps its
 * CurrencyModel result in a separate channel. Both decode replies with EncryptUtil.decryptByType
 * and Gson, and publish only "success" and "authFailed" states. Each channel stores its last model
 * in a field, which its getter replays when it first creates the live data. The callbacks cast the
 * context to Activity, so callers must pass an Activity.
 */
package app.music;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.strikepad.QueryUseRecordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

public class UseRecordApi extends ViewModel {
    //UI层感知的对象
    public MutableLiveData<QueryUseRecordModel> useRecordLiveData;
    //Model返回的对象
    public QueryUseRecordModel useRecordData;

    /**
     * Adds no body or parameters, so the URL alone must identify what is deleted. The dialog is
     * shown in onBefore and dismissed in onAfter, onError and onResponse.
     */
    public void deleteUseRecord(Context context, String url, AlertDialog progress) {
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    //请求接口后状态
                    if (progress != null) {
                        progress.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (progress != null) {
                        progress.show();
                    }
                }

                // The dismissal is posted to the UI thread, while the toast is called directly
                // from this callback.
                @Override
                public void onError(Call call, Exception e, int id) {
                    //提示失败信息
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void dismissAlert(AlertDialog progress)
                        {
                            if (progress != null)
                                progress.dismiss();
                        }
                        @Override
                        public void run() {
                            dismissAlert(progress);
                        }
                    });
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void dismissAlertOnUi(AlertDialog progress)
                        {
                            if (progress != null)
                                progress.dismiss();
                        }
                        @Override
                        public void run() {
                            dismissAlertOnUi(progress);
                        }
                    });
                    //接收结果
                    String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("删除返回的数据："+replaceData);
                    // Writes the shared currencyData field that getCurrencyLiveData replays. Any
                    // earlier delete result is replaced, even when the check below then returns.
                    currencyData = new Gson().fromJson(replaceData, CurrencyModel.class);
                    if (currencyData == null || currencyData.getState() == null) return;
                    //显示
                    switch (currencyData.getState()) {
                        case "success":
                        case "authFailed":
                            // The live data is written only if it already exists. A caller that
                            // has not called getCurrencyLiveData before this reply gets the result
                            // only when that getter later creates the live data and seeds it from
                            // currencyData.
                            if (currencyLiveData != null) {
                                currencyLiveData.setValue(currencyData);
                            }
                            break;
                        case "failed":
                            if (currencyData.getMessage() != null) {
                                ToastUtil.showToastCenter(currencyData.getMessage());
                            }
                            break;
                    }

                }
            });

        } catch (Exception e) {
            // Reached for failures while building or queuing the GET. The dialog is not touched
            // here.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Creates the record live data once, seeding it from useRecordData. This is what makes the
     * replay described in requestUseRecord work.
     */
    public MutableLiveData<QueryUseRecordModel> getUseRecordLiveData() {
        if (useRecordLiveData == null) {
            useRecordLiveData = new MutableLiveData<>();
            if (useRecordData != null) {
                useRecordLiveData.setValue(useRecordData);
            }
        }
        return useRecordLiveData;
    }

    /**
     * Result channel for deleteUseRecord. It is separate from the record-list channel above.
     */
    public MutableLiveData<CurrencyModel> currencyLiveData;
    public CurrencyModel currencyData;

    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currencyData != null) {
                currencyLiveData.setValue(currencyData);
            }
        }
        return currencyLiveData;
    }

    // 获取记录
    public void requestUseRecord(Context context, String url, Map<String, String> maps, RefreshLayout refreshLayout) {
        // refreshLayout may be null. When it is set, both finishRefresh and finishLoadMore are
        // called on every outcome, so one method serves pull-to-refresh and paging alike.
        try {
            JSONObject json = new JSONObject(maps); //新建json对象，将maps转换成json类型
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Calls both finish methods, because this method is not told which gesture
                        // started the request.
                        @Override
                        public void onAfter(int id) {
                            //请求接口后状态
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(); // 加载完成
                            }
                        }

                        // No UI work before the call, unlike the dialog-based requests.
                        @Override
                        public void onBefore(Request request, int id) {

                        }

                        // The layout finish and the toast are both posted together to the
                        // Activity's UI thread. onAfter finishes the layout again afterwards.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //提示失败信息
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void finishWithError(RefreshLayout refreshLayout, Exception e)
                                {
                                    if (refreshLayout != null) refreshLayout.finishRefresh();
                                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                                    ToastUtil.showToastCenter(e.toString());
                                }
                                @Override
                                public void run() {
                                    finishWithError(refreshLayout, e);
                                }
                            });
                        }

                        // Finishes the indicators on the UI thread, then decodes the reply here.
                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void finishRefresh(RefreshLayout refreshLayout)
                                {
                                    if (refreshLayout != null) refreshLayout.finishRefresh();
                                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                                }
                                @Override
                                public void run() {
                                    finishRefresh(refreshLayout);
                                }
                            });
                            //接收结果
                            String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取记录："+replaceData);
                            // Stored in useRecordData for replay. useRecordLiveData is written only
                            // if it already exists; otherwise the getter replays the stored value.
                            useRecordData = new Gson().fromJson(replaceData, QueryUseRecordModel.class);
                            // A null or empty reply gives a null model and an early return. The
                            // previous useRecordData is already replaced.
                            if (useRecordData == null || useRecordData.getState() == null) return;
                            //显示
                            switch (useRecordData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (useRecordLiveData != null) {
                                        useRecordLiveData.setValue(useRecordData);
                                    }
                                    break;
                                case "failed":
                                    // A failed query shows its message, and observers keep their
                                    // last record list.
                                    if (useRecordData.getMessage() != null) {
                                        ToastUtil.showToastCenter(useRecordData.getMessage());
                                    }
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            // A failure while building the request leaves no callback to run. This block therefore
            // finishes both indicators and shows the error itself, so the layout does not stay in
            // its loading state.
            LogUtil.logError("网络异常信息：" + e.toString());
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }


}
