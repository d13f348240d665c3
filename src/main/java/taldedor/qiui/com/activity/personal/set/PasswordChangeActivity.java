/*
 * Lets the user change their password. The watcher on all three fields enables submission once
 * each field holds at least six characters. The submit click then checks that the new and confirm
 * entries match. The submit path encrypts each password separately, puts both into a JSON map,
 * encrypts that whole body again and posts it with the stored token. The decrypted reply's state
 * decides between opening the login screen, showing the server's message or calling the inherited
 * invalid-token handling. Icon pairs beside each field swap their visibility and the field's
 * transformation method, and a separate link opens the forgotten-password screen.
 */
package taldedor.qiui.com.activity.personal.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base2.ToyActivityBase;
import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.ForgetPasswordActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * @apiNote 修改密码
 */
public class PasswordChangeActivity extends ToyActivityBase implements View.OnClickListener, TextWatcher {
   /**
    * Assigned in onCreate and read directly by both the watcher and the submit path, which never
    * use the arguments they are handed for field text.
    */
   public EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
   /**
    * Each field has a pair of icons; a click on either one hides it, shows its partner and changes
    * that field's transformation.
    */
   public ImageView oldPasswordShowIcon, oldPasswordHideIcon, newPasswordShowIcon, newPasswordHideIcon, confirmPasswordShowIcon, confirmPasswordHideIcon ;
   public TextView tipText, submitButton;
   /**
    * Starts false and is set only by afterTextChanged; onClick ignores the submit button while it
    * is false.
    */
   public boolean submitEnabled = false;


   /**
    * Takes a View only so it can be the click listener of the forgotten-password button through a
    * method reference; the view itself is never read.
    */
   private void openForgetPassword(View view) {
      nextIntent = new Intent(this, ForgetPasswordActivity.class);
      startActivity(nextIntent);
   }

   /**
    * Each password is encrypted on its own with the password scheme before it enters the map;
    * postPasswordChange then encrypts the serialized map as a whole.
    */
   public void submitPasswordChange() {
      Map<String, String> map = new HashMap<>();
      map.put("newPassWord", EncryptUtil.encryptByType(EncryptUtil.Encrypt.PWD_STR, newPasswordEdit.getText().toString()));
      map.put("oldPassWord", EncryptUtil.encryptByType(EncryptUtil.Encrypt.PWD_STR, oldPasswordEdit.getText().toString()));
      postPasswordChange(this, prefs.getBaseUrl() + "/feign/userInfo/updateUserPassWord", map);
   }

   /**
    * @apiNote 忘记密码，提交/修改密码
    * @param url  请求URL
    * @param map  参数
    * */
   public void postPasswordChange(Context context, String url, Map<String, String> map) {
      // Any exception while building or sending the request is only logged, so no toast appears
      // for it.
      try {
         JSONObject json = new JSONObject(map);
         // The whole JSON body is encrypted with the API secret scheme and sent as raw string
         // content, which is why onResponse decrypts the reply with the same scheme.
         String param = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
         // The token comes from a new AppPreferences built on the passed context rather than from
         // the inherited prefs field, and that context is also the request tag.
         OkHttpUtils.postString()
                 .url(url)
                 .addHeader("token", new AppPreferences(context).getToken())
                 .content(param)
                 .mediaType(MediaType.parse("application/json; charset=utf-8"))
                 .tag(context)
                 .build()
                 .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                       // The inherited dialog is shown before the request runs; both onAfter and
                       // onError dismiss it, each behind a null check.
                       alertDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                       if (alertDialog != null) {
                          alertDialog.dismiss();
                       }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                       if (alertDialog != null) {
                          alertDialog.dismiss();
                       }
                       // The exception's own text is shown as the toast.
                       ToastUtil.showToastCenterWithContext(e.toString(), PasswordChangeActivity.this);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                       // The reply is decrypted before Gson parses it, since it arrives encrypted
                       // like the request body.
                       String decryptData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                       LogUtil.logError("忘记密码：" + decryptData);
                        CurrencyModel model = new Gson().fromJson(decryptData, CurrencyModel.class);
                       // Only the three listed states act; any other state falls through and
                       // leaves the screen as it is. A null state makes the string switch throw,
                       // and this runs in the callback, outside the earlier try.
                       switch (model.getState()) {
                          case "success": {
                             ToastUtil.showToastCenterWithContext(getString(2131951853), PasswordChangeActivity.this);
                             nextIntent = new Intent(PasswordChangeActivity.this, LoginActivity01.class);
                             // The login screen gets type "1", and this activity is not finished
                             // here.
                             nextIntent.putExtra("type", "1");
                             startActivity(nextIntent);
                          } break;
                          case "failed": {
                             // A failed reply without a message shows nothing.
                             if (model.getMessage() != null) {
                                ToastUtil.showToastCenterWithContext(model.getMessage(), PasswordChangeActivity.this);
                             }
                          } break;
                           case "authFailed":
                               handleInvalidToken();
                               break;
                       }

                    }
                 });

      } catch (Exception e) {
         LogUtil.logError("网络异常信息：" + e.toString());
      }
   }



   /**
    * Required by TextWatcher; all the work happens in afterTextChanged.
    */
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
      // One watcher serves all three fields, so every field is re-checked on each change. Example:
      // old 6 chars, new 8, confirm 5 gives false because the confirm field is under six. Lengths
      // count the raw text, spaces included.
      if (oldPasswordEdit.getText().toString().length() >= 6 && newPasswordEdit.getText().toString().length() >= 6 && confirmPasswordEdit.getText().toString().length() >= 6) {
         submitEnabled = true;
         submitButton.setBackgroundResource(2131755497);
         tipText.setVisibility(View.VISIBLE);
      } else {
         submitEnabled = false;
         submitButton.setBackgroundResource(2131231011);
         tipText.setVisibility(View.GONE);
      }
   }

   @Override
   @SuppressLint("NonConstantResourceId")
   public void onClick(View v) {
      // One listener serves the submit button and all six icons, routed by view id.
      switch (v.getId()) {
         case R.id.submitButton: {
            // The match check runs only after the length rule has enabled submission, so no
            // mismatch toast appears while the button is inert.
            if (submitEnabled == false) break;
            // The comparison is exact and case-sensitive; the old password is not compared with
            // the new one.
            if (!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
               ToastUtil.showToastCenterWithContext(getString(2131951858), PasswordChangeActivity.this);
               break;
            }
            submitPasswordChange();
         } break;
         // The three field cases follow one pattern: hide the clicked icon, show its partner, then
         // set the field's transformation method.
         case R.id.oldPasswordShowIcon: { // 显示原密码
            oldPasswordShowIcon.setVisibility(View.GONE);
            oldPasswordHideIcon.setVisibility(View.VISIBLE);
            oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
         } break;
         case R.id.oldPasswordHideIcon: { // 隐藏原密码
            oldPasswordShowIcon.setVisibility(View.VISIBLE);
            oldPasswordHideIcon.setVisibility(View.GONE);
            oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
         } break;
         case R.id.newPasswordShowIcon: { // 显示新密码
            newPasswordShowIcon.setVisibility(View.GONE);
            newPasswordHideIcon.setVisibility(View.VISIBLE);
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
         } break;
         case R.id.newPasswordHideIcon: { // 隐藏新密码
            newPasswordShowIcon.setVisibility(View.VISIBLE);
            newPasswordHideIcon.setVisibility(View.GONE);
            newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
         } break;
         case R.id.confirmPasswordShowIcon: { // 显示确认密码
            confirmPasswordShowIcon.setVisibility(View.GONE);
            confirmPasswordHideIcon.setVisibility(View.VISIBLE);
            confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
         } break;
         case R.id.confirmPasswordHideIcon: { // 隐藏确认密码
            confirmPasswordShowIcon.setVisibility(View.VISIBLE);
            confirmPasswordHideIcon.setVisibility(View.GONE);
            confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
         } break;
      }
   }


   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // 设置布局文件
      setContentView(2131558536);
      // 设置状态栏沉浸
      StatusBarHelper.create(this).apply();

      // 标题栏
      TitlebarView title = findViewById(R.id.mineSetChangePasswordTitle);
      // Only the left title-bar action does anything: it finishes the activity.
      title.setOnViewClick(new TitlebarView.TitlebarListener() {
         @Override
         public void onLeftClick() {
            finish();
         }
         @Override
         public void onRightClick() {

         }
      });


      // 忘记密码
      findViewById(R.id.mineSetChangePasswordForgetButton)
              .setOnClickListener(this::openForgetPassword);

      // 提示
      tipText = findViewById(R.id.tipText);
      // 原密码
      oldPasswordEdit = findViewById(R.id.mineSetChangePasswordOldEdit);
      // 新密码
      newPasswordEdit = findViewById(R.id.mineSetChangePasswordNewEdit);
      // 确认密码
      confirmPasswordEdit = findViewById(R.id.mineSetChangePasswordConfirmEdit);

      // The same watcher instance goes on all three fields, which is why afterTextChanged ignores
      // its Editable and reads every field.
      oldPasswordEdit.addTextChangedListener(this);
      newPasswordEdit.addTextChangedListener(this);
      confirmPasswordEdit.addTextChangedListener(this);

      // 显示原密码图标
      oldPasswordShowIcon = findViewById(R.id.oldPasswordShowIcon);
      // 隐藏原密码图标
      oldPasswordHideIcon = findViewById(R.id.oldPasswordHideIcon);
      // 显示新密码图标
      newPasswordShowIcon = findViewById(R.id.newPasswordShowIcon);
      // 隐藏新密码图标
      newPasswordHideIcon = findViewById(R.id.newPasswordHideIcon);
      // 显示确认密码图标
      confirmPasswordShowIcon = findViewById(R.id.confirmPasswordShowIcon);
      // 隐藏确认密码图标
      confirmPasswordHideIcon = findViewById(R.id.confirmPasswordHideIcon);

      // Bound after the watchers are attached; afterTextChanged sets its background and onClick
      // routes on its id.
      submitButton = findViewById(R.id.submitButton);

      oldPasswordShowIcon.setOnClickListener(this);
      oldPasswordHideIcon.setOnClickListener(this);
      newPasswordShowIcon.setOnClickListener(this);
      newPasswordHideIcon.setOnClickListener(this);
      confirmPasswordShowIcon.setOnClickListener(this);
      confirmPasswordHideIcon.setOnClickListener(this);

      submitButton.setOnClickListener(this);

   }

}
