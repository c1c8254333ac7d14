// Stand-in for Firebase Analytics' configuration flags: a name and the value used when none was
// fetched.
package analytics;

public final class ConfigKeys {
    // How long a recorded deep link stays current, in milliseconds.
    public static final ConfigKeys DEEP_LINK_TIMEOUT = new ConfigKeys("measurement.deep_link.timeout_ms", 30 * 60 * 1000L);

    public final String name;
    public final long defaultValue;

    ConfigKeys(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
