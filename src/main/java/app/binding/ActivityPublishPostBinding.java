/*
 * Abstract base binding for a post-publishing screen. Its constructor passes the binding
 * component, root and observable-field count to ViewDataBinding and keeps 26 views supplied by a
 * subclass as final fields. It also declares mViewModel, a
 * PublishPostActivity.PublishActionHandler, and leaves storing it and any rebinding to the
 * subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

public abstract class ActivityPublishPostBinding extends ViewDataBinding {
  public final ImageView iconBack;
  public final LinearLayout imageContainer;
  public final TextView titleText;
  public final LinearLayout photoContainer;
  public final WrapContentHeightViewPager photoPager;
  public final LinearLayout atPanel;
  public final ImageView iconAdd;
  public final IndicatorView indicatorView;
  public final ImageView iconDelete;
  public final ProgressBar progressUpload;
  public final TextView labelTopic;
  public final LinearLayout categoryContainer;
  public final TextView textCount;
  public final TextView textHint;
  public final TextView textPublish;
  public final LinearLayout tagContainer;
  public final RecyclerView recyclerTags;
  public final TextView textLocation;
  public final EditText inputContent;
  public final ImageView iconLocation;
  public final LinearLayout bottomContainer;
  public final TitlebarView titleBar;
  public final LinearLayout footerContainer;
  public final ProgressBar progressSubmit;
  public final ImageView iconCamera;
  public final TextView textSubmit;
  /**
   * Not final and never set in the constructor, so it stays null until a setViewModel
   * implementation stores a handler.
   */
  public PublishPostActivity.PublishActionHandler mViewModel;
  /**
   * Parameters are stored one-to-one in same-named fields in a fixed order. Swapping two arguments
   * of the same type, such as two TextViews, still compiles but stores the wrong view in each
   * field.
   */
  public ActivityPublishPostBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                               ImageView iconBack, LinearLayout imageContainer, TextView titleText,
                               LinearLayout photoContainer, WrapContentHeightViewPager photoPager,
                               LinearLayout atPanel, ImageView iconAdd,
                               IndicatorView indicatorView, ImageView iconDelete,
                               ProgressBar progressUpload, TextView labelTopic,
                               LinearLayout categoryContainer, TextView textCount, TextView textHint,
                               TextView textPublish, LinearLayout tagContainer,
                               RecyclerView recyclerTags, TextView textLocation, EditText inputContent,
                               ImageView iconLocation, LinearLayout bottomContainer,
                               TitlebarView titleBar, LinearLayout footerContainer,
                               ProgressBar progressSubmit, ImageView iconCamera, TextView textSubmit) {
    // localFieldCarriersCount tells ViewDataBinding how many observable fields the subclass
    // tracks. Java requires this call before any of the field assignments below.
    super(bindingComponent, root, localFieldCarriersCount);
    this.iconBack = iconBack;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.photoContainer = photoContainer;
    this.photoPager = photoPager;
    this.atPanel = atPanel;
    this.iconAdd = iconAdd;
    this.indicatorView = indicatorView;
    this.iconDelete = iconDelete;
    this.progressUpload = progressUpload;
    this.labelTopic = labelTopic;
    this.categoryContainer = categoryContainer;
    this.textCount = textCount;
    this.textHint = textHint;
    this.textPublish = textPublish;
    this.tagContainer = tagContainer;
    this.recyclerTags = recyclerTags;
    this.textLocation = textLocation;
    this.inputContent = inputContent;
    this.iconLocation = iconLocation;
    this.bottomContainer = bottomContainer;
    this.titleBar = titleBar;
    this.footerContainer = footerContainer;
    this.progressSubmit = progressSubmit;
    this.iconCamera = iconCamera;
    this.textSubmit = textSubmit;
  }

  /**
   * Accepts null, and each implementation decides how the handler is stored and whether a rebind
   * is requested.
   */
  public abstract void setViewModel(@Nullable PublishPostActivity.PublishActionHandler viewModel);
}
