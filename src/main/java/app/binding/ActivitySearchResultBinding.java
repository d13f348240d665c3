/*
 * Declares the thirteen view fields and the presenter slot for a search-results screen, and
 * ActivitySearchResultBindingImpl fills them in. The constructor stores each view in a final
 * field, so the view references never change after construction. The presenter stays mutable and
 * is set through setPresenter; the implementing class also schedules a rebind there.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.search.SearchResultActivity;
import taldedor.qiui.com.view.MyViewPager;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {

    public final TextView textCancel;

    public final ConstraintLayout layoutResults;

    public final TextView textTitle;

    public final TextView textTabTwo;

    public final EditText inputSearch;

    public final LinearLayout layoutFilter;

    public final TextView textSort;

    public final ImageView imageClear;

    public final TextView textTabThree;

    public final TextView textTabOne;

    public final MyViewPager viewPager;

    public final ConstraintLayout layoutSearch;

    public final TextView textHint;
    /**
     * Not final: the implementation reads it at each click, and while it is null those clicks do
     * nothing.
     */
    public SearchResultActivity.SearchResultClickHandler presenter;

    /**
     * The argument order differs from the field order. Each argument goes to the field of the same
     * name, and nine of them share the TextView type, so a swapped argument would still compile.
     */
    public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle, TextView textHint, LinearLayout layoutFilter
        , ConstraintLayout layoutSearch, TextView textCancel, TextView textSort
        , EditText inputSearch, ImageView imageClear, TextView textTabOne, TextView textTabTwo
        , TextView textTabThree, ConstraintLayout layoutResults, MyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textHint = textHint;
        this.layoutFilter = layoutFilter;
        this.layoutSearch = layoutSearch;
        this.textCancel = textCancel;
        this.textSort = textSort;
        this.inputSearch = inputSearch;
        this.imageClear = imageClear;
        this.textTabOne = textTabOne;
        this.textTabTwo = textTabTwo;
        this.textTabThree = textTabThree;
        this.layoutResults = layoutResults;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the presenter, sets dirty bit 0x1, notifies variable id 11 and
     * requests a rebind.
     */
    public abstract void setPresenter(SearchResultActivity.SearchResultClickHandler presenter);
}
