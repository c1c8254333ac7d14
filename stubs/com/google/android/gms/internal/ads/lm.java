// Stand-in for the Google Mobile Ads SDK's initialization callback interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface lm extends IInterface {
}
