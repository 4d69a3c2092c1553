package com.prirara.lib.nads.ad;

import com.prirara.lib.ads.model.AdBase;

import java.util.ArrayList;
import java.util.List;

/** The adapters' caller in tests and the README example: keeps the name of each callback. */
public class RecordingListener implements AdsListener {

    /**
     * Names in call order. Tests compare the whole list, so an extra or repeated callback fails
     * them.
     */
    public final List<String> calls = new ArrayList<>();

    @Override
    public void onAdStartLoad(AdBase ad) {
        calls.add("onAdStartLoad");
    }

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        calls.add("onAdLoadSucceeded");
    }

    @Override
    public void onAdNoFound(AdBase ad) {
        calls.add("onAdNoFound");
    }

    @Override
    public void onAdShow(AdBase ad) {
        calls.add("onAdShow");
    }

    @Override
    public void onAdView(AdBase ad) {
        calls.add("onAdView");
    }

    @Override
    public void onAdClicked(AdBase ad) {
        calls.add("onAdClicked");
    }

    @Override
    public void onRewarded(AdBase ad) {
        calls.add("onRewarded");
    }

    @Override
    public void onAdClosed(AdBase ad) {
        calls.add("onAdClosed");
    }

    @Override
    public void onAdError(AdBase ad, String message, Exception e) {
        calls.add("onAdError");
    }

    /** Hands the adapter an AdBase of the given ad id and this listener, as a mediation layer would. */
    public <T extends AdAdapter> T handTo(T adapter, String adId) {
        // A fresh AdBase each time, so a page set by one show is not carried over to another
        // adapter.
        adapter.adData = new AdBase();
        adapter.adData.adId = adId;
        // Set before loadAd: the stub SEN calls back at once, during loadAd itself.
        adapter.adsListener = this;
        return adapter;
    }
}
