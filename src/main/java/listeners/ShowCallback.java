package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.BaseAdActivity;

/**
 * Full-screen callback of the interstitial shown by maybeShowInterstitial (kind 1, the only one
 * used). Closing the ad, or its failing to show, tells the activity once.
 */
public final class ShowCallback extends FullScreenContentCallback {
    public final BaseAdActivity activity;

    public ShowCallback(BaseAdActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.onAdDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.onAdDismissed();
    }
}
