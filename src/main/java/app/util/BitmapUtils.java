/*
 * Decodes Base64 text into a bitmap, works out an on-screen size for a bitmap, grabs a frame from
 * a video address and fills an ImageView from a numbered mipmap. The static methods share no state
 * and can be called in any order. Most failures end in null or a default drawable rather than an
 * exception.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import app.model.Point;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import taldedor.qiui.com.R;

/**
 * Bitmap 工具类
 */

public class BitmapUtils {

    public static Bitmap decodeBase64Bitmap(String imgStr) {
        try {
            byte[] bitmapArray = Base64.decode(imgStr, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据长宽的比例，重新计算要设置给用户显示的位图的宽度和高度。最长边都设置为 max px，短边根据比例计算得到
     *
     * @param bitmap 原位图
     * @return 按一定比设置的 长宽
     */
    public static Point computeScaledSize(Bitmap bitmap) {
        Point point = new Point();
        // A null or recycled bitmap gives null, not a Point.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        } else {
            // The JPEG round trip at quality 100 exists only to read the pixel size back from the
            // bytes; a failure to close is just printed.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            int max = 400;
            int min = 150;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            // Integer division: both ratios are 0 when each side is under 400. Equal ratios of 0,
            // such as 300x200 giving 0 and 0, take the height branch.
            int w_scale = imageWidth / max;
            int h_scale = imageHeight / (max);

            // The width branch runs when the width ratio is strictly larger, or when both sides
            // reach 400 and the width is the longer one.
            if (w_scale > h_scale || (h_scale > 0 && imageWidth > imageHeight)) {
                // Sides of 400 or more are scaled so the width becomes 400, using integer math;
                // for 800x600 the ratios are 2 and 1, giving 400x300.
                if (imageWidth >= max) {

                    point.setX(max);
                    point.setY(imageHeight * max / imageWidth);
                } else {

                    point.setX(imageWidth);
                    point.setY(imageHeight);
                }
                // A height under 150 is raised to 150 and the width is scaled by the same factor,
                // capped at 400. 1000x100 first gives 400x40, then 150 high with width 1500
                // capped, ending at 400x150, which is no longer in proportion.
                if (imageHeight < min) {

                    point.setY(min);
                    int width = imageWidth * min / imageHeight;

                    if (width > max) {

                        point.setX(max);
                    } else {
                        point.setX(width);
                    }
                }
            } else {
                // Mirror of the width branch; 300x200 has ratios 0 and 0, lands here and keeps
                // 300x200.
                if (imageHeight >= max) {
                    point.setY(max);
                    point.setX(imageWidth * max / imageHeight);
                } else {
                    point.setY(imageHeight);
                    point.setX(imageWidth);
                }

                // For 100x900 this turns 44x400 into 150 wide, with the height of 1350 capped to
                // 400.
                if (imageWidth < min) {
                    point.setX(min);
                    int height = imageHeight * min / imageWidth;
                    if (height > max) {
                        point.setY(max);
                    } else {
                        point.setY(height);
                    }
                }
            }
            return point;
        }
    }

    /**
     * 获取网络视频封面，需要在线程中调用
     *
     * @param url 视频地址
     * @return 返回图片 bitmap
     */

    public static Bitmap getNetVideoFrame(String url) {

        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Opening a network source blocks while it connects. Only IllegalArgumentException is
        // caught, so other runtime errors propagate after release has run.
        try {
            //获得视频 文件
            retriever.setDataSource(url, new HashMap<>());
            //截取一帧视频图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                LogUtil.logError("getNetVideoBitmap :" + e);
            }
        }
        return bitmap;
    }

    /* 设置图片集合壁纸的图片*/
    public static void setCollectionImage(Context context, int imageId, ImageView imageView) {
        try {
            imageId = imageId == 886 ? 86 : imageId;

            // Looks up a mipmap named abc plus the id, so 12 finds abc12; getIdentifier returns 0
            // when no such mipmap exists in this package.
            int imgId = context.getResources().getIdentifier("abc" + imageId, "mipmap",
                    context.getPackageName());
            if (imgId == 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_default_collection));
            } else {
                imageView.setImageResource(imgId);
            }
        } catch (Exception e) {
            // A null imageView also lands here; with no view to draw into, it only logs.
            if (imageView == null) {
                LogUtil.logError("setCollectionImage: null==imageView");
                return;
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_default_collection));
        }
    }
}
