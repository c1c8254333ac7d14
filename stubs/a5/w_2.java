// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback.
package a5;

public abstract class w_2 {
    // The ad was dismissed.
    public void c() {
    }

    // The ad failed to show.
    public void e(a_2 adError) {
    }
}
