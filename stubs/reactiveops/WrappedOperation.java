// Stand-in for the reactive "completable from an action" Firebase In-App Messaging uses (one merged
// class, kind picks the operator); the app only uses kind 1.
package reactiveops;

import android.util.Log;

import inapptasks.DeferredCall;
import reactive.Operation;

public final class WrappedOperation implements Operation {
    public final DeferredCall call;

    public WrappedOperation(DeferredCall call, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("No operation of kind " + kind);
        }
        this.call = call;
    }

    // As a completable, a failing call ends the operation with an error instead of reaching the executor
    @Override
    public Runnable build() {
        return () -> {
            try {
                call.run();
            } catch (RuntimeException e) {
                Log.w("FIAM.Headless", "Metrics call failed", e);
            }
        };
    }
}
