/*
 * Stand-in for the SEN ad SDK, an ad service that no registry serves and that is not rebuilt here:
 * the play icon callbacks that the SEN adapter overrides.
 */
package com.sen.sdk.listener;

import com.sen.sdk.model.SENError;

public interface PlayIconAdListener {
    void onPlayIconAdDisplayed(String placementId);

    void onPlayIconAdHided(String placementId);

    void onPlayIconAdAvailabilityChanged(String placementId, boolean available, SENError senError);

    void onPlayIconAdClicked(String placementId, String extra);

    void onPlayIconAdDisplayFailed(String placementId, SENError senError);
}
