// Stand-in for the Google Mobile Ads SDK's ad-click listener interface; the app calls none of it.
package o5;

public interface b_2 {
}
