// Stand-in for Firebase In-App Messaging's display: the message on screen and its callbacks.
package inappdisplay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import inappmodel.DisplayCallbacks;

public final class MessageDisplay {
    public Object shownMessage;
    public DisplayCallbacks callbacks;
    // The message's view while it is on screen
    public View messageView;

    public void dismiss(Activity activity) {
        View view = messageView;
        messageView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
