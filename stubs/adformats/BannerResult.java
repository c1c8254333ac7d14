// Stand-in for the Mobile Ads SDK's prepared request of one ad format for one ad unit.
package adformats;

import android.os.Bundle;

public final class BannerResult {
    public final String adUnitId;
    public final String format;
    public final Bundle extras;

    public BannerResult(String adUnitId, String format, Bundle extras) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.extras = extras;
    }
}
