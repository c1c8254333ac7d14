package app.ui.compat;

// Receives each animated value with the start fraction its ValueUpdateListener was given
public interface AnimationTarget {
    void update(float value, float startFraction);
}
