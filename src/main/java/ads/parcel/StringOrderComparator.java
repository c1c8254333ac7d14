package ads.parcel;

import java.util.Comparator;
import java.util.List;

import config.AdConfig;

// Orders strings by their position in AdConfig.keyOrder
public final class StringOrderComparator implements Comparator {
    public static final StringOrderComparator INSTANCE = new StringOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List list = AdConfig.keyOrder;
        // indexOf returns -1 for strings missing from keyOrder, so those sort before every listed
        // string. Equal positions compare as 0.
        return list.indexOf(str) - list.indexOf(str2);
    }
}
