package com.prirara.lib.nads.ad;

import android.app.Activity;

/**
 * Adapter for a play icon format, drawn at the given place in the activity and hidden again.
 */
public abstract class PlayIconAdapter extends AdAdapter {

    /**
     * In the tests, show(activity, 10, 20, 0, 0, 0, 0, 48, "home") adds one view to the container.
     */
    public abstract void show(Activity activity, int l, int t, int r, int b, int rP, int targetRatio, int minSize, String page);

    public abstract void hidePlayIconAd(Activity activity);
}
