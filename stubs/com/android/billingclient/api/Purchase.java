// Stand-in for Google Play Billing's Purchase: the purchase record kept as its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The purchase token, or null when the record has none. */
    public final String b() {
        return c.optString("purchaseToken", null);
    }
}
