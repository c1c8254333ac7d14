package animation;

// Maps an animation's progress to a value for the object it animates
public abstract class FloatEvaluatorBase {
    public final Object target;

    public FloatEvaluatorBase(Object target) {
        this.target = target;
    }

    public abstract float interpolate(float progress, float value);
}
