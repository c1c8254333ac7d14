package app.callbacks;

import a5.w_2;
import listeners.ShowCallback;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.SplashScreenActivity;

import ads.BannerRequest;

/**
 * First, high-floor tier of the interstitial chain. It owns the dialog, the request and the show
 * callback, which the fallback tiers reach through their owner links.
 */
public final class InterstitialLoader extends c5.a_2 {
    public final Activity activity;
    public final BannerRequest adRequest;
    public final w_2 fullScreenCallback;
    public final Dialog loadingDialog;

    public InterstitialLoader(ShowCallback fullScreenContentCallback, Dialog loadingDialog, Activity activity2, BannerRequest adRequest2) {
        this.fullScreenCallback = fullScreenContentCallback;
        this.loadingDialog = loadingDialog;
        this.activity = activity2;
        this.adRequest = adRequest2;
    }

    @Override
    public final void d(a5.l_2 loadAdError) {
        Log.e("9_interHighFloor_", loadAdError.b);
        Activity activity2 = this.activity;
        // On failure the same request is reused for the medium-floor unit, with a kind-1 callback
        // owned by this loader.
        k5.a_2.a(activity2, activity2.getString(R.string.mediaminterstitial), this.adRequest, new InterstitialCallback(this, 1));
    }

    @Override
    public final void f(Object obj) {
        k5.a_2 interstitialAd = (k5.a_2) obj;
        Log.d("9_interHighFloor_", "onAdLoaded");
        w_2 fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            interstitialAd.b(fullScreenContentCallback);
        }
        k5.a_2 interstitialAd2 = BaseAdActivity.interstitialAd;
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        BaseAdActivity.interstitialAd = interstitialAd;
        BaseAdActivity.interstitialPending = false;
        // On the splash screen the ad is kept in BaseAdActivity.interstitialAd instead of being
        // shown.
        if (!(this.activity instanceof SplashScreenActivity)) {
            interstitialAd.c(this.activity);
        }
    }
}
