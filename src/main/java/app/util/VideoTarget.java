/*
 * Two-stage Glide target for a video cover. The first request delivers a drawable here, then
 * onResourceReady shows the optional layout and reloads the drawable's bitmap into a
 * VideoFrameTarget, which applies the rounded corners. On failure it hides the layout and loads
 * the default image into the view. The public final fields are read directly by VideoFrameTarget,
 * so they form this pair's shared state.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import taldedor.qiui.com.R;

/** 视频封面的加载目标：成功时显示layout并加载圆角封面，失败时隐藏layout */
public class VideoTarget extends SimpleTarget<Drawable> {

    public final Context context;
    public final ImageView view;
    public final int radius;
    public final RelativeLayout layout;

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        // The error image is loaded directly, because this target never sets the view on its own.
        Glide.with(context).load(R.mipmap.ic_default_image).into(view);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        try {
            // The layout is shown before the cast, so it stays visible even if the cast below
            // throws.
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            //需要先将Drawable转为Bitmap
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            RequestOptions requestOptions =
                    new RequestOptions()
                            .placeholder(R.drawable.ic_image_placeholder)
                            .error(R.mipmap.ic_default_image)
                            .transform(new CenterCrop());
            // The second load is asBitmap so that VideoFrameTarget receives a Bitmap it can wrap
            // in a RoundedBitmapDrawable.
            Glide.with(context).asBitmap()
                    .load(bitmap)
                    .apply(requestOptions)
                    .into(new VideoFrameTarget(this, view));
        } catch (Exception e) {
            // The exception is only logged; the view keeps whatever it showed before.
            LogUtil.logError("videoImage：" + e);
        }
    }

    public VideoTarget(RelativeLayout layout, Context context, ImageView imageView, int radius) {
        this.layout = layout;
        this.context = context;
        this.view = imageView;
        this.radius = radius;
    }
}
