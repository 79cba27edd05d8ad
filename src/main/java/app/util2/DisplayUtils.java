/*
 * Converts density-independent and scale-independent units to pixels using the display metrics of
 * the given resources.
 */
package app.util2;

import android.content.res.Resources;

public class DisplayUtils {
    public static float dpToPx(Resources resources, float dp) {
        // The 0.5 offset makes a later truncating int cast round to nearest. For example, 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0.
        return (dp * resources.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        // No rounding offset is applied here, unlike dpToPx.
        return resources.getDisplayMetrics().scaledDensity * sp;
    }
}
