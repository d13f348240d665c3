/*
 * Shows review image paths as rounded thumbnails, each with a delete icon. Every path is appended
 * to the accelerate URL prefix before loading. The mode string given at construction decides
 * whether the delete icon shows. Two optional listeners receive taps on the image and on the
 * delete icon, together with the row position.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;

import java.util.List;

public class ReviewImageAdapter extends RecyclerView.Adapter<ReviewImageAdapter.ReviewImageViewHolder> {

    public final List<String> items;
    public final Context context;
    public final AppPreferences appConfig;
    /**
     * Mode string checked on each bind; it is separate from the int viewType that RecyclerView
     * passes to onCreateViewHolder.
     */
    public final String viewType;
    public final LayoutInflater inflater;
    public OnItemClickListener firstClickListener = null;
    public OnItemClickListener secondClickListener = null;

    public ReviewImageAdapter(Context context, List<String> items, AppPreferences appConfig
            , String viewType) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.appConfig = appConfig;
        this.viewType = viewType;
    }

    @Override
    public ReviewImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row; the int viewType parameter is not used.
        View itemView = inflater.inflate(R.layout.item_pingjia_image, parent, false);
        return new ReviewImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewImageViewHolder viewH, final int position) {

        //类型为"1"时隐藏删除图标
        try {
            // Only "1" hides the icon; any other value leaves its visibility as inflated or as
            // recycled, and a null mode is caught and logged.
            if (viewType.equals("1")) {
                viewH.deleteIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.logError("PShopImageAdapter 设置类型 错误：" + e);
        }

        //加载评论图片
        try {
            String itemUrl = appConfig.getAccelerateUrl() + items.get(position);
            // A failed URL build or image load is logged, and the row keeps its other bindings.
            ImageLoader.loadRoundedImageWithRadius(this.context, itemUrl, viewH.image, 20);
        } catch (Exception e) {
            LogUtil.logError("PShopImageAdapter 加载评论图片 错误：" + e);
        }

        //图片点击事件
        if (firstClickListener != null) {
            // Handlers are attached only when a listener is present at bind time, and they carry
            // the position captured then.
            viewH.image.setOnClickListener((view) -> {
                notifyFirstClick(viewH, position, view);
            });
        }

        //删除icon控件点击事件
        if (secondClickListener != null) {
            viewH.deleteIcon.setOnClickListener((view) -> {
                notifySecondClick(viewH, position, view);
            });
        }

    }

    private void notifyFirstClick(ReviewImageViewHolder viewH, int position, View view) {
        firstClickListener.onItemClick(viewH.image, position);
    }

    private void notifySecondClick(ReviewImageViewHolder viewH, int position, View view) {
        // Passes the delete icon as the view, so a single listener used for both slots receives
        // different views for the two taps.
        secondClickListener.onItemClick(viewH.deleteIcon, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setSecondClickListener(OnItemClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
    }

    public void setFirstClickListener(OnItemClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ReviewImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteIcon;

        public ReviewImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteIcon = itemView.findViewById(R.id.delete_img);

        }
    }
}
