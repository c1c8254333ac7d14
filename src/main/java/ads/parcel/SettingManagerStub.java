/*
 * Base for a binder-side MobileAdsSettingManager. Its h4 turns a transaction code into one call on
 * an abstract method that a subclass supplies. Cases that take arguments read them from parcel in
 * the caller's write order, call yc_2.b, and then invoke the method. Every handled case writes
 * writeNoException to reply before any result. Callback arguments arrive as binders and are
 * converted to interfaces before the call.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.xc_2;
import com.google.android.gms.internal.ads.yc_2;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class SettingManagerStub extends xc_2 implements MobileAdsSettingManager {

    public SettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    // Dispatches a binder transaction code to the matching MobileAdsSettingManager method
    @Override
    public final boolean h4(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                initializeMobileAds();
                reply.writeNoException();
                break;
            case 2:
                float volume = parcel.readFloat();
                yc_2.b(parcel);
                setAppVolume(volume);
                reply.writeNoException();
                break;
            case 3:
                String packageName = parcel.readString();
                yc_2.b(parcel);
                setAppPackageName(packageName);
                reply.writeNoException();
                break;
            case 4:
                // The boolean arrives as an int, and any nonzero value means true, so 2 counts as
                // true as well.
                boolean debugMode = parcel.readInt() != 0;
                yc_2.b(parcel);
                setDebugMode(debugMode);
                reply.writeNoException();
                break;
            case 5:
                // Here the wrapper is read before the string, while case 6 reads the string first.
                // Both pass the wrapper as the first method argument, so changing either read
                // order would misread that call's parcel.
                IObjectWrapper fromContextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                String fromContextValue = parcel.readString();
                yc_2.b(parcel);
                setAppIdFromContext(fromContextWrapper, fromContextValue);
                reply.writeNoException();
                break;
            case 6:
                String withContextValue = parcel.readString();
                IObjectWrapper withContextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                yc_2.b(parcel);
                setAppIdWithContext(withContextWrapper, withContextValue);
                reply.writeNoException();
                break;
            case 7:
                float appVolume = getAppVolume();
                reply.writeNoException();
                // Results follow writeNoException; booleans go back as 1 or 0, as in case 8.
                reply.writeFloat(appVolume);
                break;
            case 8:
                boolean isAppMuted = isAppMuted();
                reply.writeNoException();
                reply.writeInt(isAppMuted ? 1 : 0);
                break;
            case 9:
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                break;
            case 10:
                String trackingId = parcel.readString();
                yc_2.b(parcel);
                setTrackingId(trackingId);
                reply.writeNoException();
                break;
            case 11:
                // Unlike cases 12 and 16, converting this listener's binder is left to bo.i4.
                co adEventListener = bo.i4(parcel.readStrongBinder());
                yc_2.b(parcel);
                setAdEventListener(adEventListener);
                reply.writeNoException();
                break;
            case 12:
                // A null binder leaves callback null, and that null is passed on. Otherwise,
                // queryLocalInterface returns the local object when the binder lives in this
                // process and carries that descriptor. An lm found that way is used directly, and
                // any other binder is wrapped in a jm built from the binder and the same
                // descriptor.
                IBinder callbackBinder = parcel.readStrongBinder();
                lm callback = null;
                if (callbackBinder != null) {
                    IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (callbackInterface instanceof lm) {
                        callback = (lm) callbackInterface;
                    } else {
                        callback = new jm(callbackBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                    }
                }
                yc_2.b(parcel);
                addInitializationCallback(callback);
                reply.writeNoException();
                break;
            case 13:
                List adapterStatuses = getAdapterStatuses();
                reply.writeNoException();
                // writeTypedList needs Parcelable elements, and a null list is written as -1 with
                // no items.
                reply.writeTypedList(adapterStatuses);
                break;
            case 14:
                // The configuration is rebuilt from the parcel by yc_2.a using
                // AdSettingsParcel.CREATOR.
                AdSettingsParcel adSettingsParcel = (AdSettingsParcel) yc_2.a(parcel, AdSettingsParcel.CREATOR);
                yc_2.b(parcel);
                setRequestConfiguration(adSettingsParcel);
                reply.writeNoException();
                break;
            case 15:
                openAdInspector();
                reply.writeNoException();
                break;
            case 16:
                // Same lookup as case 12 but with the inspector-closed descriptor. A local
                // AdInspectorClosedListener is reused, any other non-null binder goes into an
                // AdInspectorClosedListenerProxy, and a null binder yields null.
                IBinder listenerBinder = parcel.readStrongBinder();
                AdInspectorClosedListener adInspectorClosedListener = null;
                if (listenerBinder != null) {
                    IInterface listenerInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (listenerInterface instanceof AdInspectorClosedListener) {
                        adInspectorClosedListener = (AdInspectorClosedListener) listenerInterface;
                    } else {
                        adInspectorClosedListener = new AdInspectorClosedListenerProxy(listenerBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                    }
                }
                yc_2.b(parcel);
                setAdInspectorClosedListener(adInspectorClosedListener);
                reply.writeNoException();
                break;
            case 17:
                // As in case 4, any nonzero int means muted.
                boolean muted = parcel.readInt() != 0;
                yc_2.b(parcel);
                setAppMuted(muted);
                reply.writeNoException();
                break;
            case 18:
                String pluginName = parcel.readString();
                yc_2.b(parcel);
                setPluginName(pluginName);
                reply.writeNoException();
                break;
            default:
                // Unhandled codes return false and write nothing to reply.
                return false;
        }
        return true;
    }
}
