// Stand-in for the Google Mobile Ads SDK's internal banner manager. As in the SDK, it hands each
// load event to a forwarding listener (BannerListener mode 2) whose host is the app's listener.
package ads.parcel;

import app.callbacks.BannerListener;
import com.google.android.gms.ads.VideoController;

public final class e2_2 {
    public final VideoController c = new VideoController();
    // The load in flight or answered last; null once the view is destroyed.
    public i0_2 i;
    public final BannerListener listener = new BannerListener(this);
}
