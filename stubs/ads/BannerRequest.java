// Stand-in for the Google Mobile Ads SDK's AdRequest. The stand-in's loads read nothing from it.
package ads;

public final class BannerRequest {
    public BannerRequest(BannerRequestBuilder builder) {
    }
}
