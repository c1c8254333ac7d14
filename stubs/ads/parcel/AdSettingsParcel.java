// Stand-in for the Google Mobile Ads SDK's request configuration parcel.
package ads.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class AdSettingsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSettingsParcel> CREATOR = new ParcelCreator(2);
    public final boolean tagForChild;
    public final List testDeviceIds;

    public AdSettingsParcel(boolean tagForChild, List testDeviceIds) {
        this.tagForChild = tagForChild;
        this.testDeviceIds = testDeviceIds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, tagForChild);
        SafeParcelWriter.writeStringList(parcel, 2, testDeviceIds, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
