package app.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.example.myallahnames.MainActivity;

/** Mode 1: back on the main screen opens the exit dialog instead of leaving. */
public final class ExitBackCallback extends OnBackPressedCallback {
    public final int mode;
    public final Object host;

    public ExitBackCallback(int mode, Object host, boolean enabled) {
        super(enabled);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        MainActivity.exitDialog.show();
    }
}
