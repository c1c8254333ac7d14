// Stand-in for the Google Mobile Ads SDK's MobileAds. It decides whether a load fills: no load
// fills until a test says so.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public interface Answer {
        void answer(boolean fill);
    }

    static boolean fill;
    static int failNext;
    // Loads asked for since the last setTestFill, for tests that follow a chain of fallbacks.
    public static int loads;

    // Test hook: every later load fills (true) or fails with "No fill." (false).
    public static void setTestFill(boolean fill) {
        MobileAds.fill = fill;
        failNext = 0;
        loads = 0;
    }

    // Test hook: the next `count` loads fail whatever setTestFill said.
    public static void failNext(int count) {
        failNext = count;
    }

    // The answer comes later on the main looper, as the SDK's does from the network.
    public static void load(Answer answer) {
        loads++;
        boolean fills = fill && failNext <= 0;
        if (failNext > 0) {
            failNext--;
        }
        new Handler(Looper.getMainLooper()).post(() -> answer.answer(fills));
    }

    // ERROR_CODE_NO_FILL's message.
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
