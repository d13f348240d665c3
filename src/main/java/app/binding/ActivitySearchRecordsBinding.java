/*
 * Declares the fourteen views of the search-history layout and the SearchRecordsClickHandler
 * variable mRecords. The constructor stores each view in a final field, in parameter order.
 * setRecords is abstract; ActivitySearchRecordsBindingImpl implements it by storing the handler in
 * mRecords and flagging a rebind, and its click listeners read mRecords when a view is tapped.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchRecordsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView clearText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final taldedor.qiui.com.util.view.TextViewFlowLayout historyFlowLayout;
    @NonNull
    public final android.widget.TextView historyTitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotRecyclerView;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.ImageView deleteImage;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.EditText keywordEdit;
    @NonNull
    public final android.widget.ImageView clearImage;
    /**
     * The implementation reads this on each click; while it is null, the four clickable views do
     * nothing.
     */
    public taldedor.qiui.com.activity.shopping.search.SearchRecordsActivity.SearchRecordsClickHandler mRecords;

    /**
     * The implementation supplies views from slots 1 to 14 out of sequence, for example
     * searchLayout from slot 6 and titleText from slot 5, so this parameter order and those slot
     * numbers must change together.
     */
    public ActivitySearchRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , android.widget.ImageView backImage
        , android.widget.TextView titleText
        , android.widget.TextView clearText
        , android.widget.TextView hintText
        , taldedor.qiui.com.util.view.TextViewFlowLayout historyFlowLayout
        , android.widget.TextView historyTitleText
        , androidx.recyclerview.widget.RecyclerView hotRecyclerView
        , android.widget.TextView emptyText
        , android.widget.ImageView deleteImage
        , android.widget.TextView searchText
        , android.widget.EditText keywordEdit
        , android.widget.ImageView clearImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchLayout = searchLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.clearText = clearText;
        this.hintText = hintText;
        this.historyFlowLayout = historyFlowLayout;
        this.historyTitleText = historyTitleText;
        this.hotRecyclerView = hotRecyclerView;
        this.emptyText = emptyText;
        this.deleteImage = deleteImage;
        this.searchText = searchText;
        this.keywordEdit = keywordEdit;
        this.clearImage = clearImage;
    }

    /**
     * Implemented by storing the handler and setting dirty bit 0x1 before requesting a rebind.
     */
    public abstract void setRecords(@Nullable taldedor.qiui.com.activity.shopping.search.SearchRecordsActivity.SearchRecordsClickHandler Records);
}
