// Stand-in for a Mobile Ads SDK timing listener: how long a step of the given type took.
package com.google.android.gms.internal.ads;

public interface my0 {
    void b(int type, long startedAt);

    void j(String label, int type, long startedAt);
}
