/*
 * Declares the abstract binding for a form layout. It keeps final references to layouts, two
 * rating bars, a text input, an image list and a set of text and image views, plus a mutable
 * actions object. A subclass passes every view into the constructor once. setViewModel later
 * supplies the object that receives the form's click events.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.draw.RatingBar;

public abstract class ActivityCommodityEvaluationBinding extends ViewDataBinding {
  public final ConstraintLayout starLayout;
  public final ConstraintLayout commentLayout;
  public final ConstraintLayout submitLayout;
  public final ImageView photoButton;
  public final EditText commentInput;
  public final RatingBar ratingBarOverall;
  public final ImageView photoIcon;
  public final TextView titleText;
  public final RatingBar ratingBarService;
  public final RecyclerView imageList;
  public final ImageView deleteIcon;
  public final TextView counterText;
  public final NestedScrollView scrollContainer;
  public final TextView nameText;
  public final TextView timeText;
  public final ImageView closeIcon;
  public final TextView contentText;
  public final TextView priceText;
  public final TextView tagText;
  public final TextView statusText;
  public final TextView actionText;
  public final TitlebarView titleBar;
  /**
   * The actions object may be null. The subclass reads it on each click and skips the call when it
   * is absent.
   */
  public CommodityEvaluationActivity.EvaluateActions mViewModel;
  /**
   * The twenty-two views must come in exactly this order. Which layout view lands in which field
   * is decided only by the subclass's slot indices.
   */
  public ActivityCommodityEvaluationBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                               ConstraintLayout starLayout, ConstraintLayout commentLayout, ConstraintLayout submitLayout,
                               ImageView photoButton, EditText commentInput, RatingBar ratingBarOverall, ImageView photoIcon,
                               TextView titleText, RatingBar ratingBarService, RecyclerView imageList,
                               ImageView deleteIcon, TextView counterText, NestedScrollView scrollContainer,
                               TextView nameText, TextView timeText, ImageView closeIcon, TextView contentText,
                               TextView priceText, TextView tagText, TextView statusText, TextView actionText,
                               TitlebarView titleBar) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.starLayout = starLayout;
    this.commentLayout = commentLayout;
    this.submitLayout = submitLayout;
    this.photoButton = photoButton;
    this.commentInput = commentInput;
    this.ratingBarOverall = ratingBarOverall;
    this.photoIcon = photoIcon;
    this.titleText = titleText;
    this.ratingBarService = ratingBarService;
    this.imageList = imageList;
    this.deleteIcon = deleteIcon;
    this.counterText = counterText;
    this.scrollContainer = scrollContainer;
    this.nameText = nameText;
    this.timeText = timeText;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.titleBar = titleBar;
  }

  /**
   * The implementation stores the object, sets a dirty bit and requests a rebind. Passing null is
   * allowed and turns every click into a no-op.
   */
  public abstract void setViewModel(@Nullable CommodityEvaluationActivity.EvaluateActions viewModel);
}
