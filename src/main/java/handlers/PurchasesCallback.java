package handlers;

import com.android.billingclient.api.Purchase;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.MainActivity;

import java.util.List;

import billing.PurchasesListener;

/**
 * The purchases query of onResume (kind 13). Each purchase goes through handlePurchase, as after a
 * purchase flow; one that is not pending (purchaseState 4) restores the ads-removed state. An empty
 * list changes nothing, since a client that is not ready also answers with one.
 */
public final class PurchasesCallback implements PurchasesListener {

    public final MainActivity activity;

    public PurchasesCallback(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void handlePurchases(List purchases) {
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            activity.pendingPurchase = purchase;
            activity.handlePurchase(purchase);
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                activity.lifecycleHelper.setAdsRemoved(activity.current, true);
                AppASController.adsRemoved = true;
                activity.updateAdVisibility();
            }
        }
    }
}
