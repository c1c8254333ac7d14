// Stand-in for Firebase Analytics' log source: its logger has one channel per level. Warnings and
// errors also have a channel for the measurement service's own messages (tag + "-SVC") and one for
// messages about partial results (tag + "-Local").
package analytics;

import android.util.Log;

public final class LogSource {
    public static final class Logger {
        public final LogChannel verbose;
        public final LogChannel debug;
        public final LogChannel info;
        public final LogChannel warning;
        public final LogChannel warningFlagged;
        public final LogChannel warningPartial;
        public final LogChannel error;
        public final LogChannel errorFlagged;
        public final LogChannel errorPartial;

        Logger(String tag) {
            verbose = new LogChannel(Log.VERBOSE, tag);
            debug = new LogChannel(Log.DEBUG, tag);
            info = new LogChannel(Log.INFO, tag);
            warning = new LogChannel(Log.WARN, tag);
            warningFlagged = new LogChannel(Log.WARN, tag + "-SVC");
            warningPartial = new LogChannel(Log.WARN, tag + "-Local");
            error = new LogChannel(Log.ERROR, tag);
            errorFlagged = new LogChannel(Log.ERROR, tag + "-SVC");
            errorPartial = new LogChannel(Log.ERROR, tag + "-Local");
        }
    }

    private final Logger logger;

    public LogSource(String tag) {
        logger = new Logger(tag);
    }

    public Logger logger() {
        return logger;
    }
}
