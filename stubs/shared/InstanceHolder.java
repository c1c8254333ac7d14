// Stand-in for the User Messaging Platform's process-wide settings.
package shared;

public final class InstanceHolder {
    // Whether consent applies to the user; false until UserMessagingPlatform.requireConsentForTests.
    public volatile boolean consentRequired;
}
