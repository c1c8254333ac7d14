// Stand-in for the Google Mobile Ads SDK's custom targeting parcel (field 10 of AdRequestParcel).
package ads.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.ju0;

public final class CustomTargetingParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CustomTargetingParcel> CREATOR = new ParcelCreator(3);
    // Key/value pairs, as RequestState.customParams
    public final Bundle targeting;

    public CustomTargetingParcel(Bundle targeting) {
        this.targeting = targeting;
    }

    // Compared by content, as AdRequestParcel.equals needs of its fields
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CustomTargetingParcel && ju0.R(targeting, ((CustomTargetingParcel) obj).targeting);
    }

    @Override
    public int hashCode() {
        return targeting == null ? 0 : targeting.keySet().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, targeting, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
