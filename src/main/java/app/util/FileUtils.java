/*
 * Static file helpers: measuring an audio file's length with MediaPlayer, picking an app storage
 * directory path, and writing a string to a file path. Failures are logged and turned into
 * fallback return values such as 0 or 1 seconds, an empty path, or false.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Returns whole seconds, rounded down from getDuration in milliseconds. A null or empty name
     * gives 0. Any result under one second becomes 1, including an IOException in prepare. For
     * example, 2500 ms gives 2 and 400 ms gives 1.
     */
    public static long getAudioDurationSeconds(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return 0;
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        long duration = 0;
        try {
            mediaPlayer.setDataSource(fileName);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            LogUtil.logErrorWithTag("bug", e.getMessage());
        } finally {
            // stop and reset can throw IllegalStateException when prepare failed. Catching it
            // ensures release still runs and frees the native player.
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                LogUtil.logErrorWithTag("bug", e.getMessage());
            }
            mediaPlayer.release();
        }

        long retSeconds = duration / 1000;
        if (retSeconds == 0) {
            retSeconds = 1;
        }
        return retSeconds;
    }

    /**
     * Prefers the internal files directory. Only if that attempt throws and leaves the path empty
     * does it try the external files directory when storage is mounted or non-removable, otherwise
     * internal again. If both fail it returns an empty string.
     */
    public static String getCacheDirPath(Context mContext) {
        String cacheDirPath = "";

        try {
            cacheDirPath = mContext.getFilesDir().getPath();
        } catch (Exception e) {
            LogUtil.logError("A创建文件出错：" + e.toString());
        }

        if (cacheDirPath.length() <= 0) {
            try {
                cacheDirPath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ?
                        mContext.getExternalFilesDir(null).getPath() : mContext.getFilesDir().getPath();
            } catch (Exception e) {
                LogUtil.logError("B创建文件出错：" + e.toString());
            }
        }

        return cacheDirPath;
    }

    /**
     * Creates or truncates the file and writes the string's bytes in the platform default charset.
     * Any exception, such as a missing parent directory or a null string, is logged and returns
     * false.
     */
    public static boolean writeStringToFile(String mString, String mSaveFile) {
        try {
            File file = new File(mSaveFile);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(mString.getBytes());
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            LogUtil.logError("A写入文件报错：" + e.toString());
        }
        return false;
    }


}
