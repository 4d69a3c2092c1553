/*
 * Adapts the SEN SDK's play icon ad to the library's PlayIconAdapter. loadAd initialises the SDK
 * if needed, registers a listener for the placement and asks the SDK to prepare it. SDK callbacks
 * reach the shared static dispatcher, which routes them by placement id to the listener of the
 * latest load, and that listener updates the loading and ready flags and reports to adsListener.
 * show and hidePlayIconAd work on the frame layout that PlayIconManager.onCreate must have created
 * first; until then they only log.
 */
package com.prirara.lib.nads.ad.sen;

import android.app.Activity;
import android.widget.FrameLayout;

import com.prirara.lib.nads.ad.PlayIconAdapter;
import com.prirara.lib.nads.manager.PlayIconManager;
import com.prirara.lib.utils.DLog;
import com.sen.sdk.listener.PlayIconAdListener;
import com.sen.sdk.model.SENError;
import com.sen.sdk.sen.SEN;

import java.util.HashMap;
import java.util.Map;

public class SenPlayIcon extends PlayIconAdapter {

    /**
     * The SDK holds one play icon listener for all placements, so each load keeps its own listener
     * here under its placement, and the SDK is given this one, which hands each callback on to it.
     */
    private static final Map<String, PlayIconAdListener> LISTENERS = new HashMap<>();
    /**
     * Each callback looks up the placement id the SDK passes in, and a placement with no
     * registered listener is dropped silently.
     */
    private static final PlayIconAdListener DISPATCHER = new PlayIconAdListener() {
        @Override
        public void onPlayIconAdDisplayed(String placementId) {
            PlayIconAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onPlayIconAdDisplayed(placementId);
            }
        }

        @Override
        public void onPlayIconAdHided(String placementId) {
            PlayIconAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onPlayIconAdHided(placementId);
            }
        }

        @Override
        public void onPlayIconAdAvailabilityChanged(String placementId, boolean available, SENError senError) {
            PlayIconAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onPlayIconAdAvailabilityChanged(placementId, available, senError);
            }
        }

        @Override
        public void onPlayIconAdClicked(String placementId, String extra) {
            PlayIconAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onPlayIconAdClicked(placementId, extra);
            }
        }

        @Override
        public void onPlayIconAdDisplayFailed(String placementId, SENError senError) {
            PlayIconAdListener listener = LISTENERS.get(placementId);
            if (listener != null) {
                listener.onPlayIconAdDisplayFailed(placementId, senError);
            }
        }
    };

    /**
     * adData.adId is mapped to the SEN placement id through SenSDK, and onAdStartLoad is reported
     * before the SDK request. If anything in the try throws, loading is cleared and the exception
     * is only logged, with no failure sent to adsListener.
     */
    @Override
    public void loadAd() {
        if (!SenSDK.isInitAd) {
            SenSDK.initAd();
        }
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            adsListener.onAdStartLoad(adData);
            // The listener is set before prepare so an availability callback from this request is
            // not missed; a later load for the same placement replaces it.
            LISTENERS.put(senPlacementId, createListener());
            // The same static dispatcher is set on every load, so it replaces any other play icon
            // listener given to the SDK.
            SEN.setPlayIconOfferListener(DISPATCHER);
            SEN.preparePlayIconAd(senPlacementId);
        } catch (Exception e) {
            loading = false;
            DLog.e(e);
        }
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK's availability for the placement, not from the ready field
        // that the listener keeps.
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            if (!SEN.isPlayIconAdAvailable(senPlacementId)) {
                DLog.d("SenPlayIcon_isPlayIconAdAvailable -> false!");
                return false;
            }
        } catch (Exception e) {
            DLog.e(e);
        }
        return true;
    }

    /**
     * Builds the listener for one load; it captures this adapter, so its callbacks change this
     * instance's flags and report this instance's adData.
     */
    private PlayIconAdListener createListener() {
        return new PlayIconAdListener() {

            @Override
            public void onPlayIconAdDisplayed(String placementId) {
                // A displayed icon is consumed, so ready stays false until the next availability
                // callback sets it again.
                loading = false;
                ready = false;
                adsListener.onAdShow(adData);
            }

            @Override
            public void onPlayIconAdHided(String placementId) {
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onPlayIconAdAvailabilityChanged(String placementId, boolean available, SENError senError) {
                // Loading ends on either answer: true marks the ad ready and reports success,
                // false clears ready and reports either no-fill or an error.
                loading = false;
                if (available) {
                    ready = true;
                    adsListener.onAdLoadSucceeded(adData);
                } else {
                    ready = false;
                    if (senError != null) {
                        // Only error code 509 is reported as no-fill; other errors and a null
                        // error are reported as an error.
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
            public void onPlayIconAdClicked(String placementId, String extra) {
                loading = false;
                adsListener.onAdClicked(adData);
            }

            @Override
            public void onPlayIconAdDisplayFailed(String placementId, SENError senError) {
                // A display failure clears both flags, as a display does, but reports onAdError
                // with the SDK error's text.
                loading = false;
                ready = false;
                adsListener.onAdError(adData, "senError: " + senError, null);
            }
        };
    }

    /**
     * The int arguments are passed unchanged to SEN.showPlayIconAd, and page is not used here. A
     * null placement id returns before any SDK call.
     */
    @Override
    public void show(Activity activity, int l, int t, int r, int b, int rP, int targetRatio, int minSize, String page) {
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        if (senPlacementId == null) {
            return;
        }
        try {
            FrameLayout mFrameLayout = PlayIconManager.getInstance().mFrameLayout;
            if (mFrameLayout != null) {
                SEN.showPlayIconAd(activity, senPlacementId, mFrameLayout, l, t, r, b, rP, targetRatio, minSize);
            } else {
                DLog.d("SenPlayIcon_showAd mFrameLayout is null !!");
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    @Override
    public String getName() {
        return "sen";
    }


    /**
     * Removes the placement's icon from the same shared frame layout that show draws into. A null
     * placement id or a missing layout leaves it doing nothing but a log line.
     */
    @Override
    public void hidePlayIconAd(Activity activity){
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        if (senPlacementId == null) {
            return;
        }
        try {
            FrameLayout mFrameLayout = PlayIconManager.getInstance().mFrameLayout;
            if (mFrameLayout != null) {
                SEN.hidePlayIconAd(senPlacementId, activity, mFrameLayout);
            } else {
                DLog.d("SenPlayIcon_hidePlayIconAd mFrameLayout is null !!");
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

}
