// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener.
package e3;

import billing.BillingResponse;

public interface p_2 {
    void f(BillingResponse response);
}
