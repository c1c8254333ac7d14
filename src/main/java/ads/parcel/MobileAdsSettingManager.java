/*
 * Declares the mobile ads settings calls that SettingManagerStub's h4 dispatches; each of the
 * eighteen methods is reached from exactly one transaction code between 1 and 18.
 */
package ads.parcel;

import android.os.IInterface;

import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.lm;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MobileAdsSettingManager extends IInterface {
    /**
     * Receives null when the caller sent a null binder.
     */
    void addInitializationCallback(lm callback);

    List getAdapterStatuses();

    float getAppVolume();

    String getVersionString();

    void initializeMobileAds();

    boolean isAppMuted();

    void openAdInspector();

    void setAdEventListener(co listener);

    /**
     * Also receives null when the incoming binder is null.
     */
    void setAdInspectorClosedListener(AdInspectorClosedListener adInspectorClosedListener);

    /**
     * The stub reads this call's parcel as wrapper then string, but reads setAppIdWithContext's as
     * string then wrapper.
     */
    void setAppIdFromContext(IObjectWrapper wrappedObject, String str);

    void setAppIdWithContext(IObjectWrapper wrappedObject, String str);

    void setAppMuted(boolean muted);

    void setAppPackageName(String str);

    void setAppVolume(float volume);

    void setDebugMode(boolean debugMode);

    void setPluginName(String str);

    void setRequestConfiguration(AdSettingsParcel adSettingsParcel);

    void setTrackingId(String str);
}
