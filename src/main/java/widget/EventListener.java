package widget;

/** A type DynamicDelegate is handed around as; the code calls nothing through it. */
public interface EventListener {
}
