// Stand-in for the Mobile Ads SDK's request factory for one ad unit: a loader prepares the request
// of one ad format.
package adrequests;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import adformats.BannerResult;

public final class AdRequestFactory {
    public static final class Loader {
        public final AtomicReference<Object> result = new AtomicReference<>();
    }

    // The ad unit id.
    public final String config;

    public AdRequestFactory(String adUnitId) {
        config = adUnitId;
    }

    public Loader createLoader(String adUnitId, Bundle extras, String format, String contentUrl, Object listener) {
        Loader loader = new Loader();
        loader.result.set(new BannerResult(adUnitId, format, extras == null ? new Bundle() : extras));
        return loader;
    }
}
