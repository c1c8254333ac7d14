package com.bumptech.glide;

import android.app.AlertDialog;

import com.example.myallahnames.MainActivity;

import java.util.Objects;

/**
 * An app helper despite the package: the remove-ads prompt and a null-safe equals.
 */
public final class c_2 {

    /**
     * Used by the upgrade button, the drawer item and the start-up prompt. onCreate shows it before
     * billingClient exists, so the client is only read when "Buy" is pressed.
     */
    public static void r(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Remove Ads")
                .setMessage("Enjoy the app without ads with a one-time purchase.")
                .setPositiveButton("Buy", (dialog, which) -> activity.billingClient.launchBillingFlow("remove_ads"))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
