package scroll;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Caps a scroll view that has just been filled: once laid out, a view taller than maxHeightDp dp
 * is given that height, so its content scrolls inside it; a shorter one keeps wrapping it.
 */
public class ScrollHelper {

    public static void scrollTo(Activity activity, NestedScrollView scrollView, int maxHeightDp) {
        final int maxHeight = (int) (maxHeightDp * activity.getResources().getDisplayMetrics().density);
        scrollView.post(() -> {
            View content = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : null;
            int contentHeight = content != null ? content.getMeasuredHeight() : scrollView.getMeasuredHeight();
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            if (params == null) {
                return;
            }
            params.height = contentHeight > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(params);
        });
    }
}
