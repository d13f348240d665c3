/*
 * Abstract binding for an after-sale screen. It holds seven layout views as public final fields
 * and one handler variable, mHandler, which subclasses set through setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.personal.set.aftersale.EquipmentAfterSaleActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityEquipmentAfterSaleBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TitlebarView titleBar;

  /**
   * Public and mutable; the Impl writes it in setHandler and never reads it.
   */
  public EquipmentAfterSaleActivity.AfterSaleHandler mHandler;

  /**
   * Parameters follow field order, so a subclass must pass the views in exactly this sequence.
   */
  public ActivityEquipmentAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout headerLayout, TextView titleText,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefresh,
      TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass; setVariable routes variable id 11 here.
   */
  public abstract void setHandler(EquipmentAfterSaleActivity.AfterSaleHandler handler);
}
