package com.prirara.lib.nads.ad;

import com.prirara.lib.ads.model.AdBase;

/**
 * What an adapter tells its caller about an ad; the caller hands it in.
 */
public interface AdsListener {
    void onAdStartLoad(AdBase ad);

    void onAdLoadSucceeded(AdBase ad);

    /**
     * No fill is kept apart from onAdError; in the tests an empty ad id gives this.
     */
    void onAdNoFound(AdBase ad);

    void onAdShow(AdBase ad);

    void onAdView(AdBase ad);

    void onAdClicked(AdBase ad);

    void onRewarded(AdBase ad);

    void onAdClosed(AdBase ad);

    void onAdError(AdBase ad, String message, Exception e);
}
