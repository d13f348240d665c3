package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds an edit field, an icon, two texts and the title bar. It declares no variable or listener.
 */
public abstract class TitlebarEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView editTitleCenter;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TitlebarView titlebar;
    /**
     * Passed by position. editTitleCenter and rightText are both TextView, so swapping them
     * compiles.
     */
    public TitlebarEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editTitle
        , ImageView emptyImg
        , TextView editTitleCenter
        , TextView rightText
        , TitlebarView titlebar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTitle = editTitle;
        this.emptyImg = emptyImg;
        this.editTitleCenter = editTitleCenter;
        this.rightText = rightText;
        this.titlebar = titlebar;
    }
}
