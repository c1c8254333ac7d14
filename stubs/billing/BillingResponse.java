// Stand-in for Google Play Billing's BillingResult: a response code (0 is OK).
package billing;

public final class BillingResponse {
    public final int code;

    public BillingResponse(int code) {
        this.code = code;
    }
}
