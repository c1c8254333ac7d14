package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Input content from API 25 on: the platform's InputContentInfo holds the URIs and description. */
public final class PlatformInputContent {
    public final InputContentInfo info;

    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
