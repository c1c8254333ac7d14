// Stand-in for the Google Mobile Ads SDK's ad event listener interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface co extends IInterface {
}
