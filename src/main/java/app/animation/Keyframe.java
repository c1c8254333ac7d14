/*
 * Holds one animation keyframe: start and end values, a frame range, and either one interpolator
 * or separate x and y interpolators, tied to a LottieComposition. getStartProgress and
 * getEndProgress turn frame numbers into fractions of the composition's frame span. Each result is
 * cached in a field that starts at Float.MIN_VALUE, so it is computed only on the first call.
 * Keyframes built without a composition always report progress 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    public final LottieComposition composition;
    public PointF startPoint = null;
    public PointF endPoint = null;
    public final Object startValue;
    public Object endValue;
    public final float startFrame;
    /**
     * Null means the keyframe has no end frame, and getEndProgress then reports 1. This field is
     * not final, but a change after the first getEndProgress call is not seen, because that result
     * is cached.
     */
    public Float endFrame;
    // Sentinel values mark cached values that have not been computed yet
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * Adds the keyframe's own frame length, as a fraction of the composition span, to the start
     * progress. Example: composition frames 0 to 100, startFrame 25, endFrame 50 gives 0.25 +
     * 25/100 = 0.5.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // If the composition's start and end frames are equal, float division gives
                // Infinity or NaN here rather than throwing.
                this.endProgress = getStartProgress() + ((this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame()));
            }
        }
        return this.endProgress;
    }

    /**
     * Example: composition frames 0 to 100 and startFrame 25 gives (25 - 0) / 100 = 0.25.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
        }
        return this.startProgress;
    }

    /**
     * True only when all three interpolators are null.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * Single-interpolator form; the x and y interpolators stay null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split x/y form: the shared interpolator is null and endFrame is null, so getEndProgress
     * returns 1.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Full form for point values, which may carry all three interpolators at once.
     */
    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Fixed keyframe: the same object is the start and end value and the frame range is as wide as
     * a float allows. Because composition is null, progress is always 0 to 1 and nothing is
     * cached.
     */
    public Keyframe(Object object) {
        this.composition = null;
        this.startValue = object;
        this.endValue = object;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
