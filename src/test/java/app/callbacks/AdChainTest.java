/*
 * Drives the app's ad code through MobileAds test hooks. setTestFill switches fill on or off,
 * failNext(n) makes the next n loads fail, and loads counts the requests made. Banners and
 * interstitials are expected to step down through three tiers, the interstitial's loading dialog
 * to close before the ad shows, and every close to reach the activity's onAdDismissed.
 * BaseAdActivity, AppASController and AppOpenASManager keep their state in statics, so reset
 * restores it around every test. The last test drives a banner listener wrapper in mode 2
 * directly.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.AdsPlugin.AppOpenASManager;
import com.example.myallahnames.DetailActivity;
import com.example.myallahnames.MainActivity;
import com.example.myallahnames.SplashScreenActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.BannerRequest;
import ads.BannerRequestBuilder;
import ads.parcel.e2_2;
import ads.parcel.i0_2;
import ads.parcel.x1_2;

/** Banner, interstitial, close and exit-dialog ads, and BannerListener mode 2. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    /** DetailActivity that counts onAdDismissed. */
    public static class Probe extends DetailActivity {
        /**
         * Replaces DetailActivity's handling without calling it, so each close can be counted and
         * nothing else runs.
         */
        int dismissed;

        @Override
        public void onAdDismissed() {
            dismissed++;
        }
    }

    @Before
    @After // the statics outlive the test class
    public void reset() {
        MobileAds.setTestFill(false);
        // 0 lets the next maybeShowInterstitial go ahead; the tests set 1 to keep a screen from
        // showing one.
        BaseAdActivity.adCounter = 0;
        BaseAdActivity.interstitialAd = null;
        BaseAdActivity.bannerLoaded = false;
        // true is the state before any interstitial has been shown; the interstitial test expects
        // false after a show.
        BaseAdActivity.interstitialPending = true;
        AppASController.adsRemoved = false;
        AppOpenASManager.closeListener = null;
    }

    private static void idle() {
        // Runs every task posted to the main looper, so callbacks the ad code posted have run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Probe detail() {
        // The category extra selects the detail screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Probe.class).putExtra("category", "detail");
        // setup takes the activity through create, start and resume, which starts its ad loads.
        Probe probe = Robolectric.buildActivity(Probe.class, intent).setup().get();
        idle();
        return probe;
    }

    private static int banners(Probe probe) {
        // Only AdView children are counted, so other views in the ad container do not change the
        // result.
        ViewGroup layout = probe.findViewById(R.id.linearadlayout);
        int n = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) n++;
        }
        return n;
    }

    /** Dialogs shown since `before` dialogs had been shown. */
    private static List<Dialog> shownSince(int before) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // A copy, so later dialogs do not change the list the test holds.
        return new ArrayList<>(all.subList(before, all.size()));
    }

    @Test
    public void bannerFallsHighMediumStandardAndTheLoadedOneIsAdded() {
        // Rounds with 0, 1 and 2 failures. Each failure costs one more load, so loads is failures
        // + 1, and in the last round the third tier is the one that fills.
        for (int failures = 0; failures <= 2; failures++) {
            // Reset each round, since every round builds a new activity.
            BaseAdActivity.adCounter = 1; // no interstitial on this screen
            MobileAds.setTestFill(true);
            MobileAds.failNext(failures);
            Probe probe = detail();
            assertEquals(failures + 1, MobileAds.loads);
            assertEquals(1, banners(probe));
            assertTrue(BaseAdActivity.bannerLoaded);
            // A refresh loads again into the banner already placed.
            ((AdView) ((ViewGroup) probe.findViewById(R.id.linearadlayout)).getChildAt(0)).loadAd(new BannerRequest(new BannerRequestBuilder(5)));
            idle();
            assertEquals(1, banners(probe));
        }
    }

    @Test
    public void noFillAddsNothingAndDismissesTheLoadingDialog() {
        int before = ShadowDialog.getShownDialogs().size();
        Probe probe = detail();
        assertEquals(6, MobileAds.loads); // three banner tiers, three interstitial tiers
        assertEquals(0, banners(probe));
        List<Dialog> shown = shownSince(before);
        // Exactly one dialog, the interstitial's loading dialog, and it has already closed.
        assertEquals(1, shown.size());
        assertFalse(shown.get(0).isShowing());
        assertNull(BaseAdActivity.interstitialAd);
        assertTrue(BaseAdActivity.interstitialPending);

        // With ads removed and fill turned on, neither call may load anything, and the ad
        // container must be hidden.
        AppASController.adsRemoved = true;
        MobileAds.setTestFill(true);
        BaseAdActivity.showHighBanner(probe);
        BaseAdActivity.showHighInterstitial(probe, null);
        idle();
        // Zero loads here shows that loads was cleared after the six failed requests above.
        assertEquals(0, MobileAds.loads);
        assertEquals(View.GONE, probe.findViewById(R.id.linearadlayout).getVisibility());
    }

    @Test
    public void interstitialFallsHighMediumNormalShowsAndItsCloseReachesTheActivity() {
        BaseAdActivity.adCounter = 1;
        Probe probe = detail();
        for (int failures = 0; failures <= 2; failures++) {
            MobileAds.setTestFill(true);
            MobileAds.failNext(failures);
            // Back to 0 every round, so maybeShowInterstitial is not skipped.
            BaseAdActivity.adCounter = 0;
            int before = ShadowDialog.getShownDialogs().size();
            probe.maybeShowInterstitial(probe);
            idle();
            assertEquals(failures + 1, MobileAds.loads);
            List<Dialog> shown = shownSince(before); // the loading dialog, then the ad
            assertEquals(2, shown.size());
            assertFalse(shown.get(0).isShowing());
            // The ad itself is still on screen.
            assertTrue(shown.get(1).isShowing());
            assertFalse(BaseAdActivity.interstitialPending);
            // Closing the ad must reach Probe.onAdDismissed, so after round n the count is n + 1.
            shown.get(1).dismiss();
            idle();
            assertEquals(failures + 1, probe.dismissed);
        }
        // Every other call is skipped.
        MobileAds.setTestFill(true);
        probe.maybeShowInterstitial(probe);
        idle();
        // No load at all shows that the skip happens before any request is made.
        assertEquals(0, MobileAds.loads);
    }

    @Test
    public void splashStoresTheAdAndItsCloseReachesTheActivityInFront() {
        MobileAds.setTestFill(true);
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Two seconds on the main looper let the splash load its interstitial. The splash stores
        // the ad in BaseAdActivity.interstitialAd and shows nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        InterstitialAd stored = BaseAdActivity.interstitialAd;
        assertNotNull(stored);
        assertTrue(shownSince(before).isEmpty());

        MobileAds.setTestFill(false);
        Probe probe = detail(); // hands the stored ad an AppOpenCallback
        assertSame(probe, AppOpenASManager.closeListener);
        // The stored ad is shown from Probe; closing its dialog must reach Probe through
        // closeListener, exactly once.
        stored.show(probe);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(1, probe.dismissed);
    }

    @Test
    public void exitDialogSponsoredLabelFollowsItsBanner() {
        MobileAds.setTestFill(true);
        // With fill on, the exit dialog's banner loads and its sponsored label stays visible.
        MainActivity loaded = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View label = ((View) loaded.exitAdView.getParent()).findViewById(R.id.tvQCSponsored);
        assertEquals(View.VISIBLE, label.getVisibility());

        MobileAds.setTestFill(false);
        // Only created, so the label can be forced visible before idle runs the failed load, which
        // must hide it.
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).create().get();
        label = ((View) failed.exitAdView.getParent()).findViewById(R.id.tvQCSponsored);
        label.setVisibility(View.VISIBLE);
        idle();
        assertEquals(View.GONE, label.getVisibility());
    }

    @Test
    public void bannerListenerMode2ForwardsUnderTheLockAfterHandingOverTheResponseInfo() {
        e2_2 manager = new e2_2();
        List<String> events = new ArrayList<>();
        BannerListener wrapper = manager.listener;
        manager.i = new i0_2();
        manager.i.responseInfo = new x1_2("unit-1");
        wrapper.onAdLoaded(); // no host yet: the info is handed over, nothing is forwarded
        assertEquals("unit-1", manager.c.responseInfo.adUnitId);
        wrapper.host = new AdListener() {
            void add(String event) { // each event arrives under the lock
                assertTrue(Thread.holdsLock(wrapper.target));
                events.add(event);
            }
            String info() {
                return manager.c.responseInfo == null ? "none" : manager.c.responseInfo.adUnitId;
            }
            @Override public void onAdClicked() { add("clicked"); }
            @Override public void onAdClosed() { add("closed"); }
            @Override public void onAdFailedToLoad(LoadAdError e) { add("failed:" + e.getMessage() + ":" + info()); }
            @Override public void onAdImpression() { add("impression"); }
            @Override public void onAdLoaded() { add("loaded:" + info()); }
            @Override public void onAdOpened() { add("opened"); }
        };
        wrapper.onAdLoaded();
        // The info changes to unit-2 before the failure, so the failure text shows the info that
        // was current when the event was forwarded.
        manager.i.responseInfo = new x1_2("unit-2");
        wrapper.onAdFailedToLoad(new LoadAdError("No fill."));
        wrapper.onAdClicked();
        wrapper.onAdClosed();
        wrapper.onAdImpression();
        wrapper.onAdOpened();
        // Each forwarded event arrives once, in call order.
        assertEquals(List.of("loaded:unit-1", "failed:No fill.:unit-2", "clicked", "closed", "impression", "opened"), events);
        manager.i = null; // no service: Q gets null
        wrapper.onAdLoaded();
        // The seventh event; info() found no response info, so it reads loaded:none.
        assertEquals("loaded:none", events.get(6));
    }
}
