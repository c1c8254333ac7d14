package component;

import java.util.ArrayList;

import app.util.RegistryListener;
import provider.DeferredProvider;

// Holds a service that arrives after start-up; listeners that ask before it arrives run when set(..) gives it
public final class OptionalProvider implements DeferredProvider {
    public Object service;
    public final ArrayList<RegistryListener> waiting = new ArrayList<>();

    public void whenReady(RegistryListener listener) {
        Object ready;
        synchronized (this) {
            ready = service;
            if (ready == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.onReady(ready);
    }

    public void set(Object service) {
        ArrayList<RegistryListener> ready;
        synchronized (this) {
            if (this.service != null) {
                throw new IllegalStateException("Service already provided");
            }
            this.service = service;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Run outside the lock, so a listener may use this provider again
        for (RegistryListener listener : ready) {
            listener.onReady(service);
        }
    }
}
