// Stand-in for the Google Mobile Ads SDK's AdLoader of native ads.
package com.google.android.gms.ads;

import android.content.Context;

import ads.BannerRequest;
import nativeads.NativeAdItem;

public final class AdLoader {
    public interface Listener {
        void onNativeAdLoaded(NativeAdItem ad);
    }

    public final Listener listener;

    public AdLoader(Context context, String adUnitId, Listener listener) {
        this.listener = listener;
    }

    // On a fill the listener gets maxNumberOfAds ads, later on the main looper; on no fill none.
    public void loadAds(BannerRequest request, int maxNumberOfAds) {
        MobileAds.load(fill -> {
            for (int n = 1; fill && n <= maxNumberOfAds; n++) {
                listener.onNativeAdLoaded(new NativeAdItem("Test ad " + n));
            }
        });
    }
}
