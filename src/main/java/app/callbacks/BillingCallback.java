/*
 * Routes billing and app-update results into MainActivity. Result codes 0 or 7 switch ads off in a
 * fixed order: first the persisted flag through lifecycleHelper, then the static
 * AppASController.adsRemoved flag, then updateAdVisibility so the screen reflects both. The update
 * callback either starts an immediate update or offers the snackbar for an update that has already
 * downloaded.
 */
package app.callbacks;

import android.content.IntentSender;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Iterator;
import java.util.List;

public final class BillingCallback implements e3.c_2, e3.p_2, OnSuccessListener {

    public final MainActivity activity;

    public BillingCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void c(billing.BillingResponse billingResult, List list) {
        // With code 0, each purchase overwrites pendingPurchase just before handlePurchase runs,
        // so after a list of three the field holds the third. Code 0 with a null list does
        // nothing, and code 7 marks ads removed without reading the list.
        MainActivity activity = this.activity;
        int responseCode = billingResult.code;
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                activity.pendingPurchase = purchase;
                activity.handlePurchase(purchase);
            }
        } else if (responseCode == 7) {
            activity.lifecycleHelper.setAdsRemoved(activity.current, true);
            AppASController.adsRemoved = true;
            activity.updateAdVisibility();
        }
    }

    @Override
    public final void f(billing.BillingResponse billingResult) {
        // Codes 0 and 7 run the same ad-removal steps; any code other than 0, 7 and 12 is ignored.
        MainActivity activity = this.activity;
        int responseCode = billingResult.code;
        if (responseCode == 0) {
            activity.lifecycleHelper.setAdsRemoved(activity.current, true);
            AppASController.adsRemoved = true;
            activity.updateAdVisibility();
        } else if (billingResult.code == 7) {
            activity.lifecycleHelper.setAdsRemoved(activity.current, true);
            AppASController.adsRemoved = true;
            activity.updateAdVisibility();
        }

        // This is a separate check, but 12 never matches 0 or 7, so at most one of the two effects
        // happens.
        if (billingResult.code == 12) {
            Toast.makeText(activity.current, "Network Error....", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the immediate update flow; Play Core starts it at most once per info object. The
     * result returns to the activity with request code 123.
     */
    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        MainActivity activity = this.activity;
        // If an update is available but IMMEDIATE is not allowed, control still falls through to
        // the downloaded-install check below.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
