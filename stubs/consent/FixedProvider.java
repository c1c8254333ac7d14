// Stand-in for the User Messaging Platform's instance provider: always the same Application.
package consent;

import android.app.Application;

public final class FixedProvider implements ApplicationSource {
    public final Application app;

    public FixedProvider(Application app) {
        this.app = app;
    }

    @Override
    public Application get() {
        return app;
    }
}
