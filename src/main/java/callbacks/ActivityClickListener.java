package callbacks;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.MainActivity;

/**
 * Clicks on the main screen. Modes 0-2 are the exit dialog's Exit, Cancel and Rate; modes 3-5 the
 * header images, which open the same store pages as their drawer items; mode 6 opens the drawer.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ActivityClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                MainActivity.exitDialog.dismiss();
                activity.finishAffinity();
                return;
            case 1:
                MainActivity.exitDialog.dismiss();
                return;
            case 2:
                MainActivity.exitDialog.dismiss();
                activity.rateASAUs(view);
                return;
            case 3:
                activity.handleMenuSelection(activity.menu.findItem(R.id.nav_sixkalma));
                return;
            case 4:
                activity.handleMenuSelection(activity.menu.findItem(R.id.nav_tasbeeh));
                return;
            case 5:
                activity.handleMenuSelection(activity.menu.findItem(R.id.nav_islamicsticker));
                return;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
