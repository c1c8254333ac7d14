// Stand-in for the User Messaging Platform's module of default bindings: the main-thread handler
// its answers are delivered on.
package consent;

import android.os.Handler;
import android.os.Looper;

public enum DefaultProviders implements ValueProvider {
    DEFAULT;

    @Override
    public Object get() {
        return new Handler(Looper.getMainLooper());
    }
}
