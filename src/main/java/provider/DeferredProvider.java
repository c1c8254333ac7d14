package provider;

// A service that may become available only after start-up (see component.OptionalProvider)
public interface DeferredProvider {
}
