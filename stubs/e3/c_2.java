// Stand-in for Google Play Billing's PurchasesUpdatedListener: the end of a purchase flow.
package e3;

import java.util.List;

import billing.BillingResponse;

public interface c_2 {
    void c(BillingResponse response, List purchases);
}
