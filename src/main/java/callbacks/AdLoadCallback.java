package callbacks;

import android.view.View;
import android.widget.TextView;

import com.example.myallahnames.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the exit dialog's banner (mode 0, the only one used): the "Sponsored" label shows
 * only while a banner is loaded.
 */
public final class AdLoadCallback extends AdListener {
    public final TextView sponsored;

    public AdLoadCallback(MainActivity activity, int mode, TextView sponsored) {
        this.sponsored = sponsored;
    }

    @Override
    public final void onAdLoaded() {
        sponsored.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        sponsored.setVisibility(View.GONE);
    }
}
