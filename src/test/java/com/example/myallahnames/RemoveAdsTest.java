/*
 * Covers MainActivity's remove-ads purchase path through the billing package: the buy prompt,
 * paid, owned and pending purchases, the check on resume, and consumption. BillingConnector's
 * static switches (payNextPurchase, grant, setServiceUp) set up each case before the launch or
 * click that reads it, and TestSupport.reset returns them to unpaid. assertAdsRemoved checks every
 * place the flag shows: the static flag, the stored preference, the upgrade button, the exit ad
 * view, the menu item and, when removed, the ad layout and the exit dialog's cross-links.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.AdsPlugin.AppASController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import billing.BillingConnector;
import billing.RequestParams;

/** Remove ads through the billing stand-in, which answers unpaid unless told otherwise. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void reset() {
        TestSupport.reset();
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Runs every main-looper task that is already due without moving the clock, which is
        // enough for the billing callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses "Buy" on the newest remove-ads prompt. */
    static void buy() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void assertAdsRemoved(boolean removed) {
        int ads = removed ? View.GONE : View.VISIBLE;
        assertEquals(removed, AppASController.adsRemoved);
        // The flag must also be persisted under adsRemoved, read back through
        // lifecycleHelper.open.
        assertEquals(removed, activity.lifecycleHelper.open(activity).getBoolean("adsRemoved", false));
        assertEquals(ads, activity.upgradeButton.getVisibility());
        assertEquals(ads, activity.exitAdView.getVisibility());
        assertEquals(!removed, activity.menu.findItem(R.id.removeads_menu).isVisible());
        if (removed) {
            assertEquals(View.GONE, activity.findViewById(R.id.linearadlayout).getVisibility());
            assertEquals(View.GONE, MainActivity.exitDialog.findViewById(R.id.clCrossLinks).getVisibility());
        }
    }

    List<Purchase> owned() {
        List<Purchase> list = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.value = "inapp";
        // The listener fills the list only when idle runs it, so the list is read after that.
        activity.billingClient.queryPurchases(params, list::addAll);
        idle();
        return list;
    }

    @Test
    public void unpaidPurchaseFromStartUpPromptChangesNothing() {
        start();
        buy();
        assertAdsRemoved(false);
        assertTrue(owned().isEmpty());
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndRemovesAds() {
        // The switch is set before launch, so the next purchase the activity makes comes back
        // paid.
        BillingConnector.payNextPurchase();
        start();
        activity.upgradeButton.performClick();
        buy();
        assertAdsRemoved(true);
        assertTrue(owned().get(0).c.optBoolean("acknowledged"));
    }

    @Test
    public void ownedPurchaseFoundByBuyOrOnResumeRemovesAds() {
        start();
        // Granted only after start, so startup finds nothing; the buy then answers that the item
        // is already owned, which must still remove ads.
        BillingConnector.grant("remove_ads", 0, true);
        activity.handleMenuSelection(activity.menu.findItem(R.id.removeads_menu));
        buy(); // ITEM_ALREADY_OWNED
        assertAdsRemoved(true);

        // The stored and static flags are cleared and ads shown again, so only the purchase query
        // on resume can remove them this time.
        activity.lifecycleHelper.setAdsRemoved(activity, false);
        AppASController.adsRemoved = false;
        activity.updateAdVisibility();
        controller.pause().resume();
        idle();
        assertAdsRemoved(true);
    }

    @Test
    public void pendingPurchaseBringsAdsBack() {
        start();
        // Removal is stored first; a resume that finds only this grant must turn ads back on.
        activity.lifecycleHelper.setAdsRemoved(activity, true);
        AppASController.adsRemoved = true;
        activity.updateAdVisibility();
        BillingConnector.grant("remove_ads", 4, false);
        controller.pause().resume();
        idle();
        assertAdsRemoved(false);
    }

    @Test
    public void buyWithOnlyAPendingPurchaseLeavesAdsOn() {
        start();
        // A buy that finds only this grant must leave ads on.
        BillingConnector.grant("remove_ads", 4, false);
        activity.upgradeButton.performClick();
        buy();
        assertAdsRemoved(false);
    }

    @Test
    public void consumeGivesPurchaseBackUnlessDisconnected() {
        BillingConnector.grant("remove_ads", 0, true);
        start();
        assertAdsRemoved(true);

        // With the service down, consume changes nothing and the purchase stays owned; once the
        // service is up again, the next consume clears both the purchase and the removal.
        BillingConnector.setServiceUp(false);
        activity.consume(null);
        idle();
        assertAdsRemoved(true);
        BillingConnector.setServiceUp(true);
        assertEquals(1, owned().size());

        activity.consume(null);
        idle();
        assertAdsRemoved(false);
        assertTrue(owned().isEmpty());
    }
}
