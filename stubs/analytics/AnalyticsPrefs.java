// Stand-in for Firebase Analytics' measurement preferences (the deep-link entries).
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnalyticsPrefs {
    public static final class Pref {
        final SharedPreferences store;
        final String key;

        Pref(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public long get() {
            return store.getLong(key, 0L);
        }

        public void set(long value) {
            store.edit().putLong(key, value).apply();
        }

        public void set(String value) {
            store.edit().putString(key, value).apply();
        }
    }

    public final SharedPreferences store;
    public final Pref deepLinkTime;
    public final Pref deepLinkUrl;

    public AnalyticsPrefs(Context context) {
        store = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        deepLinkTime = new Pref(store, "deeplink.time");
        deepLinkUrl = new Pref(store, "deeplink.url");
    }
}
