/*
 * Declares the five ad loading calls that AdLoaderStub's h4 maps transaction codes 1 to 5 onto.
 */
package ads.parcel;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    void loadAd(AdRequestParcel adRequestParcel, int count);

    void loadAdNow(AdRequestParcel adRequestParcel);

    String getAdSourceName();

    String getMediaVersion();

    boolean isReady();
}
