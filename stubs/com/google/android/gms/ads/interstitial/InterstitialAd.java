// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Shown, it is a full-screen dialog;
// closing the dialog dismisses the ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import ads.BannerRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    public FullScreenContentCallback callback;
    public boolean shown;

    // The callback gets the ad or the load error, later on the main looper.
    public static void load(Context context, String adUnitId, BannerRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.load(fill -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // An ad shows once; a second show fails to show.
    public void show(Activity activity) {
        if (shown) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Test ad");
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
    }
}
