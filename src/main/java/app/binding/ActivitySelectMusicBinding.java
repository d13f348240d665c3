/*
 * Declares the tab, search, confirm and title bar views and a MusicSelectListener slot for a
 * music-selection screen. The constructor stores eight views in final fields in argument order.
 * setListener is abstract; the implementing class stores the listener and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.strikepad.SelectMusicActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySelectMusicBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView tabTextFirst;
    public final android.widget.TextView tabTextSecond;
    public final android.widget.TextView tabTextThird;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.EditText searchField;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView confirmText;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    /**
     * Not final: the implementation reads it at each click and skips the call when it is null.
     */
    public SelectMusicActivity.MusicSelectListener mListener;
    /**
     * The argument order matches the field order; the implementation fills these from slots 3, 4,
     * 5, 10, 9, 6, 7 and 8.
     */
    public ActivitySelectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tabTextFirst, TextView tabTextSecond, TextView tabTextThird, ViewPager viewPager
        , EditText searchField, TextView cancelText, TextView confirmText, TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTextFirst = tabTextFirst;
        this.tabTextSecond = tabTextSecond;
        this.tabTextThird = tabTextThird;
        this.viewPager = viewPager;
        this.searchField = searchField;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titlebar = titlebar;
    }
    public abstract void setListener(SelectMusicActivity.MusicSelectListener listener);
}
