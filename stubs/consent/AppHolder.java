// Stand-in for the User Messaging Platform's consent store: the consent status and whether a form
// exists, kept in the app's preferences.
package consent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;

public final class AppHolder {
    public final SharedPreferences prefs;

    public AppHolder(Application app) {
        prefs = app.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public int status() {
        return prefs.getInt("status", ConsentInformation.ConsentStatus.UNKNOWN);
    }

    public boolean formAvailable() {
        return prefs.getBoolean("form", false);
    }

    public void save(int status, boolean formAvailable) {
        prefs.edit().putInt("status", status).putBoolean("form", formAvailable).apply();
    }
}
