// Stand-in for the Google Mobile Ads SDK's internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zu {
    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
