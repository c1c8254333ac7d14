// Stand-in for the Google Mobile Ads SDK's merged SafeParcel creator: kind picks the class it reads
// back, field by field, from what that class's writeToParcel wrote.
package ads.parcel;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        switch (kind) {
            case 1:
                return new AdRequestOptions((Integer) read(p, " i")[1]);
            case 2: {
                Object[] v = read(p, " zL");
                return new AdSettingsParcel((Boolean) v[1], (List) v[2]);
            }
            case 3:
                return new CustomTargetingParcel((Bundle) read(p, " b")[1]);
            case 4: {
                Object[] v = read(p, " ilbiLzizs01sbbLssz2isLisi", CustomTargetingParcel.CREATOR, Location.CREATOR, AdRequestOptions.CREATOR);
                return new AdRequestParcel((Integer) v[1], (Long) v[2], (Bundle) v[3], (Integer) v[4], (List) v[5], (Boolean) v[6], (Integer) v[7], (Boolean) v[8], (String) v[9], (CustomTargetingParcel) v[10], (Location) v[11], (String) v[12], (Bundle) v[13], (Bundle) v[14], (List) v[15], (String) v[16], (String) v[17], (Boolean) v[18], (AdRequestOptions) v[19], (Integer) v[20], (String) v[21], (List) v[22], (Integer) v[23], (String) v[24], (Integer) v[25]);
            }
            case 28:
                return new IntParcelable((Integer) read(p, "  i")[2]);
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new AdRequestOptions[size];
            case 2:
                return new AdSettingsParcel[size];
            case 3:
                return new CustomTargetingParcel[size];
            case 4:
                return new AdRequestParcel[size];
            case 28:
                return new IntParcelable[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    /**
     * Reads one SafeParcel object. types gives each field id's type: i int, l long, z boolean,
     * b Bundle, s String, L string list, a digit a parcelable read by creators[digit]. A field left
     * out by the writer keeps its default (0, false, null); an unknown id is skipped.
     */
    static Object[] read(Parcel p, String types, Parcelable.Creator... creators) {
        Object[] v = new Object[types.length()];
        for (int id = 1; id < v.length; id++) {
            char t = types.charAt(id);
            v[id] = t == 'i' ? (Object) 0 : t == 'l' ? (Object) 0L : t == 'z' ? (Object) false : null;
        }
        int end = SafeParcelReader.validateObjectHeader(p);
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            int id = SafeParcelReader.getFieldId(header);
            char t = id < v.length ? types.charAt(id) : ' ';
            switch (t) {
                case 'i': v[id] = SafeParcelReader.readInt(p, header); break;
                case 'l': v[id] = SafeParcelReader.readLong(p, header); break;
                case 'z': v[id] = SafeParcelReader.readBoolean(p, header); break;
                case 'b': v[id] = SafeParcelReader.createBundle(p, header); break;
                case 's': v[id] = SafeParcelReader.createString(p, header); break;
                case 'L': v[id] = SafeParcelReader.createStringList(p, header); break;
                case '0': case '1': case '2':
                    v[id] = SafeParcelReader.createParcelable(p, header, creators[t - '0']);
                    break;
                default: SafeParcelReader.skipUnknownField(p, header);
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return v;
    }
}
