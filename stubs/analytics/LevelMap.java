// Stand-in for Firebase Analytics' log level table. Source types 1..5 are, in order, verbose,
// debug, info, warning and error; each maps to the logger's case for it (1 verbose, 4 debug,
// 5 and anything else info, 2 warning, 3 error).
package analytics;

public final class LevelMap {
    public static final int[] LEVELS = {1, 4, 5, 2, 3};
}
