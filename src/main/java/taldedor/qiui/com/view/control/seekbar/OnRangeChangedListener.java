package taldedor.qiui.com.view.control.seekbar;

/**
 * Told of every change of a RangeSeekBar's values, and when a drag of one of its thumbs starts and
 * ends.
 */
public interface OnRangeChangedListener {

    /** isFromUser is false when the code set the values. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
