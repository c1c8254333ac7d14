package util;

public final class MathUtils {
    // From start at fraction 0 to end at fraction 1, straight in between
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
