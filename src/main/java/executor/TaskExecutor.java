package executor;

import java.util.concurrent.Executor;

/** An executor a job runs part of its work on. */
public interface TaskExecutor extends Executor {
}
