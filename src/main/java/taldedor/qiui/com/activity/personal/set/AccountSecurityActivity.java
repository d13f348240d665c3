/*
 * Runs the account security screen: the password row opens another activity, the gesture row shows
 * a toast, and the cancel row starts a chain of dialogs that ends in a cancellation request. The
 * confirm dialog leads either to a reason dialog, which posts type "2" with the stripped reason,
 * or to a notice dialog. That notice dialog's submit button counts down from 5 before opening a
 * failure dialog, whose retry posts type "1" with an empty reason. A Timer started in onCreate and
 * stopped in onDestroy drives the countdown through the shared countdown and countdownButton
 * fields.
 */
package taldedor.qiui.com.activity.personal.set;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base2.ToyActivityBase;
import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class AccountSecurityActivity extends ToyActivityBase {

    public TitlebarView titlebar;
    public LinearLayout passwordLayout;

    public LinearLayout gestureLayout;

    public LinearLayout cancelLayout;

    public Timer countdownTimer;
    public TextView countdownButton;
    /**
     * Seconds left before the notice dialog's submit button responds; reset to 5 each time that
     * dialog opens and lowered by the timer task.
     */
    public int countdown = 5;

    /**
     * Sent as the cancelReason parameter; set by the reason dialog and cleared before the type "1"
     * request.
     */
    public String cancelReason = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);

        hideSystemUi(0);
        countdownTimer = new Timer();
        // Ticks every second for the whole life of the activity, starting one second after
        // creation, but changes nothing until showCountdownDialog sets countdownButton.
        countdownTimer.schedule(countdownTask, 1000L, 1000L);

        titlebar = findViewById(R.id.titlebar);
        passwordLayout = findViewById(R.id.passwordChangeLayout);
        gestureLayout = findViewById(R.id.gestureSetupLayout);
        cancelLayout = findViewById(R.id.accountCancelLayout);

        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        passwordLayout.setOnClickListener(view -> openPasswordChange(view));
        gestureLayout.setOnClickListener(view -> openGestureSetup(view));
        cancelLayout.setOnClickListener(view -> showCancelDialog(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks; a cancelled Timer cannot be scheduled again, so the
        // field is also dropped.
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
        if(countdownTimer != null){
            countdownTimer = null;
        }
    }

    private void openPasswordChange(View view){
        nextIntent = new Intent(this, PasswordChangeActivity.class);
        startActivity(nextIntent);
    }

    private void openGestureSetup(View view){
        ToastUtil.showToastCenterWithContext("手势密码",this);
    }

    private void showCancelDialog(View view){
        // Cancellation begins at the confirm dialog, from which the other dialogs branch.
        showConfirmDialog();

    }

    public void showVerifyDialog(){
        View dialogView = View.inflate(this,R.layout.layout_verify_view,null);
        AlertDialog verifyDialog = new AlertDialog.Builder(this).setView(dialogView).create();

        EditText reasonEdit = dialogView.findViewById(R.id.cancel_edit);

        // confirm_text submits the reason, while next and close_button only dismiss this dialog.
        dialogView.findViewById(R.id.confirm_text).setOnClickListener( view ->
                onReasonConfirm(reasonEdit,verifyDialog, view));
        dialogView.findViewById(R.id.next).setOnClickListener(view ->{
            dismissVerifyDialog(verifyDialog, view);
        });
        dialogView.findViewById(R.id.close_button).setOnClickListener(view -> {
            dismissConfirmDialog(verifyDialog, view);
        });

        verifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyDialog.setCanceledOnTouchOutside(false);
        verifyDialog.show();
    }

    private void onReasonConfirm(EditText reasonEdit, AlertDialog verifyDialog, View view) {
        // The \s* pattern strips all whitespace, including inside the text, so "a b" becomes "ab",
        // and input of only spaces counts as empty and shows the hint.
        if(reasonEdit.getText().toString().replaceAll("\\s*","").length() <= 0){
            ToastUtil.showToastCenterWithContext(getString(R.string.reason_hint),this);
            return;
        }
        verifyDialog.dismiss();
        // The stripped text, not the typed text, is what gets stored and sent.
        cancelReason = reasonEdit.getText().toString().replaceAll("\\s*","");
        cancelAccount("2");
    }

    public static void dismissVerifyDialog(AlertDialog verifyDialog, View view){
        verifyDialog.dismiss();
    }

    public void showConfirmDialog(){
        View dialogView = View.inflate(this,R.layout.layout_verify_view02,null);
        AlertDialog confirmDialog = new AlertDialog.Builder(this).setView(dialogView).create();

        // confirm_text leads to the reason dialog and next leads to the countdown notice; each new
        // dialog is shown before this one is dismissed.
        dialogView.findViewById(R.id.confirm_text).setOnClickListener(view -> {
            onConfirmStep(confirmDialog, view);
        });
        dialogView.findViewById(R.id.next).setOnClickListener(view ->{
            onCountdownStep(confirmDialog, view);
        });
        dialogView.findViewById(R.id.close_button).setOnClickListener(view -> {
            dismissCountdownDialog(confirmDialog, view);
        });

        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void onConfirmStep(AlertDialog confirmDialog, View view) {
        showVerifyDialog();
        confirmDialog.dismiss();
    }

    private void onCountdownStep(AlertDialog confirmDialog, View view) {
        showCountdownDialog();
        confirmDialog.dismiss();
    }

    public static void dismissConfirmDialog(AlertDialog confirmDialog, View view){
        confirmDialog.dismiss();
    }

    public static void dismissCountdownDialog(AlertDialog confirmDialog, View view){
        confirmDialog.dismiss();
    }

    // Counts down once a second on the submit button of the cancellation dialog, once that button exists
    public TimerTask countdownTask = new TimerTask() {

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the view update is posted to the UI
            // thread.
            runOnUiThread(() -> updateCountdownText());
        }

        private void updateCountdownText(){
            // Before any notice dialog opens, the button is null and ticks do nothing, so
            // countdown stays at 5.
            if(countdownButton != null){
                // Example: after a reset to 5, ticks give 4, 3, 2, 1, 0 with "(Ns)" appended on
                // the secondary background. The sixth tick gives -1 and switches to the plain
                // label on the main background. Later ticks keep lowering countdown and leave the
                // button in that state.
                countdown--;
                if(countdown < 0){
                    countdownButton.setText(getString(R.string.commit_request_text));
                    countdownButton.setBackgroundResource(R.drawable.main_background);
                }
                else{
                    countdownButton.setText(getString(R.string.commit_request_text) + "("+countdown+"s)");
                    countdownButton.setBackgroundResource(R.drawable.second_background2);
                }
            }
        }
    };

    public void showCountdownDialog(){
        // Reset before showing, so each opening restarts the wait; the first tick can come at any
        // point within a second, because the timer keeps its own schedule.
        countdown = 5;
        View dialogView = View.inflate(this,R.layout.layout_verify_view03,null);
        AlertDialog countdownDialog = new AlertDialog.Builder(this).setView(dialogView).create();

        TextView detailText = dialogView.findViewById(R.id.detail_text);
        detailText.setText(getString(R.string.account_cancel_content1) +"\n"+
                            getString(R.string.account_cancel_content2) +"\n"+
                            getString(R.string.account_cancel_content3) +"\n"+
                            getString(R.string.account_cancel_content4));

        // Stored in the field the timer task reads, so only the most recently opened notice
        // dialog's button is updated.
        countdownButton =  dialogView.findViewById(R.id.next);
        countdownButton.setOnClickListener(view ->{
            onCountdownFinish(countdownDialog, view);
        });
        dialogView.findViewById(R.id.close_button).setOnClickListener(view -> {
            dismissFailureDialog(countdownDialog, view);
        });

        countdownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countdownDialog.setCanceledOnTouchOutside(false);
        countdownDialog.show();
    }

    private void onCountdownFinish(AlertDialog countdownDialog, View view) {
        // Clicks do nothing until countdown reaches 0, which is already while the label still
        // reads "(0s)".
        if(countdown <= 0){
            countdownDialog.dismiss();
            showFailureDialog();
        }
    }

    public static void dismissRetryDialog(AlertDialog countdownDialog, View view){
        countdownDialog.dismiss();
    }

    public void showFailureDialog(){
        // Reuses the notice layout and overrides its text, button label and background;
        // countdownButton still refers to the earlier dialog's button, so the timer does not
        // change this one.
        View dialogView = View.inflate(this,R.layout.layout_verify_view03,null);
        AlertDialog failureDialog = new AlertDialog.Builder(this).setView(dialogView).create();

        TextView detailText = dialogView.findViewById(R.id.detail_text);
        detailText.setText(getString(R.string.cancel_tip1) +"\n"+
                getString(R.string.cancel_tip2) +"\n"+
                getString(R.string.cancel_tip3));

        TextView cancelRetryButton =  dialogView.findViewById(R.id.next);
        cancelRetryButton.setText(getString(R.string.cancel_retry));
        cancelRetryButton.setBackgroundResource(R.drawable.main_background);
        cancelRetryButton.setOnClickListener(view ->{
            onFailureRetry(failureDialog, view);
        });
        dialogView.findViewById(R.id.close_button).setOnClickListener(view -> {
            dismissRetryDialog(failureDialog, view);
        });

        failureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        failureDialog.setCanceledOnTouchOutside(false);
        failureDialog.show();
    }

    private void onFailureRetry(AlertDialog failureDialog, View view) {
        failureDialog.dismiss();
        // Cleared so the type "1" request sends an empty reason even if a reason was entered
        // earlier.
        cancelReason = "";
        cancelAccount("1");
    }

    public static void dismissFailureDialog(AlertDialog failureDialog, View view){
        failureDialog.dismiss();
    }

    public void cancelAccount(String type){
        // Both keys are always sent; cancelReason may be an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("cancelReason",cancelReason);

        String url = AppConfig.getBaseUrl() + "/feign/userInfo/cancelUserAccount";
        postCancelAccount( this, url, params);
    }

    public void postCancelAccount(Context context, String url, Map<String, String> params) {
        try {
            // The map becomes a flat JSON object of string values, which is encrypted whole; the
            // reply is decrypted with the same secret type.
            JSONObject bb = new JSONObject(params);
            String jsonParam = bb.toString();

            String param = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR , jsonParam);

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(param)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The exception text is shown to the user as it is; alertDialog is
                            // shown in onBefore and dismissed here and in onAfter when it is set.
                            ToastUtil.showToastCenterWithContext(e.toString(), AccountSecurityActivity.this);
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is decrypted before Gson reads state and message into
                            // CurrencyModel.
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);

                            LogUtil.logError("注销账号："+response);
                            CurrencyModel currencyModel = new Gson().fromJson(response, CurrencyModel.class);

                            // States other than the three listed cause no action.
                            switch (currencyModel.getState()){
                                case "success":
                                    ToastUtil.showToastCenterWithContext(getString(R.string.cancel_success), AccountSecurityActivity.this);
                                    // On success the login screen opens with type "0", and this
                                    // activity is not finished here.
                                    nextIntent = new Intent(AccountSecurityActivity.this, LoginActivity01.class);
                                    nextIntent.putExtra("type", "0");
                                    startActivity(nextIntent);
                                    break;
                                case "failed":
                                    if (currencyModel.getState() == null) {
                                        break;
                                    }
                                    ToastUtil.showToastCenterWithContext(currencyModel.getMessage(), AccountSecurityActivity.this);
                                    break;
                                case "authFailed":
                                    // authFailed is handed to the inherited invalid-token handler.
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // The catch covers building, encrypting and sending the request; failures there are
            // only logged, with no toast.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
