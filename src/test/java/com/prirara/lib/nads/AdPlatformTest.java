package com.prirara.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirara.lib.plugin.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manifest lists "admob,facebook"; the test sources hold the marker classes of admob and
 * unityads. Answers are kept for the process, so each case asks about a platform of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformTest {

    @Test
    public void listedPlatformWhoseSdkLoadsIsIn() {
        assertTrue(AdPlatform.isPlatformSdkIn(AdPlatform.NAME_ADMOB));
    }

    @Test
    public void platformLeftOutOfTheListIsOutEvenWithItsSdk() {
        // The unityads marker class is in the test sources, but the manifest list leaves it out.
        assertFalse(AdPlatform.isPlatformSdkIn(AdPlatform.NAME_UNITY));
    }

    @Test
    public void listedPlatformWithoutItsSdkIsOut() {
        // Listed in the manifest, but no facebook marker class is in the test sources.
        assertFalse(AdPlatform.isPlatformSdkIn(AdPlatform.NAME_FACEBOOK));
    }

    @Test
    public void manifestListIsReadAndCachedWhenTheCacheHasNone() {
        // Each case starts with a new app and cache, so nothing has been put yet.
        assertNull(AppStart.cache.getString("load_ads_platform"));
        // No other case asks about this platform, so no answer for it is kept and the manifest is
        // read.
        AdPlatform.isPlatformSdkIn(AdPlatform.NAME_CHARTBOOST);
        assertEquals("admob,facebook", AppStart.cache.getString("load_ads_platform"));
    }

    @Test
    public void nullOrUnknownNameIsOut() {
        // Null and unknown names both give false and throw nothing.
        assertFalse(AdPlatform.isPlatformSdkIn(null));
        assertFalse(AdPlatform.isPlatformSdkIn("no_such_platform"));
    }
}
