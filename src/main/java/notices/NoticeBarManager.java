package notices;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Shows one NoticeBar at a time: current is on screen, next waits until current is dismissed.
 * Callers change current and next only while holding lock. Duration -2 stays until dismissed.
 */
public final class NoticeBarManager {
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static NoticeBarManager instance;
    public final Object lock = new Object();
    public NoticeRecord current;
    public NoticeRecord next;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        timedOut((NoticeRecord) message.obj);
        return true;
    });

    public static synchronized NoticeBarManager getInstance() {
        if (instance == null) {
            instance = new NoticeBarManager();
        }
        return instance;
    }

    public final boolean isCurrent(Callback callback) {
        return current != null && callback != null && current.callback.get() == callback;
    }

    public final void scheduleTimeout(NoticeRecord record) {
        if (record.duration == -2) {
            return;
        }
        // 0 and -1 are the short and long lengths, as for Snackbar.
        int millis = record.duration > 0 ? record.duration : record.duration == 0 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis);
    }

    /** Starts dismissing the record's bar; false when the bar is gone already. */
    public final boolean cancel(NoticeRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public final void showNext() {
        if (next == null) {
            return;
        }
        current = next;
        next = null;
        Callback callback = current.callback.get();
        if (callback == null) {
            current = null;
            return;
        }
        callback.show();
        scheduleTimeout(current);
    }

    /** Called by a bar once it has left the screen. */
    public final void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            } else if (next != null && next.callback.get() == callback) {
                next = null;
            }
        }
    }

    final void timedOut(NoticeRecord record) {
        synchronized (lock) {
            if (current == record || next == record) {
                cancel(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
