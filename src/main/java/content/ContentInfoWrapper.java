package content;

import android.content.ClipData;
import android.view.ContentInfo;

/** What ContentInfoCompat reads from the content it wraps (AndroidX keeps its own type private). */
public interface ContentInfoWrapper {
    int getSource();

    ClipData getClipData();

    int getFlags();

    ContentInfo getContentInfo();
}
