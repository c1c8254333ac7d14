/*
 * Exercises PlayAllahNamesActivity against ShadowMediaPlayer: play and pause, the name, meaning,
 * counter and picture that follow the track position, next and previous jumps, completion, and
 * lifecycle pauses. setUp fills the names table through HomeFragment.fillNames, registers a 160 s
 * length for the raw audio URI so the shadow player can prepare it, and builds the activity.
 * Playback time moves only as looper time does, so TestSupport.idle both advances the track and
 * runs the screen's scheduled updates.
 */
package com.example.myallahnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.as.allah.names.asmaul.husna.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.callbacks.PlayerControlListener;
import fragments.HomeFragment;

/** The audio screen follows the recited track. ShadowMediaPlayer plays a 160 s track. */
@RunWith(RobolectricTestRunner.class)
public class PlayAllahNamesActivityTest {
    ActivityController<PlayAllahNamesActivity> controller;
    PlayAllahNamesActivity play;

    @Before
    public void setUp() {
        TestSupport.reset();
        Context app = RuntimeEnvironment.getApplication();
        // The names must be stored before the activity starts, because it shows the first one at
        // once.
        HomeFragment.fillNames(app);
        // MediaInfo takes a duration of 160000 ms and a preparation delay of 0 ms for this data
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.audio),
                new ShadowMediaPlayer.MediaInfo(160000, 0));
        controller = Robolectric.buildActivity(PlayAllahNamesActivity.class).setup();
        play = controller.get();
        TestSupport.idle(100);
    }

    String name() {
        return play.nameText.getText().toString();
    }

    @Test
    public void playShowsEachNameAsTheTrackReachesIt() throws InterruptedException {
        assertEquals("Allah", name());
        assertEquals("The Greatest Name", play.meaningText.getText().toString());
        play.playButton.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
        assertTrue(TestSupport.shows(play.playButton, R.drawable.ic_pause));
        // At 13.5 s into the track the third name is shown and the counter reads 3/99.
        TestSupport.idle(13500);
        assertEquals("Ar-Raheem", name());
        assertTrue(play.meaningText.getText().toString().startsWith("The All-Merciful"));
        assertEquals("3/99", play.totalNamesText.getText().toString());
        // The picture arrives asynchronously, so this waits up to 50 × 100 ms of real time while
        // also running the looper to deliver it.
        for (int i = 0; i < 50 && play.pictureView.getDrawable() == null; i++) {
            Thread.sleep(100);
            TestSupport.idle(10);
        }
        assertNotNull(play.pictureView.getDrawable());
        play.playButton.performClick();
        assertFalse(play.mediaPlayer.isPlaying());
        assertTrue(TestSupport.shows(play.playButton, R.drawable.ic_play));
    }

    @Test
    public void nextAndPreviousJumpToTheNamesPositions() {
        play.playButton.performClick();
        // At 12 s the second name is showing; 13040 ms is the boundary the assertions use between
        // it and the third.
        TestSupport.idle(12000);
        assertEquals("Ar-Rahman", name());
        play.nextButton.performClick();
        TestSupport.idle(300);
        assertEquals("Ar-Raheem", name());
        assertTrue(play.mediaPlayer.getCurrentPosition() >= 13040);
        play.previousButton.performClick();
        TestSupport.idle(300);
        assertEquals("Ar-Rahman", name());
        assertTrue(play.mediaPlayer.getCurrentPosition() < 13040);
    }

    @Test
    public void previousOnTheFirstNameStaysThereSoNextGoesToTheSecond() {
        play.playButton.performClick();
        TestSupport.idle(2000);
        play.playButton.performClick();
        // Playing 2 s and then pausing keeps the first name; previous there leaves nameIndex at 0
        // instead of going below it.
        play.previousButton.performClick();
        assertEquals(0, play.nameIndex);
        play.nextButton.performClick();
        // Next moved to index 1, so resuming shows Ar-Rahman.
        play.playButton.performClick();
        TestSupport.idle(300);
        assertEquals("Ar-Rahman", name());
    }

    @Test
    public void completionResetsThePlayerCounterAndButton() {
        play.playButton.performClick();
        // 161 s passes the 160 s end, so completion has run: the player is released to null, the
        // counter is 0/99 and the state is paused at index 0.
        TestSupport.idle(161000);
        assertNull(play.mediaPlayer);
        assertEquals("0/99", play.totalNamesText.getText().toString());
        assertTrue(play.isPaused);
        assertEquals(0, play.nameIndex);
        // Leaving and coming back: the next play still runs to the end and resets.
        controller.pause();
        controller.resume();
        play.playButton.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
        TestSupport.idle(161000);
        assertNull(play.mediaPlayer);
        assertTrue(play.isPaused);
        // A listener built with 3 must start a new player positioned at 20000 ms.
        new PlayerControlListener(play, 3).onClick(play.playButton);
        TestSupport.idle(10);
        assertEquals(20000, play.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void leavingPausesAndBackStopsAndFinishes() {
        // As on Android, a call that the player's state does not allow puts it in the Error state.
        shadowOf(play.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // A pause and resume before any playback must leave the player able to start.
        controller.pause();
        controller.resume();
        play.playButton.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
        controller.pause();
        assertFalse(play.mediaPlayer.isPlaying());
        controller.resume();
        // Back stops the player and then finishes the screen; with EMULATE set, a call the
        // player's state did not allow would have left it in the Error state, not STOPPED.
        play.backButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(play.mediaPlayer).getState());
        assertTrue(play.isFinishing());
    }
}
