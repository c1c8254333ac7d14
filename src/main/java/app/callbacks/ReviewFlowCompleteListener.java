package app.callbacks;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;

import com.example.myallahnames.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Mode 0 launches the review dialog once a review request finishes. Any other mode passes the
 * Intent payload to the context, treated as ia.g_2.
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
                l2.c_2 reviewManager = (l2.c_2) payload;

                // A failed request is dropped with no retry and no message.
                if (task.isSuccessful()) {
                    y7.a_2 reviewResult = (y7.a_2) task.getResult();
                    y7.b_2 reviewInfo = (y7.b_2) reviewResult;
                    Task flowTask;
                    // When reviewInfo.b is set, no dialog starts and the flow counts as finished
                    // at once.
                    if (reviewInfo.b) {
                        flowTask = Tasks.forResult(null);
                    } else {
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a);
                        // The wrapper activity receives the current system UI visibility flags.
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        intent.putExtra("result_receiver", new y7.c_2((Handler) reviewManager.c, taskCompletionSource));
                        activity.startActivity(intent);
                        // The flow finishes through the source passed to the dialog as
                        // result_receiver.
                        flowTask = taskCompletionSource.getTask();
                    }
                    flowTask.addOnCompleteListener(new NoOpCompleteListener());
                }
                break;
            default:
                // The context must implement ia.g_2, or this cast throws.
                ia.g_2 launcher = (ia.g_2) context;
                Intent intent = (Intent) payload;
                launcher.a(intent);
                break;
        }
    }
}
