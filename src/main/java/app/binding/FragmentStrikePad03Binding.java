/*
 * Abstract binding base that holds two RecyclerViews, a LinearLayout and two TextViews as final
 * references set once in the constructor. It declares no variables or setters, so a subclass has
 * nothing to bind beyond these views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStrikePad03Binding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerFirst;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final RecyclerView recyclerSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    /**
     * The parameter order fixes which bindings slot a subclass must pass for each view.
     */
    public FragmentStrikePad03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerFirst
        , LinearLayout layoutFirst
        , RecyclerView recyclerSecond
        , TextView textFirst
        , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerFirst = recyclerFirst;
        this.layoutFirst = layoutFirst;
        this.recyclerSecond = recyclerSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
