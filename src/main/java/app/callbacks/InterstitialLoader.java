/*
 * Receives the high-floor interstitial load started by BaseAdActivity.showHighInterstitial. It
 * holds what every tier needs: the activity, the request, the show callback and the loading
 * dialog. On success it attaches the show callback, closes the dialog, stores the ad, clears
 * interstitialPending and shows the ad unless on the splash screen. On failure it hands over to an
 * InterstitialCallback of kind 1 with the medium unit, passing itself as owner so the later tiers
 * can reach these fields.
 */
package app.callbacks;

import listeners.ShowCallback;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.SplashScreenActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.BannerRequest;

public final class InterstitialLoader extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final BannerRequest adRequest;
    public final FullScreenContentCallback fullScreenCallback;
    /**
     * Closed by whichever tier finishes. The isShowing checks cover the splash case, where the
     * dialog is never shown.
     */
    public final Dialog loadingDialog;

    public InterstitialLoader(ShowCallback fullScreenCallback, Dialog loadingDialog, Activity activity, BannerRequest adRequest) {
        this.fullScreenCallback = fullScreenCallback;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("9_interHighFloor_", loadAdError.getMessage());
        Activity activity2 = this.activity;
        InterstitialAd.load(activity2, activity2.getString(R.string.mediaminterstitial), this.adRequest, new InterstitialCallback(this, 1));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("9_interHighFloor_", "onAdLoaded");
        FullScreenContentCallback fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        BaseAdActivity.interstitialAd = interstitialAd;
        BaseAdActivity.interstitialPending = false;
        if (!(this.activity instanceof SplashScreenActivity)) {
            interstitialAd.show(this.activity);
        }
    }
}
