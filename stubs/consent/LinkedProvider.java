// Stand-in for the User Messaging Platform's provider of the stored consent status.
package consent;

public final class LinkedProvider implements ValueProvider {
    public final ValueProvider store;

    public LinkedProvider(FixedProvider app, ValueProvider store) {
        this.store = store;
    }

    @Override
    public Object get() {
        return ((AppHolder) store.get()).status();
    }
}
