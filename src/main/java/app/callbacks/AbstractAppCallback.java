package app.callbacks;

import com.google.android.gms.ads.AdListener;

/**
 * Empty base combining AdListener with o5.b_2; it adds no members.
 */
public abstract class AbstractAppCallback extends AdListener implements o5.b_2 {
}
