package taldedor.qiui.com.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Description: 锁的协议页面的录音按钮
 * Records the controller's or wearer's spoken agreement. Unlike the chat button every recording
 * is handed on, even one shorter than a second (callers show 0 s as 1 s), and a recording may
 * run up to two minutes.
 */
public class Gen2LockRecordButton extends RecordButton {

    public Gen2LockRecordButton(Context context) {
        this(context, null);
    }

    public Gen2LockRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        minSeconds = 0;
        maxSeconds = 120;
    }
}
