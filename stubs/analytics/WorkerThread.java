// Stand-in for Firebase Analytics' worker: the looper the measurement work must run on.
package analytics;

import android.os.Looper;

public final class WorkerThread {
    public final Looper looper;

    public WorkerThread(Looper looper) {
        this.looper = looper;
    }

    public void checkOnThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
