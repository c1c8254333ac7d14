package holders;

import app.util.DynamicDelegate;
import consent.ValueProvider;

/**
 * Holds one value for code that needs it later: kind 0 keeps the splash screen for the purchases
 * that come back to it. Kind 28 is a consent-graph provider whose value is the Application
 * provider; it builds the consent store from it.
 */
public final class Holder implements ValueProvider {
    public final Object value;
    public final int kind;

    public Holder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 28 ? new DynamicDelegate(value, kind).createFactory() : value;
    }
}
