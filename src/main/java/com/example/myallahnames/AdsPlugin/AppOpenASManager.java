package com.example.myallahnames.AdsPlugin;

import listeners.AdCloseListener;

/**
 * closeListener is the activity in front (BaseAdActivity.onResume sets it); AppOpenCallback tells
 * it when a stored ad is closed.
 */
public final class AppOpenASManager {
    public static AdCloseListener closeListener;
}
