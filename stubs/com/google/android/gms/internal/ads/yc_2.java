// Stand-in for the Google Mobile Ads SDK's binder parcel helpers.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class yc_2 {
    // A parcelable argument travels as a presence flag (0 for null) followed by the object
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    // After the arguments are read nothing may be left: leftovers mean caller and stub disagree
    public static void b(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
