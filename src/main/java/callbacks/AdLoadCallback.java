package callbacks;

import android.view.View;
import android.widget.TextView;

import com.example.myallahnames.MainActivity;

/**
 * Listener of the exit dialog's banner (mode 0, the only one used): the "Sponsored" label shows
 * only while a banner is loaded.
 */
public final class AdLoadCallback extends a5.c_2 {
    public final TextView sponsored;

    public AdLoadCallback(MainActivity activity, int mode, TextView sponsored) {
        this.sponsored = sponsored;
    }

    @Override
    public final void f() {
        sponsored.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(a5.l_2 loadAdError) {
        sponsored.setVisibility(View.GONE);
    }
}
