// Stand-in for the User Messaging Platform's provider of "is a form available", read from the
// consent store each time.
package consent;

public final class ContextualProvider implements ValueProvider {
    public final ValueProvider store;

    public ContextualProvider(FixedProvider app, ValueProvider store) {
        this.store = store;
    }

    @Override
    public Object get() {
        return ((AppHolder) store.get()).formAvailable();
    }
}
