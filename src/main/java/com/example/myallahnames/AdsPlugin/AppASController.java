package com.example.myallahnames.AdsPlugin;

/**
 * Process-wide purchase state. Only billing's answer sets adsRemoved; it is read before any ad is
 * requested.
 */
public final class AppASController {
    public static final AppASController INSTANCE = new AppASController();
    public static boolean adsRemoved = false;
}
