package app.util;

import java.util.Map;

import cache.Cache;
import cache.DefaultCache;
import scheduling.Scheduler;
import shared.PendingScheduler;

// Runs when the registry's provider has its service: the service takes over from the stand-ins the
// registry started with, and what they held meanwhile is handed on to it, then the pending tasks run
public final class RegistryListener {
    public final ServiceRegistry registry;

    public RegistryListener(ServiceRegistry registry) {
        this.registry = registry;
    }

    public void onReady(Object service) {
        ServiceRegistry r = registry;
        synchronized (r) {
            if (service instanceof Cache && r.cache instanceof DefaultCache) {
                Cache live = (Cache) service;
                DefaultCache held = (DefaultCache) r.cache;
                synchronized (held) {
                    for (Map.Entry<String, Object> e : held.entries.entrySet()) {
                        live.put(e.getKey(), e.getValue());
                    }
                }
                r.cache = live;
            }
            if (service instanceof Scheduler && r.scheduler instanceof PendingScheduler) {
                Scheduler live = (Scheduler) service;
                PendingScheduler held = (PendingScheduler) r.scheduler;
                synchronized (held) {
                    for (Runnable task : held.held) {
                        live.schedule(task);
                    }
                }
                r.scheduler = live;
            }
            for (Object task : r.pending) {
                ((Runnable) task).run();
            }
            r.pending.clear();
        }
    }
}
