// Stand-in for the User Messaging Platform's component: the providers of one Application's
// consent objects, filled in by DynamicDelegate.createDependencies.
package consent;

public final class ConsentComponent {
    public ConsentComponent self;
    public ApplicationSource applicationProvider;
    public ValueProvider holderProvider;
    public ValueProvider defaultProvider;
    public ValueProvider link;
    public ValueProvider workProvider;
    public ValueProvider contextualProvider;
    public ValueProvider instanceProvider;
    public ValueProvider linkedProvider;
    public ValueProvider combinedProvider;
    public ValueProvider consentProvider;
    public ValueProvider resultProvider;
}
