// Stand-in for the User Messaging Platform's ConsentInformation factory: each get() makes a
// ConsentInfoImpl over this graph's providers.
package consent;

public final class ConsentInfoProvider implements ValueProvider {
    public final ValueProvider handler;
    public final ValueProvider store;
    public final ValueProvider form;
    public final ValueProvider formAvailable;
    public final CombinedProvider update;
    public final ValueProvider settings;

    public ConsentInfoProvider(FixedProvider app, ValueProvider handler, ValueProvider store, ValueProvider form,
            ValueProvider formAvailable, CombinedProvider update, ValueProvider settings) {
        this.handler = handler;
        this.store = store;
        this.form = form;
        this.formAvailable = formAvailable;
        this.update = update;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return new ConsentInfoImpl(this);
    }
}
