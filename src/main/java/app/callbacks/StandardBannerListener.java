package app.callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.as.allah.names.asmaul.husna.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Last tier of the banner chain (after BannerListener modes 0 and 1): no tier follows a failure.
 */
public final class StandardBannerListener extends AdListener {
    public final AdView adView;
    public final Activity activity;

    public StandardBannerListener(AdView adView, Activity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        BaseAdActivity.bannerLoaded = true;
        Log.d("2323BANNER", "Loaded standard banner");
        // A refresh loads again into the view already placed, so it is added only once.
        if (adView.getParent() == null) {
            ((LinearLayout) activity.findViewById(R.id.linearadlayout)).addView(adView);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("2323BANNER", loadAdError.getMessage());
    }
}
