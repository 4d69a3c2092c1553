package com.prirara.lib.nads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.prirara.lib.utils.DLog;

/**
 * Lazily created singleton for the SDK's app-wide settings; getInstance does no locking.
 */
public class AdManager {

    private static AdManager instance;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The value of the app's manifest meta-data of that name, null where there is none.
     */
    public String getAppMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app with no meta-data has a null bundle. A value that is not a String, such as a
            // number, also gives null from getString.
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            // Only the app's own package is looked up, so this is logged and null is returned.
            DLog.e(e);
            return null;
        }
    }
}
