/*
 * Base binding that holds eleven views of a layout: two icons, two linear-layout tab containers, a
 * pager, two relative-layout panels and four labels. The constructor passes the component, root
 * and local field count to ViewDataBinding and then stores each view in its field. It declares no
 * variables, so subclasses only supply the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.MyViewPager;

public abstract class FgLongRangeBinding extends ViewDataBinding {
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final LinearLayout tabContainerOne;
  public final LinearLayout tabContainerTwo;
  public final MyViewPager pager;
  public final RelativeLayout panelOne;
  public final RelativeLayout panelTwo;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final TextView labelFour;
  /**
   * Several parameters share a type, so a subclass must pass the views in exactly this order; the
   * compiler cannot catch two swapped labels or panels.
   */
  public FgLongRangeBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                             ImageView iconOne, ImageView iconTwo, LinearLayout tabContainerOne,
                             LinearLayout tabContainerTwo, MyViewPager pager,
                             RelativeLayout panelOne, RelativeLayout panelTwo, TextView labelOne,
                             TextView labelTwo, TextView labelThree, TextView labelFour) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.tabContainerOne = tabContainerOne;
    this.tabContainerTwo = tabContainerTwo;
    this.pager = pager;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

}
