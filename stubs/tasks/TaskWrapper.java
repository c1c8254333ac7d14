// Stand-in for the User Messaging Platform's provider of the process-wide settings holder.
package tasks;

import consent.ValueProvider;
import shared.InstanceHolder;

public final class TaskWrapper implements ValueProvider {
    public final InstanceHolder holder;

    public TaskWrapper(InstanceHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return holder;
    }
}
