// Stand-in for the Google Mobile Ads SDK's internal ad manager of one banner load.
package ads.parcel;

import android.os.RemoteException;

public final class i0_2 {
    // Set when the load is answered.
    public x1_2 responseInfo;

    // getResponseInfo: null while the load is unanswered.
    public x1_2 r() throws RemoteException {
        return responseInfo;
    }
}
