package widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the ads-removed flag and the launch count. Callers may also open the file
 * themselves through context, prefsName and prefsMode, keeping preferences and editor here.
 */
public final class LifecycleHelper {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public final String prefsName = "AllahNamesPrefs";
    public final int prefsMode = Context.MODE_PRIVATE;

    public final SharedPreferences open(Context activity) {
        context = activity;
        preferences = activity.getSharedPreferences(prefsName, prefsMode);
        return preferences;
    }

    public final void setAdsRemoved(Context activity, boolean removed) {
        open(activity).edit().putBoolean("adsRemoved", removed).apply();
    }

    /** Counts one start of the app; the review prompt waits for three. */
    public final void countLaunch(Context activity) {
        open(activity).edit().putInt("launchCount", getLaunchCount(activity) + 1).apply();
    }

    public final int getLaunchCount(Context activity) {
        return open(activity).getInt("launchCount", 0);
    }
}
