package com.example.myallahnames.AdsPlugin;

/**
 * Process-wide purchase state. adsRemoved mirrors the stored flag of LifecycleHelper and is read
 * before any ad is requested.
 */
public final class AppASController {
    public static final AppASController INSTANCE = new AppASController();
    public static boolean adsRemoved = false;
}
