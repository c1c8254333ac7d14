// Stand-in for the Google Mobile Ads SDK's NativeAd.
package nativeads;

public final class NativeAdItem {
    public final String headline;

    public NativeAdItem(String headline) {
        this.headline = headline;
    }
}
