/*
 * Base binding for a list screen with a search field, a recycler view, a progress bar, an
 * empty-state layout, two refresh layouts, and several icons, texts and linear layouts. The
 * constructor hands the component, root and local field count to ViewDataBinding and stores the
 * eighteen views. eventHandler is the only non-final field, and it is set through the abstract
 * setEventHandler that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.message.FriendListFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgMailListBinding extends ViewDataBinding {

    /**
     * Starts null because the constructor never assigns it; whether setEventHandler stores its
     * argument here depends on the subclass.
     */
    public FriendListFragment.FriendsClickHandler eventHandler;

    public final ImageView iconOne;

    public final TextView textOne;

    public final ImageView iconTwo;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final LinearLayout layoutThree;

    public final TextView textTwo;

    public final LinearLayout layoutFour;

    public final EditText searchInput;

    public final RecyclerView recyclerView;

    public final TextView textThree;

    public final TextView textFour;

    public final ProgressBar progressBar;

    public final RelativeLayout emptyLayout;

    public final SmartRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeLayout;

    public final TextView textFive;

    public final ImageView iconThree;

    /**
     * The compiler cannot tell apart parameters of the same type, here five TextViews, four
     * LinearLayouts and three ImageViews, so a subclass must pass the views in exactly this order
     * or fields receive the wrong views.
     */
    public FgMailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView iconOne,
                                   TextView textOne,
                                   ImageView iconTwo,
                                   LinearLayout layoutOne,
                                   LinearLayout layoutTwo,
                                   LinearLayout layoutThree,
                                   TextView textTwo,
                                   LinearLayout layoutFour,
                                   EditText searchInput,
                                   RecyclerView recyclerView,
                                   TextView textThree,
                                   TextView textFour,
                                   ProgressBar progressBar,
                                   RelativeLayout emptyLayout,
                                   SmartRefreshLayout refreshLayout,
                                   SwipeRefreshLayout swipeLayout,
                                   TextView textFive,
                                   ImageView iconThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.iconTwo = iconTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textTwo = textTwo;
        this.layoutFour = layoutFour;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.textThree = textThree;
        this.textFour = textFour;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.swipeLayout = swipeLayout;
        this.textFive = textFive;
        this.iconThree = iconThree;
    }

    /**
     * Declared on the base type so callers holding only this class can supply the handler without
     * knowing the concrete subclass.
     */
    public abstract void setEventHandler(FriendListFragment.FriendsClickHandler eventHandler);

}
