package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.register.RegisterNewActivity03;

/**
 * Views of the layout that RegisterNewActivityBinding binds, in the order its constructor receives them.
 */
public abstract class RegisterNewActivityBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView textStep11;
    public final android.widget.TextView textStep12;
    public final android.widget.TextView textStep13;
    public final android.widget.TextView textStep14;
    public final android.widget.TextView textStep15;
    public final androidx.core.widget.NestedScrollView nestedScrollView1;
    public final android.widget.TextView textStep2;
    public final android.widget.TextView textStep3;
    public final android.widget.TextView textStep4;
    public final android.widget.TextView textStep5;
    public final android.widget.TextView textStep6;
    public final android.widget.TextView textStep7;
    public final android.widget.TextView textStep8;
    public final android.widget.TextView textStep9;
    public final android.widget.TextView textStep10;
    public RegisterNewActivity03.ClickHandler mpresenter;

    public RegisterNewActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textStep11
        , android.widget.TextView textStep12
        , android.widget.TextView textStep13
        , android.widget.TextView textStep14
        , android.widget.TextView textStep15
        , androidx.core.widget.NestedScrollView nestedScrollView1
        , android.widget.TextView textStep2
        , android.widget.TextView textStep3
        , android.widget.TextView textStep4
        , android.widget.TextView textStep5
        , android.widget.TextView textStep6
        , android.widget.TextView textStep7
        , android.widget.TextView textStep8
        , android.widget.TextView textStep9
        , android.widget.TextView textStep10
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textStep11 = textStep11;
        this.textStep12 = textStep12;
        this.textStep13 = textStep13;
        this.textStep14 = textStep14;
        this.textStep15 = textStep15;
        this.nestedScrollView1 = nestedScrollView1;
        this.textStep2 = textStep2;
        this.textStep3 = textStep3;
        this.textStep4 = textStep4;
        this.textStep5 = textStep5;
        this.textStep6 = textStep6;
        this.textStep7 = textStep7;
        this.textStep8 = textStep8;
        this.textStep9 = textStep9;
        this.textStep10 = textStep10;
    }

    public abstract void setPresenter(RegisterNewActivity03.ClickHandler Presenter);
}
