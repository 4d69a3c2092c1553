package com.prirara.lib.nads.ad;

/**
 * Adapter for a rewarded video format.
 */
public abstract class VideoAdAdapter extends AdAdapter {

    /**
     * page ends up in adData.page, and after show the ad is no longer ready.
     */
    public abstract void show(String page);
}
