/*
 * Launches AppActivity through Robolectric's full create-start-resume lifecycle, then checks what
 * start-up leaves behind in static state and in the log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorrolia.maubinh.R;

import nativegame.ShadowGameJNI;

import org.cocos2dx.cpp.Ads.AdManager;
import org.cocos2dx.cpp.Ads.IronSourceMediation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

/**
 * The app's start: Android launches AppActivity, and the game's native side (a stand-in) receives
 * the device language; ads are initialised with the bundled IronSource app key.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExampleTest {
    @Test
    public void appStartsAndReachesTheGame() {
        // The list is static and survives between tests, so it is emptied first; stale entries
        // would break the exact match below.
        ShadowGameJNI.calls.clear();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        System.out.println("The game received: " + ShadowGameJNI.calls);
        // Compared as one whole string, so start-up must make exactly one native call, for example
        // setDeviceLanguage(en) under an English default locale.
        assertEquals("[setDeviceLanguage(" + Locale.getDefault().getLanguage() + ")]", ShadowGameJNI.calls.toString());
        assertSame(activity, AppActivity.mInstance);
        assertNotNull(AppActivity.fbCallbackManager);
        assertNotNull(AdManager._instance);
        assertNotNull(IronSourceMediation._instance);
        String appKey = activity.getString(R.string.ironsource_app_id);
        // The IronSource stub logs "init " plus the key under this tag.
        assertTrue(ShadowLog.getLogsForTag("IronSource").stream().anyMatch(log -> log.msg.equals("init " + appKey)));
    }
}
