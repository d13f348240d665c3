/*
 * Holds the fifteen views of a registration step where the user picks from three groups of choice
 * buttons, plus the presenter that handles their clicks. The subclass maps the layout into an
 * array, passes the views here in a fixed order, then attaches listeners and routes each click to
 * mpresenter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.register.RegisterNewActivity03;

/**
 * Views of the layout that ActivityRegisterNew03BindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityRegisterNew03Binding extends androidx.databinding.ViewDataBinding {
    /**
     * These are the attribute choices. In the subclass attributeButton1 carries source 11, which
     * calls onAttributeSelected(0).
     */
    public final android.widget.TextView attributeButton1;
    public final android.widget.TextView attributeButton2;
    public final android.widget.TextView attributeButton3;
    public final android.widget.TextView attributeButton4;
    public final android.widget.TextView attributeButton5;
    /**
     * This is the only view here that gets no click listener, and the subclass finds it by id in
     * slot 17.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * In the subclass, sexButton1 to sexButton5 call onSexSelected with indexes 0 to 4.
     */
    public final android.widget.TextView sexButton1;
    public final android.widget.TextView sexButton2;
    public final android.widget.TextView sexButton3;
    public final android.widget.TextView sexButton4;
    public final android.widget.TextView sexButton5;
    public final android.widget.TextView sexOrientationButton1;
    public final android.widget.TextView sexOrientationButton2;
    public final android.widget.TextView sexOrientationButton3;
    public final android.widget.TextView sexOrientationButton4;
    /**
     * This stays null until setPresenter runs. Clicks read it when they happen, so while it is
     * null they do nothing.
     */
    public RegisterNewActivity03.ClickHandler mpresenter;

    /**
     * Each view is stored as passed, and the subclass casts each one from a fixed slot of the
     * mapped array.
     */
    public ActivityRegisterNew03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView attributeButton1
        , android.widget.TextView attributeButton2
        , android.widget.TextView attributeButton3
        , android.widget.TextView attributeButton4
        , android.widget.TextView attributeButton5
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView sexButton1
        , android.widget.TextView sexButton2
        , android.widget.TextView sexButton3
        , android.widget.TextView sexButton4
        , android.widget.TextView sexButton5
        , android.widget.TextView sexOrientationButton1
        , android.widget.TextView sexOrientationButton2
        , android.widget.TextView sexOrientationButton3
        , android.widget.TextView sexOrientationButton4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributeButton1 = attributeButton1;
        this.attributeButton2 = attributeButton2;
        this.attributeButton3 = attributeButton3;
        this.attributeButton4 = attributeButton4;
        this.attributeButton5 = attributeButton5;
        this.scrollView = scrollView;
        this.sexButton1 = sexButton1;
        this.sexButton2 = sexButton2;
        this.sexButton3 = sexButton3;
        this.sexButton4 = sexButton4;
        this.sexButton5 = sexButton5;
        this.sexOrientationButton1 = sexOrientationButton1;
        this.sexOrientationButton2 = sexOrientationButton2;
        this.sexOrientationButton3 = sexOrientationButton3;
        this.sexOrientationButton4 = sexOrientationButton4;
    }

    /**
     * The subclass stores the presenter and requests a rebind, and it does not need to attach the
     * listeners again for a new presenter.
     */
    public abstract void setPresenter(RegisterNewActivity03.ClickHandler Presenter);
}
