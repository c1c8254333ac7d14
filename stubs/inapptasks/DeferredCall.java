// Stand-in for Firebase In-App Messaging's deferred metrics calls (one merged class, kind picks the
// call); the app only makes kind 17: log a message click with its action.
package inapptasks;

import inappaction.MessageAction;
import inappmetrics.MessageCallbacks;
import inappmodel.InteractionType;

public final class DeferredCall implements Runnable {
    public final MessageCallbacks metrics;
    public final MessageAction action;

    public DeferredCall(MessageCallbacks metrics, int kind, MessageAction action) {
        if (kind != 17) {
            throw new IllegalArgumentException("No deferred call of kind " + kind);
        }
        this.metrics = metrics;
        this.action = action;
    }

    @Override
    public void run() {
        metrics.recordEvent(InteractionType.CLICK, action.actionUrl);
    }
}
