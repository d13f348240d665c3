/*
 * Handles a user's photo album over the network: loading the album, deleting a photo and uploading
 * a photo. Each request sends the stored token and decrypts the reply with EncryptUtil. Each then
 * parses the reply with Gson into a public result field and pushes it into the matching
 * MutableLiveData for the states success and authFailed; the failed state only toasts the server
 * message. The getters create each LiveData lazily and seed it with the stored result. Delete and
 * upload skip the LiveData update while it does not exist yet, so their result waits in its field
 * until the getter is first called. fetchUserAlbum, by contrast, needs getPhotoDetailsData called
 * before its reply arrives.
 */
package app.community;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.QueryUserPhotoDetailsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 个人相册 ViewModel
 * 包括 获取相册，上传删除图片等
 */
public class PersonalAlbumViewModel extends ViewModel {

    /**
     * Created by getPhotoDetailsData. fetchUserAlbum sets it without a null check.
     */
    public MutableLiveData<QueryUserPhotoDetailsModel> photoDetailsLiveData;
    /**
     * Last parsed album reply, written on every decoded reply whatever its state.
     */
    public QueryUserPhotoDetailsModel photoDetails;

    /**
     * May stay null. deleteAlbum checks for that case and leaves the result in deleteAlbumResult
     * instead.
     */
    public MutableLiveData<CurrencyModel> deleteAlbumLiveData;
    /**
     * Replayed by getDeleteAlbumLiveData. Example: a success reply that arrives before the getter
     * is called lands only here, and the first getDeleteAlbumLiveData call then starts the
     * LiveData with it.
     */
    public CurrencyModel deleteAlbumResult;

    /**
     * May stay null. uploadAlbumPhoto checks for that case, just as deleteAlbum does.
     */
    public MutableLiveData<CurrencyModel> uploadLiveData;
    /**
     * Replayed into uploadLiveData when getUploadLiveData first creates it.
     */
    public CurrencyModel uploadResult;

    /**
     * 获取上传结果
     */
    public MutableLiveData<CurrencyModel> getUploadLiveData() {

        // The first call creates the LiveData and seeds it with any stored upload result. Later
        // calls return the same instance.
        if (uploadLiveData == null) {
            uploadLiveData = new MutableLiveData<>();
            if (uploadResult != null) uploadLiveData.setValue(uploadResult);
        }
        return uploadLiveData;
    }

    /**
     * 删除相册图片
     */
    public void deleteAlbum(final Context context, final String url) {

        try {

            // The request carries only the url and the token header, with no body.
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {

                            try {
                                // A null decrypt returns early and leaves deleteAlbumResult as it
                                // was.
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if(decodeResult==null){
                                    return;
                                }
                                deleteAlbumResult = new Gson().fromJson(decodeResult, CurrencyModel.class);
                                // A null state throws into the catch below. States other than
                                // these three are ignored.
                                switch (deleteAlbumResult.getState()) {
                                    case "success":
                                    case "authFailed":
                                        // If nothing has asked for the LiveData yet, the result is
                                        // delivered later by getDeleteAlbumLiveData from
                                        // deleteAlbumResult.
                                        if (deleteAlbumLiveData != null) {
                                            deleteAlbumLiveData.setValue(deleteAlbumResult);
                                        }
                                        break;
                                    case "failed":
                                        if (deleteAlbumResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(deleteAlbumResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("个人中心 删除相册 报错：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> showError(e));
                        }

                        // Called from onError through runOnUiThread, which needs context to be an
                        // Activity. The toast shows e.toString().
                        private void showError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }

    }


    /**
     * 上传相片到相册
     */
    public void uploadAlbumPhoto(final Context context, final String url, final String json) {

        try {

            // json arrives already serialized, unlike the Map taken by fetchUserAlbum. It is
            // encrypted whole and posted as JSON.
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
                                if(decodeResult==null){
                                    return;
                                }
                                LogUtil.logError("上传相册图片：" + decodeResult);
                                uploadResult = new Gson().fromJson(decodeResult, CurrencyModel.class);
                                // authFailed shares the success branch, so observers must check
                                // the state. With failed and a null message, nothing visible
                                // happens.
                                switch (uploadResult.getState()) {
                                    case "success":
                                    case "authFailed": {
                                        // If getUploadLiveData has not run yet, the result stays
                                        // in uploadResult and is replayed when it does.
                                        if (uploadLiveData != null) {
                                            uploadLiveData.setValue(uploadResult);
                                        }
                                        break;
                                    }
                                    case "failed":
                                        if (uploadResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(uploadResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("个人中心 上传相册图片 报错：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> showError(e));
                        }

                        private void showError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }

    }

    /**
     * 获取用户相册
     */
    public MutableLiveData<QueryUserPhotoDetailsModel> getPhotoDetailsData() {

        // Creates the LiveData on the first call and seeds it with the last album reply.
        if (photoDetailsLiveData == null) {

            photoDetailsLiveData = new MutableLiveData<>();
            if (photoDetails != null) photoDetailsLiveData.setValue(photoDetails);
        }

        return photoDetailsLiveData;
    }

    /**
     * 获取用户的相册
     */
    public void fetchUserAlbum(final Context context, final String url, final Map<String, String> params,
                               final RefreshLayout refresh) {

        try {

            // params become one JSON object, which is encrypted as a single string and posted with
            // the token. refresh may be null.
            JSONObject jsonAlbum = new JSONObject(params);
            String json = jsonAlbum.toString();
            String requestParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,json);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestParams)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {

                            // The refresh stop is queued on the UI thread before decrypting, so a
                            // bad reply still ends the animation. context must be an Activity, or
                            // the cast throws into the catch and parsing is skipped.
                            try {
                                ((Activity) context).runOnUiThread(() -> finishRefresh(refresh));
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // A null decrypt returns before photoDetails is touched, so the
                                // previous album stays stored.
                                if(decodeResult==null){
                                    return;
                                }
                                LogUtil.logError("获取用户相册：" + decodeResult);
                                photoDetails = new Gson().fromJson(decodeResult, QueryUserPhotoDetailsModel.class);
                                switch (photoDetails.getState()) {
                                    case "success":
                                    case "authFailed":
                                        // getPhotoDetailsData must have been called before the
                                        // reply arrives. Otherwise the NullPointerException from
                                        // this line is only logged by the catch.
                                        photoDetailsLiveData.setValue(photoDetails);
                                        break;
                                    case "failed":
                                        if (photoDetails.getMessage() != null) {
                                            ToastUtil.showToastCenter(photoDetails.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取用户相册 报错：" + e);
                            }

                        }

                        // Called on the UI thread from onError. It stops both animations and then
                        // shows the exception text.
                        private void onRefreshError(RefreshLayout refresh, Exception e) {

                            if (refresh != null) refresh.finishRefresh();
                            if (refresh != null) refresh.finishLoadMore();
                            ToastUtil.showToastCenter(e.toString());
                        }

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
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onRefreshError(refresh, e));
                        }

                        // This also ends the refresh, so finishRefresh() and finishLoadMore() may run more than once per
                        // request. Both calls are null-guarded because refresh is optional.
                        @Override
                        public void onAfter(int id) {

                            if (refresh != null) refresh.finishRefresh();
                            if (refresh != null) refresh.finishLoadMore();
                        }
                    });

        } catch (Exception e) {
            // Runs on the calling thread when encryption or request building throws, so the
            // refresh is stopped directly and the error is toasted.
            LogUtil.logError("网络异常信息：" + e);
            if (refresh != null) refresh.finishRefresh();
            if (refresh != null) refresh.finishLoadMore();
            ToastUtil.showToastCenter(e.toString());
        }


    }

    /**
     * 获取删除相册的LiveData
     */
    public MutableLiveData<CurrencyModel> getDeleteAlbumLiveData() {

        // Follows the same lazy pattern as the other getters: create once, seed with
        // deleteAlbumResult, and return the shared instance.
        if (deleteAlbumLiveData == null) {

            deleteAlbumLiveData = new MutableLiveData<>();
            if (deleteAlbumResult != null) deleteAlbumLiveData.setValue(deleteAlbumResult);
        }

        return deleteAlbumLiveData;
    }

}
