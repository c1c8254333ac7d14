// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Shown, it is a full-screen dialog;
// closing the dialog dismisses the ad.
package k5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import a5.w_2;
import ads.BannerRequest;
import com.google.android.gms.ads.MobileAds;

public final class a_2 {
    public w_2 callback;
    public boolean shown;

    // load: the callback gets the ad or the load error, later on the main looper.
    public static void a(Context context, String adUnitId, BannerRequest request, c5.a_2 loadCallback) {
        MobileAds.load(fill -> {
            if (fill) {
                loadCallback.f(new a_2());
            } else {
                loadCallback.d(MobileAds.noFill());
            }
        });
    }

    public void b(w_2 callback) {
        this.callback = callback;
    }

    // show: an ad shows once; a second show fails to show.
    public void c(Activity activity) {
        if (shown) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.e(new a5.a_2("The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Test ad");
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.c();
            }
        });
        dialog.show();
    }
}
