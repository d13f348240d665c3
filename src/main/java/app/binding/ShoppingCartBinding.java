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

/**
 * Holds the views of the shopping cart layout, plus a nullable click handler that subclasses apply
 * through setClickHandler.
 */
public abstract class ShoppingCartBinding extends ViewDataBinding {

  @NonNull

  public final TextView countText;

  @NonNull

  public final TextView firstEmptyText;

  @NonNull

  public final LinearLayout lastBottomLayout;

  @NonNull

  public final LinearLayout editBottomLayout;

  /**
   * Declared among the views but is not one of them: it is nullable, not final and never assigned
   * in this class.
   */
  @Nullable
  public ShoppingCartActivity.ClickHandler mViewModel;

  @NonNull

  public final LinearLayout emptyLayout;

  @NonNull

  public final LinearLayout bottomMarginLayout;

  /**
   * Both a SwipeRefreshLayout and a SmartRefreshLayout are held, as separate fields.
   */
  @NonNull

  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull

  public final ImageView noIcon;

  @NonNull

  public final TextView firstCheckText;

  @NonNull

  public final TextView delText;

  @NonNull

  public final LinearLayout allCheckLayout;

  /**
   * Same RecyclerView type as the import, written out in full.
   */
  @NonNull

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull

  public final TextView selectText;

  @NonNull

  public final SmartRefreshLayout refreshLayout;

  @NonNull

  public final LinearLayout priceLayout;

  @NonNull

  public final TextView infoText;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final RelativeLayout titleLayout;

  /**
   * Six LinearLayouts and seven TextViews are passed in an order unlike the field order. Arguments
   * of the same type can be swapped without a compile error, so keep this sequence.
   */
  public ShoppingCartBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final LinearLayout lastBottomLayout, final LinearLayout editBottomLayout,
      final LinearLayout emptyLayout, final TextView countText, final TextView firstEmptyText,
      final ImageView noIcon, final LinearLayout bottomMarginLayout, final TextView firstCheckText,
      final LinearLayout allCheckLayout, final TextView delText,
      final androidx.recyclerview.widget.RecyclerView recyclerView, final TextView selectText,
      final LinearLayout priceLayout, final TextView infoText, final SmartRefreshLayout refreshLayout,
      final SwipeRefreshLayout swipeRefreshLayout, final TextView titleText,
      final RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);

    this.countText = countText;

    this.firstEmptyText = firstEmptyText;

    this.lastBottomLayout = lastBottomLayout;

    this.editBottomLayout = editBottomLayout;

    this.emptyLayout = emptyLayout;

    this.bottomMarginLayout = bottomMarginLayout;

    this.swipeRefreshLayout = swipeRefreshLayout;

    this.noIcon = noIcon;

    this.firstCheckText = firstCheckText;

    this.delText = delText;

    this.allCheckLayout = allCheckLayout;

    this.recyclerView = recyclerView;

    this.selectText = selectText;

    this.refreshLayout = refreshLayout;

    this.priceLayout = priceLayout;

    this.infoText = infoText;

    this.titleText = titleText;

    this.titleLayout = titleLayout;

  }

  public abstract void setClickHandler(@Nullable ShoppingCartActivity.ClickHandler clickHandler);

}
