package app.callbacks;

import android.content.ContextWrapper;
import android.content.Intent;

import com.example.myallahnames.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Mode 0 launches the review dialog once a review request finishes. Any other mode passes the
 * Intent payload to the context, treated as an IntentLauncher.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener {

    public final int mode;
    public final ContextWrapper context;
    public final Object payload;

    public ReviewFlowCompleteListener(ContextWrapper context, Object payload, int mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) context;
                ReviewManager reviewManager = (ReviewManager) payload;

                // A failed request is dropped with no retry and no message.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    Task flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
                    flowTask.addOnCompleteListener(new NoOpCompleteListener());
                }
                break;
            default:
                // The context must implement IntentLauncher, or this cast throws.
                IntentLauncher launcher = (IntentLauncher) context;
                Intent intent = (Intent) payload;
                launcher.launch(intent);
                break;
        }
    }
}
