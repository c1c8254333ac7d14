package theme;

import android.content.Context;

import com.as.allah.names.asmaul.husna.R;

public final class ThemeColors {
    /** The drawer's scrim: the app's night colour at 60% opacity. */
    public static int scrimColor(Context context) {
        return (context.getColor(R.color.night) & 0x00FFFFFF) | 0x99000000;
    }
}
