/*
 * Play Core install-state listener for MainActivity's updateManager. It unregisters by passing the
 * activity's installListener field, so that field must hold this same instance for the removal to
 * take effect.
 */
package app.callbacks;

import android.widget.Toast;

import com.example.myallahnames.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * DOWNLOADED shows the snackbar, INSTALLED unregisters the listener, and any other status
     * shows a toast with the raw number.
     */
    public final void onStateUpdate(InstallState installState) {
        MainActivity activity = this.activity;
        int installStatus = installState.installStatus();
        if (installStatus == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        } else if (installStatus == InstallStatus.INSTALLED) {
            AppUpdateManager updateManager = activity.updateManager;
            // When updateManager is null, the INSTALLED status is ignored.
            if (updateManager != null) {
                InstallStateListener installStateListener = activity.installListener;
                // Locks the manager object while unregistering, so other code synchronizing on the
                // same manager cannot run alongside this call.
                synchronized (updateManager) {
                    updateManager.unregisterListener(installStateListener);
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + installStatus, Toast.LENGTH_LONG).show();
        }
    }
}
