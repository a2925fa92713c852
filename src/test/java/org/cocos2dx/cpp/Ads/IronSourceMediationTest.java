/*
 * Robolectric tests of IronSourceMediation as AppActivity builds it: loading before create,
 * interstitial and rewarded display and what reaches the game through AdManager, offline loads,
 * load-failure analytics switched by Remote Config, lifecycle forwarding, and banners. Game calls
 * are read as strings from ShadowAdManager.calls, and log lines are read from ShadowLog by tag.
 * Remote Config defaults go in before the activity starts, so the mediation reads them when it is
 * created. Both the recorded calls and the defaults are reset around each test.
 */
package org.cocos2dx.cpp.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import nativegame.ShadowAdManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IronSourceMediationTest {
    @Before
    public void clearGameCalls() {
        // The call list is static, so without this, calls from earlier tests would carry into the
        // size and equality checks.
        ShadowAdManager.calls.clear();
    }

    @After
    public void clearRemoteConfig() {
        // An empty map replaces the defaults that startWithRemoteConfig set, so later tests start
        // with none.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<String, Object>());
    }

    private static ActivityController<AppActivity> start() {
        // setup runs create, start and resume, so AppActivity.onCreate has built the mediation and
        // one IronSource onResume has already happened.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static IronSourceMediation startWithRemoteConfig(String appKey, boolean allowLogEvent) {
        Map<String, Object> values = new HashMap<>();
        values.put(IronSourceMediation.KEY_IRONSOURCE_APP_KEY, appKey);
        values.put(IronSourceMediation.KEY_IRONSOURCE_ALLOW_LOG_EVENT, allowLogEvent);
        // Values set as defaults have the default source, not the static one, so FirebaseRC
        // returns them instead of its callers' fallbacks.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        start();
        return IronSourceMediation._instance;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void loadAllAdsBeforeCreateIsReplayed() {
        AppActivity activity = start().get();
        // A fresh mediation, separate from the activity's, so that loadAllAds runs before any
        // create call on it.
        IronSourceMediation mediation = new IronSourceMediation();
        mediation.loadAllAds();
        assertFalse(mediation.onInterstitialAvailable());

        // create replays the earlier load request, so both ad kinds are ready without calling
        // loadAllAds again.
        mediation.create(activity);
        assertTrue(mediation.onInterstitialAvailable());
        assertTrue(mediation.onRewardedViewAvailable());
    }

    @Test
    public void interstitialHideReachesTheGame() {
        start();
        IronSourceMediation mediation = IronSourceMediation._instance;
        mediation.loadAllAds();

        mediation.displayInterstitial(true, "after_match");
        assertEquals(Arrays.asList("interstitialHide(after_match, true)"), ShadowAdManager.calls);
        // A new interstitial is requested on close.
        assertTrue(mediation.onInterstitialAvailable());

        // With false, nothing reaches the game, so the list still holds only the first call.
        mediation.displayInterstitial(false, "silent");
        assertEquals(1, ShadowAdManager.calls.size());
    }

    @Test
    public void interstitialHideIsFalseWhenNoneIsReady() {
        start();
        // No ads were loaded, so the game is told the interstitial failed.
        IronSourceMediation._instance.displayInterstitial(true, "menu");
        assertEquals(Arrays.asList("interstitialHide(menu, false)"), ShadowAdManager.calls);
    }

    @Test
    public void offlineMakesNoRequest() {
        AppActivity activity = start().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Connectivity.isConnected is false, and loadInterstitial then
        // neither makes a request nor logs one.
        shadowOf(cm).setActiveNetworkInfo(null);

        IronSourceMediation._instance.loadInterstitial();
        assertFalse(IronSourceMediation._instance.onInterstitialAvailable());
        assertFalse(logs("IronSource").contains("loadInterstitial"));
    }

    @Test
    public void loadFailureIsLoggedOnceWhenRemoteConfigAllows() {
        // An empty app key makes IronSource init fail, and the load below reports that as error
        // 510.
        IronSourceMediation mediation = startWithRemoteConfig("", true);
        assertTrue(logs("IronSource").contains("init "));

        mediation.loadInterstitial();
        assertFalse(mediation.onInterstitialAvailable());
        // Exactly one load attempt is logged, and exactly one ads_load_fail event carries the
        // fields that FirebaseAnalyticsController puts in its bundle.
        assertEquals(Collections.singletonList("loadInterstitial"), logs("IronSource").stream()
                .filter(msg -> msg.equals("loadInterstitial")).collect(Collectors.toList()));
        List<String> events = logs("FirebaseAnalytics");
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("logEvent ads_load_fail "));
        assertTrue(events.get(0), events.get(0).contains("ad_type=interstitial_ism"));
        assertTrue(events.get(0), events.get(0).contains("error_code=510"));
        assertTrue(events.get(0), events.get(0).contains("error_message=init failed: no app key"));
    }

    @Test
    public void loadFailureIsNotLoggedByDefault() {
        IronSourceMediation mediation = startWithRemoteConfig("", false);
        mediation.loadInterstitial();
        assertTrue(logs("FirebaseAnalytics").isEmpty());
    }

    @Test
    public void rewardedVideoPaysOnceAfterClose() {
        start();
        IronSourceMediation mediation = IronSourceMediation._instance;
        assertTrue(mediation.onRewardedViewAvailable());

        mediation.displayRewaredVideoAd(7);
        // The source number goes back to the game unchanged, and a new video is ready afterwards.
        assertEquals(Arrays.asList("watchVideoCompleted(7)"), ShadowAdManager.calls);
        assertTrue(mediation.onRewardedViewAvailable());
    }

    @Test
    public void noRewardedVideoWithoutAppKey() {
        // Without an app key, no rewarded video becomes ready, and showing one sends nothing to
        // the game.
        IronSourceMediation mediation = startWithRemoteConfig("", false);
        assertFalse(mediation.onRewardedViewAvailable());

        mediation.displayRewaredVideoAd(7);
        assertTrue(ShadowAdManager.calls.isEmpty());
        assertFalse(mediation.onRewardedViewAvailable());
    }

    @Test
    public void pauseAndResumeReachIronSource() {
        ActivityController<AppActivity> controller = start();
        controller.pause().resume();
        List<String> lifecycle = logs("IronSource").stream()
                .filter(msg -> msg.startsWith("on")).collect(Collectors.toList());
        // The first onResume comes from setup; the other two come from the pause and resume that
        // AppActivity forwards.
        assertEquals(Arrays.asList("onResume", "onPause", "onResume"), lifecycle);
    }

    @Test
    public void bannersStayOff() {
        AppActivity activity = start().get();
        IronSourceMediation mediation = IronSourceMediation._instance;
        mediation.loadBanner(IronSourceMediation.BANNER_DEFAULT_NAME);
        mediation.showBanner(IronSourceMediation.BANNER_LARGE_NAME, IronSourceMediation.BannerPos.MIDDLE.getValue(), 0.5f, 0.5f);
        mediation.hideBanner(IronSourceMediation.BANNER_DEFAULT_NAME);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // None of the banner calls adds a view to the activity content.
        assertEquals(0, content.getChildCount());
    }
}
