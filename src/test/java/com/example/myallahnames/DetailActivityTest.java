/*
 * Opens DetailActivity with category and name extras, as the lists do. The tests check the meaning
 * shown, stepping forward and back with clamping at both ends, and toggling a favourite in
 * LocalDatabase variant 0 with its toast and heart icon. They also check speaking the meaning,
 * shutting speech down on destroy, and stepping through favourites only. setUp resets shared state
 * and fills the names with HomeFragment.fillNames before each test.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.as.allah.names.asmaul.husna.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.db.LocalDatabase;
import fragments.HomeFragment;

/** The detail screen as the lists open it. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    ActivityController<DetailActivity> controller;
    DetailActivity detail;

    @Before
    public void setUp() {
        TestSupport.reset();
        HomeFragment.fillNames(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the activity through setup, then idles so posted work settles before the assertions.
     */
    void open(String category, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("category", category).putExtra("name", name);
        controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        detail = controller.get();
        TestSupport.idle(100);
    }

    /**
     * Returns the meaning text of the name on screen.
     */
    String shown() {
        return detail.nameDetailText.getText().toString();
    }

    void click(int id) {
        detail.findViewById(id).performClick();
    }

    @Test
    public void showsTheNameAndMovesThroughTheListWithinItsEnds() throws InterruptedException {
        open("detail", "Ar-Rahman");
        assertEquals("The All-Compassionate", shown());
        // A name that is not a favourite opens with the not-liked heart.
        assertTrue(TestSupport.shows(detail.playPauseButton, R.drawable.ic_disliked));
        // The picture arrives asynchronously, so the loop sleeps and idles up to 50 times, about
        // five seconds, until a drawable appears.
        for (int i = 0; i < 50 && detail.pictureView.getDrawable() == null; i++) {
            Thread.sleep(100);
            TestSupport.idle(10);
        }
        assertNotNull(detail.pictureView.getDrawable());
        // nxtname and ivnext each step forward one name.
        click(R.id.nxtname);
        assertEquals("The All-Merciful", shown());
        click(R.id.ivnext);
        assertEquals("The Absolute Ruler", shown());
        // Trace: the list starts at index 1, and the two steps forward reach 3. Then ivprev gives
        // 2, prvname gives 1, prvname gives 0, and the last ivprev stays at 0, so 0 is the floor.
        click(R.id.ivprev);
        click(R.id.prvname);
        click(R.id.prvname);
        click(R.id.ivprev);
        assertEquals(0, detail.currentIndex);
        assertEquals("The Greatest Name", shown());
        // A hundred steps forward stop at 98, so the last index is 98 and the list holds 99 names.
        for (int i = 0; i < 100; i++) {
            click(R.id.nxtname);
        }
        assertEquals(98, detail.currentIndex);
        assertEquals("The Patient One", shown());
    }

    @Test
    public void heartTogglesTheFavouriteOfTheNameOnScreen() {
        open("detail", "Al-Malik");
        click(R.id.nxtname);
        // The toggle marks key 5 and leaves key 4 unmarked, then confirms with a toast and the
        // liked heart.
        click(R.id.ivpauseplay);
        assertTrue(new LocalDatabase(detail, 0).isFavourite(5));
        assertFalse(new LocalDatabase(detail, 0).isFavourite(4));
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.shows(detail.playPauseButton, R.drawable.ic_liked));
        click(R.id.nxtname);
        assertEquals("The Source of Peace", shown());
        // Stepping back to the same name and toggling again removes the favourite, with its own
        // toast.
        click(R.id.prvname);
        click(R.id.ivpauseplay);
        assertFalse(new LocalDatabase(detail, 0).isFavourite(5));
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakSaysTheMeaningAndBackFinishes() {
        open("detail", "As-Salam");
        click(R.id.ivspeak);
        // The shadow keeps the last text passed to the engine, here As-Salam's meaning.
        assertEquals("The Source of Peace", shadowOf(detail.textToSpeech).getLastSpokenText());
        click(R.id.ivback);
        assertTrue(detail.isFinishing());
        // The shutdown is checked only after the lifecycle has reached destroy.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(detail.textToSpeech).isShutdown());
    }

    @Test
    public void favouritesCategoryMovesThroughFavouritesOnly() {
        LocalDatabase database = new LocalDatabase(RuntimeEnvironment.getApplication(), 0);
        // The favourite flag is stored as the text "true".
        database.updateFavourite(3, "true");
        database.updateFavourite(7, "true");
        open("fav", "Ar-Raheem");
        // In the fav category the play list holds only the two favourites, and the heart shows
        // liked.
        assertEquals(2, detail.playList.size());
        assertTrue(TestSupport.shows(detail.playPauseButton, R.drawable.ic_liked));
        click(R.id.nxtname);
        assertEquals("The Inspirer of Faith", shown());
        // A further step forward on the last favourite keeps the same name, so this list is
        // clamped at its end too.
        click(R.id.nxtname);
        assertEquals("The Inspirer of Faith", shown());
    }
}
