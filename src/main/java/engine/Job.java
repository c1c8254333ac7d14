package engine;

import executor.TaskExecutor;
import pools.ObjectPool;

/** One image load: the executors it may run on, who hears of it, and the pool it returns to. */
public final class Job {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor unlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener jobListener;
    public final ResourceListener resourceListener;
    public final ObjectPool pool;

    public Job(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor,
            TaskExecutor animationExecutor, JobListener jobListener, ResourceListener resourceListener, ObjectPool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
