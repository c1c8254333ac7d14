// Stand-in for the User Messaging Platform's ConsentRequestParameters (the app sets no option).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
