// Stand-in for Firebase Analytics' log channel: writes a message and its arguments to logcat.
package analytics;

import android.util.Log;

public final class LogChannel {
    public final int priority;
    public final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void print(String message) {
        Log.println(priority, tag, message);
    }

    public void printArg(Object arg, String message) {
        print(message + ": " + arg);
    }

    public void printArgPair(Object first, String message, Object second) {
        print(message + ": " + first + ", " + second);
    }

    public void printArgTriple(Object first, String message, Object second, Object third) {
        print(message + ": " + first + ", " + second + ", " + third);
    }
}
