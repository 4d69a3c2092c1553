package com.prirara.lib.nads.ad.sen;

import android.text.TextUtils;

import com.prirara.lib.plugin.AppStart;
import com.sen.sdk.sen.SEN;

/**
 * What the SEN adapters share: starting the SEN SDK once for the app, and the SEN placement of an
 * ad id.
 */
public class SenSDK {

    /**
     * Static. Tests set it by hand around a load and put it back afterwards.
     */
    public static boolean isInitAd = false;

    public static void initAd() {
        // Needs AppStart.mApp, so call it only after BaseApplication.attachBaseContext has run.
        SEN.init(AppStart.mApp);
        isInitAd = true;
    }

    /**
     * The SDK's ad id is the SEN placement; an ad id that is null or empty gives none.
     */
    public static String getSenPlacementId(String adId) {
        return TextUtils.isEmpty(adId) ? null : adId;
    }
}
