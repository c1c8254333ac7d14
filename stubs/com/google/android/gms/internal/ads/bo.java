// Stand-in for the Google Mobile Ads SDK's ad event listener stub: turns a binder into a listener.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class bo implements co {
    public final IBinder remote;

    public bo(IBinder remote) {
        this.remote = remote;
    }

    // A listener in this process is used as it is; one elsewhere is reached through a proxy
    public static co i4(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdEventListener");
        return local instanceof co ? (co) local : new bo(binder);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
