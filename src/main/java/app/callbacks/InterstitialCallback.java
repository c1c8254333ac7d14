/*
 * Handles the two lower tiers of the interstitial fallback that starts in InterstitialLoader. Kind
 * 1 is created by the loader when the high tier fails, and owns that loader. If the medium unit
 * also fails, kind 1 loads the standard unit under a kind-0 callback that owns the kind-1
 * callback. Kind 0 therefore reaches the loader's dialog, activity and show callback through two
 * owner links. On success both kinds repeat the loader's steps. When the last tier fails, the
 * dialog is closed and interstitialPending is set.
 */
package app.callbacks;

import android.util.Log;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.SplashScreenActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialCallback extends InterstitialAdLoadCallback {

    /**
     * 1 for the medium-floor unit and 0 for the standard unit. Any value other than 0 behaves as
     * 1.
     */
    public final int kind;
    /**
     * For kind 1 this is an InterstitialLoader; for kind 0 it is a kind-1 InterstitialCallback.
     * The casts throw if any other shape is passed.
     */
    public final InterstitialAdLoadCallback owner;

    public InterstitialCallback(InterstitialAdLoadCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String str = loadAdError.getMessage();
        switch (kind) {
            case 0:
                Log.i("9_interNormal_", str);
                // No further tier is tried, so the chain ends here with no new ad stored.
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
                // The same request as the earlier tiers is reused, and the new callback links back
                // to this one as its owner.
                InterstitialAd.load(interstitialLoader.activity, interstitialLoader.activity.getString(R.string.interstitial), interstitialLoader.adRequest, new InterstitialCallback(this, 0));
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Both kinds take the same path.
        switch (this.kind) {
            case 0:
                handleAdLoaded(interstitialAd);
                return;
            default:
                handleAdLoaded(interstitialAd);
                return;
        }
    }

    /**
     * Attaches the show callback, closes the dialog if it is showing and stores the ad in
     * BaseAdActivity. The ad is shown at once unless the activity is the splash screen, where it
     * is only stored.
     */
    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                Log.i("779_interNormal_", "onAdLoaded");
                FullScreenContentCallback callback = ((InterstitialLoader) ((InterstitialCallback) this.owner).owner).fullScreenCallback;
                if (callback != null) {
                    interstitialAd.setFullScreenContentCallback(callback);
                }
                BaseAdActivity.interstitialPending = false;
                if (((InterstitialLoader) ((InterstitialCallback) this.owner).owner).loadingDialog.isShowing()) {
                    ((InterstitialLoader) ((InterstitialCallback) this.owner).owner).loadingDialog.dismiss();
                }
                BaseAdActivity.interstitialAd = interstitialAd;
                if (!(((InterstitialLoader) ((InterstitialCallback) this.owner).owner).activity instanceof SplashScreenActivity)) {
                    interstitialAd.show(((InterstitialLoader) ((InterstitialCallback) this.owner).owner).activity);
                    break;
                }
                break;
            default:
                Log.i("9_interMediumFloor_", "onAdLoaded");
                FullScreenContentCallback callback2 = ((InterstitialLoader) this.owner).fullScreenCallback;
                if (callback2 != null) {
                    interstitialAd.setFullScreenContentCallback(callback2);
                }
                BaseAdActivity.interstitialPending = false;
                if (((InterstitialLoader) this.owner).loadingDialog.isShowing()) {
                    ((InterstitialLoader) this.owner).loadingDialog.dismiss();
                }
                BaseAdActivity.interstitialAd = interstitialAd;
                if (!(((InterstitialLoader) this.owner).activity instanceof SplashScreenActivity)) {
                    interstitialAd.show(((InterstitialLoader) this.owner).activity);
                    break;
                }
                break;
        }
    }
}
