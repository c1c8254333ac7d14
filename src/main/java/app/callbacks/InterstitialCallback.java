package app.callbacks;

import a5.w_2;

import android.util.Log;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.SplashScreenActivity;

/**
 * Load callback for the two fallback interstitial tiers. Kind 1 is the medium-floor tier and its
 * owner is the InterstitialLoader. Kind 0 is the last tier and its owner is the kind-1 callback.
 */
public final class InterstitialCallback extends c5.a_2 {

    public final int kind;
    public final c5.a_2 owner;

    /**
     * The casts below require owner to be an InterstitialLoader for any nonzero kind, and an
     * InterstitialCallback wrapping one for kind 0; otherwise they throw ClassCastException.
     */
    public InterstitialCallback(c5.a_2 adLoadCallback, int i) {
        this.kind = i;
        this.owner = adLoadCallback;
    }

    @Override
    public final void d(a5.l_2 loadAdError) {
        String str = loadAdError.b;
        switch (kind) {
            case 0:
                Log.i("9_interNormal_", str);
                // No tier is left after this one. The loading dialog is created non-cancelable, so
                // it must be dismissed here or the screen stays blocked.
                BaseAdActivity.interstitialPending = true;
                // the owner is the medium-floor callback, whose owner holds the loading dialog
                if (((InterstitialLoader) ((InterstitialCallback) owner).owner).loadingDialog.isShowing()) {
                    ((InterstitialLoader) ((InterstitialCallback) owner).owner).loadingDialog.dismiss();
                    break;
                }
                break;
            default:
                Log.i("779_interMediumFloor_", str);
                InterstitialLoader interstitialLoader = (InterstitialLoader) this.owner;
                // Any nonzero kind falls back to the normal unit with a kind-0 callback, reusing
                // the same request.
                k5.a_2.a(interstitialLoader.activity, interstitialLoader.activity.getString(R.string.interstitial), interstitialLoader.adRequest, new InterstitialCallback(this, 0));
                break;
        }
    }

    @Override
    public final void f(Object obj) {
        // Both kinds take the same path; the loaded object must be a k5.a_2.
        switch (this.kind) {
            case 0:
                handleAdLoaded((k5.a_2) obj);
                return;
            default:
                handleAdLoaded((k5.a_2) obj);
                return;
        }
    }

    /**
     * Both branches run the same steps against the loader reached through owner. The callback is
     * attached before the ad is stored and shown.
     */
    public final void handleAdLoaded(k5.a_2 interstitialAd) {
        switch (this.kind) {
            case 0:
                Log.i("779_interNormal_", "onAdLoaded");
                k5.a_2 interstitialAd2 = BaseAdActivity.interstitialAd;
                w_2 callback = ((InterstitialLoader) ((InterstitialCallback) this.owner).owner).fullScreenCallback;
                if (callback != null) {
                    interstitialAd.b(callback);
                }
                BaseAdActivity.interstitialPending = false;
                if (((InterstitialLoader) ((InterstitialCallback) this.owner).owner).loadingDialog.isShowing()) {
                    ((InterstitialLoader) ((InterstitialCallback) this.owner).owner).loadingDialog.dismiss();
                }
                BaseAdActivity.interstitialAd = interstitialAd;
                // On the splash screen the ad is only stored in BaseAdActivity.interstitialAd, not
                // shown.
                if (!(((InterstitialLoader) ((InterstitialCallback) this.owner).owner).activity instanceof SplashScreenActivity)) {
                    interstitialAd.c(((InterstitialLoader) ((InterstitialCallback) this.owner).owner).activity);
                    break;
                }
                break;
            default:
                Log.i("9_interMediumFloor_", "onAdLoaded");
                k5.a_2 interstitialAd3 = BaseAdActivity.interstitialAd;
                w_2 callback2 = ((InterstitialLoader) this.owner).fullScreenCallback;
                if (callback2 != null) {
                    interstitialAd.b(callback2);
                }
                BaseAdActivity.interstitialPending = false;
                if (((InterstitialLoader) this.owner).loadingDialog.isShowing()) {
                    ((InterstitialLoader) this.owner).loadingDialog.dismiss();
                }
                BaseAdActivity.interstitialAd = interstitialAd;
                if (!(((InterstitialLoader) this.owner).activity instanceof SplashScreenActivity)) {
                    interstitialAd.c(((InterstitialLoader) this.owner).activity);
                    break;
                }
                break;
        }
    }
}
