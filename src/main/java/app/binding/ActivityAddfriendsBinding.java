/*
 * Declares the add-friends screen binding: the list, search field, refresh layout and title bar
 * views, filled once from the constructor. It also holds the presenter variable, whose setter
 * ActivityAddfriendsBindingImpl implements.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.chat.AddFriendsActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddfriendsBinding extends ViewDataBinding {

  public final RecyclerView listView;

  public final EditText searchInput;

  public final SmartRefreshLayout refreshLayout;

  public final TitlebarView titlebar;

  /**
   * Receives the three clicks routed by the subclass's onClick; while null those clicks do
   * nothing.
   */
  public AddFriendsActivity.SearchHandler mPresenter;

  public ActivityAddfriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, EditText searchInput, SmartRefreshLayout refreshLayout,
      TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  public abstract void setPresenter(AddFriendsActivity.SearchHandler presenter);

}
