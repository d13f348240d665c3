package ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Paints a TextView's text with a left-to-right gradient between two colour resources.
 */
public class ViewColorUtil {

    public static void applyColors(TextView textView, int startColorRes, int endColorRes) {
        final int startColor = ContextCompat.getColor(textView.getContext(), startColorRes);
        final int endColor = ContextCompat.getColor(textView.getContext(), endColorRes);
        // The text width is known once the view is laid out; until then the plain start colour shows.
        textView.setTextColor(startColor);
        textView.post(() -> {
            float width = textView.getPaint().measureText(textView.getText().toString());
            if (width <= 0) {
                return;
            }
            textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
            textView.invalidate();
        });
    }
}
