/*
 * Shows a single image, either loaded from a URL through ImageLoader or set from a Drawable given
 * to the constructor. The URL is written to the saved state and read back in onCreate, so a
 * recreated fragment keeps it. The Drawable is not saved, so a recreated fragment loses it.
 */
package app.gift;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import taldedor.qiui.com.R;

import app.util.ImageLoader;

public class ImageFragment extends Fragment {
    public Drawable placeholder;
    public String imageUrl;

    /**
     * The framework uses this constructor when it recreates the fragment. The fields then start
     * null, and only imageUrl comes back, from the bundle.
     */
    public ImageFragment() {
    }

    public ImageFragment(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public ImageFragment(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(2131558741, container, false);
        ImageView imageView = (ImageView) root.findViewById(R.id.image);

        // A null or empty URL skips loading.
        if (imageUrl != null && imageUrl.length() > 0) {
            ImageLoader.loadImage(getContext(), imageUrl, imageView);
        }

        // This is applied after the load call, so when both fields are set the drawable is the
        // last one given to the view.
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A URL already set through the constructor takes priority over the saved one.
        if (savedInstanceState != null && imageUrl == null) {
            imageUrl = savedInstanceState.getString("imageUrl");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUrl", imageUrl);
    }
}
