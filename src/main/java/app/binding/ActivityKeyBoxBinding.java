/*
 * Declares the twelve text and image views of the key box screen and the click handler that a
 * concrete binding forwards taps to. A subclass supplies the views through the constructor and
 * implements setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity;

public abstract class ActivityKeyBoxBinding extends ViewDataBinding {

    public final TextView textStatus;

    public final TextView textCount;

    public final ImageView imageDelete;

    public final ImageView imageEdit;

    public final TextView textConfirm;

    public final ImageView imageCheck;

    public final TextView textSubtitle;

    public final ImageView imageClose;

    public final ImageView imageHelp;

    public final TextView textTitle;

    public final ImageView imageAdd;

    public final ImageView imageBack;
    /**
     * Writing this field directly raises no dirty flag and no property change, while setPresenter
     * in the subclass does both.
     */
    public KeyBoxActivity.ClickHandler presenter;

    /**
     * The views arrive in a different order than the fields are declared, so a subclass must match
     * this parameter list, not the field list.
     */
    public ActivityKeyBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle, TextView textSubtitle, ImageView imageBack, TextView textCount
        , ImageView imageAdd, ImageView imageEdit, ImageView imageDelete, ImageView imageCheck
        , TextView textStatus, ImageView imageHelp, TextView textConfirm, ImageView imageClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.imageBack = imageBack;
        this.textCount = textCount;
        this.imageAdd = imageAdd;
        this.imageEdit = imageEdit;
        this.imageDelete = imageDelete;
        this.imageCheck = imageCheck;
        this.textStatus = textStatus;
        this.imageHelp = imageHelp;
        this.textConfirm = textConfirm;
        this.imageClose = imageClose;
    }

    public abstract void setPresenter(KeyBoxActivity.ClickHandler presenter);
}
