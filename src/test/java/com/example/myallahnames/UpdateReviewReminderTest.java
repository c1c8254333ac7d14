/*
 * Tests MainActivity's in-app update, in-app review and daily reminder alarm. The Robolectric
 * config replaces ReviewManagerFactory.create and AppUpdateManagerFactory.create with shadows that
 * return whatever manager a test stored in their static field, and instruments the two Play Core
 * packages so those shadows take effect. setUp stores a FakeAppUpdateManager before building the
 * activity, so it is in place whenever the activity asks for one; the review manager is set only
 * by the test that needs it. Tests then move the managers through their states by hand and check
 * toasts, on-screen texts and the managers' flags.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.myallahnames.NotificationManag.NotificationReceiver;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.callbacks.ReviewPromptTask;

/** In-app update, in-app review and the daily reminder, with Play Core's fakes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UpdateReviewReminderTest.ShadowReviewManagerFactory.class, UpdateReviewReminderTest.ShadowAppUpdateManagerFactory.class},
        instrumentedPackages = {"com.google.android.play.core.review", "com.google.android.play.core.appupdate"})
public class UpdateReviewReminderTest {
    ActivityController<MainActivity> controller;
    MainActivity main;
    // The update manager the activity also receives through the shadow factory, so both sides see
    // the same states.
    FakeAppUpdateManager updates;

    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        /**
         * Returned as is by create; it stays null until a test sets it.
         */
        static ReviewManager manager;

        @Implementation
        public static ReviewManager create(Context context) {
            return manager;
        }
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Set in setUp before the activity is built, so the activity and the test share one
         * manager.
         */
        static AppUpdateManager manager;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    /** Records the launch of the review flow, which the fake does not show. */
    static final class RecordingReviewManager extends FakeReviewManager {
        boolean launched;

        RecordingReviewManager(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            // Only notes the call; the parent class still supplies the returned task.
            launched = true;
            return super.launchReviewFlow(activity, info);
        }
    }

    @Before
    public void setUp() {
        TestSupport.reset();
        updates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        ShadowAppUpdateManagerFactory.manager = updates;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestSupport.idle(100);
    }

    InstallState state(int status) {
        // Passes the status through InstallState.zza with the three numbers in between set to 0
        // and this app's package name.
        return InstallState.zza(status, 0, 0, 0, main.getPackageName());
    }

    @Test
    public void availableImmediateUpdateStartsTheFlow() {
        // With an update to version code 2 allowing IMMEDIATE, checkForUpdate must open the
        // immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        main.checkForUpdate();
        TestSupport.idle(100);
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void downloadedUpdateShowsTheSnackbarWhoseInstallCompletesIt() {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // Walks the manager through a flexible flow up to a finished download before the check
        // runs.
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, main, 1);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // Met when checking: BillingCallback.onSuccess sees install status 11.
        main.checkForUpdate();
        TestSupport.idle(100);
        View screen = main.getWindow().getDecorView();
        assertTrue(TestSupport.visibleTexts(screen).contains("New app is ready!"));
        // Tapping Install must bring up the manager's install splash and dismiss the snackbar.
        findText(screen, "Install").performClick();
        TestSupport.idle(100);
        assertTrue(updates.isInstallSplashScreenVisible());
        assertFalse(TestSupport.visibleTexts(screen).contains("Install"));
        // Met through the listener.
        main.installListener.onStateUpdate(state(11));
        TestSupport.idle(100);
        assertTrue(TestSupport.visibleTexts(screen).contains("New app is ready!"));
    }

    @Test
    public void otherInstallStatesToastOrUnregister() {
        // Before any registration, status 2 delivered by hand shows a toast with the number.
        main.installListener.onStateUpdate(state(2));
        assertEquals("InstallStateUpdatedListener: state: 2", ShadowToast.getTextOfLatestToast());
        updates.registerListener(main.installListener);
        // After status 4 the listener no longer receives the manager's updates: the download below
        // adds no toast, so the count stays at one.
        main.installListener.onStateUpdate(state(4));
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, main, 1);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        assertEquals("InstallStateUpdatedListener: state: 2", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aDestroyedScreenHearsNoMoreInstallStates() {
        // Once the activity is destroyed, later state changes from the manager must show no toast.
        controller.pause().stop().destroy();
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, main, 1);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void updateResultCode123IsHandledAsWritten() {
        // Request code 123 with RESULT_CANCELED (0) shows the cancel message with the code.
        main.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // A result of 1 shows the failure message and checks for an update again; with an
        // immediate update available, that reopens the flow.
        main.onActivityResult(123, 1, null);
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(100);
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void reviewIsRequestedAfterThreeLaunchesAndOnceIn48Hours() {
        RecordingReviewManager reviews = new RecordingReviewManager(main);
        // Installed after setup, so this test's review request goes through the recording manager.
        ShadowReviewManagerFactory.manager = reviews;
        // With two more counted launches the task still must not launch the review.
        main.lifecycleHelper.countLaunch(main);
        main.lifecycleHelper.countLaunch(main);
        new ReviewPromptTask(main, 0).run();
        TestSupport.idle(100);
        assertFalse(reviews.launched);
        // One more counted launch is enough for the task to launch the review flow and store the
        // time.
        main.lifecycleHelper.countLaunch(main);
        long before = System.currentTimeMillis();
        new ReviewPromptTask(main, 0).run();
        TestSupport.idle(100);
        assertTrue(reviews.launched);
        // The stored time is at least the clock reading taken just before the run, so it was
        // written by this run.
        assertTrue(main.lifecycleHelper.open(main).getLong("lastRatingAPIDialogViewTime", 0) >= before);
        reviews.launched = false;
        // Run again right after the stored time, the task must not launch a second review.
        new ReviewPromptTask(main, 0).run();
        TestSupport.idle(100);
        assertFalse(reviews.launched);
    }

    @Test
    public void dailyAlarmAtTenTenPostsANotificationThatOpensTheApp() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // The activity set the alarm during setup; it is read back as the next scheduled alarm,
        // repeating once a day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        long now = System.currentTimeMillis();
        // The first trigger falls between now, with 1 s of slack, and one day ahead, and must be
        // at 10:10 local time.
        assertTrue(alarm.getTriggerAtMs() > now - 1000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(10, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent is read back for its saved broadcast intent, which must target
        // NotificationReceiver.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), broadcast.getComponent().getClassName());
        // Delivers the broadcast directly, as the alarm would, then expects a posted notification
        // whose tap opens SplashScreenActivity.
        new NotificationReceiver().onReceive(main, broadcast);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());
    }

    // Depth-first search for the first TextView whose text equals the given string, shown or not;
    // returns null when nothing matches.
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
