// Stand-in for Google Play Billing's PurchasesResponseListener: gets the owned purchases (never null).
package billing;

import java.util.List;

public interface PurchasesListener {
    void handlePurchases(List purchases);
}
