/*
 * Stand-in for the SEN ad SDK, an ad service that no registry serves and that is not rebuilt here:
 * the rewarded video callbacks that the SEN adapter overrides.
 */
package com.sen.sdk.listener;

import com.sen.sdk.model.SENError;

public interface RewardedAdListener {
    void onRewardedAdOpened(String placementId);

    void onRewardedAdClosed(String placementId);

    void onRewardedAdAvailabilityChanged(String placementId, boolean available, SENError senError);

    void onRewardedAdRewarded(String placementId, String rewardName, String rewardAmount, String extra);

    void onRewardedAdShowFailed(String placementId, SENError senError);

    void onRewardedAdStarted(String placementId);

    void onRewardedAdClicked(String placementId, String extra);

    void onRewardedAdEnded(String placementId);
}
