package audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import app.util.LogUtil;

/**
 * One shared MediaPlayer for short voice clips: starting a clip stops the one playing, and the
 * completion listener gets the player when the clip ends.
 */
public class AudioPlayer {

    public static MediaPlayer mediaPlayer;

    /**
     * Plays the file or URL at path from the start. Errors are logged and reset the player.
     */
    public static void play(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtil.logError("AudioPlayer 播放错误：" + e);
            mediaPlayer.reset();
        }
    }

    public static void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Stops the clip and returns the player to its idle state; the player is kept for the next
     * clip.
     */
    public static void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
