/*
 * Shows a screen from which the wearer asks the server for unlock permission on one toy. onCreate
 * sets the layout, reads the type and toyUid extras, opens a preferences session and wires two
 * buttons. The unlock button runs requestUnlock, which encrypts a JSON body, posts it with the
 * session token and decrypts the reply. The reply's state picks either a toast with the server
 * message or a fixed toast followed by finish. One progress dialog per request is shown before the
 * call and dismissed on response, on error and on completion.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.DateUtils2;
import app.util.DialogHelper;
import app.util.LogUtil;
import app.util.ToastUtil;

public class AnalPlugAuthorityActivity extends Activity {
    /**
     * Filled from the intent in loadIntentExtras. A missing extra sets null here instead of the
     * empty default, and requestUnlock then sends a null type and a toyUid text beginning with
     * null_.
     */
    public String type = "";
    public String toyUid = "";
    /**
     * Supplies the base URL and token for requestUnlock. It is created only in loadIntentExtras,
     * so a request made before that throws on the null session; the throw is caught and logged.
     */
    public AppPreferences session;

    public AnalPlugAuthorityActivity() {
    }

    /**
     * Must run before any click reaches requestUnlock, because the session it creates is read
     * there.
     */
    public void loadIntentExtras() {
        this.type = this.getIntent().getStringExtra("type");
        this.toyUid = this.getIntent().getStringExtra("toyUid");
        this.session = new AppPreferences(this);
    }

    /**
     * The layout must already be set, or findViewById returns null and the setOnClickListener call
     * throws.
     */
    public void bindViews() {
        ((TextView)this.findViewById(2131362071)).setOnClickListener((view) -> {
            this.onUnlockClicked(view);
        });
        ((TextView)this.findViewById(2131362312)).setOnClickListener((view) -> {
            this.onCloseClicked(view);
        });
    }

    /**
     * Builds the params map, turns it into JSON, encrypts the whole text and posts it. The dialog
     * made here is captured by every callback below, and each callback dismisses that same dialog.
     */
    public void requestUnlock() {
        try {
            AlertDialog dialog = (new DialogHelper()).createAlertDialog(this);
            Map<String, Object> params = new HashMap();
            params.put("type", this.type);
            // The toy uid is sent together with the current time, encrypted as a time stamp value
            params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
            JSONObject jsonObject = new JSONObject(params);
            // At this point toyUid is already encrypted and type is still plain.
            LogUtil.logDebug("佩戴者申请权限：" + params.toString());
            // This is a second encryption layer: the full JSON text, including the encrypted
            // toyUid, becomes the request body while the media type still says JSON.
            String finalData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // tag(this) groups the request under this activity in OkHttpUtils.
            OkHttpUtils.postString().url(this.session.getHttpUrl() + "/feign/toyPearflowerBluetooth/requestNnLockToy")
                    .addHeader("token", this.session.getToken())
                    .content(finalData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The dismissal is posted to the UI thread. Parsing continues in this
                        // callback without waiting for it.
                        AnalPlugAuthorityActivity.this.runOnUiThread(() -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        });
                        // If decryption returns null, all handling is skipped: no toast appears
                        // and the screen stays open, while onAfter still closes the dialog.
                        String finalResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (null != finalResponse) {
                            LogUtil.logDebug("佩戴者申请权限：" + finalResponse);
                            CurrencyModel model = new Gson().fromJson(finalResponse, CurrencyModel.class);
                            String state = model.getState();
                            // The hash switch narrows the state and equals confirms it, giving
                            // failed 0, authFailed 1 and success 2. Any other state stays at -1
                            // and does nothing. A null state throws at hashCode and is logged
                            // below.
                            byte stateIndex = -1;
                            switch(state.hashCode()) {
                                case -1867169789:
                                    if (state.equals("success")) {
                                        stateIndex = 2;
                                    }
                                    break;
                                case -1281977283:
                                    if (state.equals("failed")) {
                                        stateIndex = 0;
                                    }
                                    break;
                                case 1604747269:
                                    if (state.equals("authFailed")) {
                                        stateIndex = 1;
                                    }
                            }

                            // authFailed and success share one branch. Both show the same fixed
                            // string and close the screen, so a state of authFailed ends exactly
                            // like success.
                            switch(stateIndex) {
                                case 0:
                                    if (model.getMessage() != null) {
                                        ToastUtil.showToastCenter(model.getMessage());
                                    }
                                    break;
                                case 1:
                                case 2:
                                    ToastUtil.showToastCenter(AnalPlugAuthorityActivity.this.getString(2131952158));
                                    AnalPlugAuthorityActivity.this.finish();
                            }
                        }
                    } catch (Exception exception) {
                        // Parse errors are only logged, so the user sees just the dialog closing.
                        LogUtil.logDebug("佩戴者申请权限 错误：" + exception.toString());
                    }

                }

                @Override
                public void onAfter(int id) {
                    // Runs after onResponse or onError, so the dialog closes even when the reply
                    // could not be decrypted.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onBefore(Request request, int id) {
                    // Shows the dialog just before the request goes out.
                    if (dialog != null) {
                        dialog.show();
                    }

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    AnalPlugAuthorityActivity.this.runOnUiThread(() -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // On a network error the raw exception text is shown to the user as the
                        // toast.
                        ToastUtil.showToastCenter(e.toString());
                    });
                }
            });
        } catch (Exception exception) {
            // Catches failures while the request is being built, such as a null session or a
            // failing encryption call.
            LogUtil.logDebug("网络异常信息：" + exception.toString());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters: the layout comes before bindViews looks up views, and
        // loadIntentExtras runs first so that session exists before any click.
        super.onCreate(savedInstanceState);
        this.setContentView(2131558439);
        this.loadIntentExtras();
        this.bindViews();
    }

    private void onUnlockClicked(View view) {
        this.requestUnlock();
    }

    private void onCloseClicked(View view) {
        this.finish();
    }
}
