package notices;

import java.lang.ref.WeakReference;

/** A queued bar: how long it stays and, weakly, the bar's callback. */
public final class NoticeRecord {
    public int duration;
    public final WeakReference<NoticeBarManager.Callback> callback;

    public NoticeRecord(int duration, NoticeBarManager.Callback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
