// Stand-in for the User Messaging Platform's process-wide settings: one holder for every graph.
package consent;

import shared.InstanceHolder;

public final class ParcelWriter {
    public static final InstanceHolder instance = new InstanceHolder();
}
