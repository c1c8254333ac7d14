package ia;

import android.content.Intent;

/** A context that launches the Intent handed to it (ReviewFlowCompleteListener's other modes). */
public interface g_2 {
    void a(Intent intent);
}
