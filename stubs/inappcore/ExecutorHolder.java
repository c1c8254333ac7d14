// Stand-in for Firebase In-App Messaging's schedulers: the executor metrics are logged on.
package inappcore;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
