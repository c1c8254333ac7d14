// Stand-in for the Google Mobile Ads SDK's base binder stub: binds its interface descriptor and
// hands each app transaction to h4, which the SDK's stubs (AdLoaderStub, SettingManagerStub) map
// onto their methods.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class xc_2 extends Binder implements IInterface {
    public xc_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    // Returns false for a code the stub does not know, so the call is reported as unhandled
    public abstract boolean h4(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Framework codes (interface queries, dumps) lie above the app's range and stay with Binder
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A caller speaking another interface is refused before any argument is read
        data.enforceInterface(getInterfaceDescriptor());
        return h4(code, data, reply);
    }
}
