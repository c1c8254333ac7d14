/*
 * Exercises DynamicDelegate in several separate roles, chosen by what its constructor is given.
 * These roles are a big-endian byte reader over a ByteBuffer, a static image data-URL decoder, an
 * object pool and a wrapper whose text includes a ContentInfo. Others are a factory for a consent
 * dependency graph, wrappers over an analytics service and a log source, and Glide model-loader
 * factories. Each test builds its own delegate, and a few share only the Robolectric Application
 * held in app.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;

import com.as.allah.names.asmaul.husna.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.ConsentRequestParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import analytics.AnalyticsService;
import analytics.ConfigKeys;
import analytics.LogSource;
import consent.AppHolder;
import consent.ConsentComponent;
import consent.ConsentInfoImpl;
import header.EndOfDataException;
import recycling.PooledItem;

/** DynamicDelegate's library-like kinds, grouped by role. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDelegateTest {
    final Application app = RuntimeEnvironment.getApplication();

    // Byte reader (kind 16)

    @Test
    public void byteReaderReadsHighByteFirstAndThrowsAtTheEnd() throws Exception {
        // Three bytes: two feed the short and one feeds the byte, so the third read runs past the
        // end.
        DynamicDelegate reader = new DynamicDelegate(ByteBuffer.wrap(new byte[] {0x12, 0x34, (byte) 0xff}));
        // The first byte is the high one: 0x12 * 256 + 0x34 = 0x1234, which is 4660.
        assertEquals(0x1234, reader.readUnsignedShort());
        // 0xff is -1 as a signed Java byte but comes back unsigned as 255.
        assertEquals(255, reader.readUnsignedByte());
        // A drained reader throws EndOfDataException rather than returning a sentinel value.
        assertThrows(EndOfDataException.class, reader::readUnsignedByte);
    }

    @Test
    public void skipAndReadBytesStopAtTheLimit() {
        DynamicDelegate reader = new DynamicDelegate(ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5}));
        byte[] buf = new byte[8];
        // skip returns how many bytes it passed, here the full 2 of the 5.
        assertEquals(2, reader.skip(2));
        // A request for zero bytes returns -1, not 0, even though three bytes remain.
        assertEquals(-1, reader.readBytes(0, buf));
        // A request for 8 with only 3 left copies those 3 (values 3, 4, 5) into buf and returns
        // the count.
        assertEquals(3, reader.readBytes(8, buf));
        assertArrayEquals(new byte[] {3, 4, 5}, Arrays.copyOf(buf, 3));
        // At the end, skip reports 0 instead of a negative number, and a further read returns -1.
        assertEquals(0, reader.skip(10));
        assertEquals(-1, reader.readBytes(1, buf));
    }

    // Data URLs

    @Test
    public void dataUrlDecodesOnlyTheBase64PartAndNamesEachFault() throws Exception {
        // A well-formed image URL yields a stream of exactly the base64-decoded bytes after the
        // comma.
        assertArrayEquals(new byte[] {0, 1, 2}, DynamicDelegate.decodeImageDataUrl("data:image/png;base64,AAEC").readAllBytes());
        // Each malformed shape gets its own message: a non-image media type, no comma between
        // header and payload, and an image header without the base64 marker.
        assertDataUrlFault("data:text/plain;base64,AAEC", "Not a valid image data URL.");
        assertDataUrlFault("data:image/png;base64AAEC", "Missing comma in data URL.");
        assertDataUrlFault("data:image/png,AAEC", "Not a base64 image data URL.");
    }

    static void assertDataUrlFault(String url, String message) {
        // assertThrows returns the thrown exception, so its message can be compared word for word.
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> DynamicDelegate.decodeImageDataUrl(url)).getMessage());
    }

    // Pool (kind 17) and content info (kind 6)

    @Test
    public void releasedItemIsClearedAndQueuedForReuse() {
        // The pool's target is a Queue that receives released items.
        DynamicDelegate pool = new DynamicDelegate(0);
        PooledItem item = new PooledItem();
        item.key = "key";
        item.value = "value";
        // Release clears the item's key and value before queueing it, so a reused item carries no
        // stale entry.
        pool.releaseObject(item);
        assertNull(item.key);
        assertNull(item.value);
        // The released item is the queue's head and is the very same instance.
        assertSame(item, ((Queue<?>) pool.target).poll());
    }

    @Test
    public void onlyTheContentInfoKindHasItsOwnText() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD).build();
        // The ContentInfo role wraps the platform ContentInfo's own text in
        // ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", new DynamicDelegate(info).toString());
        // A delegate built with no argument falls back to Object's default class@hash text.
        assertTrue(new DynamicDelegate().toString().startsWith(DynamicDelegate.class.getName() + "@"));
    }

    // Consent graph

    @Test
    public void consentGraphNeedsAnApplication() {
        // A null Application makes createDependencies fail at once, with a message naming the
        // missing type.
        assertEquals("android.app.Application must be set",
                assertThrows(IllegalStateException.class, () -> new DynamicDelegate(null, 27).createDependencies()).getMessage());
    }

    @Test
    public void consentGraphBuildsInformationOverOneSharedStore() {
        ConsentComponent graph = new DynamicDelegate(app, 27).createDependencies();
        // holderProvider returns the same AppHolder on every get, so every consent object the
        // graph builds shares one store.
        AppHolder store = (AppHolder) graph.holderProvider.get();
        assertSame(store, graph.holderProvider.get());
        ConsentInformation first = (ConsentInformation) graph.consentProvider.get();
        assertEquals(ConsentStatus.UNKNOWN, first.getConsentStatus());
        assertFalse(first.canRequestAds());
        // Saving OBTAINED with true through the store lets a later consent object request ads, and
        // the earlier object then reports the form as available.
        store.save(ConsentStatus.OBTAINED, true);
        ConsentInformation second = (ConsentInformation) graph.consentProvider.get();
        assertTrue(second.canRequestAds());
        assertTrue(first.isConsentFormAvailable());
    }

    @Test
    public void failedConsentUpdateClearsUpdatingSoTheNextOneRuns() {
        // The cast to ConsentInfoImpl exposes the updating flag checked below.
        ConsentInfoImpl info = (ConsentInfoImpl) new DynamicDelegate(app, 27).createDependencies().consentProvider.get();
        List<Object> heard = new ArrayList<>();
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        // A finished activity is the failing case: the update reports a FormError instead of
        // succeeding.
        finishing.finish();
        info.requestConsentInfoUpdate(finishing, new ConsentRequestParameters.Builder().build(), () -> heard.add("ok"), heard::add);
        // The update's callbacks are delivered through the main looper, so it is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        // updating is false after the failure, which lets the second request below run and report.
        assertFalse(info.updating);
        assertEquals("The activity is finishing.", ((com.google.android.ump.FormError) heard.get(0)).getMessage());
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        info.requestConsentInfoUpdate(live, new ConsentRequestParameters.Builder().build(), () -> heard.add("ok"), heard::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The live activity's update succeeds: its "ok" lands after the error, and the status
        // becomes NOT_REQUIRED.
        assertEquals("ok", heard.get(1));
        assertEquals(ConsentStatus.NOT_REQUIRED, info.getConsentStatus());
    }

    // Analytics (deep links and log channels)

    @Test
    public void deepLinkIsStoredWithItsTimeAndExpiresAfterTheTimeout() {
        // The service runs on the main looper, the same thread the test calls from; the next test
        // shows that a worker looper makes the record call throw.
        AnalyticsService service = new AnalyticsService(app, Looper.getMainLooper());
        DynamicDelegate analytics = new DynamicDelegate(service, 0);
        assertFalse(analytics.hasExpiredSession());
        // An empty bundle with a path stores nothing, so no time is recorded.
        analytics.recordDeepLink(new Bundle(), "path");
        assertFalse(analytics.hasRecordedTime());
        // With a null path, the bundle's pairs are stored as a query after "auto", giving
        // auto?a=1, and the time is recorded.
        analytics.recordDeepLink(bundleOf("a", "1"), null);
        assertEquals("auto?a=1", service.prefs.store.getString("deeplink.url", null));
        assertTrue(analytics.hasRecordedTime());
        assertFalse(analytics.hasExpiredSession());
        // Backdating the recorded time one second beyond the default deep-link timeout makes
        // hasExpiredSession true.
        service.prefs.deepLinkTime.set(System.currentTimeMillis() - ConfigKeys.DEEP_LINK_TIMEOUT.defaultValue - 1000);
        assertTrue(analytics.hasExpiredSession());
    }

    @Test
    public void deepLinkIsNotStoredWhenDisabledNorOffTheWorker() {
        AnalyticsService service = new AnalyticsService(app, Looper.getMainLooper());
        // commit writes synchronously, so the flag is off before recordDeepLink runs.
        service.prefs.store.edit().putBoolean("measurement_enabled", false).commit();
        new DynamicDelegate(service, 0).recordDeepLink(bundleOf("a", "1"), "path");
        // A second delegate over the same service also sees no time, so nothing was stored while
        // measurement was disabled.
        assertFalse(new DynamicDelegate(service, 0).hasRecordedTime());
        HandlerThread worker = new HandlerThread("measurement");
        worker.start();
        // This service is bound to the worker's looper, so a record call made from the test's main
        // thread throws IllegalStateException.
        DynamicDelegate offThread = new DynamicDelegate(new AnalyticsService(app, worker.getLooper()), 0);
        assertThrows(IllegalStateException.class, () -> offThread.recordDeepLink(bundleOf("a", "1"), "path"));
        // Quitting stops the worker thread so it does not outlive the test.
        worker.quit();
    }

    @Test
    public void analyticsEventGoesToTheChannelOfItsLevelAndFlags() {
        // Events are logged under the base tag FA or its -SVC and -Local variants, depending on
        // the flags.
        DynamicDelegate log = new DynamicDelegate(new LogSource("FA"), 0);
        // Cases shown: level 4 with both flags goes to FA-SVC at WARN, level 5 with only the
        // second flag goes to FA-Local at ERROR, and levels 2 and 3 with neither flag go to FA at
        // DEBUG and INFO.
        log.logAnalyticsEvent(4, "warn", Arrays.asList("x"), true, true);
        log.logAnalyticsEvent(5, "fail", Arrays.asList("x", "y"), false, true);
        log.logAnalyticsEvent(2, "debug", Arrays.asList("a", "b", "c"), false, false);
        // The four-argument event logs just "info", while the one-, two- and three-argument events
        // above have their arguments joined after a colon.
        log.logAnalyticsEvent(3, "info", Arrays.asList(1, 2, 3, 4), false, false);
        // Level 0 throws NullPointerException rather than logging.
        assertThrows(NullPointerException.class, () -> log.logAnalyticsEvent(0, "none", Arrays.asList(), false, false));
        assertLogged("FA-SVC", 0, Log.WARN, "warn: x");
        assertLogged("FA-Local", 0, Log.ERROR, "fail: x, y");
        assertLogged("FA", 0, Log.DEBUG, "debug: a, b, c");
        assertLogged("FA", 1, Log.INFO, "info");
    }

    static void assertLogged(String tag, int index, int priority, String message) {
        // getLogsForTag lists entries in logging order, so index picks the nth message under that
        // tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(tag).get(index);
        assertEquals(priority, item.type);
        assertEquals(message, item.msg);
    }

    static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    // Glide loader factories (kinds 12, 14 and the content-URI fallback)

    @Test
    public void loaderFactoriesGiveGlideLoadersWithTheirFetchers() {
        // The test reads loaders by index, relying on getModelLoaders keeping append order: index
        // 0 is the AssetManager factory's and index 1 the content resolver's.
        Registry registry = new Registry();
        registry.append(Uri.class, AssetFileDescriptor.class, new DynamicDelegate(app.getAssets(), 12));
        registry.append(Uri.class, AssetFileDescriptor.class, new DynamicDelegate(app.getContentResolver(), 24));
        registry.append(Integer.class, AssetFileDescriptor.class, new DynamicDelegate(app.getResources(), 14));
        Options options = new Options();
        Uri asset = Uri.parse("file:///android_asset/images/img_1.png");
        List<ModelLoader<Uri, ?>> forAsset = registry.getModelLoaders(asset);
        DataFetcher<?> fetcher = forAsset.get(0).buildLoadData(asset, 1, 1, options).fetcher;
        assertTrue(fetcher instanceof FileDescriptorAssetPathFetcher);
        List<Object> loaded = new ArrayList<>();
        // The callback stores either the data or the failure, so the cast below fails loudly if
        // loading failed.
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                loaded.add(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                loaded.add(e);
            }
        });
        // A positive length shows the asset file really was opened.
        assertTrue(((AssetFileDescriptor) loaded.get(0)).getLength() > 0);
        // cleanup releases the descriptor that loadData opened.
        fetcher.cleanup();
        // The content-resolver factory handles the same URI with a local-URI fetcher.
        assertTrue(forAsset.get(1).buildLoadData(asset, 1, 1, options).fetcher instanceof AssetFileDescriptorLocalUriFetcher);
        // The Resources factory yields Glide's ResourceLoader for a raw resource id, and its
        // fetcher delivers an AssetFileDescriptor.
        ModelLoader<Integer, ?> forResource = registry.getModelLoaders(R.raw.audio).get(0);
        assertTrue(forResource instanceof ResourceLoader);
        assertEquals(AssetFileDescriptor.class, forResource.buildLoadData(R.raw.audio, 1, 1, options).fetcher.getDataClass());
    }
}
