/*
 * Runs the app's start path under Robolectric with native graphics. The tests cover launching
 * through the splash into MainActivity and holding on the splash while a required consent form is
 * open. They also cover restoring and acknowledging an owned ad-removal purchase, and starting
 * with ads on when the purchase is pending, not owned, or billing is down. TestSupport.reset runs
 * before each test, and before each loop pass in the last one, so each case starts from a reset
 * state.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import billing.BillingConnector;
import widget.LifecycleHelper;

/** The start. The first test is also the README's way to run the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void launcherIntentGoesThroughTheSplashToMainActivity() throws Exception {
        // launch takes the start path through the splash and returns the MainActivity it reaches.
        MainActivity main = TestSupport.launch();
        View screen = main.getWindow().getDecorView();
        // Prints the visible texts and then saves a PNG of the decor view, so a run shows what the
        // screen holds.
        System.out.println("The screen shows: " + TestSupport.visibleTexts(screen));
        // The bitmap matches the laid-out decor view, and native graphics mode makes draw paint
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory.
        File png = new File("target/screenshot.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(TestSupport.visibleTexts(screen).contains("Allah"));
        // A first start with no purchase leaves ads on and counts exactly one launch.
        assertFalse(AppASController.adsRemoved);
        assertEquals(1, new LifecycleHelper().getLaunchCount(app));
    }

    @Test
    public void requiredConsentWaitsForTheFormThenGoesOn() {
        // Makes the consent platform require a form, so the splash has to show it before going on.
        UserMessagingPlatform.requireConsentForTests(true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestSupport.idle(3000);
        // After idling, the splash has started nothing, because the form is still open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // clickText searches the form's view tree for the Agree text and clicks it.
        clickText(form.getWindow().getDecorView(), "Agree");
        TestSupport.idle(3000);
        // Once the form is agreed and the looper idled, the splash starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownedPurchaseIsRestoredAndAcknowledged() {
        // grant creates an unacknowledged remove_ads purchase, in the state this test treats as
        // owned.
        Purchase purchase = BillingConnector.grant("remove_ads", 1, false);
        TestSupport.launchSplash();
        // After the splash, the flag is set in memory, persisted under adsRemoved, and the
        // purchase's JSON is marked acknowledged.
        assertTrue(AppASController.adsRemoved);
        assertTrue(new LifecycleHelper().open(app).getBoolean("adsRemoved", false));
        assertTrue(purchase.c.optBoolean("acknowledged"));
    }

    @Test
    public void pendingPurchaseKeepsAdsOn() {
        // The same product in the state this test treats as pending.
        BillingConnector.grant("remove_ads", 4, false);
        TestSupport.launchSplash();
        // A pending purchase leaves ads on, and the launch still counts once.
        assertFalse(AppASController.adsRemoved);
        assertEquals(1, new LifecycleHelper().getLaunchCount(app));
    }

    @Test
    public void storedFlagWithNothingOwnedOrBillingDownStartsWithAdsOn() {
        // Runs the same checks with billing up and with billing down, resetting between passes.
        for (boolean billingUp : new boolean[] {true, false}) {
            TestSupport.reset();
            BillingConnector.setServiceUp(billingUp);
            // A stored adsRemoved flag with no owned purchase is overridden: ads stay on, the
            // upgrade button and ad layout show, ads are loaded and the remove-ads menu item is
            // visible.
            new LifecycleHelper().setAdsRemoved(app, true);
            MainActivity main = TestSupport.launch();
            assertFalse(AppASController.adsRemoved);
            assertEquals(View.VISIBLE, main.upgradeButton.getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.linearadlayout).getVisibility());
            assertTrue(MobileAds.loads > 0);
            assertTrue(main.menu.findItem(R.id.removeads_menu).isVisible());
        }
    }

    /**
     * Depth-first walk that clicks every TextView whose text equals text, without stopping at the
     * first match; contentEquals compares the characters, so styled text still matches.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
