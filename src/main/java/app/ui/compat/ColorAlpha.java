/*
 * Holds the alpha component taken from a fixed ARGB color as a shared constant.
 */
package app.ui.compat;

import android.graphics.Color;

public abstract class ColorAlpha {
    public static final int disabledAlpha = Color.alpha(-1728053248);
}
