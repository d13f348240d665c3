/*
 * Builds and shows several custom AlertDialogs: a lock prompt with two variants, a two-option mode
 * picker, a code-entry box, a plain message box and two membership prompts. Button choices reach
 * callers through ResultCallback fields that must be set beforehand. Each show method inflates a
 * layout, wires click lambdas that dismiss the dialog and sometimes invoke a callback, makes the
 * window background transparent, blocks outside-touch cancel and then shows it. An exception
 * thrown before show() is logged and leaves the dialog unshown. The mode picker keeps its
 * selection in the shared frequencyMode field and in the TextView fields, so the two set*Mode
 * methods only restyle views after show4GTypeDialog has bound them.
 */
package app.media;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.R;

import app.util.LogUtil;

public class DeviceDialogUtil {

    public final String TAG = "DeviceDialogUtil ";

    public ResultCallback powerMasterListener = null;
    public ResultCallback typeListener = null;
    /**
     * Holds the picker's current choice, "0" or "1", as the exact string later passed to
     * typeListener. It persists between dialogs and is also the value sent to dismissListener when
     * the message dialog closes, so that callback sees whatever the picker last selected.
     */
    public String frequencyMode = "0";  //0-高频模式  1-低频模式
    /**
     * Bound only by show4GTypeDialog and replaced on each call, so they always point at the most
     * recently shown picker. Before the first call they are null.
     */
    public TextView highFreqText, lowFreqText,highFreqIcon,lowFreqIcon;
    public ResultCallback dismissListener = null;
    public ResultCallback resetListener = null;
    /**
     * onVipCodeSubmitted and onClearClicked call this listener without a null check, and
     * onResetClicked does the same with resetListener. These listeners must therefore be set
     * before those buttons can be tapped.
     */
    public ResultCallback vipCodeListener = null;
    public ResultCallback clearListener = null;
    public ResultCallback pendingListener = null;

    public DeviceDialogUtil() {}

    /**
     * 显示主键锁定dialog
     * @param context 上下文
     * @param type 0-2G 1-4G
     */
    public void showPowerMasterLockDialog(Context context, int type) {
        try {
            // Inflated with a null parent; setView on the builder then attaches the layout to the
            // dialog.
            View view = View.inflate(context, 2131558656, null);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();
            TextView tv_priority = view.findViewById(R.id.title);
            // Only type 0 and type 1 replace the layout's title and message. Any other value keeps
            // the layout's default text but still wires both buttons.
            if (type == 0) {
                tv_priority.setText(context.getString(2131951964));
            }
            if (type == 1) {
                tv_priority.setText(context.getString(2131951973));
            }
            TextView tv_msg = view.findViewById(2131362514);
            if (type == 0) {
                tv_msg.setText(context.getString(2131951963));
            }
            if (type == 1) {
                tv_msg.setText(context.getString(2131951969));
            }
            // The confirm button reports the type through powerMasterListener, while the other
            // button only closes the dialog.
            view.findViewById(2131362512).setOnClickListener(clicked -> onPowerMasterOptionClicked(dialog, type, clicked));
            view.findViewById(2131362324).setOnClickListener(clicked -> dismissPowerDialog(dialog, clicked));
            Window dialogWindow = dialog.getWindow();
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touching outside does not close the dialog, so the user has to leave through one of
            // its buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil powerMasterLock 错误：" + e);
        }
    }

    private void onPowerMasterOptionClicked(AlertDialog dialog, int type, View clicked) {
        // Dismisses before the callback runs, so the listener can open another dialog without this
        // one still on screen. Type 0 is sent as "1" and every other type as "2"; for example,
        // type 1 yields "2".
        dialog.dismiss();
        if (powerMasterListener != null) {
            powerMasterListener.onResult(type == 0? "1":"2");
        }
    }

    /**
     * The dismiss path calls no listener, so powerMasterListener only hears about a confirm.
     */
    public static void dismissPowerDialog(AlertDialog dialog, View clicked) {
        dialog.dismiss();
    }

    /**
     * 显示高频模式、低频模式选项框
     * @param context 上下文
     * @param type 0-高频模式  1-低频模式
     */
    public void show4GTypeDialog(Context context,int type) {
        try {
            View view = View.inflate(context, 2131558642, null);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();
            LinearLayout llyt_high_frequency = view.findViewById(2131362902);
            highFreqText = view.findViewById(2131362903);
            highFreqIcon = view.findViewById(2131362904);
            LinearLayout llyt_low_frequency = view.findViewById(2131363189);
            lowFreqText = view.findViewById(2131363190);
            lowFreqIcon = view.findViewById(2131363191);
            // Type 0 starts with the high option selected, and any other value starts with the low
            // option. This also resets frequencyMode to match.
            if (type == 0) {
                setHighFrequencyMode();
            } else {
                setLowFrequencyMode();
            }
            // Tapping a row only changes the on-screen selection and frequencyMode. Nothing is
            // reported until the confirm button, wired below, calls onTypeConfirmed.
            llyt_high_frequency.setOnClickListener(clicked -> onHighFreqClicked(clicked));
            llyt_low_frequency.setOnClickListener(clicked -> onLowFreqClicked(clicked));
            // Closing reports nothing, but frequencyMode keeps whatever row was last tapped. A
            // later message-dialog dismiss will therefore pass that value on.
            view.findViewById(2131362319).setOnClickListener(clicked -> dismissDialogOnClick(dialog, clicked));
            view.findViewById(2131362218).setOnClickListener(clicked -> onTypeConfirmed(dialog, clicked));
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil set4GType 错误：" + e);
        }
    }

    public void setHighFrequencyMode() {
        // frequencyMode is assigned before any view is touched. If the views are still null, the
        // resulting exception is caught and logged, and the mode is nevertheless "0".
        try {
            frequencyMode = "0";
            // The selected side gets the highlight text background and a visible icon. The other
            // side gets the plain background and its icon is removed from layout with GONE.
            highFreqText.setBackgroundResource(2131231096);
            highFreqIcon.setBackgroundResource(2131231094);
            highFreqIcon.setVisibility(View.VISIBLE);
            lowFreqText.setBackgroundResource(2131231004);
            lowFreqIcon.setVisibility(View.GONE);
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil 设置为高频模式 错误：" + e);
        }
    }

    public void setLowFrequencyMode() {
        // Mirror of setHighFrequencyMode: the mode becomes "1" even if the view calls below fail.
        try {
            frequencyMode = "1";
            highFreqText.setBackgroundResource(2131231004);
            highFreqIcon.setVisibility(View.GONE);
            lowFreqText.setBackgroundResource(2131231096);
            lowFreqIcon.setBackgroundResource(2131231094);
            lowFreqIcon.setVisibility(View.VISIBLE);
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil 设置为低频模式 错误：" + e);
        }
    }

    private void onHighFreqClicked(View clicked) {
        setHighFrequencyMode();
    }

    private void onLowFreqClicked(View clicked) {
        setLowFrequencyMode();
    }

    /**
     * 显示 兑换VIP码 Dialog
     * @param context 上下文
     */
    public void showVipCodeDialog(Context context) {
        try {
            View view = View.inflate(context, 2131558714, null);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();
            EditText edt_cdkey = view.findViewById(2131362751);
            view.findViewById(2131362319).setOnClickListener(clicked -> dismissVipDialog(dialog, clicked));
            view.findViewById(2131362367).setOnClickListener(clicked -> onVipCodeSubmitted(edt_cdkey, dialog, clicked));
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil 兑换VIP码 错误：" + e);
        }
    }

    private void onVipCodeSubmitted(EditText edt_cdkey, AlertDialog dialog, View clicked) {
        // Input is trimmed, so "  AB12 " is sent as "AB12". Empty or whitespace-only input does
        // nothing, and the dialog stays open for another attempt.
        String code = edt_cdkey.getText().toString().trim();
        if (code.length() > 0) {
            // The callback runs before the dismiss, so the listener receives the code while the
            // dialog is still showing.
            vipCodeListener.onResult(code);
            dialog.dismiss();
        }
    }

    public static void dismissVipDialog(AlertDialog dialog, View clicked) {
        dialog.dismiss();
    }

    /**
     * 显示消息提示框
     * @param context 上下文
     * @param text 文本
     */
    public void showMessageDialog(Context context, String text) {
        try {
            View view = View.inflate(context, 2131558679, null);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();

            TextView tv_msg = view.findViewById(2131364621);
            tv_msg.setText(text);
            TextView tv_comfirm = view.findViewById(2131364623);
            // Only the confirm button dismisses the dialog, because outside touches are disabled.
            tv_comfirm.setOnClickListener(clicked -> dismissMessageDialog(dialog, clicked));
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Attached after show(), yet it still fires on every later dismiss, including by the
            // back key. It then forwards frequencyMode to dismissListener.
            dialog.setOnDismissListener(dialog1 -> onDialogDismissed(dialog1));
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil set4GType 错误：" + e);
        }
    }

    public static void dismissMessageDialog(AlertDialog dialog, View clicked) {
        dialog.dismiss();
    }

    private void onDialogDismissed(DialogInterface dialog1) {
        if (dismissListener != null) {
            dismissListener.onResult(frequencyMode);
        }
    }

    private void onTypeConfirmed(AlertDialog dialog, View clicked) {
        // Dismisses first, then logs the chosen mode and passes frequencyMode to typeListener when
        // one is set.
        dialog.dismiss();
        LogUtil.logError("type:" + frequencyMode);
        if (typeListener != null) {
            typeListener.onResult(frequencyMode);
        }
    }

    public static void dismissDialogOnClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 显示会员弹窗
     * @param context 上下文
     */
    public void showMembershipDialog(Context context) {
        try {
            View view = View.inflate(context, 2131558661, null);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();

            TextView tv_priority = view.findViewById(2131364620);
            tv_priority.setText(context.getString(2131953338));
            TextView tv_msg = view.findViewById(2131364621);
            // The message joins two strings with a blank line between them and appends "!" to the
            // second.
            tv_msg.setText(context.getString(2131953339) + "\n\n" + context.getString(2131953340) + "!");
            TextView tv_comfirm = view.findViewById(2131364623);
            tv_comfirm.setText(context.getString(2131953806));
            // The left button closes the dialog without a callback. The right button goes through
            // onClearClicked.
            tv_comfirm.setOnClickListener(clicked -> dismissMembershipDialog(dialog, clicked));
            TextView ok = view.findViewById(2131364624);
            ok.setText(context.getString(2131952513));
            ok.setOnClickListener(clicked -> onClearClicked(dialog, clicked));

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil 提示开通会员才能使用 错误：" + e);
        }
    }

    public static void dismissMembershipDialog(AlertDialog dialog, View clicked) {
        dialog.dismiss();
    }

    public void showVipPurchaseDialog(Context context) {
        try {
            View view = View.inflate(context, 2131558660, null);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();

            TextView tv_msg = view.findViewById(2131362514);
            // "!" is appended to the message string.
            tv_msg.setText(context.getString(2131953325) + "!");
            TextView tv_comfirm = view.findViewById(2131364331);
            tv_comfirm.setText(context.getString(2131953806));
            // Confirm and cancel both close the dialog silently. Only the third button, via
            // onResetClicked, notifies a listener.
            tv_comfirm.setOnClickListener(clicked -> dismissPurchaseDialog(dialog, clicked));
            view.findViewById(2131362324).setOnClickListener(clicked -> dismissCancelDialog(dialog, clicked));
            TextView tv_refresh = view.findViewById(2131363593);
            tv_refresh.setText(context.getString(2131953805));
            tv_refresh.setOnClickListener(clicked -> onResetClicked(dialog, clicked));
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }catch (Exception e) {
            LogUtil.logError("DeviceDialogUtil set4GType 错误：" + e);
        }
    }

    public static void dismissPurchaseDialog(AlertDialog dialog, View clicked) {
        dialog.dismiss();
    }

    public static void dismissCancelDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onResetClicked(AlertDialog dialog, View clicked) {
        // Always sends an empty string; the listener learns only that the button was tapped.
        resetListener.onResult("");
        dialog.dismiss();
    }

    private void onClearClicked(AlertDialog dialog, View clicked) {
        // The membership dialog's caller listens with setVipCodeListener; it runs before the dismiss.
        vipCodeListener.onResult("");
        dialog.dismiss();
    }

    /**
     * 设置类型监听器
     *
     * @param listener 结果回调监听器实例，用于处理类型选择结果。
     */
    public void setTypeListener(ResultCallback listener) {
        typeListener = listener;
    }

    /**
     * 设置重置监听器
     *
     * @param listener 用于响应重置事件的回调接口实例
     */
    public void setResetListener(ResultCallback listener) {
        resetListener = listener;
    }

    /**
     * 设置 dismiss 监听器
     *
     * @param listener ResultCallback 对象，用于接收 dismiss 操作后的结果
     */
    public void setDismissListener(ResultCallback listener) {
        dismissListener = listener;
    }

    /**
     * 设置VIP码监听器
     *
     * @param listener 结果回调监听器，用于接收VIP码操作结果。
     */
    public void setVipCodeListener(ResultCallback listener) {
        vipCodeListener = listener;
    }

    /**
     * 设置清除监听器
     *
     * @param listener 用于结果回调的监听器实例，不能为 null。
     */
    public void setClearListener(ResultCallback listener) {
        clearListener = listener;
    }

    /**
     * 设置主键锁定监听器
     *
     * @param listener 结果回调监听器。
     */
    public void setPowerMasterListener(ResultCallback listener) {
        powerMasterListener = listener;
    }


    /**
     * 定义一个接口 ResultCallback，用于处理某种操作的结果回调。
     * 当操作完成后，通过实现此接口的类接收结果字符串，并进行相应的处理。
     */
    public interface ResultCallback {
        /**
         * 当事件发生时调用此方法。这是一个回调方法，用于处理特定的操作结果。
         *
         * @param string 表示回调事件相关字符串数据。
         */
        void onResult(String string);

    }

}
