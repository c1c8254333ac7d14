// Stand-in for Firebase In-App Messaging's display callbacks and metrics logger; the events it
// would send are kept in order in events.
package inappmetrics;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import inappcore.ExecutorHolder;
import inappcore.FeatureSwitch;
import inappmodel.DisplayCallbacks;
import inappmodel.InteractionType;

public final class MessageCallbacks implements DisplayCallbacks {
    public final FeatureSwitch featureSwitch;
    public final ExecutorHolder executors;
    // True once the message's impression is logged
    public boolean prepared;
    public final ArrayList<String> events = new ArrayList<>();

    public MessageCallbacks(FeatureSwitch featureSwitch, ExecutorHolder executors) {
        this.featureSwitch = featureSwitch;
        this.executors = executors;
    }

    public void recordEvent(InteractionType type) {
        recordEvent(type, null);
    }

    public synchronized void recordEvent(InteractionType type, String actionUrl) {
        events.add(actionUrl == null ? type.name() : type + " " + actionUrl);
    }

    // A click means the message was seen, so its impression is logged first if it was not yet
    public void prepare() {
        prepared = true;
        recordEvent(InteractionType.IMPRESSION);
    }

    public void reportSkipped(String what) {
        Log.d("FIAM.Headless", "Automatic data collection is disabled, not recording: " + what);
    }

    public static void runOn(Runnable operation, Executor executor) {
        executor.execute(operation);
    }
}
