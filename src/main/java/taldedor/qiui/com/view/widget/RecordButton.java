package taldedor.qiui.com.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

import app.util.DensityUtil;
import app.util.LogUtil;
import taldedor.qiui.com.R;

/**
 * Description: 按住录音的按钮
 * Press and hold records audio to a file; releasing hands the file and its length in seconds to
 * the listener. Sliding the finger up past cancelDistance and releasing there throws the
 * recording away.
 */
public class RecordButton extends AppCompatButton {

    /**
     * 录音完成的回调
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    public Context context;
    public OnFinishedRecordListener finishedListener;
    public MediaRecorder recorder;
    public String audioPath;
    public long startTime;
    public boolean recording = false;
    public boolean canceling = false;
    /**
     * Recordings shorter than this many seconds are dropped; 0 keeps every recording.
     */
    public int minSeconds = 1;
    /**
     * Recording stops by itself after this many seconds, as if the finger had been lifted.
     */
    public int maxSeconds = 60;
    public int cancelDistance;
    public CharSequence normalText;

    public final Runnable maxTimeTask = this::finishRecord;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        cancelDistance = DensityUtil.dpToPx(context, 50);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Above the button by more than cancelDistance means the user wants to cancel.
                setCanceling(event.getY() < -cancelDistance);
                break;
            case MotionEvent.ACTION_UP:
                if (canceling) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                break;
        }
        return true;
    }

    public final void setCanceling(boolean cancel) {
        if (!recording || canceling == cancel) {
            return;
        }
        canceling = cancel;
        setText(cancel ? context.getString(R.string.cancel) : context.getString(R.string.stopRecording));
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        if (recording) {
            return;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        audioPath = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.logError("录音开始失败：" + e);
            releaseRecorder();
            return;
        }
        recording = true;
        canceling = false;
        startTime = System.currentTimeMillis();
        normalText = getText();
        setPressed(true);
        setText(context.getString(R.string.stopRecording));
        postDelayed(maxTimeTask, maxSeconds * 1000L);
    }

    /**
     * 结束录音，时长够长时回调文件路径和秒数
     */
    public void finishRecord() {
        if (!recording) {
            return;
        }
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        boolean stopped = stopRecorder();
        File file = new File(audioPath);
        if (!stopped || seconds < minSeconds) {
            // Too short, or the recorder failed: nothing usable was written.
            file.delete();
            LogUtil.logDebug("录音时间太短或失败：" + seconds);
            return;
        }
        if (finishedListener != null) {
            finishedListener.onFinishedRecord(audioPath, seconds);
        }
    }

    /**
     * 取消录音，删除文件
     */
    public void cancelRecord() {
        if (!recording) {
            return;
        }
        stopRecorder();
        new File(audioPath).delete();
    }

    /**
     * Stops the recorder and restores the button; false when the recorder could not stop cleanly
     * (MediaRecorder throws when stopped right after starting).
     */
    public final boolean stopRecorder() {
        removeCallbacks(maxTimeTask);
        recording = false;
        canceling = false;
        setPressed(false);
        setText(normalText);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            stopped = false;
            LogUtil.logError("录音停止失败：" + e);
        }
        releaseRecorder();
        return stopped;
    }

    public final void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        cancelRecord();
        super.onDetachedFromWindow();
    }
}
