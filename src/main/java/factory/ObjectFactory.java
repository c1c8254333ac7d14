package factory;

/** Makes a new object when a pool has none to reuse. */
public interface ObjectFactory {
    Object create();
}
