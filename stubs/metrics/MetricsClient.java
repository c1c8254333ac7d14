// Stand-in for the Mobile Ads SDK's metrics client: timings are kept until they would be sent.
package metrics;

import java.util.ArrayList;
import java.util.List;

public final class MetricsClient {
    public static final class Recorder {
        public final List<String> records = new ArrayList<>();

        public synchronized void recordDuration(int type, long millis) {
            records.add(type + ":" + millis);
        }

        public synchronized void recordEvent(int type, long millis, String errorCode, Throwable error, String label) {
            records.add(type + ":" + millis + ":" + label + (errorCode == null ? "" : ":" + errorCode + ":" + error));
        }
    }

    public final Recorder recorder = new Recorder();
}
