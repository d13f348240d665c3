/*
 * Abstract base for a message list binding. It holds eleven views, among them a search EditText, a
 * RecyclerView, a ProgressBar, a SmartRefreshLayout and a SwipeRefreshLayout, plus a
 * MessageListFragment.MessageClickHandler field. The constructor only stores the views it is
 * given; a subclass supplies them and implements setListener.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.message.MessageListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgNewsList01Binding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView emptyText2;
    @NonNull
    public final TextView fastDeviceTextView;
    @NonNull
    public final TextView fastDeviceTextView2;
    /**
     * Typed as a LinearLayout despite its name, so it cannot be used as a TextView.
     */
    @NonNull
    public final LinearLayout fastDeviceTextView3;
    @NonNull
    public final TextView fastDeviceTextView4;
    @NonNull
    public final EditText inputSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar searchRecyclerProgress;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefUsers;
    /**
     * Unlike the views, this field is neither final nor annotated, and the constructor leaves it
     * null.
     */
    public MessageListFragment.MessageClickHandler Listener;
    public FgNewsList01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText
        , TextView emptyText2
        , TextView fastDeviceTextView
        , TextView fastDeviceTextView2
        , LinearLayout fastDeviceTextView3
        , TextView fastDeviceTextView4
        , EditText inputSearch
        , RecyclerView recyclerView
        , ProgressBar searchRecyclerProgress
        , SmartRefreshLayout smartRefreshLayout
        , SwipeRefreshLayout swipeRefUsers
        ) {
        // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.emptyText2 = emptyText2;
        this.fastDeviceTextView = fastDeviceTextView;
        this.fastDeviceTextView2 = fastDeviceTextView2;
        this.fastDeviceTextView3 = fastDeviceTextView3;
        this.fastDeviceTextView4 = fastDeviceTextView4;
        this.inputSearch = inputSearch;
        this.recyclerView = recyclerView;
        this.searchRecyclerProgress = searchRecyclerProgress;
        this.smartRefreshLayout = smartRefreshLayout;
        this.swipeRefUsers = swipeRefUsers;
    }
    public abstract void setListener(@Nullable MessageListFragment.MessageClickHandler Listener);
}
