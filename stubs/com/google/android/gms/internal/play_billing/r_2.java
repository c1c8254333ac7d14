// Stand-in for Google Play Billing's internal helper that reads a response from a result intent
// and logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.BillingResponse;
import billing.BillingResponses;

public final class r_2 {
    /** The RESPONSE_CODE extra; a missing code counts as OK, a missing intent or extras as ERROR. */
    public static BillingResponse b(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            e(tag, "Got null intent or extras!");
            return BillingResponses.ERROR;
        }
        Object code = extras.get("RESPONSE_CODE");
        if (code == null) return BillingResponses.OK;
        if (code instanceof Integer) return new BillingResponse((Integer) code);
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return BillingResponses.ERROR;
    }

    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }
}
