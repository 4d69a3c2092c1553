package com.prirara.lib.ads.model;

/**
 * One ad request as the adapters see it: the SDK's ad id and the page it is shown on.
 */
public class AdBase {
    /**
     * Null or empty means no SEN placement; see SenSDK.getSenPlacementId.
     */
    public String adId;
    public String page;
}
