/*
 * Stand-in for the SEN ad SDK, an ad service that no registry serves and that is not rebuilt here.
 * It holds only the members that the SEN adapters call and fetches nothing: a prepared placement is
 * available until it is shown once, and a play icon is a plain square of one colour. Callbacks come
 * at once, on the caller's thread.
 */
package com.sen.sdk.sen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.sen.sdk.listener.PlayIconAdListener;
import com.sen.sdk.listener.RewardedAdListener;
import com.sen.sdk.model.SENError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SEN {

    public static final int ERROR_NOT_INITIALIZED = 501;
    public static final int ERROR_NO_FILL = 509;
    public static final int ERROR_NOT_AVAILABLE = 510;

    private static Context context;
    private static RewardedAdListener rewardedAdListener;
    private static PlayIconAdListener playIconAdListener;
    private static final Set<String> rewardedAvailable = new HashSet<>();
    private static final Set<String> playIconAvailable = new HashSet<>();
    private static final Map<String, View> shownIcons = new HashMap<>();

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setRewardedAdListener(RewardedAdListener listener) {
        rewardedAdListener = listener;
    }

    public static void prepareRewardedAd(String placementId) {
        SENError error = prepare(placementId, rewardedAvailable);
        rewardedAdListener.onRewardedAdAvailabilityChanged(placementId, error == null, error);
    }

    public static boolean isRewardedAdAvailable(String placementId) {
        return rewardedAvailable.contains(placementId);
    }

    public static void showRewardedAd(String placementId) {
        if (!rewardedAvailable.remove(placementId)) {
            rewardedAdListener.onRewardedAdShowFailed(placementId, notAvailable(placementId));
            return;
        }
        rewardedAdListener.onRewardedAdOpened(placementId);
        rewardedAdListener.onRewardedAdStarted(placementId);
        rewardedAdListener.onRewardedAdEnded(placementId);
        // The stand-in has no reward settings, so no reward name, amount or extra is given.
        rewardedAdListener.onRewardedAdRewarded(placementId, null, null, null);
        rewardedAdListener.onRewardedAdClosed(placementId);
    }

    public static void setPlayIconOfferListener(PlayIconAdListener listener) {
        playIconAdListener = listener;
    }

    public static void preparePlayIconAd(String placementId) {
        SENError error = prepare(placementId, playIconAvailable);
        playIconAdListener.onPlayIconAdAvailabilityChanged(placementId, error == null, error);
    }

    public static boolean isPlayIconAdAvailable(String placementId) {
        return playIconAvailable.contains(placementId);
    }

    /**
     * Draws the icon as a minSize square at l and t in the container; r, b, rP and targetRatio are
     * not used by the stand-in.
     */
    public static void showPlayIconAd(Activity activity, String placementId, FrameLayout container, int l, int t,
                                      int r, int b, int rP, int targetRatio, int minSize) {
        if (!playIconAvailable.remove(placementId)) {
            playIconAdListener.onPlayIconAdDisplayFailed(placementId, notAvailable(placementId));
            return;
        }
        View icon = new View(activity);
        icon.setBackgroundColor(Color.rgb(255, 152, 0));
        icon.setOnClickListener(v -> playIconAdListener.onPlayIconAdClicked(placementId, null));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(minSize, minSize);
        params.leftMargin = l;
        params.topMargin = t;
        container.addView(icon, params);
        shownIcons.put(placementId, icon);
        playIconAdListener.onPlayIconAdDisplayed(placementId);
    }

    public static void hidePlayIconAd(String placementId, Activity activity, FrameLayout container) {
        View icon = shownIcons.remove(placementId);
        if (icon != null) {
            container.removeView(icon);
            playIconAdListener.onPlayIconAdHided(placementId);
        }
    }

    private static SENError prepare(String placementId, Set<String> available) {
        if (context == null) {
            return new SENError(ERROR_NOT_INITIALIZED, "SEN.init was not called");
        }
        if (placementId == null) {
            return new SENError(ERROR_NO_FILL, "no fill");
        }
        available.add(placementId);
        return null;
    }

    private static SENError notAvailable(String placementId) {
        return new SENError(ERROR_NOT_AVAILABLE, "no ad ready for placement " + placementId);
    }
}
