// Stand-in for the User Messaging Platform's ConsentInformation. Status and form availability live
// in the consent store, so every instance agrees; answers come on the main looper.
package consent;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import app.util.DynamicDelegate;
import shared.InstanceHolder;

public final class ConsentInfoImpl implements ConsentInformation {
    public final Object lock = new Object();
    // True while an update of this instance runs; a second one is refused meanwhile.
    public boolean updating;
    public final ConsentInfoProvider graph;
    public final Handler handler;

    public ConsentInfoImpl(ConsentInfoProvider graph) {
        this.graph = graph;
        handler = (Handler) graph.handler.get();
    }

    @Override
    public int getConsentStatus() {
        return ((AppHolder) graph.store.get()).status();
    }

    @Override
    public boolean isConsentFormAvailable() {
        return (Boolean) graph.formAvailable.get();
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Unknown until an update; then the privacy options are needed wherever consent applies.
        if (getConsentStatus() == ConsentStatus.UNKNOWN) {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
        return ((InstanceHolder) graph.settings.get()).consentRequired
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (lock) {
            if (updating) {
                handler.post(() -> onFailure.onConsentInfoUpdateFailure(
                        new FormError(FormError.INVALID_OPERATION, "An update is already in progress.")));
                return;
            }
            updating = true;
        }
        handler.post(() -> {
            if (activity.isFinishing()) {
                FormError error = new FormError(FormError.INVALID_OPERATION, "The activity is finishing.");
                new DynamicDelegate(this, 25).onConsentInfoUpdateFailure(error);
                onFailure.onConsentInfoUpdateFailure(error);
                return;
            }
            graph.update.get();
            synchronized (lock) {
                updating = false;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
