/*
 * Starts a new SmsCountDownTimer for each start command, passing this service, 1000 * 60, 100 and
 * the intent's action; onBind returns null, so the service cannot be bound.
 */
package taldedor.qiui.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.countdown.SmsCountDownTimer;

import app.util.LogUtil;

public class CodeTimerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // A null intent makes getAction throw; the catch logs it and no timer starts.
            String action = intent.getAction();
            new SmsCountDownTimer(this, 1000 * 60, 100, action).start();
        } catch (Exception e) {
            LogUtil.logError("倒计时服务错误：" + e.getMessage());
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
