/*
 * Declares the view fields of a page with a header layout, title text, list, scroll view, footer
 * layout and refresh container, and no variables or setters. The constructor passes the binding
 * setup to ViewDataBinding and stores each view as given, so the fields stay fixed for the
 * binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgAddressSelectBinding extends ViewDataBinding {

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final RecyclerView listView;

  public final NestedScrollView scrollView;

  public final LinearLayout footerLayout;

  public final SmartRefreshLayout refreshLayout;

  public FgAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, RecyclerView listView,
      NestedScrollView scrollView, LinearLayout footerLayout, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.listView = listView;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
  }

}
