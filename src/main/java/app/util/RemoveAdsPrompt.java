package app.util;

import android.app.AlertDialog;

import com.example.myallahnames.MainActivity;

/**
 * The remove-ads prompt.
 */
public final class RemoveAdsPrompt {

    /**
     * Used by the upgrade button, the drawer item and the start-up prompt. onCreate shows it before
     * billingClient exists, so the client is only read when "Buy" is pressed.
     */
    public static void show(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Remove Ads")
                .setMessage("Enjoy the app without ads with a one-time purchase.")
                .setPositiveButton("Buy", (dialog, which) -> activity.billingClient.launchBillingFlow("remove_ads"))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
