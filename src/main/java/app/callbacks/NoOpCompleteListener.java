package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ignores the outcome, so nothing ever acts on the review flow's result.
 */
public final class NoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // Nothing to do once the review flow has finished.
    }
}
