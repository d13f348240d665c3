/*
 * Talks to a customer-service chat backend. Each request method turns its map into JSON, encrypts
 * it with EncryptUtil's API_SECRET_STR type, posts it with the stored token header, then decrypts
 * the reply and parses it with Gson. Every parsed reply is first kept in a plain field. It is
 * pushed to its LiveData only if that holder already exists; the matching getter creates the
 * holder lazily and seeds it from the field, so a reply that arrives before anyone observes is
 * replayed on first access. Chat history and polled history use separate field and LiveData pairs,
 * and audio downloads report the saved file through audioFileLiveData.
 */
package app.shop;

import android.content.Context;
import android.os.Environment;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetAllServiceMessageModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

public class CustomerServiceViewModel extends ViewModel {
    public MutableLiveData<CurrencyModel> serviceResultLiveData;// 发送消息结果
    /**
     * Last parsed send result, kept even when serviceResultLiveData has not been created yet so
     * the getter can replay it.
     */
    public CurrencyModel serviceResult;
    public MutableLiveData<GetAllServiceMessageModel> chatRecordsLiveData;// 获取的聊天记录
    /**
     * Last history reply, cached so that getChatRecordsLiveData can seed a holder created after
     * the reply arrived.
     */
    public GetAllServiceMessageModel chatRecords;
    public MutableLiveData<GetAllServiceMessageModel> pollRecordsLiveData; // 轮询获取的聊天记录
    /**
     * Last polled reply, kept apart from chatRecords so polling never overwrites the initial
     * history.
     */
    public GetAllServiceMessageModel pollRecords;
    public MutableLiveData<File> audioFileLiveData;// 音频文件

    /**
     * Creates the holder only on the first call; later calls return the same instance without
     * resetting its value, so observers attached at different times share one stream.
     */
    public MutableLiveData<CurrencyModel> getServiceResultLiveData() {
        if (serviceResultLiveData == null) {
            serviceResultLiveData = new MutableLiveData<>();
            if (serviceResult != null)
                serviceResultLiveData.setValue(serviceResult);
        }
        return serviceResultLiveData;
    }

    /**
     * Same lazy pattern as getServiceResultLiveData: the holder is seeded from chatRecords only
     * when it is first created.
     */
    public MutableLiveData<GetAllServiceMessageModel> getChatRecordsLiveData() {
        if (chatRecordsLiveData == null) {
            chatRecordsLiveData = new MutableLiveData<>();
            if (chatRecords != null)
                chatRecordsLiveData.setValue(chatRecords);
        }
        return chatRecordsLiveData;
    }

    /**
     * Seeds a new holder from pollRecords, so the latest poll reply is visible even if polling
     * started before observation.
     */
    public MutableLiveData<GetAllServiceMessageModel> getPollRecordsLiveData() {
        if (pollRecordsLiveData == null) {
            pollRecordsLiveData = new MutableLiveData<>();
            if (pollRecords != null)
                pollRecordsLiveData.setValue(pollRecords);
        }
        return pollRecordsLiveData;
    }

    public MutableLiveData<File> getAudioFileLiveData() {
        // Unlike the other getters there is no cached file to seed, so a new holder stays empty
        // until a download finishes.
        if (audioFileLiveData == null) {
            audioFileLiveData = new MutableLiveData<>();
        }
        return audioFileLiveData;
    }

    /**
     * Saves url into the app's external Music directory under name. onResponse writes to
     * audioFileLiveData directly, so getAudioFileLiveData has to be called before the download
     * completes.
     */
    public void downloadServiceAudio(String url, String name, Context context) {
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath(), name) {
            @Override
            public void onResponse(File file, int id) {
                audioFileLiveData.setValue(file);
                LogUtil.logError("客服聊天下载.mp3文件成功" + file.getAbsolutePath());
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction, so 0.375 is logged as 37 because the int cast truncates.
                LogUtil.logError("客服聊天下载.mp3文件中" + (int) (100 * progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; audioFileLiveData keeps its previous file and
                // observers are not told.
                LogUtil.logError("客服聊天下载.mp3文件报错" + e.getMessage());
            }
        });
    }

    /**
     * Loads chat history; the result lands in chatRecords and, if someone has already requested
     * chatRecordsLiveData, in that holder too.
     */
    public void fetchChatRecords(Context context, String url, Map<String, String> taskData) {
        try {
            // Since the map holds only strings, every value goes out as a JSON string field.
            JSONObject jsonObject = new JSONObject(taskData);
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read from AppPreferences at call time, and the request is tagged with
            // the context so it can be cancelled by that tag.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors only show a toast; chatRecords and its LiveData
                            // keep their previous value.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取聊天记录：" + result);
                            // Gson returns null for an empty decrypted string, and that null is
                            // cached and delivered like any other result.
                            chatRecords = new Gson().fromJson(result, GetAllServiceMessageModel.class);
                            if (chatRecordsLiveData != null)
                                chatRecordsLiveData.setValue(chatRecords);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or encrypting the request land here; they are
            // logged and no callback runs.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same request shape as fetchChatRecords, but it writes into pollRecords and
     * pollRecordsLiveData, so repeated polling does not replace the history delivered through
     * chatRecordsLiveData.
     */
    public void pollChatRecords(Context context, String url, Map<String, String> taskData) {
        try {
            JSONObject jsonObject = new JSONObject(taskData);
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("轮询获取聊天记录：" + result);
                            pollRecords = new Gson().fromJson(result, GetAllServiceMessageModel.class);
                            if (pollRecordsLiveData != null)
                                pollRecordsLiveData.setValue(pollRecords);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends one chat message. The plain JSON is logged before encryption, and the server's
     * CurrencyModel reply goes to serviceResult and, if that holder exists, to
     * serviceResultLiveData.
     */
    public void sendMessageToService(Context context, String url, Map<String, String> data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            LogUtil.logError("发送消息：" + jsonObject.toString());
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("发送消息给客服：" + result);
                            serviceResult = new Gson().fromJson(result, CurrencyModel.class);
                            if (serviceResultLiveData != null)
                                serviceResultLiveData.setValue(serviceResult);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
