// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder.
package ads;

import ads.parcel.RequestState;

public final class BannerRequestBuilder {
    // The request being built; its timeoutMillis is the HTTP timeout.
    public final RequestState state = new RequestState();

    // The int only told the SDK's merged builder classes apart.
    public BannerRequestBuilder(int kind) {
    }
}
