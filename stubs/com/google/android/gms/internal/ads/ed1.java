// Stand-in for the in-app messaging display logger (merged into the ads SDK's internals).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ed1 {
    static final String TAG = "FIAM.Display";

    public static void U(String message) {
        Log.i(TAG, message);
    }

    public static void Q(String message) {
        Log.d(TAG, message);
    }

    public static void T(String message) {
        Log.e(TAG, message);
    }
}
