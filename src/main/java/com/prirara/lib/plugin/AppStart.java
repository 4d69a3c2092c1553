package com.prirara.lib.plugin;

import android.app.Application;

import com.prirara.lib.utils.AppCache;

/**
 * The app and its cache, as the SDK sees them; set by BaseApplication when the app starts.
 */
public class AppStart {
    /**
     * Null until BaseApplication.attachBaseContext runs; DLog.isDebug checks for that.
     */
    public static Application mApp;
    public static AppCache cache;
}
