/*
 * Mutable holder of request options. Every collection field is final and created with the object,
 * so callers fill or clear the collections in place rather than replacing them.
 */
package ads.parcel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class RequestState {

    public final HashSet keywords = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap customParams = new HashMap();
    public final HashSet testDevices = new HashSet();
    public final Bundle pluginExtras = new Bundle();
    public final HashSet blockedCategories = new HashSet();
    public final ArrayList excludedIds = new ArrayList();
    public int maxAdCount = -1;
    public boolean tagForChild;
    public int timeoutMillis = 60000;
}
