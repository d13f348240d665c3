package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.community.MakeFriendScreenActivity;

/**
 * Views of the layout that MakeFriendScreenBinding2 binds, in the order its constructor receives them.
 */
public abstract class MakeFriendScreenBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView firstTabOne;
    public final android.widget.TextView firstTabTwo;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar ageSlider;
    public final android.widget.TextView firstTabThree;
    public final android.widget.TextView firstTabFour;
    public final android.widget.TextView sexCannot;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView8;
    public final android.widget.ImageView imageView1;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar heightSlider;
    public final android.widget.TextView firstTabFive;
    public final android.widget.TextView thirdTabOne;
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout linearLayout1;
    public final androidx.core.widget.NestedScrollView nestedScrollView1;
    public final android.widget.TextView thirdTabTwo;
    public final android.widget.TextView thirdTabThree;
    public final android.widget.TextView mboundView9;
    public final android.widget.TextView mboundView10;
    public final android.widget.TextView mboundView11;
    public final android.widget.TextView mboundView12;
    public final android.widget.TextView txtCareer;
    public final android.widget.TextView txtChildfreeNecessary;
    public final android.widget.TextView savePreferences;
    public final android.widget.TextView thirdTabFour;
    public final android.widget.TextView secondTabOne;
    public MakeFriendScreenActivity.ScreenActionHandler mCallback;

    public MakeFriendScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstTabOne
        , android.widget.TextView firstTabTwo
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar ageSlider
        , android.widget.TextView firstTabThree
        , android.widget.TextView firstTabFour
        , android.widget.TextView sexCannot
        , android.widget.TextView mboundView5
        , android.widget.TextView mboundView6
        , android.widget.TextView mboundView7
        , android.widget.TextView mboundView8
        , android.widget.ImageView imageView1
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar heightSlider
        , android.widget.TextView firstTabFive
        , android.widget.TextView thirdTabOne
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout1
        , androidx.core.widget.NestedScrollView nestedScrollView1
        , android.widget.TextView thirdTabTwo
        , android.widget.TextView thirdTabThree
        , android.widget.TextView mboundView9
        , android.widget.TextView mboundView10
        , android.widget.TextView mboundView11
        , android.widget.TextView mboundView12
        , android.widget.TextView txtCareer
        , android.widget.TextView txtChildfreeNecessary
        , android.widget.TextView savePreferences
        , android.widget.TextView thirdTabFour
        , android.widget.TextView secondTabOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTabOne = firstTabOne;
        this.firstTabTwo = firstTabTwo;
        this.ageSlider = ageSlider;
        this.firstTabThree = firstTabThree;
        this.firstTabFour = firstTabFour;
        this.sexCannot = sexCannot;
        this.mboundView5 = mboundView5;
        this.mboundView6 = mboundView6;
        this.mboundView7 = mboundView7;
        this.mboundView8 = mboundView8;
        this.imageView1 = imageView1;
        this.heightSlider = heightSlider;
        this.firstTabFive = firstTabFive;
        this.thirdTabOne = thirdTabOne;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.nestedScrollView1 = nestedScrollView1;
        this.thirdTabTwo = thirdTabTwo;
        this.thirdTabThree = thirdTabThree;
        this.mboundView9 = mboundView9;
        this.mboundView10 = mboundView10;
        this.mboundView11 = mboundView11;
        this.mboundView12 = mboundView12;
        this.txtCareer = txtCareer;
        this.txtChildfreeNecessary = txtChildfreeNecessary;
        this.savePreferences = savePreferences;
        this.thirdTabFour = thirdTabFour;
        this.secondTabOne = secondTabOne;
    }

    public abstract void setCallback(MakeFriendScreenActivity.ScreenActionHandler Callback);
}
