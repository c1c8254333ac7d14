/*
 * Drives ActionClickListener.onClick for an in-app message with action type 1 inside a Robolectric
 * activity. Each click checks that the message view is detached and that the display's message and
 * callbacks are cleared. It then checks which events MessageCallbacks recorded and whether and how
 * a link was started. setUp attaches a fresh view before each click. The link test registers
 * package-manager entries to steer the result between a plain view intent and a custom tab.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import browser.TabIntent;
import inappaction.MessageAction;
import inappcore.ExecutorHolder;
import inappcore.FeatureSwitch;
import inappdisplay.MessageDisplay;
import inappmetrics.MessageCallbacks;

/** ActionClickListener's in-app message click (any type but 0). */
@RunWith(RobolectricTestRunner.class)
public class MessageClickTest {
    static final String URL = "https://example.com/names";
    Activity activity;
    /**
     * One MessageDisplay is shared by all clicks in a test, and each click clears it, so setUp
     * must run again before a second click.
     */
    MessageDisplay display = new MessageDisplay();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        display.shownMessage = "message";
        display.messageView = new View(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(display.messageView);
    }

    MessageCallbacks click(boolean collecting, String url) {
        // Runnable::run executes submitted work on the calling thread, so events is complete as
        // soon as onClick returns.
        MessageCallbacks metrics = new MessageCallbacks(new FeatureSwitch(collecting), new ExecutorHolder(Runnable::run));
        display.callbacks = metrics;
        // Captured before the click, because the listener empties the display and the parent check
        // needs the original view.
        View shown = display.messageView;
        new ActionClickListener(display, new MessageAction(url), activity, 1).onClick(shown);
        // Closed and forgotten whatever the link did
        assertNull(shown.getParent());
        assertNull(display.shownMessage);
        assertNull(display.callbacks);
        return metrics;
    }

    @Test
    public void linkClickIsLoggedThenOpened() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.android.chrome";
        // Gives the view intent for URL a resolving package in the shadow package manager, so
        // there is an app to open the link with.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), app);
        // With collection on, the impression is logged before the click, and the click entry
        // carries the URL.
        assertEquals(Arrays.asList("IMPRESSION", "CLICK " + URL), click(true, URL).events);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(URL), opened.getData());
        // assertEquals compares the whole flag set, so the opened intent carries exactly these two
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        assertFalse(opened.hasExtra(TabIntent.EXTRA_SESSION));
        // Where Chrome offers custom tabs the link opens in one
        setUp();
        // A resolver for the custom tabs service action in the browser's own package is what makes
        // the next opened intent carry the session extra.
        Intent service = new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome");
        app.serviceInfo = new ServiceInfo();
        app.serviceInfo.packageName = "com.android.chrome";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(service, app);
        click(true, URL);
        opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened.hasExtra(TabIntent.EXTRA_SESSION));
    }

    @Test
    public void switchOffOrNoLink() {
        // Collection off: nothing logged; no link: the click alone is logged and nothing opens
        assertTrue(click(false, URL).events.isEmpty());
        setUp();
        // With no URL, only the bare CLICK is logged, with no impression, and prepared stays false
        // on this path.
        MessageCallbacks metrics = click(true, null);
        assertEquals(Arrays.asList("CLICK"), metrics.events);
        assertFalse(metrics.prepared);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
