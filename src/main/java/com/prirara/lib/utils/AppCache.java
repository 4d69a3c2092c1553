package com.prirara.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values the SDK keeps for the app, in the app's own preferences.
 */
public class AppCache {

    private final SharedPreferences preferences;

    public AppCache(Context context) {
        preferences = context.getSharedPreferences("prirara_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Gives null for a key that was never put, which AdPlatformTest relies on.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk later, so a getString right after
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
