/*
 * Base for activities that show ads. It holds static ad state shared by all activities, plus the
 * banner and interstitial entry points. showHighBanner and showHighInterstitial each start a chain
 * of ad units from the high tier, handled by BannerListener and InterstitialLoader. Those classes
 * write back bannerLoaded, interstitialAd and interstitialPending. Each activity registers itself
 * as AppOpenASManager.closeListener when resumed, so the one in front receives dismiss events; the
 * base onAdDismissed does nothing.
 */
package app.callbacks;

import listeners.AdCloseListener;
import listeners.ShowCallback;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.AdsPlugin.AppOpenASManager;
import com.example.myallahnames.SplashScreenActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.BannerRequest;
import ads.BannerRequestBuilder;

import widget.LifecycleHelper;

public abstract class BaseAdActivity extends AppCompatActivity implements AdCloseListener {
    public static boolean adsEnabled = true;
    /**
     * Counts calls to maybeShowInterstitial across all activities. Only even values start a load.
     */
    public static int adCounter = 0;
    /**
     * Set true when a high or medium banner loads. BannerListener reads it to decide whether to
     * fall back to the standard unit.
     */
    public static boolean bannerLoaded = false;
    /**
     * The most recently loaded interstitial from any tier.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Cleared when any tier loads, and set true again when the last tier fails.
     */
    public static boolean interstitialPending = true;
    /**
     * Set to this in onCreate. showToast uses it as the toast context, so toasts need onCreate to
     * have run.
     */
    public BaseAdActivity current;
    public LifecycleHelper lifecycleHelper;

    public BaseAdActivity() {
        super();
    }

    /**
     * Loads the high-tier banner into a new AdView. BannerListener adds the view to the layout on
     * success, and on failure moves on to the medium and then the standard unit.
     */
    public static void showHighBanner(Activity activity) {
        if (!AppASController.adsRemoved) {
            BannerRequestBuilder builder = new BannerRequestBuilder(5);
            BannerRequest request = new BannerRequest(builder);
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getString(R.string.highadmob_banner));
            adView.loadAd(request);
            adView.setAdListener(new BannerListener(adView, activity, request, 0));
            return;
        }
        // With ads removed the banner container is hidden instead of loaded.
        activity.findViewById(R.id.linearadlayout).setVisibility(View.GONE);
    }

    /**
     * Shows a non-cancelable loading dialog, except on the splash screen, and starts the high-tier
     * interstitial load. InterstitialLoader closes the dialog and shows the ad, or hands over to
     * the lower tiers on failure.
     */
    public static void showHighInterstitial(Activity activity, ShowCallback fullScreenContentCallback) {
        if (!AppASController.adsRemoved) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.layout_interstitial_ad_loadingdialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // A transparent window across the whole screen gives a full-screen overlay.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!(activity instanceof SplashScreenActivity)) {
                dialog.show();
            }
            BannerRequestBuilder builder = new BannerRequestBuilder(5);
            // 5000 ms sets a five-second timeout for every tier that reuses this request.
            builder.state.timeoutMillis = 5000;
            BannerRequest request = new BannerRequest(builder);
            InterstitialAd.load(activity, activity.getString(R.string.highinterstitial), request, new InterstitialLoader(fullScreenContentCallback, dialog, activity, request));
            // The earlier stored ad gets an AppOpenCallback, so its dismissal or failure to show
            // goes to the current close listener. This runs as soon as the load starts, before the
            // new ad can arrive.
            InterstitialAd previous = interstitialAd;
            if (previous != null) {
                previous.setFullScreenContentCallback(new AppOpenCallback());
            }
        }
    }

    public Toast toast;
    public FragmentManager supportFragments;

    @Override
    public void onAdDismissed() {

    }

    public final void showToast(String str) {

        if (toast != null) {
            toast.cancel();
        }
        // The earlier toast is cancelled first so messages do not queue up.
        toast = Toast.makeText(this.current, str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Loads on every second call, starting with the first: a counter of 0 loads, 1 skips, 2 loads.
     * The counter is static, so the alternation carries across activities.
     */
    public final void maybeShowInterstitial(Activity activity) {
        if (adCounter % 2 == 0) {
            showHighInterstitial(activity, new ShowCallback(this, 1));
        }
        adCounter++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.current = this;

        // The instance is fetched only for its side effect; the return value is not kept.
        FirebaseAnalytics.getInstance(this);

        getResources();
        this.lifecycleHelper = new LifecycleHelper();
        this.supportFragments = getSupportFragmentManager();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up button finishes the activity.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here, not in onCreate, means the activity now in the foreground receives
        // dismissals.
        AppOpenASManager.closeListener = this;
    }
}
