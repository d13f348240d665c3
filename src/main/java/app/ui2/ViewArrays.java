/*
 * Static helpers that pack two to nine views or drawables into a new typed array. Each method
 * returns a fresh array whose length equals its parameter count and whose element order follows
 * the argument order. Arguments are stored as given, nulls included, so callers that loop over the
 * result must allow for empty slots.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldedor.qiui.com.view.SlideButton;

public class ViewArrays {
    // View
    public static View[] viewArray2(View v1, View v2) {
        // Index 0 holds v1 and index 1 holds v2.
        return new View[]{v1, v2};
    }

    public static View[] viewArray3(View v1, View v2, View v3) {
        // A new array is built on each call, so changing one result does not touch another.
        return new View[]{v1, v2, v3};
    }

    public static View[] viewArray4(View v1, View v2, View v3, View v4) {
        // Arguments are not checked, so a null view stays null at its index.
        return new View[]{v1, v2, v3, v4};
    }

    // EditText
    public static EditText[] editTextArray2(EditText v1, EditText v2) {
        // Two EditText slots, typed so callers can use text methods without casting.
        return new EditText[]{v1, v2};
    }

    public static EditText[] editTextArray4(EditText v1, EditText v2, EditText v3, EditText v4) {
        // Index i holds argument v(i+1).
        return new EditText[]{v1, v2, v3, v4};
    }

    // ImageView
    public static ImageView[] imageViewArray2(ImageView v1, ImageView v2) {
        // Fixed length two; the length cannot grow after creation.
        return new ImageView[]{v1, v2};
    }

    public static ImageView[] imageViewArray3(ImageView v1, ImageView v2, ImageView v3) {
        return new ImageView[]{v1, v2, v3};
    }

    public static ImageView[] imageViewArray4(ImageView v1, ImageView v2, ImageView v3, ImageView v4) {
        // Elements keep argument order, so index 3 is v4.
        return new ImageView[]{v1, v2, v3, v4};
    }

    public static ImageView[] imageViewArray5(ImageView v1, ImageView v2, ImageView v3, ImageView v4, ImageView v5) {
        // Same element-order rule; five slots, indexes 0 to 4.
        return new ImageView[]{v1, v2, v3, v4, v5};
    }

    public static ImageView[] imageViewArray9(ImageView v1, ImageView v2, ImageView v3, ImageView v4, ImageView v5,
                                              ImageView v6, ImageView v7, ImageView v8, ImageView v9) {
        // Nine slots, indexes 0 to 8, in argument order.
        return new ImageView[]{v1, v2, v3, v4, v5, v6, v7, v8, v9};
    }

    // LinearLayout
    public static LinearLayout[] linearLayoutArray4(LinearLayout v1, LinearLayout v2, LinearLayout v3, LinearLayout v4) {
        // Four LinearLayout slots, typed for layout-specific calls.
        return new LinearLayout[]{v1, v2, v3, v4};
    }

    // TextView
    public static TextView[] textViewArray2(TextView v1, TextView v2) {
        // TextView pair; a null argument is kept as is.
        return new TextView[]{v1, v2};
    }

    public static TextView[] textViewArray3(TextView v1, TextView v2, TextView v3) {
        return new TextView[]{v1, v2, v3};
    }

    public static TextView[] textViewArray4(TextView v1, TextView v2, TextView v3, TextView v4) {
        // Element order follows the arguments.
        return new TextView[]{v1, v2, v3, v4};
    }

    public static TextView[] textViewArray5(TextView v1, TextView v2, TextView v3, TextView v4, TextView v5) {
        // Five slots in argument order.
        return new TextView[]{v1, v2, v3, v4, v5};
    }

    public static TextView[] textViewArray8(TextView v1, TextView v2, TextView v3, TextView v4,
                                            TextView v5, TextView v6, TextView v7, TextView v8) {
        // Eight slots, indexes 0 to 7, in argument order.
        return new TextView[]{v1, v2, v3, v4, v5, v6, v7, v8};
    }

    // SlideButton
    public static SlideButton[] slideButtonArray4(SlideButton v1, SlideButton v2, SlideButton v3, SlideButton v4) {
        // Four SlideButton slots in argument order.
        return new SlideButton[]{v1, v2, v3, v4};
    }

    // Drawable
    public static Drawable[] drawableArray4(Drawable v1, Drawable v2, Drawable v3, Drawable v4) {
        // Drawables, not views; four slots in argument order.
        return new Drawable[]{v1, v2, v3, v4};
    }
}
