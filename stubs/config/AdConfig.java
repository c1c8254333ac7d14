// Stand-in for the Google Mobile Ads SDK's request configuration constants.
package config;

import java.util.Arrays;
import java.util.List;

public final class AdConfig {
    // Maximum ad content ratings, from the most restrictive to the least
    public static final List keyOrder = Arrays.asList("G", "PG", "T", "MA");
}
