package shared;

import java.util.ArrayDeque;

import scheduling.Scheduler;

// Holds tasks while nothing can run them yet, at most limit of them: past that the oldest is dropped
public final class PendingScheduler implements Scheduler {
    public final int limit;
    public final ArrayDeque<Runnable> held = new ArrayDeque<>();

    public PendingScheduler(int limit) {
        this.limit = limit;
    }

    @Override
    public synchronized void schedule(Runnable task) {
        if (held.size() == limit) {
            held.removeFirst();
        }
        held.addLast(task);
    }
}
