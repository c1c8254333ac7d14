/*
 * Accepts a Runnable to run later; implementations decide when and where.
 */
package scheduling;

public interface Scheduler {
    void schedule(Runnable task);
}
