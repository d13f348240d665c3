/*
 * Opens media either by handing a path or URL to another app through ACTION_VIEW intents, or by
 * playing it inside a transparent dialog built around a VideoView with play/pause icons and a seek
 * bar. In the dialog path, showVideoDialog wires the listeners. Once the player is prepared,
 * bindBufferingListener hooks buffering updates, and these start a Timer that copies the playback
 * position to the seek bar every 500 ms. When the dialog closes, releaseOnDismiss stops playback
 * and cancels that Timer. The Timer is shared through a one-element array so the lambdas and the
 * dismiss handler read, create and clear the same reference.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.LogUtil;

public class VideoPlayUtil {

    /**
     * 跳转到自带音频播放器
     * @param context 上下文
     * @param filePath 音频路径
     */
    public static void jumpToSystemAudioPlayer(Context context, String filePath) {
        try {
            LogUtil.logError("跳转到自带音频播放器:  " + filePath);
            // A null or empty path is skipped silently. If no app can handle the intent,
            // startActivity throws; the exception is caught and only logged.
            if (filePath != null && filePath.length() > 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(filePath);
                intent.setDataAndType(uri, "audio/*");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logError("跳转到自带音频播放器 错误：" + e);
        }


    }

    public static void jumpToBrowserVideo(Context context, String url) {
        try {
            LogUtil.logError("跳转到浏览器播放视频:  " + url);
            if (url != null && url.length() > 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logError("跳转到浏览器播放视频 错误：" + e);
        }
    }

    public static void jumpToSystemVideoPlayer(Context context, String url) {
        try {
            LogUtil.logError("跳转到自带视频播放器:  " + url);
            if (url != null && url.length() > 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setDataAndType(uri, "video/*");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logError("跳转到自带视频播放器 错误：" + e);
        }
    }

    /**
     * 播放视频Dialog
     * @param context 上下文
     * @param videoPath 视频路径
     */
    public static void showVideoDialog(Context context, String videoPath) {
        LogUtil.logError("视频播放路径:  " + videoPath);
        // Unlike the intent helpers, this method has no try/catch, so inflation or view-lookup
        // failures reach the caller.
        View viewVideo = View.inflate(context, 2131558713, null);
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(viewVideo)
                .create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        VideoView videoview = viewVideo.findViewById(2131364614);
        SeekBar sb_progress = viewVideo.findViewById(2131363971);
        ImageView iv_play = viewVideo.findViewById(2131363633);
        ImageView iv_pause = viewVideo.findViewById(2131364295);
        LinearLayout linear = viewVideo.findViewById(R.id.linear);

        videoview.setVideoPath(videoPath);
        // Lambdas can only capture effectively final locals. The array is final, while its single
        // slot can still be filled lazily and reset to null later.
        final Timer[] timer = {null};
        videoview.setOnPreparedListener(mp -> bindBufferingListener(sb_progress, timer, mp));
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                iv_play.setVisibility(View.GONE);
                iv_pause.setVisibility(View.VISIBLE);
                videoview.seekTo(seekBar.getProgress());
                videoview.start();

            }
        });
        // At the end of playback the play icon reappears, so the next tap goes through
        // onPlayClicked.
        videoview.setOnCompletionListener(mp -> {
            showPlayButton(iv_play, iv_pause, mp);

        });
        iv_play.setOnClickListener(view -> onPlayClicked(iv_play, iv_pause, videoview, view));
        iv_pause.setOnClickListener(view -> onPauseClicked(iv_play, iv_pause, videoview, view));
        dialog.setOnDismissListener(dialog1 -> releaseOnDismiss(videoview, timer, dialog1));
        if (!videoPath.contains("http") && !videoPath.contains("Http")) {  //本地视频 不显示底部进度条
            linear.setVisibility(View.GONE);
        }
        // start() is called before show(); playback begins once the prepared listener has run.
        videoview.start();
        dialog.show();
    }

    /**
     * 视频播放前 设置进度条
     * @param sb_progress 进度条
     * @param timer 定时器
     * @param mp 播放器
     */
    public static void bindBufferingListener(SeekBar sb_progress, Timer[] timer, MediaPlayer mp) {
        // Progress tracking is only started from buffering updates, so a source that never reports
        // buffering never moves the bar.
        mp.setOnBufferingUpdateListener((mediaPlayer, i) -> startProgressTimer(sb_progress, timer, mediaPlayer, i));
    }


    /**
     * 设置时间
     * @param sb_progress 进度条
     * @param timer 定时器
     * @param mediaPlayer 播放器
     * @param percent 缓冲百分比
     */
    public static void startProgressTimer(SeekBar sb_progress, Timer[] timer, MediaPlayer mediaPlayer, int percent) {
        // The max is reset to the duration on every update. The Timer is created only on the first
        // call, but each update schedules another 500 ms task on it.
        sb_progress.setMax(mediaPlayer.getDuration());
        if (timer[0] == null) {
            timer[0] = new Timer();
        }

        timer[0].schedule(new TimerTask() {
            @Override
            public void run() {
                 try {
                     // Runs on the Timer's own thread. If reading the position throws, the Timer
                     // is cancelled and cleared, so the next buffering update creates a fresh one.
                     sb_progress.setProgress(mediaPlayer.getCurrentPosition());
                 }catch (Exception e) {
                     if (timer[0] != null ) {
                         timer[0].cancel();
                     }
                     if (timer[0] != null) {
                         timer[0] = null;
                     }
                     LogUtil.logError("设置当前长度报错：" + e.toString());
                 }
            }
        }, 0, 500);
    }
    /**
     * 播放完成，展示播放图标
     * @param iv_play 播放
     * @param iv_pause 暂停
     * @param mp 播放器
     */
    public static void showPlayButton(ImageView iv_play, ImageView iv_pause, MediaPlayer mp) {
        iv_play.setVisibility(View.VISIBLE);
        iv_pause.setVisibility(View.INVISIBLE);
    }

    /**
     * 播放
     * @param iv_play 播放
     * @param iv_pause 暂停
     * @param videoview 播放控件
     * @param view 被点击的控件
     */
    public static void onPlayClicked(ImageView iv_play, ImageView iv_pause, VideoView videoview, View view) {
        iv_play.setVisibility(View.GONE);
        iv_pause.setVisibility(View.VISIBLE);
        // At the end, the position equals the duration, and resume() is used instead of start().
        // Anywhere else, start() simply continues from the current position.
        if (videoview.getCurrentPosition() == videoview.getDuration()) {
            videoview.resume();
        } else {
            videoview.start();
        }
    }

    /**
     * 暂停
     * @param iv_play 播放
     * @param iv_pause 暂停
     * @param videoview 播放控件
     * @param view 被点击的控件
     */
    public static void onPauseClicked(ImageView iv_play, ImageView iv_pause, VideoView videoview, View view) {
        iv_play.setVisibility(View.VISIBLE);
        iv_pause.setVisibility(View.INVISIBLE);
        // Only the icons and the player change; the progress Timer keeps running and repeatedly
        // writes the paused position.
        videoview.pause();
    }

    /**
     * 释放资源
     * @param videoview 播放控件
     * @param timer 定时器
     * @param dialogInterface 对话框
     */
    public static void releaseOnDismiss(VideoView videoview, Timer[] timer, DialogInterface dialogInterface) {
        // Playback is stopped first and the Timer is then cancelled and cleared. No pending task
        // is left to reschedule progress after the dialog closes.
        videoview.stopPlayback(); //关闭播放器
        if (timer[0] != null ) {
            timer[0].cancel();
        }
        if (timer[0] != null) {
            timer[0] = null;
        }
        dialogInterface.cancel();
    }
}
