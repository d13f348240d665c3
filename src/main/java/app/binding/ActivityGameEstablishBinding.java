/*
 * Holds the views of a game setup screen's data binding, together with the click-handler slot its
 * listeners read. ActivityGameEstablishBindingImpl casts views out of its bindings array and
 * passes them positionally to the constructor, which stores each one in a final field after the
 * ViewDataBinding super call. The mCallback field is left unset here. The implementation's
 * setCallback writes it, and its click listeners read it only when a click arrives. Callers reach
 * the views directly through these public fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.equipment.strikepad.GameEstablishActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivityGameEstablishBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityGameEstablishBinding extends androidx.databinding.ViewDataBinding {
    public final com.github.mikephil.charting.charts.BarChart barChart;
    public final android.widget.ImageView processImage;
    public final android.widget.ImageView playButton;
    public final android.widget.TextView strengthText;
    public final android.widget.TextView timeText;
    /**
     * The level bars run from 24 down to 1, and levelBar0 comes later, after nameEdit and
     * scrollView. The implementation gives levelBar N the bindings slot 34 minus N, so levelBar24
     * gets slot 10 and levelBar1 gets slot 33. levelBar0 breaks that rule and gets slot 6.
     */
    public final android.widget.TextView levelBar24;
    public final android.widget.TextView levelBar23;
    public final android.widget.TextView levelBar22;
    public final android.widget.TextView levelBar21;
    public final android.widget.TextView levelBar20;
    public final android.widget.TextView levelBar19;
    public final android.widget.TextView levelBar18;
    public final android.widget.TextView levelBar17;
    public final android.widget.TextView levelBar16;
    public final android.widget.TextView levelBar15;
    public final android.widget.TextView levelBar14;
    public final android.widget.TextView levelBar13;
    public final android.widget.TextView levelBar12;
    public final android.widget.TextView levelBar11;
    public final android.widget.TextView levelBar10;
    public final android.widget.TextView levelBar9;
    public final android.widget.TextView levelBar8;
    public final android.widget.TextView levelBar7;
    public final android.widget.TextView levelBar6;
    public final android.widget.TextView levelBar5;
    public final android.widget.TextView levelBar4;
    public final android.widget.TextView levelBar3;
    public final android.widget.TextView levelBar2;
    public final android.widget.TextView levelBar1;
    public final android.widget.EditText nameEdit;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView levelBar0;
    public final android.widget.TextView selectMusicButton;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    /**
     * This field is not final and starts as null. When it is null at click time, the
     * implementation's onClick skips the call, so clicks before setCallback are dropped.
     */
    public GameEstablishActivity.ClickHandler mCallback;

    /**
     * The parameters are positional. Runs of adjacent TextViews share a type, so two swapped
     * arguments still compile but put the wrong view in a field without any cast failure.
     */
    public ActivityGameEstablishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
        , android.widget.ImageView processImage
        , android.widget.ImageView playButton
        , android.widget.TextView strengthText
        , android.widget.TextView timeText
        , android.widget.TextView levelBar24
        , android.widget.TextView levelBar23
        , android.widget.TextView levelBar22
        , android.widget.TextView levelBar21
        , android.widget.TextView levelBar20
        , android.widget.TextView levelBar19
        , android.widget.TextView levelBar18
        , android.widget.TextView levelBar17
        , android.widget.TextView levelBar16
        , android.widget.TextView levelBar15
        , android.widget.TextView levelBar14
        , android.widget.TextView levelBar13
        , android.widget.TextView levelBar12
        , android.widget.TextView levelBar11
        , android.widget.TextView levelBar10
        , android.widget.TextView levelBar9
        , android.widget.TextView levelBar8
        , android.widget.TextView levelBar7
        , android.widget.TextView levelBar6
        , android.widget.TextView levelBar5
        , android.widget.TextView levelBar4
        , android.widget.TextView levelBar3
        , android.widget.TextView levelBar2
        , android.widget.TextView levelBar1
        , android.widget.EditText nameEdit
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView levelBar0
        , android.widget.TextView selectMusicButton
        , taldedor.qiui.com.view.TitlebarView titleBar
    ) {
        // _localFieldCount goes to ViewDataBinding as given. The implementation passes 0, which
        // fits its onFieldChange, since that method always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.processImage = processImage;
        this.playButton = playButton;
        this.strengthText = strengthText;
        this.timeText = timeText;
        this.levelBar24 = levelBar24;
        this.levelBar23 = levelBar23;
        this.levelBar22 = levelBar22;
        this.levelBar21 = levelBar21;
        this.levelBar20 = levelBar20;
        this.levelBar19 = levelBar19;
        this.levelBar18 = levelBar18;
        this.levelBar17 = levelBar17;
        this.levelBar16 = levelBar16;
        this.levelBar15 = levelBar15;
        this.levelBar14 = levelBar14;
        this.levelBar13 = levelBar13;
        this.levelBar12 = levelBar12;
        this.levelBar11 = levelBar11;
        this.levelBar10 = levelBar10;
        this.levelBar9 = levelBar9;
        this.levelBar8 = levelBar8;
        this.levelBar7 = levelBar7;
        this.levelBar6 = levelBar6;
        this.levelBar5 = levelBar5;
        this.levelBar4 = levelBar4;
        this.levelBar3 = levelBar3;
        this.levelBar2 = levelBar2;
        this.levelBar1 = levelBar1;
        this.nameEdit = nameEdit;
        this.scrollView = scrollView;
        this.levelBar0 = levelBar0;
        this.selectMusicButton = selectMusicButton;
        this.titleBar = titleBar;
    }

    /**
     * The implementation stores the handler, raises dirty bit 0x1, notifies property 11 and
     * requests a rebind. Its listeners are attached only after a full invalidate and fetch the
     * handler on each click, so a new handler takes effect without reattaching them.
     */
    public abstract void setCallback(GameEstablishActivity.ClickHandler Callback);
}
