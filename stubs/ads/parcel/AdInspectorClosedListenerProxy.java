// Stand-in for the Google Mobile Ads SDK's proxy to an ad-inspector-closed listener in another process.
package ads.parcel;

import android.os.IBinder;

public final class AdInspectorClosedListenerProxy implements AdInspectorClosedListener {
    public final IBinder remote;

    // descriptor and kind name the remote interface; the stand-in has no calls to make through them
    public AdInspectorClosedListenerProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
