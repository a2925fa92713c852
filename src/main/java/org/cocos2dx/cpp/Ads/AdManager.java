package org.cocos2dx.cpp.Ads;

/**
 * Bridges to native code for sending ad results back to the game.
 */
public class AdManager {
    public static AdManager _instance = null;

    /**
     * Each construction overwrites _instance, so the AdManager built last is the one the static
     * bridge reaches.
     */
    public AdManager() {
        _instance = this;
    }

    public void callInterstitialHide(String name, boolean success) {
        interstitialHide(name, success);
    }

    public void callWatchVideoCompleted(int source) {
        watchVideoCompleted(source);
    }

    // Native functions:
    public static native void interstitialHide(String name, boolean success);

    public static native void watchVideoCompleted(int source);
}
