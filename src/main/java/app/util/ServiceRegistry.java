/*
 * Sets up a default cache, an empty pending list and a scheduler, then registers a
 * RegistryListener with the provider so it runs once the provider is ready.
 */
package app.util;

import cache.Cache;
import cache.DefaultCache;
import component.OptionalProvider;
import provider.DeferredProvider;
import scheduling.Scheduler;
import shared.PendingScheduler;

import java.util.ArrayList;

public final class ServiceRegistry
{
    public volatile Cache cache;
    public final ArrayList pending;
    public volatile Scheduler scheduler;

    public ServiceRegistry(DeferredProvider provider)
    {
        cache = new DefaultCache();
        pending = new ArrayList();
        scheduler = new PendingScheduler(12);
        RegistryListener listener = new RegistryListener(this);
        ((OptionalProvider) provider).whenReady(listener);
    }
}
