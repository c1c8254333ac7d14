/*
 * Click handler for MainActivity buttons, with the branch fixed by the action number given at
 * construction. The store-opening actions try a market: URI first. If starting it throws, they
 * fall back to the https store page, checking it resolves first so a device that can open neither
 * gets a toast instead of a crash.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.myallahnames.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.util.RemoveAdsPrompt;

/**
 * Action 0 shows RemoveAdsPrompt and action 1 calls completeUpdate. Actions 2, 3 and any other value
 * each open the store page for a different package.
 */
public final class StoreLinkClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 3 opens the third package's page.
     */
    public final int action;
    public final MainActivity activity;

    public StoreLinkClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                RemoveAdsPrompt.show(activity);
                return;
            case 1:
                // Read at click time, so a null manager makes this click do nothing.
                AppUpdateManager updateManager = activity.updateManager;
                if (updateManager != null) {
                    // Nothing observes the returned task, so the click has no visible effect.
                    updateManager.completeUpdate();
                }
                // Each case returns, so no branch falls through into the next.
                return;
            case 2:
                MainActivity activity = this.activity;
                try {
                    // Any exception from this launch, such as ActivityNotFoundException when no
                    // app handles market: links, moves control to the web fallback.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.firstapp")));
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp"));
                    // A null result from resolveActivity means nothing can open the web link
                    // either, so the toast is shown instead of a launch that would throw.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity.current, "No app found to open play store", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            case 3:
                MainActivity activity2 = this.activity;
                try {
                    // Same two-step launch as action 2, for a different package.
                    activity2.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.secondapp")));
                } catch (Exception e) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.secondapp"));
                    if (intent2.resolveActivity(activity2.getPackageManager()) != null) {
                        activity2.startActivity(intent2);
                    } else {
                        Toast.makeText(activity2.current, "No app found to open play store", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            default:
                MainActivity activity3 = this.activity;
                try {
                    // Same two-step launch again, for the package used by every other action
                    // value.
                    activity3.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.thirdapp")));
                } catch (Exception e) {
                    Intent intent3 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.thirdapp"));
                    if (intent3.resolveActivity(activity3.getPackageManager()) != null) {
                        activity3.startActivity(intent3);
                    } else {
                        Toast.makeText(activity3.current, "No app found to open play store", Toast.LENGTH_LONG).show();
                    }
                }
        }
    }
}
