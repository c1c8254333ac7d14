package callbacks;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import consent.AppHolder;
import consent.ConsentInfoImpl;
import consent.ValueProvider;

/**
 * Kind 7 keeps an input content's URI, description and link URI (before API 25 there is no
 * platform class for them). Kind 26 is the consent graph's "show the form if required" provider
 * over the consent store, the consent information and the form.
 */
public final class ResponseCallback implements ValueProvider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ResponseCallback(Object first, Object second, Object third, int kind, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ValueProvider store = (ValueProvider) first;
        ValueProvider consent = (ValueProvider) second;
        ValueProvider form = (ValueProvider) third;
        return (ConsentForm) (Activity activity, ConsentForm.OnConsentFormDismissedListener listener) -> {
            // Only a REQUIRED status shows the form; otherwise the listener hears at once, with no
            // error, on the main looper.
            if (((AppHolder) store.get()).status() == ConsentInformation.ConsentStatus.REQUIRED) {
                ((ConsentForm) form.get()).show(activity, listener);
            } else {
                ((ConsentInfoImpl) consent.get()).handler.post(() -> listener.onConsentFormDismissed(null));
            }
        };
    }
}
