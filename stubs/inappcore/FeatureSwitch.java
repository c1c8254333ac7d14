// Stand-in for Firebase In-App Messaging's data collection switch: metrics are logged only while it is on.
package inappcore;

public final class FeatureSwitch {
    public boolean enabled;

    public FeatureSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
