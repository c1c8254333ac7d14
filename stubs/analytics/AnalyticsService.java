// Stand-in for Firebase Analytics' measurement service: its clock, preferences, configuration and
// worker, as the deep-link kinds of DynamicDelegate read them.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

public final class AnalyticsService {
    // Configuration fetched for the app, kept in the measurement preferences.
    public static final class Config {
        final SharedPreferences store;

        Config(SharedPreferences store) {
            this.store = store;
        }

        public long getLong(String appId, ConfigKeys key) {
            return store.getLong(appId == null ? key.name : appId + ":" + key.name, key.defaultValue);
        }
    }

    // Times are read from System.currentTimeMillis().
    public final Object clock = System.class;
    public final AnalyticsPrefs prefs;
    public final Config config;
    public final WorkerThread worker;

    public AnalyticsService(Context context, Looper workerLooper) {
        prefs = new AnalyticsPrefs(context);
        config = new Config(prefs.store);
        worker = new WorkerThread(workerLooper);
    }

    public static void checkPrefs(AnalyticsPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkWorker(WorkerThread worker) {
        if (worker == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Collection is on unless the app turned it off.
    public boolean isDisabled() {
        return !prefs.store.getBoolean("measurement_enabled", true);
    }
}
