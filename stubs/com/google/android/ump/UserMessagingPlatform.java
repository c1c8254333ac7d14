// Stand-in for the User Messaging Platform's entry point. Consent applies to nobody (status
// NOT_REQUIRED, no form) until a test calls requireConsentForTests(true). Its objects come from the
// consent graph that DynamicDelegate.createDependencies builds, one graph per Application.
package com.google.android.ump;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.util.DynamicDelegate;
import consent.ConsentComponent;
import consent.ConsentInfoImpl;
import consent.ParcelWriter;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static ConsentComponent component;

    private static synchronized ConsentComponent component(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (component == null || component.applicationProvider.get() != app) {
            component = new DynamicDelegate(app, 27).createDependencies();
        }
        return component;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) component(context).consentProvider.get();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentInfoImpl info = (ConsentInfoImpl) getConsentInformation(context);
        // Like the SDK's download, the answer comes later on the main looper.
        info.handler.post(() -> {
            if (info.isConsentFormAvailable()) {
                onSuccess.onConsentFormLoadSuccess((ConsentForm) info.graph.form.get());
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(FormError.INVALID_OPERATION, "No available form can be built."));
            }
        });
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ((ConsentForm) component(activity).resultProvider.get()).show(activity, listener);
    }

    // Test hook: whether consent applies to the user (the real SDK learns it from its server).
    public static void requireConsentForTests(boolean required) {
        ParcelWriter.instance.consentRequired = required;
    }
}
