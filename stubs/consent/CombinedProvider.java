// Stand-in for the User Messaging Platform's consent info request: each get() is one update. Where
// consent applies a form exists and the status is REQUIRED until the user agrees (OBTAINED is kept);
// elsewhere the status is NOT_REQUIRED. The answer is stored and returned.
package consent;

import com.google.android.ump.ConsentInformation.ConsentStatus;

import shared.InstanceHolder;

public final class CombinedProvider implements ValueProvider {
    public final ValueProvider settings;
    public final LinkedProvider status;
    public final ValueProvider store;

    public CombinedProvider(ValueProvider settings, LinkedProvider status, ValueProvider store) {
        this.settings = settings;
        this.status = status;
        this.store = store;
    }

    @Override
    public Object get() {
        boolean applies = ((InstanceHolder) settings.get()).consentRequired;
        int now = (Integer) status.get();
        int next = !applies ? ConsentStatus.NOT_REQUIRED
                : now == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
        ((AppHolder) store.get()).save(next, applies);
        return next;
    }
}
