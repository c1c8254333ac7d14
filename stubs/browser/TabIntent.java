// Stand-in for androidx.browser's CustomTabsIntent (not served here).
package browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class TabIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public final Intent intent;

    public TabIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Unlike launchUrl, starts without any start-animation bundle.
     */
    public void launch(Activity activity, Uri uri) {
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
