package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.StrikePadFragment;
import taldedor.qiui.com.view.RingProgressBar;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

/**
 * Views for the strike pad screen: four hint and reminder TextViews, a RangeSeekBar and a
 * RingProgressBar, plus that screen's click handler.
 */
public abstract class RangeSeekBinding extends ViewDataBinding {
  public final TextView hintText;

  public final TextView historyRemind;

  public final TextView mostRecentRemind;

  public final TextView remindNoerror;

  public final RangeSeekBar rangeSeekBar;

  public final RingProgressBar ringProgressBar;

  public StrikePadFragment.GameModeHandler mHandler;

  /**
   * The four TextView arguments come first and share a type, so their order must match the caller.
   */
  public RangeSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, TextView historyRemind, TextView mostRecentRemind, TextView remindNoerror,
      RangeSeekBar rangeSeekBar, RingProgressBar ringProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.historyRemind = historyRemind;
    this.mostRecentRemind = mostRecentRemind;
    this.remindNoerror = remindNoerror;
    this.rangeSeekBar = rangeSeekBar;
    this.ringProgressBar = ringProgressBar;
  }

  public abstract void setHandler(StrikePadFragment.GameModeHandler handler);
}
