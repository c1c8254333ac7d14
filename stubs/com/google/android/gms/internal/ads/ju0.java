// Stand-in for the Google Mobile Ads SDK's helpers that the ad request parcel and the offline
// signal database use.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.Objects;

public final class ju0 {
    // Bundles equal when they hold the same keys with equal values; nested bundles compare the same way
    public static boolean R(Bundle a, Bundle b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (!a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            Object x = a.get(key);
            Object y = b.get(key);
            if (x instanceof Bundle && y instanceof Bundle ? !R((Bundle) x, (Bundle) y) : !Objects.deepEquals(x, y)) {
                return false;
            }
        }
        return true;
    }

    // Adds a request counter to offline_signal_statistics, starting at 0
    public static void I1(SQLiteDatabase db, String statisticName) {
        ContentValues values = new ContentValues();
        values.put("statistic_name", statisticName);
        values.put("value", 0);
        db.insert("offline_signal_statistics", null, values);
    }
}
