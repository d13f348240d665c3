/*
 * Static helpers that fill ImageViews through Glide and swap in bundled default drawables when a
 * URL contains the text "null" or matches a stored preference value. Several loaders also resize
 * the view's layout params from the decoded bitmap. Some do this by taking the result in a custom
 * target and then starting a second Glide load with it. Others attach a RequestListener that edits
 * the params and returns false, so Glide still sets the image itself. The avatar and video-cover
 * overloads each forward to loadClickableAvatar or loadVideoImage, filling the missing arguments
 * with null, and downloadImage records a downloaded file's name in AppPreferences.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppPreferences;
import app.model.Point;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.File;

import okhttp3.Call;
import androidx.core.content.ContextCompat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import taldedor.qiui.com.R;
import util.NavigationUtil;

/** 图片加载工具类 */
public class ImageLoader {

    /**
     * 图片下载，下载成功后把文件名保存到配置中
     */
    public static void downloadImage(Context context, String url, String downloadKey, AppPreferences appPreferences) {
        LogUtil.logError("图片下载地址：" + url);
        // The file goes into the app's external Pictures directory with downloadKey as its file
        // name, so the value stored on success is a bare file name rather than a full path.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), downloadKey) {
            @Override public void inProgress(float progress, long total, int id) {}
            @Override
            public void onResponse(File response, int id) {
                // Only the success callback writes the preference, so a failed download leaves any
                // previously saved name in place.
                appPreferences.setLocalStartPageMapAddress(downloadKey);
                LogUtil.logError("图片下载成功：" + downloadKey);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.logError("图片下载失败" + e.getMessage());
            }
        });
    }

    /**
     * 点击头像时的点击事件
     */
    public static void onAvatarClick(String sendIdentityId, Context currentContext, String senderId, View view) {
        // Any non-null identity id, including an empty string, opens the merchant page; only null
        // falls through to the personal page.
        if (sendIdentityId != null) {
            NavigationUtil.openMerchantCenter(currentContext, senderId, sendIdentityId);
        } else {
            NavigationUtil.openPersonalCenter(currentContext, senderId);
        }
    }

    /** 加载聊天中的图片，并按图片大小调整ImageView
     */
    public static void loadChatImage(Context context, String chatImageUrl, ImageView imageView) {
        // The same options object is used for both the first fetch and the second load of the
        // finished drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_image)
                .error(R.mipmap.ic_default_image);
        // A SimpleTarget receives the drawable instead of the view, so the view is only filled by
        // the second Glide call below, after its size has been set; on a failed fetch this target
        // leaves the view as it was.
        Glide.with(context)
                .load(chatImageUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable bitmap, Transition<? super Drawable> transition) {
                        try {
                            // The cast expects a bitmap-backed drawable; any other type throws
                            // here, the catch logs it, and the view keeps its old size but is
                            // still loaded below.
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) bitmap;
                            Bitmap bitmap2 = bitmapDrawable.getBitmap();
                            Point scaledSize = BitmapUtils.computeScaledSize(bitmap2);
                            // The view's parent must use RelativeLayout params, or this cast
                            // throws into the same catch.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                    imageView.getLayoutParams();
                            // A null result from computeScaledSize leaves the params untouched.
                            if(scaledSize!=null){
                                layoutParams.width = scaledSize.getX();
                                layoutParams.height = scaledSize.getY();
                                imageView.setLayoutParams(layoutParams);
                            }
                        } catch (Exception e) {
                            LogUtil.logError("加载聊天中的图片错误：" + e.toString());
                        }

                        // The already decoded drawable is handed back to Glide so it lands in the
                        // resized view, whether or not the resize above succeeded.
                        Glide.with(context)
                                .load(bitmap)
                                .apply(options)
                                .into(imageView);
                    }
                });
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(Context context, String url,ImageView imageView,int radius){
        // CenterCrop runs before the bitmap reaches the target, so the corners are rounded on the
        // cropped bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.mipmap.ic_default_image)
                .transform(new CenterCrop());
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView){
            @Override
            public void setResource(Bitmap resource) {
                // super first shows the plain bitmap; the rounded drawable then replaces it on the
                // same view.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(),
                                resource);
                // The radius is passed straight to setCornerRadius, which takes pixels.
                circularBitmapDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 加载商城商品的图片，并按图片比例调整ImageView的大小
     */
    public static void loadCommodityImage(Context context, String url,ImageView view,int width){
        try{
            // Any URL that contains "null" anywhere skips the request and shows the empty-state
            // image; a null url throws on contains and is only logged by the outer catch.
            if (url.contains("null")){
                view.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_empty));
            }else{
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.mipmap.ic_default_image);
                // The listener only adjusts the layout params; the image itself is still set by
                // into(view).
                Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LinearLayout.LayoutParams layoutParams ;
                        try{
                            layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                            // On failure the view is fixed at 200 by 200 pixels; the parent must
                            // use LinearLayout params, or the cast throws and is logged.
                            layoutParams.width =200;
                            layoutParams.height = 200;
                            view.setLayoutParams(layoutParams);
                        }catch (Exception e2){LogUtil.logError("商城商品的图片  处理图片长度和高度的时候报错："+e2);}
                        // Returning false lets Glide go on and show the error drawable in the
                        // view.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try{
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            Point scaledSize = BitmapUtils.computeScaledSize(bitmap);
                            if(scaledSize!=null){
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                                int width2 = scaledSize.getX();
                                int height = scaledSize.getY();
                                // Only a strictly wider image takes this branch; a square image
                                // goes to the else branch.
                                if((width2-height)>0){
                                    // 横图：宽度取 (width - 120) 的一半，高度按比例
                                    layoutParams.width = (width - 120) / 2;
                                    // Example with width 720: (720 − 120) / 2 = 300; a scaled size
                                    // of 400×200 then gives a height of 300 × 200 / 400 = 150, all
                                    // in integer division.
                                    layoutParams.height = layoutParams.width * height/width2;
                                }else{
                                    // 竖图：高度不足 50dp 时放大到 50dp
                                    int t1_h=50;
                                    int limit_1_h=DensityUtil.dpToPx(context, t1_h);
                                    // If the dpToPx result is 150 and the scaled size is 100×120,
                                    // the width becomes 100 × 150 / 120 = 125 and the height 150.
                                    // A height at or above the limit keeps the params from the
                                    // layout. A scaled height of 0 divides by zero, and the catch
                                    // logs it.
                                    if(height<limit_1_h){
                                        int t1_w=width2*limit_1_h/height;
                                        layoutParams.width = t1_w;
                                        layoutParams.height = limit_1_h;
                                    }

                                }
                                view.setLayoutParams(layoutParams);
                            }
                        }catch (Exception e2){LogUtil.logError("处理图片长度和高度的时候报错："+e2);}
                        // Returning false here lets Glide set the loaded drawable on the view as
                        // usual.
                        return false;
                    }
                }).into(view);
            }
        }catch (Exception e){LogUtil.logError("loadCommodityImageView 错误："+e);}
    }

    /**
     * 加载商城商品的图片，宽度固定为width，高度按比例
     */
    public static void loadCommodityImageSized(Context context, String url,ImageView view,int width){
        try{
            // The same "null" substring check and outer catch apply as in loadCommodityImage.
            if (url.contains("null")){
                view.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_empty));
            }else{
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.mipmap.ic_default_image);
                Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LinearLayout.LayoutParams layoutParams ;
                        try{
                            layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                            // The failure size matches loadCommodityImage: 200 by 200 pixels on a
                            // LinearLayout parent.
                            layoutParams.width =200;
                            layoutParams.height = 200;
                            view.setLayoutParams(layoutParams);
                        }catch (Exception e2){LogUtil.logError("商城商品的图片  处理图片长度和高度的时候报错："+e2);}
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try{
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            Point scaledSize = BitmapUtils.computeScaledSize(bitmap);
                            if(scaledSize!=null){
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                                int width2 = scaledSize.getX();
                                int height = scaledSize.getY();
                                // The width is always the caller's value. In either branch the
                                // height follows the scaled aspect ratio: width 300 with a scaled
                                // size of 400×200 gives 300 × 200 / 400 = 150. A scaled width of 0
                                // divides by zero and is logged.
                                layoutParams.width = width;
                                if((width2-height)>0){
                                    layoutParams.height = layoutParams.width * height/width2;
                                }else{
                                    layoutParams.height = layoutParams.width * height/width2;
                                }
                                view.setLayoutParams(layoutParams);
                            }
                        }catch (Exception e2){LogUtil.logError("处理图片长度和高度的时候报错："+e2);}
                        return false;
                    }
                }).into(view);
            }
        }catch (Exception e){LogUtil.logError("loadCommodityImageView 错误："+e);}
    }

    /**
     *  设置皇冠
     * @param context Context
     * @param view 显示皇冠的ImageView
     * @param strBittle "1"、"2"、"3" 时显示对应的皇冠，否则隐藏
     * @param img_translation_midasBg 随皇冠一起显示或隐藏的view
     * @param str_flag "1"、"2" 时设置 img_translation_midasBg 的背景
     */
    public static void showCrownBadge(Context context, ImageView view, String strBittle, View img_translation_midasBg, String str_flag) {
        try {
            // Only the exact strings "1", "2" and "3" show the crown and the companion view. Any
            // other value hides both, and a null strBittle throws, which the catch turns into
            // hiding the crown alone.
            if(strBittle.equals("1") || strBittle.equals("2") || strBittle.equals("3")){
                if(strBittle.equals("1") ){
                    Glide.with(context).load(R.mipmap.icon_crown_bronze_72px).into(view);
                }
                if(strBittle.equals("2") ){
                    Glide.with(context).load(R.mipmap.icon_crown_silver_72px).into(view);
                }
                if(strBittle.equals("3") ){
                    Glide.with(context).load(R.mipmap.icon_crown_gold_72px).into(view);
                }
                view.setVisibility(View.VISIBLE);
                img_translation_midasBg.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
                img_translation_midasBg.setVisibility(View.GONE);
            }
            // The flag checks run after the visibility choice, so flag "2" makes the companion
            // view visible even when the crown is hidden, while flag "1" only changes its
            // background.
            if(str_flag.equals("1") ){
                img_translation_midasBg.setBackgroundResource(R.drawable.text_model_time_bg);
            }
            if(str_flag.equals("2") ){
                img_translation_midasBg.setVisibility(View.VISIBLE);
                img_translation_midasBg.setBackgroundResource(R.drawable.model_image_time_bg);
            }
        }catch (Exception e){
            // On an exception only the crown view is hidden; img_translation_midasBg keeps
            // whatever state it had reached.
            view.setVisibility(View.GONE);
            LogUtil.logError("是否带皇冠 错误:"+e);
        }
    }

    /**
     *   头像的加载方法，传了senderId时可以点击
     *
     * @param context   Context
     * @param headImageUrl 图片地址
     * @param headImage  要加载到组件
     * @param senderId  发送者id，点击头像事件使用
     * @param appPreferences  App常用配置
     * @param sendIdentityId  点击头像时传给 onAvatarClick
     */
    public static void loadClickableAvatar(Context context,String headImageUrl,ImageView headImage,String senderId,AppPreferences appPreferences,String sendIdentityId){
        try{
            // The click listener is attached only for a non-empty senderId; otherwise any listener
            // set earlier on a reused view stays in place.
            if (senderId != null && !senderId.isEmpty()) {
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAvatarClick(sendIdentityId, context, senderId, view);
                    }
                });
            }
            // A null URL, or one containing "null", shows the default avatar without a request.
            // The click listener above is already attached by this point.
            if(headImageUrl == null || headImageUrl.contains("null")){
                headImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_avatar));
                return;
            }
            if(appPreferences!=null){
                // A URL equal to the stored getHttpImage value is treated like a missing avatar.
                if(headImageUrl.equals(appPreferences.getHttpImage())){
                    headImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_avatar));
                    return;
                }
            }
            // noTransformation stops Glide from applying the transform it would otherwise derive
            // from the view's scale type.
            RequestOptions options = RequestOptions.noTransformation()
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.mipmap.ic_default_image_avatar);
            Glide.with(context)
                    .load(headImageUrl)
                    .apply(options)
                    .into(headImage);
        }catch (Exception e){LogUtil.logError("加载可以点击的头像错误："+e);}
    }

    /**
     * 图片加载，防空
     * */
    public static void loadImage(Context context, String headImageUrl, ImageView headImage){
        try{
            // Unlike loadClickableAvatar, there is no null check here: a null URL throws on
            // contains, is only logged, and leaves the view unchanged.
            if (headImageUrl.contains("null")){
                headImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_empty));
            }else{
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.mipmap.ic_default_image);
                Glide.with(context).load(headImageUrl).apply(options).into(headImage);
            }
        }catch (Exception e){LogUtil.logError("loadImage 错误："+e);}
    }

    /**
     * 加载文件中的图片
     */
    public static void loadFileImage(Context context, File file, ImageView view){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_action_default)
                .error(R.mipmap.img_action_default);
        // The same default image serves as both placeholder and error drawable.
        Glide.with(context).load(file).apply(options).into(view);
    }

    /**
     * 加载URL中的图片
     * */
    public static void loadUrlImage(Context context, String imageUrl, ImageView view){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_action_default)
                .error(R.mipmap.img_action_default);
        Glide.with(context).load(imageUrl).apply(options).into(view);
    }

    /**
     * 加载URL中的图片，不使用缓存
     */
    public static void loadImageNoCache(Context context, String imageUrl, ImageView view){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_nocache)
                .error(R.mipmap.img_default_nocache);
        // Skipping the memory and disk caches forces a fresh fetch on every call, so new content
        // at an unchanged URL is shown.
        Glide.with(context).load(imageUrl).apply(options).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedPicture(Context context, String url, ImageView imageView, int radius){
        // Same flow as loadRoundedImage, except for the placeholder drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_rounded_placeholder)
                .error(R.mipmap.ic_default_image)
                .transform(new CenterCrop());
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView){
            @Override
            public void setResource(Bitmap resource) {
                // The plain bitmap is shown first by super, then replaced by the rounded drawable.
                super.setResource(resource);
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(roundedDrawable);
            }
        });
    }

    /**
     * 加载帖子中的图片，并按图片比例调整ImageView的大小
     * @param mode 为1时横图宽度固定为250dp
     */
    public static void loadPostImage(Context context, String url, ImageView view, int mode){
        try{
            if (url.contains("null")){
                try{
                    view.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_empty));
                    // The 100 by 100 pixel size is written into the existing params object in
                    // place, without a setLayoutParams call.
                    view.getLayoutParams().height = 100;
                    view.getLayoutParams().width = 100;
                }catch (Exception e1){LogUtil.logError("处理图片长度和高度的时候 设置错误图片 报错："+e1);}
                return;
            }
            // The corners are rounded by a Glide transformation, so unlike the rounded loaders
            // above no target override is needed.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.mipmap.ic_default_image);
            Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    try{
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                        // On failure the view is fixed at 100 by 100 pixels, provided the parent
                        // uses LinearLayout params.
                        layoutParams.width = 100;
                        layoutParams.height = 100;
                        view.setLayoutParams(layoutParams);
                    }catch (Exception e2){LogUtil.logError("处理图片长度和高度的时候报错："+e2);}
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    try{
                        // A drawable that is not bitmap-backed throws here, and the catch logs it
                        // without resizing.
                        Point scaledSize = BitmapUtils.computeScaledSize(((BitmapDrawable) resource).getBitmap());
                        if(scaledSize==null){
                            // Returning false without resizing lets Glide show the image at the
                            // view's current size.
                            return false;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                        int width = scaledSize.getX();
                        int height = scaledSize.getY();
                        if(width>height){
                            // With mode 1 the width becomes the dpToPx result for 250. Any other
                            // mode keeps the params' current width, and the height is derived from
                            // that.
                            if(mode==1){
                                layoutParams.width = DensityUtil.dpToPx(context, 250.0F);
                            }
                            // Example: a width of 750 and a scaled size of 500×250 give a height
                            // of 250 × 750 / 500 = 375.
                            layoutParams.height = height * layoutParams.width / width;
                        }else{
                            // 竖图：高度不足 270dp 时放大到 270dp
                            int minHeight = DensityUtil.dpToPx(context, 270.0F);
                            // Example: a limit of 810 and a scaled size of 300×400 give a width of
                            // 300 × 810 / 400 = 607 (integer division) and a height of 810. Images
                            // already at least that tall keep their layout size.
                            if(height<minHeight){
                                layoutParams.width = width * minHeight / height;
                                layoutParams.height = minHeight;
                            }
                        }
                        view.setLayoutParams(layoutParams);
                    }catch (Exception e2){LogUtil.logError("处理图片长度和高度的时候报错："+e2);}
                    return false;
                }
            }).into(view);
        }catch (Exception e){LogUtil.logError("loadPostInfo_One 错误："+e);}
    }

    /**
     * 加载图片，radius大于0时设置圆角
     */
    public static void loadRoundedImageWithRadius(Context context, String url, ImageView imageView, int radius){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.mipmap.ic_default_image)
                .transform(new CenterCrop());
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView){
            @Override
            public void setResource(Bitmap resource) {
                super.setResource(resource);
                // With a radius of 0 or less, the plain cropped bitmap set by super stays in the
                // view.
                if (radius > 0) {
                    RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    roundedDrawable.setCornerRadius(radius);
                    imageView.setImageDrawable(roundedDrawable);
                }
            }
        });
    }

    /** 加载商城头像
     */
    public static void loadShopAvatar(Context context,String avatarUrl,ImageView avatarImage,AppPreferences appPreferences){
        try{
            if(appPreferences!=null){
                // A URL equal to the stored getShopApiUrl value gets the default avatar. With
                // preferences present a null avatarUrl throws here and is only logged; without
                // them, the null goes to Glide.
                if(avatarUrl.equals(appPreferences.getShopApiUrl())){
                    avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_default_image_avatar));
                    return;
                }
            }
            // noTransformation stops Glide from applying the transform it would otherwise derive
            // from the view's scale type.
            RequestOptions options = RequestOptions.noTransformation()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.mipmap.ic_default_image_avatar);
            Glide.with(context)
                    .load(avatarUrl)
                    .apply(options)
                    .into(avatarImage);
        }catch (Exception e){LogUtil.logError("加载商城头像错误："+e);}
    }

    /**
     * 显示VIP图标
     */
    public static void showVipBadge(Context context, ImageView imageView, String showFlag, String showType) {
        try {
            // Visibility depends only on CommonUtils.isFlagSet; the VIP icon is loaded into the
            // view whether it ends up shown or hidden.
            if(CommonUtils.isFlagSet(showFlag)){
                imageView.setVisibility(View.VISIBLE);
            }else{
                imageView.setVisibility(View.GONE);
            }
            Glide.with(context).load(R.mipmap.icon_vip_red_72px).into(imageView);
            // Only showType "1" sets the background; other values leave the view's existing
            // background, and a null showType throws into the catch, which hides the view.
            if(showType.equals("1") ){
                imageView.setBackgroundResource(R.drawable.ic_vip_1);
            }
        }catch (Exception e){
            imageView.setVisibility(View.GONE);
            LogUtil.logError("是否是VIP 错误:"+e);
        }
    }

    /**
     * 加载视频封面
     * @param context   Context
     * @param videoUrl     视频地址
     * @param imageView   视频封面ImageView
     * @param layout 加载成功时显示，失败时隐藏，可以为null
     * @param radius 圆角大小
     */
    public static void loadVideoImage(Context context, String videoUrl,ImageView imageView,RelativeLayout layout,int radius){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.mipmap.ic_default_image)
                .transform(new CenterCrop());
        // VideoTarget receives the first result, toggles layout, and starts a second load that
        // applies the rounded corners.
        Glide.with(context)
                .load(videoUrl)
                .apply(options)
                .into(new VideoTarget(layout, context, imageView, radius));
    }

    /**加载资源中的图片
     */
    public static void loadResourceImage(Context context, int img, ImageView view){
        // Both caches are skipped, so each call decodes the resource again.
        Glide.with(context).asDrawable().load(img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    /**
     * @param context  Context
     * @param url 图片的地址
     * @param headImageUrl  目标ImageView
     */
    public  static void loadImageNoClick(Context context, String url, ImageView headImageUrl){
        // Forwards with a null senderId, so the view gets no click listener from this call.
        loadClickableImage(context,url,headImageUrl,null);
    }

    /**
     * @param context Context
     * @param headImageurl 头像地址
     * @param headImage 目标ImageView
     * @param senderId  发送人ID
     */
    public static void loadClickableImage(Context context, String headImageurl, ImageView headImage,String senderId){
        // Forwards with null preferences, which skips the getHttpImage comparison in
        // loadClickableAvatar.
        loadAvatarWithUser(context,headImageurl,headImage,senderId,null);
    }

    /**加载头像
     * @param context Context
     * @param headImageurl 头像地址
     * @param headImage 目标ImageView
     * @param senderId  发送人ID
     * @param appPreferences App常用配置
    * */
    public static void loadAvatarWithUser(Context context, String headImageurl, ImageView headImage,String senderId,AppPreferences appPreferences){
        // Forwards with a null sendIdentityId, so a click on the avatar always opens the personal
        // page.
        loadClickableAvatar(context,headImageurl,headImage,senderId,appPreferences,null);
    }

    /**加载视频封面
     * @param context   Context
     * @param imageUrl     视频地址
     * @param imageView   目标ImageView
     * @param radius  圆角大小
     */
    public  static void loadVideoImageSized(Context context,String imageUrl,ImageView imageView, int radius){
        // A null layout makes VideoTarget skip every visibility change.
        loadVideoImage(context,imageUrl,imageView,null,radius);
    }

    /** 加载视频封面，圆角为20
     * @param context   Context
     * @param imageUrl     视频地址
     * @param view   ImageView
     * @param layout 加载成功时显示，失败时隐藏
     */
    public static void loadVideoImageInLayout(Context context, String imageUrl, ImageView view, RelativeLayout layout) {
        // Uses a fixed corner radius of 20 pixels.
        loadVideoImage(context,imageUrl,view,layout,20);
    }
}
