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

import m9.a_2;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import us.i_2;

/**
 * 个人相册 ViewModel
 * 包括 获取相册，上传删除图片等
 */
public class PersonalAlbumViewModel extends b0_2 {

    /**
     * Each holder field is paired with a field holding the last parsed response. A getter creates
     * the holder on first call and replays that response.
     */
    public s_2<QueryUserPhotoDetailsModel> photoDetailsLiveData;
    public QueryUserPhotoDetailsModel photoDetails;

    public s_2<CurrencyModel> deleteAlbumLiveData;
    public CurrencyModel deleteAlbumResult;

    public s_2<CurrencyModel> uploadLiveData;
    public CurrencyModel uploadResult;

    /**
     * 获取上传结果
     */
    public s_2<CurrencyModel> getUploadLiveData() {

        // Created once and seeded with the last upload result, so an observer attached after the
        // upload still gets it.
        if (uploadLiveData == null) {
            uploadLiveData = new s_2<>();
            if (uploadResult != null) uploadLiveData.setValue(uploadResult);
        }
        return uploadLiveData;
    }

    /**
     * 删除相册图片
     */
    public void deleteAlbum(final Context context, final String url) {

        try {

            // Only the token header is sent, with no body. The photo to delete must be identified
            // by url.
            a_2.b().c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .b(context)
                    .d().b(new d_2() {
                        @Override
                        public void e(String response, int id) {

                            try {
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // An undecryptable response ends handling silently, with no toast
                                // and no publish.
                                if(decodeResult==null){
                                    return;
                                }
                                deleteAlbumResult = new Gson().fromJson(decodeResult, CurrencyModel.class);
                                // "success" and "authFailed" are both published. "failed" only
                                // toasts, and other states are ignored.
                                switch (deleteAlbumResult.getState()) {
                                    case "success":
                                    case "authFailed":
                                        // The holder may not exist yet. In that case the result
                                        // stays in deleteAlbumResult and is replayed when
                                        // getDeleteAlbumLiveData first creates it.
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

                        // The failure toast is posted to the UI thread, so context must be an
                        // Activity.
                        @Override
                        public void d(Call call, Exception e, int id) {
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
     * 上传相片到相册
     */
    public void uploadAlbumPhoto(final Context context, final String url, final String json) {

        try {

            // json arrives already serialized; only encryption happens here, unlike the map-based
            // fetches.
            String requestParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,json);

            a_2.i().c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(requestParams)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d().b(new d_2() {
                        @Override
                        public void e(String response, int id) {

                            try {
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if(decodeResult==null){
                                    return;
                                }
                                LogUtil.logError("上传相册图片：" + decodeResult);
                                uploadResult = new Gson().fromJson(decodeResult, CurrencyModel.class);
                                switch (uploadResult.getState()) {
                                    case "success":
                                    case "authFailed": {
                                        // If the holder is not created yet, uploadResult alone
                                        // keeps the result for getUploadLiveData to replay.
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
                        public void d(Call call, Exception e, int id) {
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
    public s_2<QueryUserPhotoDetailsModel> getPhotoDetailsData() {

        // Created once and seeded with the last album response. fetchUserAlbum writes to this
        // holder without a null check, so this must run first.
        if (photoDetailsLiveData == null) {

            photoDetailsLiveData = new s_2<>();
            if (photoDetails != null) photoDetailsLiveData.setValue(photoDetails);
        }

        return photoDetailsLiveData;
    }

    /**
     * 获取用户的相册
     */
    public void fetchUserAlbum(final Context context, final String url, final Map<String, String> params,
                               final i_2 refresh) {

        try {

            // The params map becomes JSON with string values, e.g. page=1 gives {"page":"1"}, and
            // is then encrypted into the body.
            JSONObject jsonAlbum = new JSONObject(params);
            String json = jsonAlbum.toString();
            String requestParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,json);
            a_2.i().c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(requestParams)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d().b(new d_2() {
                        @Override
                        public void e(String response, int id) {

                            // Refresh is stopped on the UI thread before decoding, so an empty or
                            // unparsable response still ends it. context must be an Activity.
                            try {
                                ((Activity) context).runOnUiThread(() -> finishRefresh(refresh));
                                String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if(decodeResult==null){
                                    return;
                                }
                                LogUtil.logError("获取用户相册：" + decodeResult);
                                photoDetails = new Gson().fromJson(decodeResult, QueryUserPhotoDetailsModel.class);
                                switch (photoDetails.getState()) {
                                    case "success":
                                    case "authFailed":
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

                        // Ends the refresh and then shows the exception text.
                        private void onRefreshError(i_2 refresh, Exception e) {

                            if (refresh != null) refresh.a();
                            if (refresh != null) refresh.e();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        private void finishRefresh(i_2 refresh) {

                            if (refresh != null) refresh.a();
                            if (refresh != null) refresh.e();
                        }

                        // Nothing is done before the request starts.
                        @Override
                        public void c(Request request, int id) {

                        }

                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onRefreshError(refresh, e));
                        }

                        // This also ends the refresh, so a() and e() may run more than once per
                        // request. Both calls are null-guarded because refresh is optional.
                        @Override
                        public void b(int id) {

                            if (refresh != null) refresh.a();
                            if (refresh != null) refresh.e();
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }


    }

    /**
     * 获取删除相册的LiveData
     */
    public s_2<CurrencyModel> getDeleteAlbumLiveData() {

        if (deleteAlbumLiveData == null) {

            deleteAlbumLiveData = new s_2<>();
            if (deleteAlbumResult != null) deleteAlbumLiveData.setValue(deleteAlbumResult);
        }

        return deleteAlbumLiveData;
    }

}
