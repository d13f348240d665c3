/*
 * Shows a grid of images loaded from local file paths, each turned into a file Uri for the row's
 * ImageView. Callers may register two click listeners. The primary one fires when the image is
 * tapped and the secondary one when the surrounding container is tapped, and both receive the
 * image view and the bound position. Listeners are read at bind time, so they take effect only for
 * rows bound after they are set.
 */
package app.adapter2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;

import java.io.File;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Held by reference and never modified here; its size drives getItemCount, and each entry is
     * used as a file path.
     */
    public final List<String> paths;
    public ItemClickListener primaryListener = null;
    public ItemClickListener secondaryListener = null;

    public ImageGridAdapter(Context context, List<String> paths) {
        this.inflater = LayoutInflater.from(context);
        this.paths = paths;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.imageView.setImageURI(Uri.fromFile(new File(paths.get(position))));
        // Setup any click listeners
        if (primaryListener != null) {
            // The lambda captures this bind's position. A listener attached in an earlier bind is
            // not cleared when primaryListener is null.
            holder.imageView.setOnClickListener(view -> onPrimaryClicked(holder, position, view));
        }
        if (secondaryListener != null) {
            // Secondary clicks also pass imageView to the listener, not the container that was
            // tapped.
            holder.container.setOnClickListener(view -> onSecondaryClicked(holder, position, view));
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoView = inflater.inflate(2131558888, parent, false);
        return new ImageViewHolder(photoView);
    }

    /**
     * Reached from the lambda set in onBindViewHolder. The tapped view argument is ignored and
     * holder.imageView is passed instead.
     */
    private void onPrimaryClicked(ImageViewHolder holder, int position, View view) {
        primaryListener.onItemClick(holder.imageView, position);
    }

    private void onSecondaryClicked(ImageViewHolder holder, int position, View view) {
        secondaryListener.onItemClick(holder.imageView, position);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Affects only rows bound afterwards; already bound rows keep their old handlers until
     * rebound.
     */
    public void setSecondaryClickListener(ItemClickListener listener) {
        secondaryListener = listener;
    }

    public void setPrimaryClickListener(ItemClickListener listener) {
        primaryListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout container;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            container = (LinearLayout) itemView.findViewById(2131362319);
        }
    }
}
