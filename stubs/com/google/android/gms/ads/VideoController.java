// Stand-in for the Google Mobile Ads SDK's VideoController, which is told each load's response.
package com.google.android.gms.ads;

import ads.parcel.x1_2;

public final class VideoController {
    public x1_2 responseInfo;

    public synchronized void Q(x1_2 responseInfo) {
        this.responseInfo = responseInfo;
    }
}
