// Stand-in for the User Messaging Platform's delegate provider: reaches the component's consent
// information when asked, so providers built before it can still use it.
package bind;

import consent.ConsentComponent;
import consent.ValueProvider;

public final class Link implements ValueProvider {
    public final ConsentComponent component;

    public Link(ConsentComponent component, int kind) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.consentProvider.get();
    }
}
