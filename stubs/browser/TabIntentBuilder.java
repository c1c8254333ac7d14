// Stand-in for androidx.browser's CustomTabsIntent.Builder (not served here).
package browser;

import android.content.Intent;
import android.os.Bundle;

public final class TabIntentBuilder {
    // A VIEW intent carrying the session extra (no session here) is what a browser takes for a custom tab
    public TabIntent build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder(TabIntent.EXTRA_SESSION, null);
        intent.putExtras(extras);
        return new TabIntent(intent);
    }
}
