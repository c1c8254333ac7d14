// Stand-in for the Google Mobile Ads SDK's proxy to an initialization callback in another process.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class jm implements lm {
    public final IBinder remote;

    // descriptor and kind name the remote interface; the stand-in has no calls to make through them
    public jm(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
