package widget;

import engine.JobListener;
import engine.ResourceListener;
import executor.TaskExecutor;
import pools.ObjectPool;

/** What every new job gets: its executors, its listeners and the pool jobs return to. */
public final class JobConfig {
    public TaskExecutor firstExecutor;
    public TaskExecutor secondExecutor;
    public TaskExecutor thirdExecutor;
    public TaskExecutor fourthExecutor;
    public JobListener jobListener;
    public ResourceListener resourceListener;
    public ObjectPool pool;
}
