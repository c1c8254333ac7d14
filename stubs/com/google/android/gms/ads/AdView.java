// Stand-in for the Google Mobile Ads SDK's AdView (a banner).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.BannerRequest;
import ads.parcel.e2_2;
import ads.parcel.i0_2;
import ads.parcel.x1_2;

public final class AdView extends FrameLayout {
    public final e2_2 manager = new e2_2();
    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        synchronized (manager.listener.target) {
            manager.listener.host = listener;
        }
    }

    // The listener set when the answer comes is the one told.
    public void loadAd(BannerRequest request) {
        // The real AdView throws IllegalStateException when the ad size or unit id is unset before
        // loadAd; this stub loads anyway, and a null size gives a match-parent, wrap-content view.
        String unit = adUnitId;
        i0_2 load = new i0_2();
        manager.i = load;
        MobileAds.load(fill -> {
            // A destroyed view or a newer load drops this answer.
            if (manager.i != load) {
                return;
            }
            load.responseInfo = new x1_2(unit);
            if (!fill) {
                manager.listener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Test ad");
            float dp = getResources().getDisplayMetrics().density;
            addView(ad, adSize == null ? new LayoutParams(-1, -2) : new LayoutParams((int) (adSize.width * dp), (int) (adSize.height * dp)));
            manager.listener.onAdLoaded();
        });
    }

    public void destroy() {
        manager.i = null;
    }
}
