/*
 * Routes the end of a full-screen ad to whichever AdCloseListener AppOpenASManager holds at that
 * moment. Dismissal and failure to show are handled the same way, since both call onAdDismissed,
 * so the listener carries on in either case. With no listener set, nothing happens.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import listeners.AdCloseListener;

import com.example.myallahnames.AdsPlugin.AppOpenASManager;

public final class AppOpenCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdCloseListener adCloseListener = AppOpenASManager.closeListener;
        if (adCloseListener != null) {
            adCloseListener.onAdDismissed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCloseListener adCloseListener = AppOpenASManager.closeListener;
        if (adCloseListener != null) {
            adCloseListener.onAdDismissed();
        }
    }
}
