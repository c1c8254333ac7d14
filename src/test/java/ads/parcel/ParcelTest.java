/*
 * Runs under Robolectric and checks three things. AdRequestParcel and IntParcelable must survive
 * writing to a Parcel and reading back. The ad loader and setting-manager binder stubs must route
 * each transaction code to the right method and read its arguments in wire order.
 * StringOrderComparator must sort content ratings into its fixed order. Helpers build a request,
 * round-trip a parcelable and drive a stub's transact the way a proxy would. calls collects what
 * the stubbed methods received, so one assertion can compare a whole sequence of values and their
 * order.
 */
package ads.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.lm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad request parcels, the binder stubs' dispatch and StringOrderComparator. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /**
     * Interface tokens that call writes ahead of the arguments, one for each stub under test.
     */
    static final String LOADER = "com.google.android.gms.ads.internal.client.IAdLoader";
    static final String SETTINGS = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";
    /**
     * Filled by the overrides of both stubs in the order they run; a test clears it before reusing
     * it.
     */
    final ArrayList<Object> calls = new ArrayList<>();

    /**
     * A fully filled request in which only the options and extras vary. extras goes in twice,
     * directly and inside the custom targeting. Several arguments are null, so the round trip also
     * covers fields left out on the wire.
     */
    static AdRequestParcel request(AdRequestOptions options, Bundle extras) {
        return new AdRequestParcel(8, 1700000000000L, extras, 2, Arrays.asList("https://a.example"), true, 1, false, "app", new CustomTargetingParcel(extras), new Location("gps"), "pub", null, null, Arrays.asList("quran"), "tag", "q", true, options, 3, "unit", null, 2, "req", 60000);
    }

    /**
     * A one-key bundle; changing npa gives two requests that differ only in their extras.
     */
    static Bundle bundle(int npa) {
        Bundle b = new Bundle();
        b.putInt("npa", npa);
        return b;
    }

    /**
     * Writes the value, rewinds to position 0 and reads it back through the creator.
     */
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        p.setDataPosition(0);
        T back = creator.createFromParcel(p);
        // Fails if the reader left written bytes unread, which catches any mismatch in size or
        // field count between writer and reader.
        assertEquals(0, p.dataAvail());
        return back;
    }

    /** Transacts as the SDK's proxies call; null for a code the stub does not handle. */
    static Parcel call(Binder stub, String descriptor, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (Object a : args) {
            // A Parcelable goes after a 1, the non-null marker that generated proxies write before
            // a typed argument.
            if (a instanceof Parcelable) {
                data.writeInt(1);
                ((Parcelable) a).writeToParcel(data, 0);
            } else if (a instanceof Integer) {
                // Booleans also travel as ints: code 4 below sends 2 and the stub records true.
                data.writeInt((Integer) a);
            } else if (a instanceof IBinder || a == null) {
                // null is also routed here, so it may only stand in a binder position.
                data.writeStrongBinder((IBinder) a);
            } else {
                data.writeString((String) a);
            }
        }
        // transact returns false for a code the stub does not handle; the tests use this to see
        // where dispatch stops.
        if (!stub.transact(code, data, reply, 0)) {
            return null;
        }
        // Rethrows any exception the stub wrote into the reply, so a failing method fails the test
        // instead of being read as data.
        reply.readException();
        return reply;
    }

    @Test
    public void requestReadsBackFieldByField() {
        // The options carry a maxAdCount of 5; it is checked separately, because equals ignores
        // options.
        AdRequestParcel sent = request(new AdRequestOptions(5), bundle(1));
        AdRequestParcel back = roundTrip(sent, AdRequestParcel.CREATOR);
        assertEquals(sent, back);
        assertEquals(5, back.adRequestOptions.maxAdCount);
        // A null field is left out on the wire and reads back null
        assertNull(back.pluginExtras);
        // The single int 7 must come back unchanged.
        assertEquals(7, roundTrip(new IntParcelable(7), IntParcelable.CREATOR).value);
        // Options are left out of equality; the bundles' contents are not
        assertEquals(sent, request(null, bundle(1)));
        assertNotEquals(sent, request(null, bundle(0)));
    }

    @Test
    public void loaderDispatchesEachCode() throws Exception {
        AdLoaderStub loader = new AdLoaderStub() {
            public void loadAd(AdRequestParcel r, int count) { calls.add(r); calls.add(count); }
            public void loadAdNow(AdRequestParcel r) { calls.add(r); }
            public String getAdSourceName() { return "source"; }
            public String getMediaVersion() { return "1.2"; }
            public boolean isReady() { return true; }
        };
        AdRequestParcel r = request(null, bundle(1));
        // Code 1 sends only the request and calls holds r once, so it reached loadAdNow. If it had
        // reached loadAd, a count would follow.
        call(loader, LOADER, 1, r);
        // Code 5 reaches loadAd with the request and the count 3, so calls becomes r, r, 3.
        call(loader, LOADER, 5, r, 3);
        assertEquals(Arrays.asList(r, r, 3), calls);
        // Code 4's reply carries getAdSourceName's result.
        assertEquals("source", call(loader, LOADER, 4).readString());
        // Code 6 is not handled, so call returns null.
        assertNull(call(loader, LOADER, 6));
    }

    @Test
    public void settingManagerReadsArgumentsInWireOrder() throws Exception {
        Settings stub = new Settings();
        Object context = RuntimeEnvironment.getApplication();
        // The binder form of an ObjectWrapper around the application. The overrides unwrap it, so
        // calls holds the context itself.
        IBinder wrapper = ObjectWrapper.wrap(context).asBinder();
        call(stub, SETTINGS, 4, 2);
        // Codes 5 and 6 take the wrapper and the string in opposite wire order. Both overrides
        // still record the context first, so the stub must read code 6's string before its binder.
        call(stub, SETTINGS, 5, wrapper, "from");
        call(stub, SETTINGS, 6, "with", wrapper);
        assertEquals(Arrays.asList(true, context, "from", context, "with"), calls);
        // Code 12: a callback in this process is used as it is, a foreign one is proxied, none stays null
        Binder local = new Binder();
        // asBinder returns the local Binder. attachInterface then lets a lookup on that binder
        // find this callback object in-process.
        lm callback = () -> local;
        local.attachInterface(callback, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        Binder remote = new Binder();
        calls.clear();
        call(stub, SETTINGS, 12, local);
        call(stub, SETTINGS, 12, remote);
        // The cast makes null one argument instead of a null varargs array.
        call(stub, SETTINGS, 12, (Object) null);
        assertSame(callback, calls.get(0));
        assertSame(remote, ((jm) calls.get(1)).asBinder());
        assertNull(calls.get(2));
        // Code 19 is not among the codes the stub handles.
        assertNull(call(stub, SETTINGS, 19));
    }

    @Test
    public void stringsSortByTheConfiguredOrder() {
        // "unknown" is not in the configured order and ends up ahead of every listed rating here.
        String[] ratings = {"MA", "G", "unknown", "T", "PG"};
        Arrays.sort(ratings, StringOrderComparator.INSTANCE);
        assertEquals(Arrays.asList("unknown", "G", "PG", "T", "MA"), Arrays.asList(ratings));
    }

    /**
     * Setters record their arguments through r, in order; the getters return fixed values that no
     * test here checks.
     */
    final class Settings extends SettingManagerStub {
        void r(Object... args) { calls.addAll(Arrays.asList(args)); }
        public void addInitializationCallback(lm callback) { r(callback); }
        public List getAdapterStatuses() { return null; }
        public float getAppVolume() { return 0; }
        public String getVersionString() { return "v"; }
        public void initializeMobileAds() { r("init"); }
        public boolean isAppMuted() { return false; }
        public void openAdInspector() { r("inspector"); }
        public void setAdEventListener(co listener) { r(listener); }
        public void setAdInspectorClosedListener(AdInspectorClosedListener listener) { r(listener); }
        /**
         * Unwrapping puts the original context into calls, where assertEquals compares it with the
         * application.
         */
        public void setAppIdFromContext(IObjectWrapper w, String s) { r(ObjectWrapper.unwrap(w), s); }
        public void setAppIdWithContext(IObjectWrapper w, String s) { r(ObjectWrapper.unwrap(w), s); }
        public void setAppMuted(boolean muted) { r(muted); }
        public void setAppPackageName(String s) { r(s); }
        public void setAppVolume(float volume) { r(volume); }
        public void setDebugMode(boolean debugMode) { r(debugMode); }
        public void setPluginName(String s) { r(s); }
        public void setRequestConfiguration(AdSettingsParcel settings) { r(settings); }
        public void setTrackingId(String s) { r(s); }
    }
}
