/*
 * Checks three small pieces under Robolectric. Keyframe must turn frame numbers into fractions of
 * a LottieComposition's frame span. The compat interpolator and update listener must report the
 * expected values. ServiceRegistry must hold cache entries and scheduled tasks until an
 * OptionalProvider supplies a live service, then hand everything over.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.animation.Keyframe;
import app.ui.compat.FadeInInterpolator;
import app.ui.compat.ValueUpdateListener;
import app.util.ServiceRegistry;
import cache.Cache;
import component.OptionalProvider;
import scheduling.Scheduler;

/** Keyframe's progress, app.ui.compat and ServiceRegistry. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBitsTest {
    /**
     * One object acts as both Cache and Scheduler, so a single provider.set replaces both registry
     * fields. schedule runs each task at once on the calling thread, so handed-over tasks appear
     * in ran immediately.
     */
    static final class Live implements Cache, Scheduler {
        final HashMap<String, Object> map = new HashMap<>();
        public void put(String key, Object value) { map.put(key, value); }
        public void schedule(Runnable task) { task.run(); }
    }

    /**
     * Sets only the frame bounds and 30 fps, with empty collections for the rest. Calling it again
     * moves the bounds, so a test can see whether a Keyframe recomputes its progress.
     */
    static void frames(LottieComposition composition, float start, float end) {
        composition.init(new Rect(), start, end, 30f, new ArrayList<>(), new LongSparseArray<>(), new HashMap<>(),
                new HashMap<>(), 1f, new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
    }

    @Test
    public void keyframeProgressIsAFractionOfTheComposition() {
        LottieComposition composition = new LottieComposition();
        frames(composition, 0f, 100f);
        Keyframe k = new Keyframe(composition, 1f, 2f, null, 25f, 75f);
        // (25 - 0) / (100 - 0) = 0.25, and likewise 75 / 100 = 0.75.
        assertEquals(0.25f, k.getStartProgress(), 0);
        assertEquals(0.75f, k.getEndProgress(), 0);
        // Separate x and y interpolators leave endFrame null: the segment runs to the end
        assertEquals(1f, new Keyframe(composition, 1f, 2f, null, null, 25f).getEndProgress(), 0);
        // A start progress of 0 is cached like any other value
        Keyframe first = new Keyframe(composition, 1f, 2f, null, 0f, 50f);
        assertEquals(0f, first.getStartProgress(), 0);
        // With the start moved to 10, a fresh computation would give (0 - 10) / 90, below zero.
        // Getting 0 again shows the first value was kept.
        frames(composition, 10f, 100f);
        assertEquals(0f, first.getStartProgress(), 0);
    }

    @Test
    public void compatAnimationHelpers() {
        assertEquals(0.7f, new FadeInInterpolator(null).interpolate(0.5f, 9f), 1e-6f);
        float[] got = new float[2];
        ValueUpdateListener listener = new ValueUpdateListener((value, start) -> { got[0] = value; got[1] = start; }, 0.3f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 2f);
        animator.setCurrentFraction(0.5f);
        // Fraction 0.5 of the range 0 to 2 gives 1, which the listener passes on together with the
        // 0.3 it was built with.
        listener.onAnimationUpdate(animator);
        assertEquals(1f, got[0], 0);
        assertEquals(0.3f, got[1], 0);
    }

    @Test
    public void serviceTakesOverWhatWasHeldWhenReady() {
        OptionalProvider provider = new OptionalProvider();
        ServiceRegistry registry = new ServiceRegistry(provider);
        ArrayList<String> ran = new ArrayList<>();
        registry.cache.put("k", "v");
        // Thirteen tasks, one more than the holding scheduler keeps, so t0 is dropped when t12
        // arrives.
        for (int i = 0; i < 13; i++) {
            String name = "t" + i;
            registry.scheduler.schedule(() -> ran.add(name));
        }
        // Queued apart from the scheduled tasks; the assertions show it runs after all of them.
        registry.pending.add((Runnable) () -> ran.add("pending"));
        assertTrue(ran.isEmpty());
        Live live = new Live();
        // Swaps live in as both cache and scheduler, copies the held entry into it and runs the
        // held tasks, then the pending work.
        provider.set(live);
        assertSame(live, registry.cache);
        assertSame(live, registry.scheduler);
        assertEquals("v", live.map.get("k"));
        // Only the latest 12 tasks were held, then the pending work ran
        assertEquals(13, ran.size());
        // t1 through t12 are 12 entries, and pending is the 13th, at index 12.
        assertEquals("t1", ran.get(0));
        assertEquals("pending", ran.get(12));
    }
}
