package com.prirara.lib;

import android.app.Application;
import android.content.Context;

import com.prirara.lib.plugin.AppStart;
import com.prirara.lib.utils.AppCache;

/**
 * Application base that makes the app and its cache known to the SDK as soon as it has a context.
 */
public class BaseApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super must run first: AppCache reads preferences through this context, which needs its
        // base attached.
        AppStart.mApp = this;
        AppStart.cache = new AppCache(this);
    }
}
