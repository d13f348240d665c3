/*
 * Declares the abstract binding for the shopping cart layout: eighteen final view references and a
 * nullable ClickHandler, stored in mViewModel, that a subclass sets through setClickHandler. The
 * constructor only assigns the views it is given and forwards the component, root and local field
 * count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.ShoppingCartActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityShoppingCartBinding extends ViewDataBinding {

  @NonNull

  public final TextView firstText;

  @NonNull

  public final TextView fourthText;

  @NonNull

  public final LinearLayout fifthLayout;

  @NonNull

  public final LinearLayout editBottomLayout;

  /**
   * Holds the ClickHandler passed to setClickHandler. It may be null, and it is not final, so it
   * can be replaced after construction.
   */
  @Nullable
  public ShoppingCartActivity.ClickHandler mViewModel;

  @NonNull

  public final LinearLayout emptyLayout;

  @NonNull

  public final LinearLayout bottomMarginLayout;

  @NonNull

  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull

  public final ImageView firstIcon;

  @NonNull

  public final TextView firstCheckText;

  @NonNull

  public final TextView secondText;

  @NonNull

  public final LinearLayout allCheckLayout;

  @NonNull

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull

  public final TextView fifthText;

  @NonNull

  public final SmartRefreshLayout refreshLayout;

  @NonNull

  public final LinearLayout sixthLayout;

  @NonNull

  public final TextView sixthText;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final RelativeLayout titleLayout;

  /**
   * Views arrive in a different order from the field declarations and are stored by parameter
   * name, so a subclass must pass them in this exact order. Neighbours of the same type, such as
   * firstText and fourthText, or fifthLayout and editBottomLayout, would be swapped without any
   * error.
   */
  public ActivityShoppingCartBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final LinearLayout fifthLayout, final LinearLayout editBottomLayout,
      final LinearLayout emptyLayout, final TextView firstText, final TextView fourthText,
      final ImageView firstIcon, final LinearLayout bottomMarginLayout, final TextView firstCheckText,
      final LinearLayout allCheckLayout, final TextView secondText,
      final androidx.recyclerview.widget.RecyclerView recyclerView, final TextView fifthText,
      final LinearLayout sixthLayout, final TextView sixthText, final SmartRefreshLayout refreshLayout,
      final SwipeRefreshLayout swipeRefreshLayout, final TextView titleText,
      final RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);

    this.firstText = firstText;

    this.fourthText = fourthText;

    this.fifthLayout = fifthLayout;

    this.editBottomLayout = editBottomLayout;

    this.emptyLayout = emptyLayout;

    this.bottomMarginLayout = bottomMarginLayout;

    this.swipeRefreshLayout = swipeRefreshLayout;

    this.firstIcon = firstIcon;

    this.firstCheckText = firstCheckText;

    this.secondText = secondText;

    this.allCheckLayout = allCheckLayout;

    this.recyclerView = recyclerView;

    this.fifthText = fifthText;

    this.refreshLayout = refreshLayout;

    this.sixthLayout = sixthLayout;

    this.sixthText = sixthText;

    this.titleText = titleText;

    this.titleLayout = titleLayout;

  }

  /**
   * A subclass stores the handler, sets a dirty bit and requests a rebind. Null is accepted.
   */
  public abstract void setClickHandler(@Nullable ShoppingCartActivity.ClickHandler clickHandler);

}
