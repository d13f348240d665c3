package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class VideoFrameTarget extends mi.b_2 {

    private final VideoTarget videoTarget;

    public VideoFrameTarget(VideoTarget videoTarget, ImageView imageView) {
        super(imageView);
        this.videoTarget = videoTarget;
    }

    @Override
    public void p(Bitmap resource) {
        // super.p runs first. The setImageDrawable below must come after it to win.
        super.p(resource);
        // 用带圆角的图片替换刚设置的位图
        h3.i_2 circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(videoTarget.context.getResources(),resource);
        circularBitmapDrawable.e(videoTarget.radius);
        videoTarget.view.setImageDrawable(circularBitmapDrawable);
    }
}
