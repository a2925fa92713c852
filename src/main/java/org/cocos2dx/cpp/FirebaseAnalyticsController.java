/*
 * Sends one ads_load_fail analytics event holding the ad type, error code and message, network and
 * ad unit, with AppActivity.mInstance as the context, so the activity must already have been
 * created.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsController {
    public static void logAdsLoadFail(String adType, int errorCode, String errorMessage, String adNetwork, String adUnit) {
        Bundle params = new Bundle();
        params.putString("ad_type", adType);
        params.putInt("error_code", errorCode);
        params.putString("error_message", errorMessage);
        params.putString("ad_network", adNetwork);
        params.putString("ad_unit", adUnit);
        FirebaseAnalytics.getInstance(AppActivity.mInstance).logEvent("ads_load_fail", params);
    }
}
