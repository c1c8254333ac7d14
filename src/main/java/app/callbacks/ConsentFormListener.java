package app.callbacks;

import android.app.Activity;

import com.example.myallahnames.SplashScreenActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * After consent info updates, this loads and shows the form if required. When a form loads, it is
 * shown only when the status is ConsentStatus.REQUIRED.
 */
public final class ConsentFormListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final ConsentInformation consentInfo;
    public final SplashScreenActivity splashActivity;

    public ConsentFormListener(SplashScreenActivity splashActivity, Activity activity, ConsentInformation consentInfo) {
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (this.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The mode-1 dismiss listener loads the form again, so the form keeps returning while
            // the status stays REQUIRED.
            consentForm.show(this.activity, new ConsentDismissListener(this.splashActivity, this.consentInfo, this.activity, 1));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentDismissListener(this.splashActivity, this.consentInfo, this.activity, 0));
    }

    /**
     * This sets the same fields as the first constructor with a different argument order.
     */
    public ConsentFormListener(SplashScreenActivity splashActivity, ConsentInformation consentInfo, Activity activity) {
        this.splashActivity = splashActivity;
        this.consentInfo = consentInfo;
        this.activity = activity;
    }
}
