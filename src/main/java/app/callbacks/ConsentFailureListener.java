package app.callbacks;

import android.util.Log;

import com.example.myallahnames.SplashScreenActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent failures. Mode 4: a form failed to load, which is only logged. Mode 5: the consent info
 * update failed, and the splash screen moves on as it does once consent allows ads.
 */
public final class ConsentFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashScreenActivity splash;
    public final int mode;

    public ConsentFailureListener(int mode) {
        this(null, mode);
    }

    public ConsentFailureListener(SplashScreenActivity splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Log.d("TAGSplashConsentDi_", "form load failed: " + formError.getMessage());
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.d("TAGSplashConsentDi_", "consent update failed: " + formError.getMessage());
        splash.handler.postDelayed(splash.nextRunnable, 1000L);
    }
}
