/*
 * Ad request whose twenty-five final fields travel across a parcel. The constructor stores each
 * argument as given, except that a null extras or networkExtras becomes an empty Bundle and a null
 * testDeviceIds becomes an empty ArrayList. writeToParcel then emits every field under ids 1 to
 * 25, and those ids follow the constructor's parameter order. equals and hashCode both cover every
 * field except adRequestOptions.
 */
package ads.parcel;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ju0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Creator that AdLoaderStub passes to yc_2.a when cases 1 and 5 read a request from the
     * parcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(4);
    public final String adUnitId;
    public final AdRequestOptions adRequestOptions;
    public final String contentTag;
    public final Location location;
    /**
     * Unlike extras and networkExtras, a null pluginExtras argument stays null.
     */
    public final Bundle pluginExtras;
    public final Bundle networkExtras;
    public final String requestId;
    public final String appInfo;
    public final int adRequestCount;
    /**
     * deviceKeywords, contentUrls and testDeviceIds are raw lists, but they are written with
     * writeStringList, so they are expected to hold strings.
     */
    public final List deviceKeywords;
    /**
     * Never null: the constructor replaces a null argument with an empty ArrayList.
     */
    public final List testDeviceIds;
    public final boolean testMode;
    public final long timestamp;
    public final int orientation;
    public final CustomTargetingParcel customTargeting;
    public final boolean designedForChildren;
    public final boolean manualImpressions;
    public final String query;
    public final int networkType;
    public final int versionCode;
    public final int requestFlags;
    public final int adLoadTimeout;
    /**
     * Never null: a null argument becomes an empty Bundle, and the same holds for networkExtras.
     */
    public final Bundle extras;
    public final List contentUrls;

    public final String publisherId;

    /**
     * Parameters appear in field-id order: versionCode is id 1, timestamp is id 2, and so on up to
     * adLoadTimeout at id 25.
     */
    public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int networkType, List contentUrls, boolean testMode, int orientation, boolean manualImpressions, String appInfo, CustomTargetingParcel customTargeting, Location location, String publisherId, Bundle networkExtras, Bundle pluginExtras, List deviceKeywords, String contentTag, String query, boolean designedForChildren, AdRequestOptions adRequestOptions, int requestFlags, String adUnitId, List testDeviceIds, int adRequestCount, String requestId, int adLoadTimeout) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.extras = extras == null ? new Bundle() : extras;
        this.networkType = networkType;
        this.contentUrls = contentUrls;
        this.testMode = testMode;
        this.orientation = orientation;
        this.manualImpressions = manualImpressions;
        this.appInfo = appInfo;
        this.customTargeting = customTargeting;
        this.location = location;
        this.publisherId = publisherId;
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.pluginExtras = pluginExtras;
        this.deviceKeywords = deviceKeywords;
        this.contentTag = contentTag;
        this.query = query;
        this.designedForChildren = designedForChildren;
        this.adRequestOptions = adRequestOptions;
        this.requestFlags = requestFlags;
        this.adUnitId = adUnitId;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList() : testDeviceIds;
        this.adRequestCount = adRequestCount;
        this.requestId = requestId;
        this.adLoadTimeout = adLoadTimeout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // The three Bundle fields are compared through ju0.R, and every other reference field goes
        // through Objects.equals, so null matches null. adRequestOptions is left out, so two
        // requests that differ only there compare equal.
        return this.versionCode == adRequestParcel.versionCode && this.timestamp == adRequestParcel.timestamp && ju0.R(this.extras, adRequestParcel.extras) && this.networkType == adRequestParcel.networkType && Objects.equals(this.contentUrls, adRequestParcel.contentUrls) && this.testMode == adRequestParcel.testMode && this.orientation == adRequestParcel.orientation && this.manualImpressions == adRequestParcel.manualImpressions && Objects.equals(this.appInfo, adRequestParcel.appInfo) && Objects.equals(this.customTargeting, adRequestParcel.customTargeting) && Objects.equals(this.location, adRequestParcel.location) && Objects.equals(this.publisherId, adRequestParcel.publisherId) && ju0.R(this.networkExtras, adRequestParcel.networkExtras) && ju0.R(this.pluginExtras, adRequestParcel.pluginExtras) && Objects.equals(this.deviceKeywords, adRequestParcel.deviceKeywords) && Objects.equals(this.contentTag, adRequestParcel.contentTag) && Objects.equals(this.query, adRequestParcel.query) && this.designedForChildren == adRequestParcel.designedForChildren && this.requestFlags == adRequestParcel.requestFlags && Objects.equals(this.adUnitId, adRequestParcel.adUnitId) && Objects.equals(this.testDeviceIds, adRequestParcel.testDeviceIds) && this.adRequestCount == adRequestParcel.adRequestCount && Objects.equals(this.requestId, adRequestParcel.requestId) && this.adLoadTimeout == adRequestParcel.adLoadTimeout;
    }

    @Override
    public final int hashCode() {
        // Hashes the same twenty-four fields as equals, in the same order, with primitives boxed
        // for Arrays.hashCode.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), Long.valueOf(this.timestamp), this.extras, Integer.valueOf(this.networkType), this.contentUrls, Boolean.valueOf(this.testMode), Integer.valueOf(this.orientation), Boolean.valueOf(this.manualImpressions), this.appInfo, this.customTargeting, this.location, this.publisherId, this.networkExtras, this.pluginExtras, this.deviceKeywords, this.contentTag, this.query, Boolean.valueOf(this.designedForChildren), Integer.valueOf(this.requestFlags), this.adUnitId, this.testDeviceIds, Integer.valueOf(this.adRequestCount), this.requestId, Integer.valueOf(this.adLoadTimeout)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginObject must reach finishObject at the end, and every field
        // write sits between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each primitive field gets an explicit header with its id and byte width: 4 for int and
        // boolean, 8 for the long timestamp at id 2. Strings, lists, bundles and parcelables take
        // their id in a single ParcelWriter call.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeBundle(parcel, 3, this.extras);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.networkType);
        ParcelWriter.writeStringList(parcel, 5, this.contentUrls);
        ParcelWriter.writeHeader(parcel, 6, 4);
        // Booleans are written as an int, 1 or 0, here and at ids 8 and 18.
        parcel.writeInt(this.testMode ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.orientation);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.manualImpressions ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, this.appInfo);
        // flags is passed on to each nested parcelable: customTargeting, location and
        // adRequestOptions.
        ParcelWriter.writeParcelable(parcel, 10, this.customTargeting, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.location, flags);
        ParcelWriter.writeString(parcel, 12, this.publisherId);
        ParcelWriter.writeBundle(parcel, 13, this.networkExtras);
        ParcelWriter.writeBundle(parcel, 14, this.pluginExtras);
        ParcelWriter.writeStringList(parcel, 15, this.deviceKeywords);
        ParcelWriter.writeString(parcel, 16, this.contentTag);
        ParcelWriter.writeString(parcel, 17, this.query);
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.designedForChildren ? 1 : 0);
        ParcelWriter.writeParcelable(parcel, 19, this.adRequestOptions, flags);
        ParcelWriter.writeHeader(parcel, 20, 4);
        parcel.writeInt(this.requestFlags);
        ParcelWriter.writeString(parcel, 21, this.adUnitId);
        ParcelWriter.writeStringList(parcel, 22, this.testDeviceIds);
        ParcelWriter.writeHeader(parcel, 23, 4);
        parcel.writeInt(this.adRequestCount);
        ParcelWriter.writeString(parcel, 24, this.requestId);
        ParcelWriter.writeHeader(parcel, 25, 4);
        parcel.writeInt(this.adLoadTimeout);
        ParcelWriter.finishObject(parcel, start);
    }
}
