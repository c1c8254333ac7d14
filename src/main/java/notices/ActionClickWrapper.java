package notices;

import android.view.View;

/** The bar's action: runs the listener, then dismisses the bar (event 1, as Snackbar's action). */
public final class ActionClickWrapper implements View.OnClickListener {
    public final NoticeBar bar;
    public final View.OnClickListener listener;

    public ActionClickWrapper(NoticeBar bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        bar.callback.dismiss(1);
    }
}
