/*
 * Wraps a Material content layout in a FrameLayout and gives NoticeBarManager a callback that
 * shows and removes it. show attaches the frame to the bottom of the parent and animates the
 * content in. dismiss detaches the frame and reports back to the manager, so the next queued bar
 * can appear.
 */
package notices;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.as.allah.names.asmaul.husna.R;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * The app's snackbar: view holds the content layout at index 0 and is added to the bottom of the
 * parent while NoticeBarManager shows it.
 */
public final class NoticeBar {
    /** Theme attributes that pick the Material content layout when both resolve. */
    public static final int[] ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    public final FrameLayout view;
    public final ContentViewCallback contentViewCallback;
    public final AccessibilityManager accessibilityManager;
    /**
     * Starts at -1, which NoticeBarManager.scheduleTimeout turns into 2750 ms.
     */
    public int duration = -1;
    public boolean hasAction;
    /**
     * NoticeRecord keeps this callback only through a WeakReference, so this field is what keeps
     * it alive for as long as the bar exists.
     */
    public final NoticeBarManager.Callback callback = new NoticeBarManager.Callback() {
        @Override
        public void show() {
            // A second show must not add the frame again, because addView throws for a child that
            // already has a parent.
            if (view.getParent() == null) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            contentViewCallback.animateContentIn(0, 250);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
            // Hands over this same callback object; the manager matches it by identity against
            // current and next.
            NoticeBarManager.getInstance().onDismissed(this);
        }
    };

    public NoticeBar(Context context, ViewGroup parent, SnackbarContentLayout content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        this.contentViewCallback = contentViewCallback;
        this.view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
