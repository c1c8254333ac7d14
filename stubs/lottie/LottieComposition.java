// Stand-in for Lottie's LottieComposition: the frame range of an animation.
package lottie;

public final class LottieComposition {
    public float startFrame;
    public float endFrame;
}
