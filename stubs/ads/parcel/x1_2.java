// Stand-in for the Google Mobile Ads SDK's internal response info of one load.
package ads.parcel;

public final class x1_2 {
    public final String adUnitId;

    public x1_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
