// Stand-in for the User Messaging Platform's consent form provider: the form is a dialog whose
// "Agree" button records the consent (status OBTAINED) and dismisses it.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.FormError;

import bind.Link;
import consent.AppHolder;
import consent.ConsentInfoImpl;
import consent.ValueProvider;
import shared.InstanceHolder;

public final class q4_2 implements ValueProvider {
    public final Link link;
    public final InstanceHolder settings;

    public q4_2(Link link, InstanceHolder settings, int kind) {
        this.link = link;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return (ConsentForm) (Activity activity, ConsentForm.OnConsentFormDismissedListener listener) -> {
            ConsentInfoImpl info = (ConsentInfoImpl) link.get();
            if (!settings.consentRequired) {
                info.handler.post(() -> listener.onConsentFormDismissed(
                        new FormError(FormError.INVALID_OPERATION, "Consent does not apply; there is no form to show.")));
                return;
            }
            // Offers only Agree and cannot be cancelled; the SDK's form also lets the user decline
            // or manage options, so this stub never records a refusal.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                    .setMessage("This app shows ads. Do you agree that your data may be used for them?")
                    .setCancelable(false)
                    .setPositiveButton("Agree", (dialog, which) -> {
                        ((AppHolder) info.graph.store.get()).save(ConsentStatus.OBTAINED, true);
                        listener.onConsentFormDismissed(null);
                    })
                    .show();
        };
    }
}
