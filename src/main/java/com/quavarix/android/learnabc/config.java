package com.quavarix.android.learnabc;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default shared preferences, such as the time an interstitial loaded.
 */
public class config {
    /**
     * The least time, in milliseconds, between two interstitials.
     */
    public static final long AdLoadTime = 60 * 1000;

    public static void setDefaults(String key, long value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * The value stored under key, or 0 when none was stored.
     */
    public static long getDefaults(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }
}
