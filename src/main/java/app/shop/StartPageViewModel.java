/*
 * Fetches the start-page image address with a plain GET, decrypts the body with the API secret,
 * parses it with Gson, and publishes the result through LiveData. The parsed model is also kept in
 * a field, so a LiveData created after the response can start with it. getStartPageImageLiveData
 * must be called before the response arrives, because the callback writes to the LiveData
 * directly.
 */
package app.shop;

import android.content.Context;

import taldedor.qiui.com.bean.network.StartPageImageURLModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.util.LogUtil;

import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 启动页面Model
 */
public class StartPageViewModel extends ViewModel {

    public StartPageImageURLModel startPageImageUrl;
    public MutableLiveData<StartPageImageURLModel> startPageImageLiveData;

    /**
     * 获取启动页图片地址
     */
    public void loadStartPageImage(Context context) {
        try {
            OkHttpUtils.get()
                    .addHeader("Connection", "keep-alive")
                    .url("https://accelerate.vendor.example/file/api/startPage1.html")
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Unlike the POST callbacks, this callback wraps decrypting,
                                // parsing and publishing in a try. A malformed body is only
                                // logged, and observers get no update.
                                String decryptData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                LogUtil.logError("获取启动页图片地址："+decryptData);
                                startPageImageUrl = new Gson().fromJson(decryptData, StartPageImageURLModel.class);
                                startPageImageLiveData.setValue(startPageImageUrl);
                            }catch (Exception e){
                                LogUtil.logError("获取启动页图片地址 错误："+e);
                            }

                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            // A network failure shows the exception message in a centered toast
                            // and leaves the LiveData at its previous value.
                            ToastUtil.showToastCenter(e.getMessage());
                        }


                    });
        }catch (Exception e){
            LogUtil.logError("网络异常信息："+e);
        }



    }

    /**
     * Created once on demand and seeded with the cached model if the load has already finished.
     */
    public MutableLiveData<StartPageImageURLModel> getStartPageImageLiveData() {
        if (this.startPageImageLiveData == null) {
            startPageImageLiveData = new MutableLiveData<>();
            if(this.startPageImageUrl != null){
                this.startPageImageLiveData.setValue(this.startPageImageUrl);
            }

        }
        return startPageImageLiveData;
    }
}
