/*
 * Adapts the SEN SDK's rewarded ad to the library's VideoAdAdapter, with the same routing as the
 * play icon adapter. A static map holds one listener per SEN placement id, filled by loadAd, and a
 * single static dispatcher registered with the SDK forwards each callback to the listener for its
 * placement. The per-load listener turns SDK events into adsListener calls and keeps the loading
 * and ready flags. show starts playback for the placement mapped from adData.adId, and isReady
 * asks the SDK for availability.
 */
package com.prirara.lib.nads.ad.sen;

import com.prirara.lib.nads.ad.VideoAdAdapter;
import com.prirara.lib.utils.DLog;
import com.sen.sdk.listener.RewardedAdListener;
import com.sen.sdk.model.SENError;
import com.sen.sdk.sen.SEN;

import java.util.HashMap;
import java.util.Map;

public class SenVideo extends VideoAdAdapter {

    /**
     * The SDK holds one rewarded listener for all placements, so each load keeps its own listener
     * here under its placement, and the SDK is given this one, which hands each callback on to it.
     */
    private static final Map<String, RewardedAdListener> LISTENERS = new HashMap<>();
    /**
     * A callback for a placement with no entry in LISTENERS is ignored. An entry from an earlier
     * load stays in place until a later load for that placement overwrites it.
     */
    private static final RewardedAdListener DISPATCHER = new RewardedAdListener() {
        @Override
        public void onRewardedAdOpened(String placementId) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdOpened(placementId);
            }
        }

        @Override
        public void onRewardedAdClosed(String placementId) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdClosed(placementId);
            }
        }

        @Override
        public void onRewardedAdAvailabilityChanged(String placementId, boolean available, SENError senError) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdAvailabilityChanged(placementId, available, senError);
            }
        }

        @Override
        public void onRewardedAdRewarded(String placementId, String rewardName, String rewardAmount, String extra) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdRewarded(placementId, rewardName, rewardAmount, extra);
            }
        }

        @Override
        public void onRewardedAdShowFailed(String placementId, SENError senError) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdShowFailed(placementId, senError);
            }
        }

        @Override
        public void onRewardedAdStarted(String placementId) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdStarted(placementId);
            }
        }

        @Override
        public void onRewardedAdClicked(String placementId, String extra) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdClicked(placementId, extra);
            }
        }

        @Override
        public void onRewardedAdEnded(String placementId) {
            RewardedAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onRewardedAdEnded(placementId);
            }
        }
    };

    /**
     * The listener is registered before prepareRewardedAd so that the availability callback for
     * this request finds it. A throw clears loading and is only logged.
     */
    @Override
    public void loadAd() {
        if (!SenSDK.isInitAd) {
            SenSDK.initAd();
        }
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            adsListener.onAdStartLoad(adData);
            LISTENERS.put(senPlacementId, createListener());
            SEN.setRewardedAdListener(DISPATCHER);
            SEN.prepareRewardedAd(senPlacementId);
        } catch (Exception e) {
            loading = false;
            DLog.e(e);
        }
    }

    /**
     * Availability is asked of the SDK for this placement rather than read from the ready field
     * that the listener sets.
     */
    @Override
    public boolean isReady() {
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            if (!SEN.isRewardedAdAvailable(senPlacementId)) {
                DLog.d("SenVideo_isRewardedAdAvailable -> false!");
                return false;
            }
        } catch (Exception e) {
            DLog.e(e);
        }
        return true;
    }

    private RewardedAdListener createListener() {
        return new RewardedAdListener() {
            @Override
            public void onRewardedAdOpened(String placementId) {
                // Opening the ad consumes it, so ready is cleared until the next availability
                // callback marks it again.
                loading = false;
                ready = false;
                adsListener.onAdShow(adData);
            }

            @Override
            public void onRewardedAdClosed(String placementId) {
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onRewardedAdAvailabilityChanged(String placementId, boolean available, SENError senError) {
                // Every availability answer ends loading: true marks the ad ready and reports
                // success, and false clears ready and chooses between no-fill and error below.
                loading = false;
                if (available) {
                    ready = true;
                    adsListener.onAdLoadSucceeded(adData);
                } else {
                    ready = false;
                    if (senError != null) {
                        // Only code 509 maps to no-fill; any other failure, or a null error, is
                        // an error.
                        if (senError.getErrorCode() == 509) {
                            adsListener.onAdNoFound(adData);
                        } else {
                            DLog.d("SenVideo_available: -> false!ad: " + senError);
                            adsListener.onAdError(adData, "senError: " + senError, null);
                        }
                    } else {
                        DLog.d("SenVideo_available: -> false!ad: " + senError);
                        adsListener.onAdError(adData, "senError: " + senError, null);
                    }
                }
            }

            @Override
            public void onRewardedAdRewarded(String placementId, String rewardName, String rewardAmount, String extra) {
                // The reward name, amount and extra from the SDK are dropped; only adData is
                // reported through onRewarded.
                adsListener.onRewarded(adData);
            }

            @Override
            public void onRewardedAdShowFailed(String placementId, SENError senError) {
                // A failed show clears both flags and reports the error text through onAdError;
                // with a null error the text reads "senError: null".
                loading = false;
                ready = false;
                adsListener.onAdError(adData, "senError: " + senError, null);
            }

            @Override
            public void onRewardedAdStarted(String placementId) {
                // The start of playback is reported as onAdView, separately from the onAdShow sent
                // when the ad opens.
                adsListener.onAdView(adData);
            }

            @Override
            public void onRewardedAdClicked(String placementId, String extra) {
                adsListener.onAdClicked(adData);
            }

            // The end of playback reports nothing; closing is reported only through
            // onRewardedAdClosed.
            @Override
            public void onRewardedAdEnded(String placementId) {

            }
        };
    }

    @Override
    public void show(String page) {
        adData.page = page;
        try {
            SEN.showRewardedAd(SenSDK.getSenPlacementId(adData.adId));
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    @Override
    public String getName() {
        return "sen";
    }
}
