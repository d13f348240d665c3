/*
 * Shows a grid of user photos loaded from remote URLs, each built by putting the image host from
 * AppPreferences in front of the photo's relative path. Each row also shows or hides a cover image
 * based on the photo's status. Taps on the photo go to one optional listener, together with the
 * bound position. The listener is attached during binding, so it should be set before rows are
 * bound.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.QueryUserPhotoDetailsModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    public final LayoutInflater inflater;
    public final List<QueryUserPhotoDetailsModel.DataBean.ListBean.PhotoImagesUrlBean> photos;
    public PhotoClickListener clickListener = null;
    public Context context;
    /**
     * getHttpImage supplies the prefix, and the photo path is appended with no separator added:
     * prefix P and path "a.jpg" give P + "a.jpg".
     */
    public AppPreferences urlProvider;

    public PhotoGridAdapter(Context context, List<QueryUserPhotoDetailsModel.DataBean.ListBean.PhotoImagesUrlBean> photos, AppPreferences urlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.context = context;
        this.urlProvider = urlProvider;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // A null or empty path skips loading, so a recycled row keeps whatever image it last
        // showed.
        if (photos.get(position).getPhotoImgUrl()!=null&&photos.get(position).getPhotoImgUrl().length()>0) {
            ImageLoader.loadImage(
                    context,
                    urlProvider.getHttpImage()+photos.get(position).getPhotoImgUrl(),
                    holder.photoView
            );
        }

        // Status "1" hides the cover, while null or any other value shows it, so the cover is
        // visible by default.
        if (photos.get(position).getStatus()!=null &&photos.get(position).getStatus().equals("1")){
            holder.coverView.setVisibility(View.GONE);
        }else {
            holder.coverView.setVisibility(View.VISIBLE);
        }

        if (clickListener != null) {
            // Position is captured per bind; rows rebound after a data change get new lambdas with
            // their new positions.
            holder.photoView.setOnClickListener(view -> onPhotoClicked(holder, position, view));
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoView = inflater.inflate(2131558875, parent, false);
        return new PhotoViewHolder(photoView);
    }

    /**
     * The tapped view is ignored and holder.photoView is passed to the listener.
     */
    private void onPhotoClicked(PhotoViewHolder holder, int position, View view) {
        clickListener.onItemClick(holder.photoView, position);
    }

    public void setClickListener(PhotoClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is final and held by reference, so callers change its contents in place and
        // must notify the adapter themselves.
        return photos.size();
    }

    public interface PhotoClickListener {
        void onItemClick(View view, int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView coverView;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.imageView);
            coverView = (ImageView) itemView.findViewById(2131364566);
        }

    }



}
