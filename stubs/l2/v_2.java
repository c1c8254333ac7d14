// Stand-in for the Google Mobile Ads SDK's VideoController, which is told each load's response.
package l2;

import ads.parcel.x1_2;

public final class v_2 {
    public x1_2 responseInfo;

    public synchronized void Q(x1_2 responseInfo) {
        this.responseInfo = responseInfo;
    }
}
