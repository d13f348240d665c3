/*
 * Wraps the community post requests for one screen: loading a user's own posts, deleting or
 * reporting a post, and downloading a track into the app's music folder. The delete, report and
 * personal-post requests each send the stored login token and decrypt the reply with EncryptUtil.
 * Each then parses the reply with Gson into a public result field and pushes it into the matching
 * MutableLiveData when the state is success or authFailed; the failed state only shows the server
 * message as a toast. Each LiveData is created lazily by its getter, which replays the last stored
 * result. A screen must call that getter before starting the matching request, or the reply has no
 * LiveData to reach.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 社区帖子 ViewModel
 * 包括 个人动态帖子，帖子的删除/举报，音乐下载
 */

public class CommunityTopicViewModel extends ViewModel {

    /**
     * Created only by getTopicsData. fetchPersonalDynamic sets it without a null check, so that
     * getter has to run first.
     */
    public MutableLiveData<AllCommunityTopicsModel> topicsLiveData; //个人动态帖子
    /**
     * Last parsed personal-post reply, overwritten on every reply whatever its state, and used to
     * seed a LiveData that getTopicsData creates later.
     */
    public AllCommunityTopicsModel topics;
    /**
     * Created by getReportLiveData. reportTopic sets it in its success and authFailed branches
     * without checking for null.
     */
    public MutableLiveData<CurrencyModel> reportLiveData;           //举报
    /**
     * Last parsed report reply, replayed into reportLiveData when the getter first creates it.
     */
    public CurrencyModel reportResult;
    /**
     * Created only by getDeleteLiveData. deleteTopic's success and authFailed branches set it
     * without a guard.
     */
    public MutableLiveData<CurrencyModel> deleteLiveData;           //删除
    /**
     * Holds the most recent delete reply that decrypted to non-null text. A null decrypt returns
     * before this field is touched, so the previous result stays.
     */
    public CurrencyModel deleteResult;
    /**
     * Receives the saved File from downloadMusic. Create it through getDownloadLiveData before a
     * download can finish.
     */
    public MutableLiveData<File> downloadLiveData;
    /**
     * Replayed by getDownloadLiveData when it first creates the LiveData. downloadMusic hands its
     * File straight to downloadLiveData without storing it here.
     */
    public File downloadedFile;

    /**
     * 下载音乐文件到应用的音乐目录
     */
    public void downloadMusic(final String musicUrl, final String musicName, final Context context) {

        // Streams musicUrl into the app-specific external Music directory under the name
        // musicName. Unlike the other requests here, it sends no token header and uses no
        // encryption, and the directory lookup runs before the request is built.
        OkHttpUtils.get().url(musicUrl).build()
                .execute(new FileCallBack(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath(), musicName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download is only logged, so observers of downloadLiveData see
                        // no change.
                        LogUtil.logError("个人信息下载.mp3报错" + e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // setValue on a null field throws here, so getDownloadLiveData must have
                        // been called before the download completes.
                        downloadLiveData.setValue(response);
                        LogUtil.logError("个人信息下载.mp3成功" + response.getAbsolutePath());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction from 0 to 1, scaled to a whole percent: 0.375
                        // becomes 37.5, and the int cast truncates it to 37.
                        LogUtil.logError("个人信息下载.mp3中" + (int) (100 * progress));
                    }
                });

    }


    /**
     * 获取举报的LiveData
     */
    public MutableLiveData<CurrencyModel> getReportLiveData() {

        // The first call creates the LiveData and seeds it with any report already parsed. Later
        // calls return the same instance, so every observer shares it.
        if (reportLiveData == null) {

            reportLiveData = new MutableLiveData<>();
            // The nested getReportLiveData() call returns the instance just assigned, because the
            // field is no longer null, so the recursion stops after one level.
            if (reportResult != null) getReportLiveData().setValue(reportResult);
        }
        return reportLiveData;
    }


    /**
     * 删除帖子
     */
    public void deleteTopic(final Context context, final String url) {

        // The outer catch covers only building and queueing the request. Failures inside the
        // callback are handled by the callback's own catch.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Replies are decrypted with the same API_SECRET_STR key that the
                                // other methods use to encrypt request bodies. A null result stops
                                // here without touching deleteResult or the LiveData.
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if(decodeResult==null){
                                    return;
                                }

                                LogUtil.logError("删除帖子：" + decodeResult);
                                deleteResult = new Gson().fromJson(decodeResult, CurrencyModel.class);
                                // Switching on a null state throws NullPointerException, which the
                                // catch below logs. States other than the three listed are
                                // ignored.
                                switch (deleteResult.getState()) {
                                    case "success":

                                        deleteLiveData.setValue(deleteResult);
                                        break;
                                    // authFailed is delivered exactly like success, so observers
                                    // must check getState() to tell the two apart.
                                    case "authFailed":
                                        deleteLiveData.setValue(deleteResult);
                                        break;
                                    case "failed":
                                        // Example: state failed with a null message shows nothing
                                        // and leaves deleteLiveData unchanged.
                                        if (deleteResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(deleteResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("删除帖子 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Errors reported by the client skip decryption and only toast the
                            // exception message. deleteLiveData is not updated.
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }

    }


    /**
     * 获取删除帖子的LiveData
     */
    public MutableLiveData<CurrencyModel> getDeleteLiveData() {

        if (deleteLiveData == null) {

            deleteLiveData = new MutableLiveData<>();
            if (deleteResult != null) deleteLiveData.setValue(deleteResult);

        }
        return deleteLiveData;
    }


    /**
     * 获取下载文件的LiveData
     */
    public MutableLiveData<File> getDownloadLiveData() {

        if (downloadLiveData == null) {

            downloadLiveData = new MutableLiveData<>();
            if (downloadedFile != null) downloadLiveData.setValue(downloadedFile);

        }
        return downloadLiveData;

    }


    /**
     * 获取帖子数据的LiveData
     */
    public MutableLiveData<AllCommunityTopicsModel> getTopicsData() {

        if (topicsLiveData == null) {

            topicsLiveData = new MutableLiveData<>();
            if (topics != null) topicsLiveData.setValue(topics);
        }
        return topicsLiveData;
    }

    /**
     * 获取 个人动态
     */
    public void fetchPersonalDynamic(final Context context, final String url, final Map<String, String> params,
                                     final RefreshLayout refresh) {

        // params are serialized to one JSON object, encrypted as a single string and posted with a
        // JSON content type. refresh may be null when no refresh layout is involved.
        try {
            JSONObject jsonDevice = new JSONObject(params);
            String json = jsonDevice.toString();
            String requestParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,json);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestParams)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
                        // Ends both the refresh and the load-more animation, because the caller
                        // may have started either one.
                        private void finishRefresh(RefreshLayout refresh) {

                            if (refresh != null) refresh.finishRefresh();
                            if (refresh != null) refresh.finishLoadMore();
                        }

                        @Override
                        public void onBefore(Request request, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // context must be an Activity. The refresh stop is posted to the UI
                            // thread before the body is parsed, so it still happens if parsing
                            // fails. A failed cast jumps to the catch and skips parsing.
                            try {
                                ((Activity) context).runOnUiThread(() -> finishRefresh(refresh));
                                // No null check follows. A null decrypt makes Gson return null, so
                                // topics becomes null and getState() throws into the catch.
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                LogUtil.logError("个人动态：" + decodeResult);
                                topics = new Gson().fromJson(decodeResult, AllCommunityTopicsModel.class);
                                // authFailed falls through to success, so both reach observers of
                                // topicsLiveData, which must read the state.
                                switch (topics.getState()) {
                                    case "success":
                                    case "authFailed":
                                        topicsLiveData.setValue(topics);
                                        break;
                                    case "failed":
                                        if (topics.getMessage() != null)
                                            ToastUtil.showToastCenter(topics.getMessage());
                                        break;
                                }

                            } catch (Exception e) {
                                LogUtil.logError("个人动态 数据解析错误:" + e);
                            }

                        }


                        // Called from onError through runOnUiThread. It stops both animations and
                        // then shows the exception text.
                        private void onRefreshError(RefreshLayout refresh, Exception e) {

                            if (refresh != null) refresh.finishRefresh();
                            if (refresh != null) refresh.finishLoadMore();

                            ToastUtil.showToastCenter(e.toString());

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onRefreshError(refresh, e));
                        }

                        // This also ends the refresh, so finishRefresh() and finishLoadMore() can run twice for one
                        // request.
                        @Override
                        public void onAfter(int id) {

                            if (refresh != null) refresh.finishRefresh();
                            if (refresh != null) refresh.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
            // This catch runs synchronously on the caller's thread when encryption or request
            // building throws. It therefore stops the refresh directly instead of posting the
            // stop.
            if (refresh != null) refresh.finishRefresh();
            if (refresh != null) refresh.finishLoadMore();
            ToastUtil.showToastCenter(e.toString());
        }

    }

    /**
     * 帖子举报
     */
    public void reportTopic(final Context context, final String url, final Map<String, String> params) {

        // Uses the same encrypted JSON POST as fetchPersonalDynamic, without a refresh layout. The
        // result goes to reportLiveData.
        try {
            JSONObject jsonReport = new JSONObject(params);
            String json = jsonReport.toString();
            String requestParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,json);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestParams)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {

                            try {
                            String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                            LogUtil.logError("举报帖子：" + decodeResult);
                            reportResult = new Gson().fromJson(decodeResult, CurrencyModel.class);
                            // A null decrypt is not checked here. Gson then returns null,
                            // reportResult becomes null, and getState() throws into the catch.
                            switch (reportResult.getState()) {
                                case "success":

                                    reportLiveData.setValue(reportResult);
                                    break;
                                case "authFailed":
                                    reportLiveData.setValue(reportResult);
                                    break;
                                case "failed":
                                    if (reportResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(reportResult.getMessage());
                                    }
                                    break;
                            }
                            } catch (Exception e) {
                                LogUtil.logError("举报帖子 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Unlike deleteTopic's error path, this toasts e.toString(), which
                            // includes the exception class name.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }

    }

}
