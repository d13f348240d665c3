/*
 * Holds the views of the game-mode layout and the presenter that its clicks go to. The subclass
 * fills the views once through this constructor and stores the presenter through setPresenter. Its
 * click handling reads mPresenter on every click, so the presenter can change after the listeners
 * are attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivitySpGameModeBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivitySpGameModeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass fills textView1 to textView6 from binding slots 5, 6, 8, 9, 4 and 7, so the
     * number in a field's name does not follow slot order.
     */
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    /**
     * Null until setPresenter runs. The subclass copies it into a local on each click and skips
     * the call when it is null.
     */
    public taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity.GameModeListener mPresenter;

    public ActivitySpGameModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , taldedor.qiui.com.view.TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.titlebar = titlebar;
    }

    /**
     * The subclass stores the presenter, sets dirty bit 0x1, calls notifyPropertyChanged(11) and
     * requests a rebind. setVariable with id 11 also ends up here.
     */
    public abstract void setPresenter(taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity.GameModeListener Presenter);
}
