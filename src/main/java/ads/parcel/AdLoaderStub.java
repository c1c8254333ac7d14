/*
 * Base for a binder-side AdLoader. Its h4 reads each call's arguments from the incoming parcel and
 * invokes the matching abstract AdLoader method, which a subclass implements, and then fills
 * reply. Every handled code writes writeNoException before any result. Arguments are read in the
 * order the caller wrote them, so reordering the reads would misalign the parcel.
 */
package ads.parcel;

import android.os.Parcel;

import com.google.android.gms.internal.ads.xc_2;
import com.google.android.gms.internal.ads.yc_2;

public abstract class AdLoaderStub extends xc_2 implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    // Dispatches a binder transaction code to the matching AdLoader method
    @Override
    public final boolean h4(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                AdRequestParcel adRequestParcel = (AdRequestParcel) yc_2.a(parcel, AdRequestParcel.CREATOR);
                yc_2.b(parcel);
                loadAdNow(adRequestParcel);
                reply.writeNoException();
                break;
            case 2:
                String mediaVersion = getMediaVersion();
                reply.writeNoException();
                reply.writeString(mediaVersion);
                break;
            case 3:
                boolean isReady = isReady();
                reply.writeNoException();
                // Booleans go back as an int, 1 for true and 0 for false.
                reply.writeInt(isReady ? 1 : 0);
                break;
            case 4:
                String adSourceName = getAdSourceName();
                reply.writeNoException();
                reply.writeString(adSourceName);
                break;
            case 5:
                AdRequestParcel adRequestParcel2 = (AdRequestParcel) yc_2.a(parcel, AdRequestParcel.CREATOR);
                // The count comes after the request in the parcel, so it can only be read once the
                // request has been read.
                int readInt = parcel.readInt();
                yc_2.b(parcel);
                loadAd(adRequestParcel2, readInt);
                reply.writeNoException();
                break;
            default:
                // Unknown codes return false and write nothing to reply.
                return false;
        }
        return true;
    }
}
