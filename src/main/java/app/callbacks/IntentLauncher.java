package app.callbacks;

import android.content.Intent;

/** A context that launches the Intent handed to it (ReviewFlowCompleteListener's other modes). */
public interface IntentLauncher {
    void launch(Intent intent);
}
