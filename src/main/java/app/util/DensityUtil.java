/*
 * Converts density-independent pixels to whole pixels using the system-wide display density.
 */
package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtil {

    public static final int dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

}
