/*
 * Holds five typed view references (an EditText, an ImageView, two TextViews and a TitlebarView)
 * as public final fields for a data-binding layout. The constructor runs ViewDataBinding's own
 * setup first and then stores each view once. A concrete subclass finds the views in the inflated
 * layout and passes them in by position.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityModifyNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView editTitleCenter;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TitlebarView titlebar;
    /**
     * Passed by position. editTitleCenter and firstText are both TextView, so swapping them
     * compiles.
     */
    public ActivityModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit
        , ImageView emptyImg
        , TextView editTitleCenter
        , TextView firstText
        , TitlebarView titlebar
        ) {
        // The superclass must be set up before any field is assigned. The subclass passes 0 as the
        // local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.emptyImg = emptyImg;
        this.editTitleCenter = editTitleCenter;
        this.firstText = firstText;
        this.titlebar = titlebar;
    }
}
