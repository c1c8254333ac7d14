// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package a5;

public final class l_2 extends a_2 {
    public l_2(String message) {
        super(message);
    }
}
