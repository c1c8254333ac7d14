package app.callbacks;

import a5.w_2;
import listeners.AdCloseListener;

import com.example.myallahnames.AdsPlugin.AppOpenASManager;

/**
 * Both overrides end in the same onAdDismissed call, so the listener gets one signal on either
 * path. A null listener is skipped.
 */
public final class AppOpenCallback extends w_2 {
    @Override
    public final void c() {
        AdCloseListener adCloseListener = AppOpenASManager.closeListener;
        if (adCloseListener != null) {
            adCloseListener.onAdDismissed();
        }
    }

    @Override
    public final void e(a5.a_2 adError) {
        AdCloseListener adCloseListener = AppOpenASManager.closeListener;
        if (adCloseListener != null) {
            adCloseListener.onAdDismissed();
        }
    }
}
