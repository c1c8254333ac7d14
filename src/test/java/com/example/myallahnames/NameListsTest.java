/*
 * Checks how the 99 names are stored and shown: the database fill, the home list with its heart
 * toggle, the favourites list, the names grid, and where native ad rows are inserted. Each test
 * resets shared state and then calls start, which builds a fresh MainActivity. Some tests call
 * start twice to check a repeat launch or a launch with ad fill turned on. Rows are reached
 * through the RecyclerView that is the first child of frameLayout, so the helpers only see
 * whichever fragment is currently shown.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.allah.names.asmaul.husna.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.db.LocalDatabase;
import model.NameItem;
import nativeads.NativeAdItem;

/** The names table, the home list, favourites and the names grid. */
@RunWith(RobolectricTestRunner.class)
public class NameListsTest {
    MainActivity main;

    @Before
    public void setUp() {
        // No activity is built here; tests call start themselves, so they can change ad fill
        // between launches.
        TestSupport.reset();
    }

    void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(100);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
     * on-screen positions work here.
     */
    View row(int position) {
        RecyclerView list = (RecyclerView) ((ViewGroup) main.findViewById(R.id.frameLayout)).getChildAt(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Intent tapRow(int position) {
        row(position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void namesTableIsFilledOnceFromTheDataFile() {
        start();
        // A second launch must not insert the names again; 99 rows after two starts shows the
        // table is filled only once.
        start();
        ArrayList<NameItem> names = new LocalDatabase(main, 0).getAllNames();
        assertEquals(99, names.size());
        assertEquals("Allah", names.get(0).name);
        assertEquals("The Greatest Name", names.get(0).meaning);
        assertEquals("images/img_1.png", names.get(0).assetPath);
        assertEquals("As-Sabur", names.get(98).name);
    }

    @Test
    public void homeListShowsTheNamesAndOpensTheDetailScreen() {
        start();
        assertEquals(99, main.homeFragment.adapter.getItemCount());
        assertEquals("Ar-Rahman", ((TextView) row(1).findViewById(R.id.soundname)).getText().toString());
        assertEquals("The All-Compassionate", ((TextView) row(1).findViewById(R.id.namemean)).getText().toString());
        // Tapping a home row opens the detail screen with category "detail" and the row's name as
        // extras.
        Intent detail = tapRow(1);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("detail", detail.getStringExtra("category"));
        assertEquals("Ar-Rahman", detail.getStringExtra("name"));
    }

    @Test
    public void homeHeartTogglesTheStoredFavourite() {
        start();
        // Row 2 holds the third name, whose database id is 3, as the isFavourite checks below
        // show.
        View heart = row(2).findViewById(R.id.likedsoundIV);
        assertTrue(TestSupport.shows((ImageView) heart, R.drawable.ic_disliked));
        heart.performClick();
        assertTrue(new LocalDatabase(main, 0).isFavourite(3));
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.shows((ImageView) heart, R.drawable.ic_liked));
        heart.performClick();
        assertFalse(new LocalDatabase(main, 0).isFavourite(3));
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast());
        // Unfavouriting on the home list keeps the row; only the favourites list drops rows.
        assertEquals(99, main.homeFragment.adapter.getItemCount());
    }

    @Test
    public void favouritesListsOnlyFavouritesAndUnfavouritingRemovesTheRow() {
        start();
        LocalDatabase database = new LocalDatabase(main, 0);
        // Ids 5 and 9 are marked directly in the database before switching tabs, so the favourites
        // list must be built from the stored flags.
        database.updateFavourite(5, "true");
        database.updateFavourite(9, "true");
        main.bottomNavigation.setSelectedItemId(R.id.actionfavorite);
        TestSupport.idle(100);
        assertEquals(2, main.favoritesFragment.adapter.getItemCount());
        // Rows opened from favourites carry category "fav" instead of "detail".
        assertEquals("fav", tapRow(1).getStringExtra("category"));
        // Row 0 is id 5; unhearting it removes the flag and the row, leaving only id 9, Al-'Aziz.
        row(0).findViewById(R.id.likedsoundIV).performClick();
        assertFalse(database.isFavourite(5));
        assertEquals(1, main.favoritesFragment.adapter.getItemCount());
        assertEquals("Al-'Aziz", ((NameItem) main.favoritesFragment.adapter.items.get(0)).name);
    }

    @Test
    public void namesGridShowsPicturesAndOpensTheAudioScreen() {
        start();
        main.bottomNavigation.setSelectedItemId(R.id.actiontospeech);
        TestSupport.idle(100);
        assertEquals(99, main.detailsFragment.adapter.getItemCount());
        assertEquals(PlayAllahNamesActivity.class.getName(), tapRow(0).getComponent().getClassName());
    }

    @Test
    public void nativeAdRowsAppearOnlyWhenAnAdLoads() {
        start();
        assertEquals(99, main.homeFragment.adapter.getItemCount());
        // The first launch had no fill and no ad rows; with fill on, a new launch loads native
        // ads.
        MobileAds.setTestFill(true);
        start();
        // One second of looper time lets the ad loads call back and the list rebuild.
        TestSupport.idle(1000);
        ArrayList items = main.homeFragment.adapter.items;
        // Ads sit at positions 4 and 9, so one follows every four names: 24 ads after the first 96
        // names, then the last 3 names, giving 123 rows.
        assertEquals(99 + 24, items.size());
        assertTrue(items.get(4) instanceof NativeAdItem && items.get(9) instanceof NativeAdItem);
        assertFalse(items.get(5) instanceof NativeAdItem);
        main.bottomNavigation.setSelectedItemId(R.id.actiontospeech);
        TestSupport.idle(1000);
        items = main.detailsFragment.adapter.items;
        // In the grid, ads at 9 and 19 mean one after every nine names; 99 names make eleven
        // groups, but only 10 ads are expected, so none follows the last group.
        assertEquals(99 + 10, items.size());
        assertTrue(items.get(9) instanceof NativeAdItem && items.get(19) instanceof NativeAdItem);
    }
}
