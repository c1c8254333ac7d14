/*
 * Serves many unrelated callback roles from one class: `kind` selects behaviour where a method
 * depends on it, and `target` holds the object each role works on. Each method casts `target` to
 * the type its role needs, so an instance answers only the methods that match what it was built
 * with. The dedicated constructors fix `kind` at 6, 7, 9, 16, 17 or 24, and the two-argument
 * constructor takes any pairing. The roles include big-endian reading from a ByteBuffer, Glide
 * loader and fetcher factories, billing purchase handling, deep-link timestamps kept in analytics
 * prefs, building the consent dependency graph, routing log levels, and timing metrics.
 */
package app.util;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContentInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.MainActivity;
import com.example.myallahnames.SplashScreenActivity;
import com.google.android.gms.internal.ads.c51;
import com.google.android.gms.internal.ads.my0;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.callbacks.BaseAdActivity;

import adformats.BannerResult;

import adrequests.AdRequestFactory;

import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.ConfigKeys;
import analytics.LevelMap;
import analytics.LogChannel;
import analytics.LogSource;
import analytics.WorkerThread;

import billing.AcknowledgeRequest;
import billing.BillingResponse;
import billing.PurchasesListener;

import bind.Link;

import callbacks.ResponseCallback;

import consent.AppHolder;
import consent.ApplicationSource;
import consent.Cached;
import consent.CombinedProvider;
import consent.ConsentComponent;
import consent.ConsentInfoImpl;
import consent.ConsentInfoProvider;
import consent.ContextualProvider;
import consent.DefaultProviders;
import consent.FixedProvider;
import consent.InstanceProvider;
import consent.LinkedProvider;
import consent.ParcelWriter;
import consent.ValueProvider;

import content.ContentInfoWrapper;

import engine.Job;
import engine.JobListener;
import engine.ResourceListener;

import executor.TaskExecutor;

import factory.ObjectFactory;

import fontdata.FontEntry;

import fontstyle.StyleReader;

import header.ByteReader;
import header.EndOfDataException;

import holders.Holder;

import input.PlatformInputContent;

import listeners.ActivityCallback;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import metrics.MetricsClient;

import pools.ObjectPool;

import recycling.PooledItem;

import shared.InstanceHolder;

import tasks.TaskWrapper;

import text.TextViewHelper;

import widget.EventHook;
import widget.EventListener;
import widget.JobConfig;
import widget.LifecycleHelper;

import java.io.ByteArrayInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public final class DynamicDelegate implements EventHook, EventListener, ContentInfoWrapper, StyleReader, ActivityResultCallback, ObjectFactory, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, ByteReader, PurchasesListener, my0, c51, InstanceProvider, ConsentInformation.OnConsentInfoUpdateFailureListener
{
    /**
     * Fixed at construction; only build and toString branch on it, and every other method relies
     * on the constructor having stored a matching `target`.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so calling a method meant for another role
     * throws ClassCastException.
     */
    public Object target;

    @Override
    public boolean isSet(Object object)
    {
        return ((FontEntry) object).flag;
    }

    @Override
    public int readUnsignedShort()
    throws EndOfDataException
    {
        // Java evaluates the left operand first, so the first byte becomes the high byte: 0x12
        // then 0x34 gives 0x1234 (4660). If only one byte remains, it is consumed before
        // EndOfDataException is thrown.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public short readUnsignedByte()
    throws EndOfDataException
    {
        // Masking with 0xff maps the signed byte to 0..255, so 0xFF reads as 255 rather than -1.
        if (((ByteBuffer)target).remaining() < 1)
            throw new EndOfDataException();
        else
            return (short)(((ByteBuffer)target).get() & 0xff);
    }

    @Override
    public int getLength(Object object)
    {
        return ((FontEntry) object).length;
    }

    @Override
    public long skip(long n)
    {
        // Clamped to the bytes left, so skip(100) with 10 remaining moves the position by 10 and
        // returns 10.
        int skipped = (int)Math.min(((ByteBuffer)target).remaining(), n);
        ((Buffer)(ByteBuffer)target).position(((ByteBuffer)target).position() + skipped);
        return skipped;
    }

    @Override
    public int readBytes(int n, byte buf[])
    {
        // Copies no more than remains, and returns -1 when nothing is left, as InputStream.read
        // does at end of data; buf must hold at least n bytes.
        n = Math.min(n, ((ByteBuffer)target).remaining());
        if(n == 0)
            return -1;
        ((ByteBuffer)target).get(buf, 0, n);

        return n;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loader)
    {
        // Kind 12 builds an asset loader that uses this instance as its fetcher factory
        // (buildFetcher). Kind 14 delegates to the Uri-to-AssetFileDescriptor loader from the
        // multi-factory. Any other kind builds a UriLoader that calls build(Uri), which needs
        // `target` to be a ContentResolver.
        switch (kind)
        {
            case 12:
                return new AssetUriLoader((AssetManager)target, this);
            case 14:
                return new ResourceLoader((Resources)target, loader.build(Uri.class, AssetFileDescriptor.class));
        }
        return new UriLoader(this);
    }

    @Override
    public void teardown()
    {
        // Nothing is held that needs releasing.
    }

    /**
     * Checks run in order: prefix, then a comma, then the ";base64" marker at the end of the part
     * before the first comma. For "data:image/png;base64,XYZ" the metadata is
     * "data:image/png;base64" and only the text after that comma is decoded. Each failed check
     * throws IllegalArgumentException with its own message.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl)
    {
        if (!dataUrl.startsWith(MIME_IMAGE)) {
            throw new IllegalArgumentException(NOT_IMAGE);
        }

        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException(MISSING_COMMA);
        }

        String metadata = dataUrl.substring(0, commaIndex);
        if (!metadata.endsWith(BASE64_MARKER)) {
            throw new IllegalArgumentException(NOT_BASE64);
        }

        // Flag 0 is Base64.DEFAULT; Android's decoder throws IllegalArgumentException on malformed
        // input.
        byte[] rawData = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(rawData);
    }

    /**
     * Acts only on response code 0, clearing the ads-removed flag in both the lifecycle helper and
     * the AppASController static before refreshing ad visibility; any other code is ignored.
     */
    public void onConsentStatusUpdated(BillingResponse result)
    {
        if(result.code == 0)
        {
            MainActivity _mainActivity = (MainActivity)target;
            LifecycleHelper _helper = _mainActivity.lifecycleHelper;
            BaseAdActivity _current = _mainActivity.current;
            AppASController _appascontroller = AppASController.INSTANCE;
            _helper.setAdsRemoved(_current, false);
            AppASController.adsRemoved = false;
            ((MainActivity)target).updateAdVisibility();
        }
    }

    private static final String MIME_IMAGE = "data:image";
    private static final String BASE64_MARKER = ";base64";
    private static final String NOT_IMAGE = "Not a valid image data URL.";
    private static final String MISSING_COMMA = "Missing comma in data URL.";
    private static final String NOT_BASE64 = "Not a base64 image data URL.";

    /**
     * Key and value are cleared before pooling so a pooled item keeps no references. It is
     * synchronized because the ArrayDeque from the int constructor is not thread-safe on its own.
     */
    public synchronized void releaseObject(PooledItem obj)
    {
        obj.key = null;
        obj.value = null;
        ((Queue<PooledItem>)target).offer(obj);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError)
    {
        // Clears the in-progress flag under the same lock object the consent info exposes, so
        // other code holding that lock sees a consistent value.
        ConsentInfoImpl _consentInfo = (ConsentInfoImpl)target;
        synchronized (_consentInfo.lock) {
            _consentInfo.updating = false;
        }
    }

    @Override
    public int getSource()
    {
        // Kind 6 wraps a platform ContentInfo, and these four accessors forward to it, with
        // getClipData mapping to getClip.
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ClipData getClipData()
    {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getFlags()
    {
        return ((ContentInfo)target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo()
    {
        return (ContentInfo)target;
    }

    @Override
    public void onActivityResult(Object object)
    {
        // The response code is parsed from the result intent and forwarded to the activity's
        // receiver first, with the intent's extras or null when there is no intent. A log line
        // follows for any non-success, and the activity finishes in every case.
        ProxyBillingActivity activity = (ProxyBillingActivity)target;
        ActivityResult result = (ActivityResult)object;
        Intent data = result.getData();
        int responseCode = r_2.b(data, "ProxyBillingActivity").code;
        ResultReceiver receiver = activity.Q;
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK, so the log fires when either the activity result or the
        // billing response code is not a success.
        if (resultCode != -1 || responseCode != 0) {
            r_2.e("ProxyBillingActivity",
                    "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                    + responseCode);
        }
        activity.finish();
    }

    @Override
    public String toString()
    {
        // Only kind 6 gets a descriptive string; other kinds fall back to Object.toString.
        switch (kind)
        {
            case 6:
                return "ContentInfoCompat{" + target + "}";
        }
        return super.toString();
    }

    public DynamicDelegate(ContentInfo value)
    {
        kind = 6;
        // Rejecting null here means the ContentInfo accessors never dereference a null `target`.
        target = Objects.requireNonNull(value);
    }

    public DynamicDelegate(Uri uri, ClipDescription clipdescription, Uri uri1)
    {
        kind = 7;
        // API 25 and above uses PlatformInputContent, and older levels use ResponseCallback with
        // the same three arguments; kind is 7 either way.
        if(android.os.Build.VERSION.SDK_INT >= 25)
            target = new PlatformInputContent(uri, clipdescription, uri1);
        else
            target = new ResponseCallback(uri, clipdescription, uri1, 7, 0);
    }

    public DynamicDelegate(TextView textview)
    {
        kind = 9;
        if (textview == null)
            throw new NullPointerException("textView cannot be null");
        target = new TextViewHelper(textview);
    }

    public DynamicDelegate(ByteBuffer bytebuffer)
    {
        kind = 16;
        target = bytebuffer;
        // order() changes the caller's buffer, so any other user of it also reads big-endian
        // afterwards.
        bytebuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The int argument is ignored; the deque starts with capacity 0 and grows as releaseObject
     * offers items.
     */
    public DynamicDelegate(int i)
    {
        kind = 17;
        target = new ArrayDeque(0);
    }

    /**
     * `target` stays null here until it is assigned, so any method that casts and uses it would
     * throw NullPointerException.
     */
    public DynamicDelegate()
    {
        kind = 24;
    }

    /**
     * Returns false when no time is stored. Otherwise it compares elapsed time strictly against
     * DEEP_LINK_TIMEOUT: recorded at 1000, now 6001 and timeout 5000 gives 5001 > 5000, so true.
     */
    public boolean hasExpiredSession()
    {
        if(!hasRecordedTime())
            return false;
        ((AnalyticsService)target).clock.getClass();
        long currentTime = System.currentTimeMillis();
        AnalyticsPrefs prefs = ((AnalyticsService)target).prefs;
        AnalyticsService.checkPrefs(prefs);
        long ms = currentTime - prefs.deepLinkTime.get();
        return ms > ((AnalyticsService)target).config.getLong(null, ConfigKeys.DEEP_LINK_TIMEOUT);
    }

    /**
     * Handles each purchase in list order. purchaseState 4 maps to state 2 and turns ads back on.
     * Any other value, including a missing one (default 1), removes ads and, if "acknowledged" is
     * false, sends an acknowledge request. Because each purchase overwrites the flag, the last
     * purchase in the list decides the final ads state.
     */
    @Override
    public void handlePurchases(List list)
    {
        if(list != null)
        {
            for(Iterator iterator = (list).iterator(); iterator.hasNext();)
            {
                Purchase purchase = (Purchase)iterator.next();
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity)((Holder)target).value;
                // purchaseState 4 marks a pending purchase
                int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if(state == 1)
                {
                    LifecycleHelper _helper = splashScreenActivity.lifecycleHelper;
                    BaseAdActivity _baseadactivity = splashScreenActivity.current;
                    AppASController _appascontroller = AppASController.INSTANCE;
                    _helper.setAdsRemoved(_baseadactivity, true);
                    AppASController.adsRemoved = true;
                    // A missing "acknowledged" key defaults to true, so no acknowledge request is
                    // sent for it.
                    if(purchase.c.optBoolean("acknowledged", true))
                        continue;
                    String s = purchase.b();
                    if (s == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    AcknowledgeRequest _request = new AcknowledgeRequest();
                    _request.token = s;
                    ActivityCallback _callback = new ActivityCallback(splashScreenActivity, 7);
                    splashScreenActivity.billingClient.acknowledge((AcknowledgeRequest) _request, _callback);
                    continue;
                }
                LifecycleHelper _helper = splashScreenActivity.lifecycleHelper;
                BaseAdActivity _baseadactivity = splashScreenActivity.current;
                AppASController _appascontroller = AppASController.INSTANCE;
                _helper.setAdsRemoved(_baseadactivity, false);
                AppASController.adsRemoved = false;
            }

        }
        list.size();
    }

    /**
     * Any stored time of 0 or less counts as no recorded deep link.
     */
    public boolean hasRecordedTime()
    {
        AnalyticsPrefs prefs = ((AnalyticsService)target).prefs;
        AnalyticsService.checkPrefs(prefs);
        return prefs.deepLinkTime.get() > 0L;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher build(Uri uri)
    {
        // Used when `target` is a ContentResolver; a new fetcher is created for each Uri.
        return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher((ContentResolver)target, uri);
    }

    @Override
    public Object createFactory()
    {
        // Fetches the Application from the source on every call and wraps it in a new AppHolder.
        Application application = (Application)((ApplicationSource)target).get();
        return new AppHolder(application);
    }

    /**
     * Builds the consent graph in dependency order, since each provider receives ones created
     * before it. A null `target` throws IllegalStateException naming the Application class.
     */
    public ConsentComponent createDependencies()
    {
        if(target == null)
        {
            throw new IllegalStateException(String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
        }
        else
        {
            Application contextA = (Application)target;
            ConsentComponent component = new ConsentComponent();
            component.self = component;
            if (contextA == null)
                throw new NullPointerException("instance cannot be null");
            FixedProvider appProvider = new FixedProvider(contextA);
            component.applicationProvider = appProvider;
            component.holderProvider = Cached.of(new Holder(appProvider, 28));
            component.defaultProvider = Cached.of(DefaultProviders.DEFAULT);
            Link link = (Link)(component.link = new Link(component, 19));
            InstanceHolder instance = ParcelWriter.instance;
            component.workProvider = Cached.of(new q4_2(link, instance, 13));
            ValueProvider holderProvider = (ValueProvider)component.holderProvider;
            component.contextualProvider = new ContextualProvider(appProvider, holderProvider);
            ValueProvider instanceProvider = Cached.of(new TaskWrapper(instance, 26));
            component.instanceProvider = instanceProvider;
            LinkedProvider linkedProvider = new LinkedProvider(appProvider, holderProvider);
            component.linkedProvider = linkedProvider;
            CombinedProvider combinedProvider = new CombinedProvider(instanceProvider, linkedProvider, holderProvider);
            component.combinedProvider = combinedProvider;
            ValueProvider defaultProvider = (ValueProvider)component.defaultProvider;
            ValueProvider workProvider = (ValueProvider)component.workProvider;
            ValueProvider contextualProvider = (ValueProvider)component.contextualProvider;
            // Takes seven providers that are all assigned above, so this must stay after them. The
            // result provider below then depends on this one.
            ConsentInfoProvider consentProvider = (ConsentInfoProvider)(component.consentProvider = new ConsentInfoProvider(appProvider, defaultProvider, holderProvider, workProvider, contextualProvider, combinedProvider, instanceProvider));
            component.resultProvider = Cached.of(new ResponseCallback(holderProvider, consentProvider, workProvider, 26, 0));
            return component;
        }
    }

    @Override
    public com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher buildFetcher(AssetManager assetManager, String s)
    {
        return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, s);
    }

    @Override
    public void b(int i, long startedAt)
    {
        long elapsed = System.currentTimeMillis() - startedAt;
        ((MetricsClient)target).recorder.recordDuration(i, elapsed);
    }

    @Override
    public Object create()
    {
        // Builds a new Job on every call from the seven fields of the JobConfig held in `target`.
        JobConfig builder = (JobConfig)target;
        return new Job((TaskExecutor)builder.firstExecutor, (TaskExecutor)builder.secondExecutor, (TaskExecutor)builder.thirdExecutor, (TaskExecutor)builder.fourthExecutor, (JobListener)builder.jobListener, (ResourceListener)builder.resourceListener, (ObjectPool)builder.pool);
    }

    /**
     * sourceType is a 1-based index into LEVELS: 3 reads LEVELS[2], 0 ends in a
     * NullPointerException, and values past the array throw ArrayIndexOutOfBoundsException. Level
     * 4 maps to debug, 1 to verbose, 2 to warning and 3 to error, and anything else goes to info.
     * For 2 and 3, loadSuccess takes priority over hasPartialResult.
     */
    public void logAnalyticsEvent(int sourceType, String eventName, List args, boolean loadSuccess, boolean hasPartialResult)
    {
        LogChannel _channel;
        int[] _levels = LevelMap.LEVELS;
        if (sourceType == 0)
            throw null;
        int idx = sourceType - 1;
        switch(_levels[idx]) {
            case 4:
                _channel = ((LogSource)target).logger().debug;
                break;
            case 2:
                if (loadSuccess) {
                    _channel = ((LogSource)target).logger().warningFlagged;
                } else if (hasPartialResult) {
                    _channel = ((LogSource)target).logger().warningPartial;
                } else {
                    _channel = ((LogSource)target).logger().warning;
                }
                break;
            case 3:
                if (loadSuccess) {
                    _channel = ((LogSource)target).logger().errorFlagged;
                } else if (hasPartialResult) {
                    _channel = ((LogSource)target).logger().errorPartial;
                } else {
                    _channel = ((LogSource)target).logger().error;
                }
                break;
            case 1:
                _channel = ((LogSource)target).logger().verbose;
                break;
            default:
                _channel = ((LogSource)target).logger().info;
        }
        // Picks the print variant by argument count, with the first argument printed before
        // eventName; with four or more arguments only eventName is printed.
        int size = args.size();
        if(size == 3)
        {
            _channel.printArgTriple(args.get(0), eventName, args.get(1), args.get(2));
        }else if(size == 2)
        {
            _channel.printArgPair(args.get(0), eventName, args.get(1));
        }else if(size == 1)
        {
            _channel.printArg(args.get(0), eventName);
        }else
        {
            _channel.print(eventName);
        }
    }

    @Override
    public void j(String s, int i, long startedAt)
    {
        // Same elapsed-time calculation as b, also passing s, with two nulls, to recordEvent.
        long elapsed = System.currentTimeMillis() - startedAt;
        ((MetricsClient)target).recorder.recordEvent(i, elapsed, null, null, s);
    }

    /**
     * Must run on the analytics worker thread, and does nothing while the service is disabled. An
     * empty bundle yields no URL, so nothing is stored. Otherwise, for a bundle
     * {campaign="spring"} with s null, the URL becomes "auto?campaign=spring".
     */
    public void recordDeepLink(Bundle bundle, String s)
    {
        WorkerThread worker = ((AnalyticsService)target).worker;
        AnalyticsService.checkWorker(worker);
        worker.checkOnThread();
        if (!((AnalyticsService)target).isDisabled())
        {
            String url;
            if (bundle.isEmpty())
            {
                url = null;
            }
            else
            {
                String path = (s == null || s.isEmpty()) ? "auto" : s;

                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.path(path);

                for (String key : bundle.keySet())
                {
                    // getString gives null for values that are not strings, so such keys are
                    // appended with a null value.
                    String value = bundle.getString(key);
                    uriBuilder.appendQueryParameter(key, value);
                }

                url = uriBuilder.build().toString();
            }

            if (!TextUtils.isEmpty(url))
            {
                AnalyticsPrefs prefs = ((AnalyticsService)target).prefs;
                AnalyticsService.checkPrefs(prefs);
                // The URL is saved before its timestamp; hasRecordedTime and hasExpiredSession
                // look only at the timestamp.
                prefs.deepLinkUrl.set(url);
                prefs = ((AnalyticsService)target).prefs;
                AnalyticsService.checkPrefs(prefs);
                ((AnalyticsService)target).clock.getClass();
                long currentTime = System.currentTimeMillis();
                prefs.deepLinkTime.set(currentTime);
            }
        }
    }

    @Override
    public BannerResult a_8()
    {
        AdRequestFactory _factory = (AdRequestFactory)target;
        // Creates a "BANNER" loader from the factory's own config and returns whatever its
        // result.get() yields, cast to BannerResult.
        return (BannerResult)_factory.createLoader(_factory.config, null, "BANNER", null, null).result.get();
    }

    /**
     * Performs no checks, so the caller must pair `kind` with a `target` of the type the intended
     * methods cast to.
     */
    public DynamicDelegate(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
