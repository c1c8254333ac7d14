/*
 * Drives MainActivity under Robolectric to check its shell: the drawer, bottom-navigation fragment
 * swaps with their header text, the store and web links behind drawer items and header images, the
 * exit dialog opened by back, and the upgrade button. Each test starts from TestSupport.reset and
 * a freshly set-up activity. It then acts through views or menus and runs the main looper forward
 * with TestSupport.idle, so posted work finishes before it asserts. Started intents are read back
 * in order from the activity's shadow, so each read takes the next one.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.as.allah.names.asmaul.husna.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.ReviewPromptTask;

/** The main screen's drawer, navigation, store links, exit dialog and upgrade button. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the startup work posted to the main looper 100 ms of looper time before any test
        // acts.
        TestSupport.idle(100);
    }

    /**
     * Pops the next started intent and reduces it to its data URI, or to its action when it has no
     * data; if nothing was started, the null intent throws a NullPointerException.
     */
    String nextUri() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getData() == null ? intent.getAction() : intent.getData().toString();
    }

    /**
     * Selects a drawer entry the way a tap on it would, through the menu's identifier action, then
     * runs the looper so the navigation it causes completes.
     */
    void drawerItem(int id) {
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        TestSupport.idle(100);
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        main.navMenuButton.performClick();
        // The drawer slides as frames are drawn; computeScroll stands in for the draw passes.
        for (int i = 0; i < 20; i++) {
            TestSupport.idle(50);
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void bottomNavigationSwapsFragmentsAndHeader() {
        main.bottomNavigation.setSelectedItemId(R.id.actionfavorite);
        TestSupport.idle(100);
        assertTrue(main.favoritesFragment.isResumed());
        assertEquals("Favorites", main.headerText.getText().toString());
        main.bottomNavigation.setSelectedItemId(R.id.actiontospeech);
        TestSupport.idle(100);
        assertTrue(main.detailsFragment.isResumed());
        // Switching tabs replaces the fragment rather than stacking it, so favourites is no longer
        // added once details shows.
        assertFalse(main.favoritesFragment.isAdded());
        assertEquals("Details", main.headerText.getText().toString());
        // Home is reached through the drawer menu here rather than the bottom bar, and must still
        // swap the fragment and header.
        drawerItem(R.id.actionhome);
        assertTrue(main.homeFragment.isResumed());
        assertEquals("Home", main.headerText.getText().toString());
    }

    @Test
    public void drawerItemsAndHeaderImagesOpenTheirPages() {
        // The rating entry opens this app's own store page, built from the package name.
        String self = "market://details?id=" + main.getPackageName();
        drawerItem(R.id.rating);
        assertEquals(self, nextUri());
        drawerItem(R.id.more_app);
        assertEquals("market://search?q=pub:Sample+Publisher", nextUri());
        drawerItem(R.id.nav_privacy);
        assertEquals("https://sample-publisher.example/home", nextUri());
        drawerItem(R.id.nav_share);
        // Share starts a chooser whose wrapped intent carries the text, so nextUri, which only
        // reads data or action, cannot be used.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(main.getString(R.string.app_name) + "\n\nhttps://play.google.com/store/apps/details?id=" + main.getPackageName(), text);
        // Each pair joins a drawer entry with the header image that must open the same store page;
        // the drawer's URI is captured first and the image click must match it.
        int[][] pairs = {{R.id.nav_sixkalma, R.id.kalma_app}, {R.id.nav_tasbeeh, R.id.tasbeeh_app}, {R.id.nav_islamicsticker, R.id.islamic_sticker}};
        for (int[] pair : pairs) {
            drawerItem(pair[0]);
            String page = nextUri();
            assertTrue(page.startsWith("market://details?id="));
            main.findViewById(pair[1]).performClick();
            assertEquals(page, nextUri());
        }
    }

    @Test
    public void storeLinksShowTheToastWhereNothingResolves() {
        // With activity checking on, the shadow package manager refuses intents that no activity
        // resolves, so starting a store link fails and the app shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawerItem(R.id.nav_tasbeeh);
        assertEquals("No app found to open play store", ShadowToast.getTextOfLatestToast());
        // The static exitDialog already exists after startup, so its cross-link image can be
        // clicked without showing it; a second toast shows this path fails the same way.
        MainActivity.exitDialog.findViewById(R.id.ivLogoKalma).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backOpensTheExitDialogWithItsChoices() {
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(MainActivity.exitDialog.isShowing());
        // Cancel only dismisses the dialog and leaves the activity running.
        MainActivity.exitDialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(MainActivity.exitDialog.isShowing());
        main.getOnBackPressedDispatcher().onBackPressed();
        // Rate opens this app's store page, and the dialog's cross-link image can still be used
        // afterwards.
        MainActivity.exitDialog.findViewById(R.id.tvRate).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), nextUri());
        MainActivity.exitDialog.findViewById(R.id.ivLogoTasbeeh).performClick();
        assertEquals("market://details?id=com.example.secondapp", nextUri());
        main.getOnBackPressedDispatcher().onBackPressed();
        // Exit is the only choice here that finishes the activity.
        MainActivity.exitDialog.findViewById(R.id.tvExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void upgradeButtonShowsAndAnimatesWhileAdsAreOn() {
        assertEquals(View.VISIBLE, main.upgradeButton.getVisibility());
        // Runs the task directly with argument 1 instead of waiting for any schedule; the button
        // must then carry the activity's upgrade animation object itself.
        new ReviewPromptTask(main, 1).run();
        assertSame(main.upgradeAnimation, main.upgradeButton.getAnimation());
    }
}
