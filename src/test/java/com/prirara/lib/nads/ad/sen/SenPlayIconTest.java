/*
 * Drives SenPlayIcon through SEN to load, show and hide icons, checking the views in
 * PlayIconManager's container and the order of the listener callbacks. Each case uses an ad id of
 * its own, since SEN keeps available placements in static sets.
 */
package com.prirara.lib.nads.ad.sen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.prirara.lib.nads.ad.RecordingListener;
import com.prirara.lib.nads.manager.PlayIconManager;
import com.sen.sdk.sen.SEN;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SenPlayIconTest {

    private final RecordingListener listener = new RecordingListener();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void createContainer() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayIconManager.getInstance().onCreate(activity);
        container = PlayIconManager.getInstance().mFrameLayout;
    }

    @Test
    public void iconShowsInItsContainerAndHides() {
        // Proves the container is attached under the activity's decor view, not merely created.
        assertSame(activity.getWindow().getDecorView(), container.getRootView());
        SenPlayIcon icon = listener.handTo(new SenPlayIcon(), "icon_home");
        icon.loadAd();
        assertTrue(icon.isReady());

        // With l 10, t 20 and minSize 48, SEN's showPlayIconAd adds a 48 by 48 view to the
        // container it is given, with left margin 10 and top margin 20.
        icon.show(activity, 10, 20, 0, 0, 0, 0, 48, "home");
        assertEquals(1, container.getChildCount());
        icon.hidePlayIconAd(activity);
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdShow", "onAdClosed"), listener.calls);
    }

    @Test
    public void showingAnIconAlreadyShownIsAnErrorAndDrawsNothing() {
        SenPlayIcon icon = listener.handTo(new SenPlayIcon(), "icon_used_up");
        icon.loadAd();
        icon.show(activity, 0, 0, 0, 0, 0, 0, 48, "home");
        icon.hidePlayIconAd(activity);
        listener.calls.clear();
        // SEN dropped the placement from its available set on the first show, so this show fails
        // with ERROR_NOT_AVAILABLE and adds no view.
        icon.show(activity, 0, 0, 0, 0, 0, 0, 48, "home");
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdError"), listener.calls);
    }

    @Test
    public void adIdWithoutPlacementDrawsNothingAndCallsNothingBack() {
        // A null ad id has no SEN placement, and show is called here without loadAd, so nothing
        // may be drawn or reported.
        SenPlayIcon icon = listener.handTo(new SenPlayIcon(), null);
        icon.show(activity, 0, 0, 0, 0, 0, 0, 48, "home");
        assertEquals(0, container.getChildCount());
        assertEquals(Collections.emptyList(), listener.calls);
    }

    @Test
    public void eachIconHearsOnlyItsOwnPlacement() {
        RecordingListener other = new RecordingListener();
        SenPlayIcon first = listener.handTo(new SenPlayIcon(), "icon_first");
        first.loadAd();
        // SEN holds a single play icon listener for all placements, so after both loads, showing
        // and hiding the first icon must reach only its own listener.
        other.handTo(new SenPlayIcon(), "icon_second").loadAd();
        other.calls.clear();
        listener.calls.clear();
        first.show(activity, 0, 0, 0, 0, 0, 0, 48, "home");
        first.hidePlayIconAd(activity);
        assertEquals(Arrays.asList("onAdShow", "onAdClosed"), listener.calls);
        assertEquals(Collections.emptyList(), other.calls);
    }

    @Test
    public void loadFailingOtherThanNoFillIsAnError() {
        // SEN was not started with the app, so it refuses the load with an error that isn't no-fill.
        SEN.init(null);
        // Marks SenSDK as started by hand while SEN holds no context, so SEN's prepare answers
        // ERROR_NOT_INITIALIZED. The flag is cleared afterwards so later cases are not left
        // marked.
        SenSDK.isInitAd = true;
        listener.handTo(new SenPlayIcon(), "icon_not_started").loadAd();
        SenSDK.isInitAd = false;
        assertEquals(Arrays.asList("onAdStartLoad", "onAdError"), listener.calls);
    }
}
