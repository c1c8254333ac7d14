// Stand-in for Google Play Billing's BillingResponseCode values, as ready responses.
package billing;

/**
 * Unlike Play Billing, this stub has no constants for codes -2, 2, 4 and 5.
 */
public final class BillingResponses {
    public static final BillingResponse OK = new BillingResponse(0);
    public static final BillingResponse USER_CANCELED = new BillingResponse(1);
    public static final BillingResponse BILLING_UNAVAILABLE = new BillingResponse(3);
    public static final BillingResponse ERROR = new BillingResponse(6);
    public static final BillingResponse ITEM_ALREADY_OWNED = new BillingResponse(7);
    public static final BillingResponse ITEM_NOT_OWNED = new BillingResponse(8);
    public static final BillingResponse DISCONNECTED = new BillingResponse(-1);
    public static final BillingResponse TIMEOUT = new BillingResponse(-3);
}
