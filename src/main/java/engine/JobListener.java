package engine;

/** Hears when a job completes or is cancelled. */
public interface JobListener {
}
