/*
 * Abstract binding base that holds four TextViews, a RangeSeekBar and a RingProgressBar as final
 * view references, plus a mutable GameModeHandler that subclasses must store through setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.StrikePadFragment;
import taldedor.qiui.com.view.RingProgressBar;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

public abstract class FragmentStrikePad01Binding extends ViewDataBinding {
  public final TextView countText;

  public final TextView historyRemind;

  public final TextView levelText;

  public final TextView volumeText;

  public final RangeSeekBar rangeSeekBar;

  public final RingProgressBar levelProgress;

  /**
   * Not final, because it is set after construction through setHandler; it stays null until then.
   */
  public StrikePadFragment.GameModeHandler mHandler;

  public FragmentStrikePad01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView historyRemind, TextView levelText, TextView volumeText,
      RangeSeekBar rangeSeekBar, RingProgressBar levelProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.historyRemind = historyRemind;
    this.levelText = levelText;
    this.volumeText = volumeText;
    this.rangeSeekBar = rangeSeekBar;
    this.levelProgress = levelProgress;
  }

  public abstract void setHandler(StrikePadFragment.GameModeHandler handler);
}
