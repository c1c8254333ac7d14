/*
 * Holds the static helpers the app's tests share. reset clears static fields that outlive an
 * activity and restores library defaults, so each test calls it before building activities. idle
 * advances the paused main looper by a given time, launchSplash and launch go through the launcher
 * activity to MainActivity, and shows and visibleTexts inspect views.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myallahnames.AdsPlugin.AppASController;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.BaseAdActivity;
import billing.BillingConnector;
import notices.NoticeBarManager;

/** Shared steps of the app's tests: process-wide state reset, the launch, the screen's texts. */
final class TestSupport {
    /**
     * Static fields persist between tests in one process, so without this, one test's ads flag, ad
     * counter, loaded ad, exit dialog or notice bar would carry into the next.
     */
    static void reset() {
        AppASController.adsRemoved = false;
        BaseAdActivity.adCounter = 1;
        BaseAdActivity.interstitialAd = null;
        BaseAdActivity.bannerLoaded = false;
        MainActivity.exitDialog = null;
        NoticeBarManager.instance = null;
        // The stand-ins' defaults: no fill, unpaid, no consent form.
        MobileAds.setTestFill(false);
        BillingConnector.reset();
        UserMessagingPlatform.requireConsentForTests(false);
    }

    static void idle(long millis) {
        // Robolectric's paused main looper only runs tasks when told; idleFor moves its clock
        // forward and runs everything due in that time, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity from the launcher intent and runs the looper until it opens the next one. */
    static Intent launchSplash() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // The class is loaded by the name the launcher intent resolves to, so the test follows
            // whichever activity the manifest marks as launcher.
            Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
            // Polls up to 40 × 250 ms, 10 s of looper time, for the next started activity, and
            // returns null if none starts.
            for (int i = 0; i < 40; i++) {
                idle(250);
                Intent next = shadowOf(splash).getNextStartedActivity();
                if (next != null) {
                    // The launcher activity must have finished itself when it hands over.
                    assertTrue(splash.isFinishing());
                    return next;
                }
            }
            return null;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static MainActivity launch() {
        Intent next = launchSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the handed-over intent keeps any extras the launcher passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(100);
        return main;
    }

    static boolean shows(ImageView view, int drawable) {
        // Separate getDrawable calls give separate objects, so identity cannot be compared;
        // matching constant states shows the same resource. A view without a drawable throws here.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects, depth first, only texts that are shown and non-empty, so hidden views and
        // empty labels are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
