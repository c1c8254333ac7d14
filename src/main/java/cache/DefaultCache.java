package cache;

import java.util.LinkedHashMap;

// Keeps entries in memory until the real cache is ready; RegistryListener then moves them there
public final class DefaultCache implements Cache {
    public final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    @Override
    public synchronized void put(String key, Object value) {
        entries.put(key, value);
    }
}
