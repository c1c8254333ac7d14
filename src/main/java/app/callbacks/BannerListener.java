/*
 * Handles banner ad events in one of three modes chosen at construction. Mode 0 watches the high
 * banner and, on failure, reloads the same AdView with the medium unit under a mode-1 listener.
 * Mode 1, on failure, falls back to the standard unit unless bannerLoaded is set. Modes 0 and 1
 * place the view in R.id.linearadlayout once it loads. Mode 2 relays all six overridden events to
 * the AdListener in host, under a lock on target. On load and on failure it first makes a call
 * through the wrapper. BaseAdActivity.bannerLoaded is the state the modes share.
 */
package app.callbacks;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.widget.LinearLayout;

import com.as.allah.names.asmaul.husna.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.zu;

import ads.BannerRequest;
import ads.parcel.e2_2;
import ads.parcel.i0_2;
import ads.parcel.x1_2;

public final class BannerListener extends AdListener {
    /**
     * An Activity in modes 0 and 1. In mode 2 it is the AdListener to relay to. The mode-2
     * constructor leaves it null, so mode 2 relays nothing until it is set.
     */
    public Object host;
    /**
     * A BannerRequest in modes 0 and 1, and the e2_2 wrapper in mode 2.
     */
    public final Object request;
    /**
     * The AdView in modes 0 and 1. In mode 2 it is a plain Object used only as the lock around
     * every read of host.
     */
    public final Object target;
    /**
     * 0 for the high banner, 1 for the medium banner, 2 for the relay; any other value takes the
     * relay paths of the load and failure handlers.
     */
    public final int mode;

    public BannerListener(AdView adView, Activity activity, BannerRequest adRequest, int mode) {
        this.mode = mode;
        this.target = adView;
        this.host = activity;
        this.request = adRequest;
    }

    /**
     * Each mode-2 instance gets its own new lock object, so no two instances share a lock.
     */
    public BannerListener(e2_2 wrapper) {
        this.mode = 2;
        this.request = wrapper;
        this.target = new Object();
    }

    @Override
    public final void onAdClicked() {
        AdListener adListener;
        switch (mode) {
            case 2:
                synchronized (target) {
                    adListener = (AdListener) host;
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        AdListener adListener;
        switch (mode) {
            case 2:
                synchronized (target) {
                    adListener = (AdListener) host;
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                // The view is destroyed and emptied before it is reused for the medium unit. The
                // flag is cleared so that only a medium load can set it again.
                AdView adView = (AdView) target;
                adView.destroy();
                adView.removeAllViews();
                BaseAdActivity.bannerLoaded = false;
                Activity activity = (Activity) host;
                BannerRequest adRequest = (BannerRequest) request;
                adView.setAdUnitId(activity.getString(R.string.mediumadmob_banner));
                adView.loadAd(adRequest);
                // The mode-1 listener is attached only after loadAd has been called on the same
                // view.
                adView.setAdListener(new BannerListener(adView, activity, adRequest, 1));
                return;
            case 1:
                AdView adView2 = (AdView) target;
                adView2.destroy();
                adView2.removeAllViews();
                Activity activity2 = (Activity) host;
                BannerRequest adRequest2 = (BannerRequest) request;
                // The standard unit is tried only while bannerLoaded is false. The flag is then
                // reset to false after either branch.
                if (!BaseAdActivity.bannerLoaded) {
                    adView2.setAdUnitId(activity2.getString(R.string.admob_banner));
                    adView2.setAdListener(new StandardBannerListener(adView2, activity2));
                    adView2.loadAd(adRequest2);
                }
                BaseAdActivity.bannerLoaded = false;
                return;
            default:
                e2_2 wrapper = (e2_2) request;
                VideoController controller = wrapper.c;
                i0_2 service = wrapper.i;
                // Stays null when wrapper.i is null, or when its call throws RemoteException,
                // which is logged and not rethrown. controller.Q receives the value in every case,
                // before the listener is told.
                x1_2 responseInfo = null;
                if (service != null) {
                    try {
                        responseInfo = service.r();
                    } catch (RemoteException e) {
                        zu.i("#007 Could not call remote method.", e);
                    }
                }
                controller.Q(responseInfo);
                // host is read inside the lock on target, the same lock that every mode-2 relay in
                // this class uses.
                synchronized (this.target) {
                    AdListener adListener2 = (AdListener) host;
                    if (adListener2 != null) {
                        adListener2.onAdFailedToLoad(loadAdError);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdImpression() {
        AdListener adListener;
        switch (mode) {
            case 2:
                synchronized (target) {
                    adListener = (AdListener) host;
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                // This flag stops a later mode-1 failure from starting the standard unit. The host
                // layout must contain R.id.linearadlayout, or the addView call throws on null. A
                // refresh loads again into the view already placed, so it is added only once.
                BaseAdActivity.bannerLoaded = true;
                Log.d("2323HIGHBANNER", "Loaded banner");
                if (((AdView) target).getParent() == null) {
                    ((LinearLayout) ((Activity) host).findViewById(R.id.linearadlayout)).addView((AdView) target);
                }
                return;
            case 1:
                BaseAdActivity.bannerLoaded = true;
                Log.d("2323MEDIUMBANNER", "Loaded medium banner");
                // Same placement as mode 0, so a refreshed medium banner is not added twice.
                if (((AdView) target).getParent() == null) {
                    ((LinearLayout) ((Activity) host).findViewById(R.id.linearadlayout)).addView((AdView) target);
                }
                return;
            default:
                // Same wrapper step as the failure path, after which onAdLoaded is relayed
                // instead.
                e2_2 wrapper = (e2_2) request;
                VideoController controller = wrapper.c;
                i0_2 service = wrapper.i;
                x1_2 responseInfo = null;
                if (service != null) {
                    try {
                        responseInfo = service.r();
                    } catch (RemoteException e) {
                        zu.i("#007 Could not call remote method.", e);
                    }
                }
                controller.Q(responseInfo);
                synchronized (this.target) {
                    AdListener adListener2 = (AdListener) host;
                    if (adListener2 != null) {
                        adListener2.onAdLoaded();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdOpened() {
        AdListener adListener;
        switch (mode) {
            case 2:
                synchronized (target) {
                    adListener = (AdListener) host;
                    if (adListener != null) {
                        adListener.onAdOpened();
                    }
                }
                break;
        }
    }
}
