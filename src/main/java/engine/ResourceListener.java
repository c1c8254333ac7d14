package engine;

/** Hears when a loaded resource is released. */
public interface ResourceListener {
}
