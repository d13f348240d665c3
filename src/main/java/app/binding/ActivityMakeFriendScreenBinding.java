/*
 * Holds final references to the views of one screen layout, plus one mutable click handler that
 * the subclass reads. ActivityMakeFriendScreenBindingImpl casts slots from its mapBindings array
 * and passes them to this constructor, which stores each view once in a final field. The handler
 * is assigned later through setHandler. The subclass's onClick reads it on every click, so clicks
 * made before that call are dropped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.community.MakeFriendScreenActivity;

/**
 * Views of the layout that ActivityMakeFriendScreenBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityMakeFriendScreenBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These five views come from the id-mapped slots 26 to 30 in the subclass, and none of them
     * gets a click listener there.
     */
    public final android.widget.TextView sexMaleTopText;
    public final android.widget.TextView sexFemaleTopText;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar ageSlider;
    public final android.widget.TextView closeTopText;
    public final android.widget.TextView sexAllTopText;
    /**
     * Tagged slots 4 to 8 in the subclass. Clicks on them call onFirstTabSelected with 0 to 4, in
     * field order.
     */
    public final android.widget.TextView firstTabOne;
    public final android.widget.TextView firstTabTwo;
    public final android.widget.TextView firstTabThree;
    public final android.widget.TextView firstTabFour;
    public final android.widget.TextView firstTabFive;
    /**
     * Filled from slot 20, the view with the close id. Closing is wired through
     * clearAutoHeightComponent, not through this view.
     */
    public final android.widget.ImageView imageView1;
    /**
     * A second RangeSeekBar, from slot 25. Like ageSlider, it gets no listener in the subclass.
     */
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar heightSlider;
    public final android.widget.TextView basicInfoText;
    public final android.widget.TextView heightText;
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout linearLayout1;
    public final androidx.core.widget.NestedScrollView contentList;
    public final android.widget.TextView titleMatchText;
    public final android.widget.TextView resetText;
    /**
     * Tagged slots 9 to 13. Clicks on them call onSecondTabSelected with 0 to 4.
     */
    public final android.widget.TextView secondTabOne;
    public final android.widget.TextView secondTabTwo;
    public final android.widget.TextView secondTabThree;
    public final android.widget.TextView secondTabFour;
    public final android.widget.TextView secondTabFive;
    /**
     * Tagged slots 14 to 17. This group has only four views, so onThirdTabSelected receives 0 to
     * 3.
     */
    public final android.widget.TextView thirdTabOne;
    public final android.widget.TextView thirdTabTwo;
    public final android.widget.TextView thirdTabThree;
    public final android.widget.TextView thirdTabFour;
    /**
     * Null until setHandler or setVariable(11, ...) runs. The subclass copies it to a local on
     * each click and skips the call when it is null.
     */
    public MakeFriendScreenActivity.ScreenActionHandler mCallback;

    /**
     * Twenty-eight view parameters follow, most of them TextView, so swapping two same-typed
     * arguments compiles but binds the wrong views. The subclass passes 0 for _localFieldCount.
     */
    public ActivityMakeFriendScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView sexMaleTopText
        , android.widget.TextView sexFemaleTopText
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar ageSlider
        , android.widget.TextView closeTopText
        , android.widget.TextView sexAllTopText
        , android.widget.TextView firstTabOne
        , android.widget.TextView firstTabTwo
        , android.widget.TextView firstTabThree
        , android.widget.TextView firstTabFour
        , android.widget.TextView firstTabFive
        , android.widget.ImageView imageView1
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar heightSlider
        , android.widget.TextView basicInfoText
        , android.widget.TextView heightText
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout1
        , androidx.core.widget.NestedScrollView contentList
        , android.widget.TextView titleMatchText
        , android.widget.TextView resetText
        , android.widget.TextView secondTabOne
        , android.widget.TextView secondTabTwo
        , android.widget.TextView secondTabThree
        , android.widget.TextView secondTabFour
        , android.widget.TextView secondTabFive
        , android.widget.TextView thirdTabOne
        , android.widget.TextView thirdTabTwo
        , android.widget.TextView thirdTabThree
        , android.widget.TextView thirdTabFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sexMaleTopText = sexMaleTopText;
        this.sexFemaleTopText = sexFemaleTopText;
        this.ageSlider = ageSlider;
        this.closeTopText = closeTopText;
        this.sexAllTopText = sexAllTopText;
        this.firstTabOne = firstTabOne;
        this.firstTabTwo = firstTabTwo;
        this.firstTabThree = firstTabThree;
        this.firstTabFour = firstTabFour;
        this.firstTabFive = firstTabFive;
        this.imageView1 = imageView1;
        this.heightSlider = heightSlider;
        this.basicInfoText = basicInfoText;
        this.heightText = heightText;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.contentList = contentList;
        this.titleMatchText = titleMatchText;
        this.resetText = resetText;
        this.secondTabOne = secondTabOne;
        this.secondTabTwo = secondTabTwo;
        this.secondTabThree = secondTabThree;
        this.secondTabFour = secondTabFour;
        this.secondTabFive = secondTabFive;
        this.thirdTabOne = thirdTabOne;
        this.thirdTabTwo = thirdTabTwo;
        this.thirdTabThree = thirdTabThree;
        this.thirdTabFour = thirdTabFour;
    }

    /**
     * The subclass stores the handler, sets dirty bit 0x1, notifies property 11 and requests a
     * rebind. It does not reattach listeners, because they read the handler at click time.
     */
    public abstract void setHandler(MakeFriendScreenActivity.ScreenActionHandler Callback);
}
