// Stand-in for the Google Mobile Ads SDK's ad-inspector-closed listener interface.
package ads.parcel;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
}
