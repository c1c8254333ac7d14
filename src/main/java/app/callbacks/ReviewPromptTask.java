/*
 * Timer task for MainActivity with two modes. Mode 0 requests an in-app review after at least 3
 * launches, provided 48 hours have passed since the last stored attempt. It stamps the time before
 * asking, so the gap counts from the attempt even if the flow fails. Any other mode posts
 * PostedTask mode 13 to the UI thread while ads are shown, and cancels activity.periodicTimer once
 * ads are removed.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.TimerTask;

public final class ReviewPromptTask extends TimerTask {

    public final int mode;
    public final MainActivity activity;

    public ReviewPromptTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:

                // With fewer than 3 launches, no preferences are read or written.
                if (activity.lifecycleHelper.getLaunchCount(activity.current) >= 3) {
                    // A stored time at or before now minus 172,800,000 ms passes the check. A
                    // missing key reads as 0, so a first check passes.
                    long lastDialogShownTime = System.currentTimeMillis() - (48L * 60 * 60 * 1000); // 48h ago
                    Context context = activity.current;
                    // Each step reassigns lifecycleHelper's shared context, preferences and editor
                    // fields before using them, so those fields end up pointing at the current
                    // context.
                    activity.lifecycleHelper.context = context;
                    SharedPreferences preferences = context.getSharedPreferences(
                            activity.lifecycleHelper.prefsName, activity.lifecycleHelper.prefsMode);
                    activity.lifecycleHelper.preferences = preferences;
                    if (lastDialogShownTime >= preferences.getLong("lastRatingAPIDialogViewTime", 0L)) {
                        Context editContext = activity.current;
                        long currentTimeMillis = System.currentTimeMillis();
                        activity.lifecycleHelper.context = editContext;
                        SharedPreferences editPreferences = editContext.getSharedPreferences(
                                activity.lifecycleHelper.prefsName, activity.lifecycleHelper.prefsMode);
                        activity.lifecycleHelper.preferences = editPreferences;
                        SharedPreferences.Editor editor = editPreferences.edit();
                        activity.lifecycleHelper.editor = editor;
                        editor.putLong("lastRatingAPIDialogViewTime", currentTimeMillis);
                        // commit writes synchronously, so the new time is stored before the review
                        // request starts.
                        activity.lifecycleHelper.editor.commit();
                        MainActivity mainActivity = activity;
                        Context appContext = mainActivity.getApplicationContext();
                        // Falls back to the activity itself when getApplicationContext returns
                        // null.
                        Context reviewContext = appContext == null ? mainActivity : appContext;
                        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                        // Without the Play Store the request fails, and the completion listener then
                        // does nothing.
                        Task request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(new ReviewFlowCompleteListener(mainActivity, reviewManager, 0));
                    }
                }
                break;

            default:


                if (!AppASController.adsRemoved) {
                    // runOnUiThread is needed because TimerTask.run executes on the timer's own
                    // thread, not the UI thread.
                    activity.runOnUiThread(new PostedTask(activity, 13));
                } else {
                    if (activity.periodicTimer != null) {
                        activity.periodicTimer.cancel();
                    }
                }
                break;
        }
    }
}
