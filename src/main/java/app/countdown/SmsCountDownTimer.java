package app.countdown;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import taldedor.qiui.com.R;

/**
 * Broadcasts the countdown state under the action given to the constructor. One Intent is reused,
 * so each broadcast overwrites the previous is_enable and message extras.
 */
public class SmsCountDownTimer extends CountDownTimer
{

    /**
     * CountDownTimer(long millisInFuture, long countDownInterval)
     * 参数说明：
     * millisInFuture表示以『毫秒』为单位倒计时的总数
     * 例如 millisInFuture=1000 表示1秒
     * <p>
     * countDownInterval表示 间隔 多少毫秒 调用一次 onTick 方法
     * 例如: countDownInterval =1000 ; 表示每 1000 毫秒调用一次 onTick ()
     */

    public final Context context; // 上下文
    public final Intent intent;//广播更新UI

    public SmsCountDownTimer(Context context, long millisInFuture, long countDownInterval, String action)
    {
        super(millisInFuture, countDownInterval);
        this.context = context;
        intent = new Intent(action);
    }

    /**
     * 计时结束方法
     */
    @Override
    public void onFinish()
    {
        intent.putExtra("is_enable", true);//按钮是否可以点击.发送是否可用
        intent.putExtra("message", context.getString(R.string.text_resend_reacquire_verification_code));//UI 显示

        context.sendBroadcast(intent);//发送广播通知应用更新 UI界面
    }


    /**
     * 获取倒计时中每一秒的方法
     */
    @Override
    public void onTick(long millisUntilFinished)
    {

        // Remaining seconds use integer division, which truncates: 59500 ms left shows as "59s".
        intent.putExtra("is_enable", false);//按钮不可点击.禁用发送按钮

        //millisUntilFinished / 1000 是剩余时间值
        intent.putExtra("message", millisUntilFinished / 1000 + "s " + context.getString(R.string.text_currently_unavailable));
        context.sendBroadcast(intent);//广播发送
    }
}
