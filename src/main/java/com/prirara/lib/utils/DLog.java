/*
 * Both levels log under the one tag, and whether the app is debuggable is read again from its
 * flags on each call to d.
 */
package com.prirara.lib.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.prirara.lib.plugin.AppStart;

/**
 * The SDK's log: debug lines only in a debuggable app, errors always.
 */
public class DLog {

    private static final String TAG = "prirara";

    public static boolean isDebug() {
        // This is false until AppStart.mApp is set, so debug lines sent before that are dropped.
        return AppStart.mApp != null
                && (AppStart.mApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String msg) {
        if (isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
