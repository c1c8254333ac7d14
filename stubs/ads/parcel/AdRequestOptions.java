// Stand-in for the Google Mobile Ads SDK's request options parcel (field 19 of AdRequestParcel).
package ads.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestOptions> CREATOR = new ParcelCreator(1);
    // As RequestState.maxAdCount: -1 until set
    public final int maxAdCount;

    public AdRequestOptions(int maxAdCount) {
        this.maxAdCount = maxAdCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, maxAdCount);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
