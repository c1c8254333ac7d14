package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The SafeParcel writer calls the ads parcels make. Variable-size fields go through the served
 * SafeParcelWriter (a null value leaves the field out); its header writer is not public, so the
 * headers the parcels write themselves are written here in the same format.
 */
public final class ParcelWriter {
    // One int: size in the top 16 bits, field id below; a size of 0xffff or more goes in a second int
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // The object's size is not known yet: a placeholder stands until finishObject fills it in
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void writeStringList(Parcel parcel, int id, List value) {
        SafeParcelWriter.writeStringList(parcel, id, value, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
