// Stand-in for the User Messaging Platform's provider of the Application.
package consent;

import android.app.Application;

public interface ApplicationSource extends ValueProvider {
    @Override
    Application get();
}
