/*
 * Handles the dismissal of a UMP consent form in one of two modes. Mode 0 follows
 * loadAndShowConsentFormIfRequired. It logs any form error, reloads the form while one is
 * available and, once ads may be requested, posts the splash screen's next step one second later.
 * Mode 1 follows a form shown by ConsentFormListener and only loads the form again.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.example.myallahnames.SplashScreenActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ConsentInformation consentInfo;
    public final SplashScreenActivity splashActivity;
    /**
     * 0 after the first load-and-show, 1 after a form shown by ConsentFormListener; any value
     * other than 0 behaves as 1.
     */
    public final int mode;

    public ConsentDismissListener(SplashScreenActivity splashActivity, ConsentInformation consentInfo, Activity activity, int mode) {
        this.mode = mode;
        this.splashActivity = splashActivity;
        this.consentInfo = consentInfo;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        ConsentInformation consentInfo = this.consentInfo;
        SplashScreenActivity parent = this.splashActivity;

        switch (this.mode) {
            case 0:
                if (formError != null) {
                    Log.d("TAGSplashConsentDi_", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
                }
                // The form is loaded again while one is available. ConsentFormListener shows it
                // only while the status is REQUIRED.
                if (consentInfo.isConsentFormAvailable()) {
                    UserMessagingPlatform.loadConsentForm(activity, new ConsentFormListener(parent, consentInfo, activity), new ConsentFailureListener(4));
                }
                Log.d("TAGSplashConsentDi_", "phase 1 - " + formError);
                Log.d("TAGSplashConsentDi_", "phase 2 - " + consentInfo.getConsentStatus() + " = " + consentInfo.isConsentFormAvailable() + " = " + consentInfo.getPrivacyOptionsRequirementStatus() + " = " + consentInfo.canRequestAds());
                // When ads cannot be requested, nothing is posted, and this listener does not move
                // the splash screen on.
                if (consentInfo.canRequestAds()) {
                    Handler handler = parent.handler;
                    if (handler != null) {
                        // The 1000L delay holds nextRunnable back by one second. A null handler
                        // skips the post.
                        handler.postDelayed(parent.nextRunnable, 1000L);
                    }
                }
                return;
            default:
                consentInfo.getConsentStatus();
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInfo.getConsentStatus());
                // Mode 1 reloads the form whatever the status is. The loop ends once
                // ConsentFormListener sees a status other than REQUIRED.
                UserMessagingPlatform.loadConsentForm(activity, new ConsentFormListener(parent, consentInfo, activity), new ConsentFailureListener(4));
                return;
        }
    }
}
