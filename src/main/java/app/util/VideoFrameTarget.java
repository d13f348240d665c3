/*
 * Glide bitmap target for the second stage of a video-cover load. It reads the context, view and
 * radius from the VideoTarget that created it and replaces the plain bitmap with a rounded
 * drawable.
 */
package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class VideoFrameTarget extends BitmapImageViewTarget {

    /**
     * Held only to read that VideoTarget's shared context, view and radius fields.
     */
    private final VideoTarget videoTarget;

    public VideoFrameTarget(VideoTarget videoTarget, ImageView imageView) {
        super(imageView);
        this.videoTarget = videoTarget;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        // 用带圆角的图片替换刚设置的位图
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(videoTarget.context.getResources(),resource);
        circularBitmapDrawable.setCornerRadius(videoTarget.radius);
        videoTarget.view.setImageDrawable(circularBitmapDrawable);
    }
}
