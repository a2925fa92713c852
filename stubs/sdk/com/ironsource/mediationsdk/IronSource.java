/*
 * Stand-in for the IronSource ad mediation SDK (an outside ad service, not rebuilt here): the
 * members that IronSourceMediation calls. Ads are "served" at once on this machine; an empty app
 * key stands for a failed init, after which no ad loads.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static String appKey = "";
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Unlike the real SDK, which initialises asynchronously over the network, this stub treats any
     * non-empty key as success at once and tells the listener about rewarded video availability
     * immediately.
     */
    public static void init(Activity activity, String key) {
        Log.d(TAG, "init " + key);
        appKey = key;
        interstitialReady = false;
        setRewardedVideoAvailable(!key.isEmpty());
    }

    /**
     * Empty body here, whereas the real SDK uses this call to follow network changes.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        if (appKey.isEmpty()) {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "init failed: no app key"));
        } else {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "no interstitial ready"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "no video available"));
            return;
        }
        rewardedVideoAvailable = false;
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
        setRewardedVideoAvailable(true);
    }

    private static void setRewardedVideoAvailable(boolean available) {
        rewardedVideoAvailable = available;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /**
     * Loads nothing and calls no banner listener, unlike the real SDK, which requests a banner ad.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }
}
