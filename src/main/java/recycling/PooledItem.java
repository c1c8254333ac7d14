package recycling;

/** A key and value kept in a pool for reuse; both are cleared when it goes back. */
public final class PooledItem {
    public Object key;
    public Object value;
}
