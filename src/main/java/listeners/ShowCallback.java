package listeners;

import app.callbacks.BaseAdActivity;

/**
 * Full-screen callback of the interstitial shown by maybeShowInterstitial (kind 1, the only one
 * used). Closing the ad, or its failing to show, tells the activity once.
 */
public final class ShowCallback extends a5.w_2 {
    public final BaseAdActivity activity;

    public ShowCallback(BaseAdActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void c() {
        activity.onAdDismissed();
    }

    @Override
    public final void e(a5.a_2 adError) {
        activity.onAdDismissed();
    }
}
