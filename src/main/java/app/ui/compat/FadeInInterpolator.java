/*
 * Wraps an animation evaluator so its interpolate result comes from MathUtils.lerp with 0.4 and
 * 1.0 as the bounds.
 */
package app.ui.compat;

import animation.FloatEvaluatorBase;
import util.MathUtils;

public final class FadeInInterpolator extends FloatEvaluatorBase {
    public FadeInInterpolator(Object object) {
        super(object);
    }

    @Override // animation.FloatEvaluatorBase
    public final float interpolate(float v, float f) {
        // Only v feeds the result, so the same v always gives the same value whatever f is.
        return MathUtils.lerp(0.4f, 1.0f, v);
    }
}
