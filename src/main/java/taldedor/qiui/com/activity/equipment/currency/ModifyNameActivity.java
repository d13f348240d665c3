/*
 * Lets the user rename a device. The toy identifier comes from the launching intent, and the input
 * is prefilled with the stored device name. On confirm, the trimmed name and a time-stamped,
 * encrypted toy identifier are posted to the update endpoint. The request body is the parameter
 * map turned into JSON and then encrypted, and the reply is decrypted and parsed into a state. On
 * "success" the name is saved to preferences and the screen finishes with RESULT_OK. "authFailed"
 * goes to the base class's invalid-token handling, and "failed" shows the server message.
 */
package taldedor.qiui.com.activity.equipment.currency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base2.ToyActivityBase;
import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class ModifyNameActivity extends ToyActivityBase {

    public TitlebarView titlebar;
    public EditText     nameInput;
    public TextView     confirmButton;
    public LinearLayout clearLayout;

    /**
     * Replaced in initViews by the "toyUid" intent extra, which is null if the caller did not
     * supply it.
     */
    public String toyUid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);

        StatusBarHelper.create(this).apply();

        // initViews must run first, because init uses the views it binds and submitName uses
        // toyUid.
        initViews();
        init();
    }

    public void initViews() {
        titlebar = findViewById(R.id.titlebar);
        nameInput = findViewById(R.id.et_name);
        confirmButton = findViewById(R.id.start);
        clearLayout = findViewById(R.id.linear);

        // Also keeps the launching intent in the inherited nextIntent field, which the success
        // path later overwrites with the result intent.
        toyUid = (nextIntent = getIntent()).getStringExtra("toyUid");
    }

    public void init() {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        nameInput.setText(prefs.getDeviceName());
        // setFilters replaces any existing filters, so the inherited client filter and the
        // 20-character cap are set together in one array.
        InputFilter[] filters = {client, new InputFilter.LengthFilter(20)};
        nameInput.setFilters(filters);

        clearLayout.setOnClickListener(this::onClearClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onClearClick(View view) {
        nameInput.setText("");
    }

    private void onConfirmClick(View view) {
        // The name is trimmed first, so whitespace-only input such as "   " has length 0 and is
        // rejected with a toast instead of being sent.
        if (nameInput.getText().toString().trim().length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.DeviceAliasNot));
            return;
        }

        submitName();
    }

    /**
     * 修改设备名称
     */
    public void submitName() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("toyName", nameInput.getText().toString().trim());
        // The identifier is joined with the current time string by an underscore before
        // encryption, so each request carries a fresh time-based value.
        paramsMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        postToyName(this, prefs.getHttpUrl() + "/feign/toyUserBinding/updateToyName", paramsMap);
    }

    public void postToyName(Context mContext, String url, final Map<String, String> params) {
        try {
            //将要传递的参数，封装到JSONObject中
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plaintext JSON before encryption.
            LogUtil.log("修改设备名称:" + jsonObject);

            String json = jsonObject.toString();

            // The whole JSON text is encrypted and sent as a raw string body labelled as JSON.
            String paramsJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(paramsJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String respond, int id) {
                            try {
                                // A decryption failure, a parse failure, or a null state all throw
                                // inside this try. A switch on a null String throws, so these
                                // cases are only logged below and the screen stays open.
                                String respondJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, respond);
                                LogUtil.log("修改设备名称：" + respondJson);

                                CurrencyModel currencyModel = new Gson().fromJson(respondJson, CurrencyModel.class);
                                switch (currencyModel.getState()) {
                                    case "authFailed":
                                        handleInvalidToken();
                                        break;
                                    case "failed":
                                        // A failure with no message returns silently, with no
                                        // toast.
                                        if (currencyModel.getMessage() == null) {
                                            return;
                                        }
                                        ToastUtil.showToastCenter(currencyModel.getMessage());
                                        break;
                                    case "success":
                                        // Stores the name from the params map, which is the
                                        // trimmed value that was actually sent, not the current
                                        // input text.
                                        prefs.setDeviceName(params.get("toyName"));

                                        ToastUtil.showToastCenter(getString(R.string.modifyDeviceNameSuccess));
                                        // The caller receives respond=finish and isClose=isClose
                                        // with RESULT_OK.
                                        nextIntent = new Intent();
                                        nextIntent.putExtra("respond", "finish");
                                        nextIntent.putExtra("isClose", "isClose");
                                        setResult(RESULT_OK, nextIntent);
                                        finish();
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.log("修改设备名称 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors show the raw exception text as a toast.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building or queuing the request reach this catch; the
            // callbacks run later.
            LogUtil.log("网络异常信息：" + e);
        }
    }
}
