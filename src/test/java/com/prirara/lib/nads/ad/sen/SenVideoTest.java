package com.prirara.lib.nads.ad.sen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirara.lib.nads.ad.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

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
        video.show("level_end");
        assertEquals(Arrays.asList("onAdShow", "onAdView", "onRewarded", "onAdClosed"), listener.calls);
        assertEquals("level_end", video.adData.page);
        assertFalse(video.isReady());
    }

    @Test
    public void adIdWithoutPlacementIsNoFill() {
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
        video.show("second");
        assertEquals(Arrays.asList("onAdError"), listener.calls);
    }
}
