package cache;

public interface Cache {
    void put(String key, Object value);
}
