// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (of an interstitial).
package c5;

import a5.l_2;

public abstract class a_2 {
    // Failed to load.
    public void d(l_2 loadAdError) {
    }

    // Loaded; the argument is the ad (k5.a_2).
    public void f(Object ad) {
    }
}
