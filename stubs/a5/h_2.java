// Stand-in for the Google Mobile Ads SDK's AdSize.
package a5;

public final class h_2 {
    // BANNER, 320x50 dp.
    public static final h_2 h = new h_2(320, 50);
    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
