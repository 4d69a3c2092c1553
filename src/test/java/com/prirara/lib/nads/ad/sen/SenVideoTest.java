/*
 * Drives SenVideo through SEN and checks the listener callbacks that each step gives. Each case
 * uses a separate ad id, because SEN keeps its available placements in static sets across calls.
 */
package com.prirara.lib.nads.ad.sen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirara.lib.nads.ad.RecordingListener;
import com.sen.sdk.sen.SEN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SenVideoTest {

    private final RecordingListener listener = new RecordingListener();

    @Test
    public void loadsShowsAndRewards() {
        SenVideo video = listener.handTo(new SenVideo(), "video_level_end");
        video.loadAd();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded"), listener.calls);
        assertTrue(video.isReady());

        listener.calls.clear();
        // SEN's showRewardedAd removes the placement and then calls opened, started, ended,
        // rewarded and closed in that order. The test expects these as four listener calls, with
        // the page recorded on adData.
        video.show("level_end");
        assertEquals(Arrays.asList("onAdShow", "onAdView", "onRewarded", "onAdClosed"), listener.calls);
        assertEquals("level_end", video.adData.page);
        assertFalse(video.isReady());
    }

    @Test
    public void adIdWithoutPlacementIsNoFill() {
        // getSenPlacementId turns "" into null, and SEN's prepare answers a null placement with
        // ERROR_NO_FILL. That must surface as onAdNoFound, not as onAdError.
        SenVideo video = listener.handTo(new SenVideo(), "");
        video.loadAd();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdNoFound"), listener.calls);
        assertFalse(video.isReady());
    }

    @Test
    public void showingAVideoAlreadyShownIsAnError() {
        SenVideo video = listener.handTo(new SenVideo(), "video_used_up");
        video.loadAd();
        video.show("first");
        listener.calls.clear();
        // The first show used up the placement, so SEN fails this one with ERROR_NOT_AVAILABLE.
        video.show("second");
        assertEquals(Arrays.asList("onAdError"), listener.calls);
    }

    @Test
    public void eachVideoHearsOnlyItsOwnPlacement() {
        RecordingListener other = new RecordingListener();
        SenVideo first = listener.handTo(new SenVideo(), "video_first");
        SenVideo second = other.handTo(new SenVideo(), "video_second");
        first.loadAd();
        second.loadAd();
        listener.calls.clear();
        other.calls.clear();
        first.show("home");
        assertEquals(Arrays.asList("onAdShow", "onAdView", "onRewarded", "onAdClosed"), listener.calls);
        assertEquals(Collections.emptyList(), other.calls);
        // Showing the first video leaves the second video's placement in SEN's available set.
        assertTrue(second.isReady());
    }

    @Test
    public void loadFailingOtherThanNoFillIsAnError() {
        // SEN was not started with the app, so it refuses the load with an error that isn't no-fill.
        SEN.init(null);
        // As in the play icon case, SenSDK reads as started while SEN holds no context, and the
        // flag is reset afterwards.
        SenSDK.isInitAd = true;
        listener.handTo(new SenVideo(), "video_not_started").loadAd();
        SenSDK.isInitAd = false;
        assertEquals(Arrays.asList("onAdStartLoad", "onAdError"), listener.calls);
    }
}
