/*
 * Declares the typed view fields and the handler slot for the network screen binding. Subclasses
 * receive recyclerView and titlebar through the constructor and must implement setHandler to store
 * mHandler, which the implementation reads when the label is clicked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3NetworkActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGen3NetworkBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TitlebarView titlebar;

  public Gen3NetworkActivity.BuyClickListener mHandler;

  public ActivityGen3NetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
  }

  public abstract void setHandler(@Nullable Gen3NetworkActivity.BuyClickListener handler);
}
