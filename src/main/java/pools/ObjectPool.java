package pools;

/** Keeps finished objects for reuse. */
public interface ObjectPool {
}
