// Stand-in for the User Messaging Platform's scoped provider: asks its source once, then keeps the
// answer.
package consent;

public final class Cached implements ValueProvider {
    private static final Object UNSET = new Object();

    public final ValueProvider source;
    private volatile Object value = UNSET;

    private Cached(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider of(ValueProvider source) {
        return source instanceof Cached ? source : new Cached(source);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = value = source.get();
                }
            }
        }
        return result;
    }
}
