package com.prirara.lib.nads.ad;

import com.prirara.lib.ads.model.AdBase;

/**
 * What every ad adapter shares; the adapter's caller sets adData and adsListener before loading.
 */
public abstract class AdAdapter {

    /**
     * Unset here; RecordingListener.handTo sets both before loadAd is called.
     */
    public AdBase adData;
    public AdsListener adsListener;
    protected boolean loading;
    protected boolean ready;

    public abstract void loadAd();

    public abstract boolean isReady();

    public abstract String getName();
}
