// Stand-in for a Mobile Ads SDK provider of a prepared banner request.
package com.google.android.gms.internal.ads;

import adformats.BannerResult;

public interface c51 {
    BannerResult a_8();
}
