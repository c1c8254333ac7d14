package app.ui.compat;

import android.animation.ValueAnimator;

/**
 * Relays each animation frame to an AnimationTarget, passing the animator's current float value
 * together with a start fraction fixed when the listener is built.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    /**
     * This value is passed unchanged to the target as the second argument on every frame.
     */
    public final float startFraction;

    public ValueUpdateListener(AnimationTarget animationTarget, float f) {
        this.target = animationTarget;
        this.startFraction = f;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values; any other value type throws
        // ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.target.update(floatValue, this.startFraction);
    }
}
