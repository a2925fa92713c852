/*
 * Stand-in for the game's native library (the C++ game, not part of this project): a Robolectric
 * shadow of AdManager's native methods that records each call's arguments.
 */
package nativegame;

import org.cocos2dx.cpp.Ads.AdManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AdManager.class)
public class ShadowAdManager {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    public static void interstitialHide(String name, boolean success) {
        calls.add("interstitialHide(" + name + ", " + success + ")");
    }

    @Implementation
    public static void watchVideoCompleted(int source) {
        calls.add("watchVideoCompleted(" + source + ")");
    }
}
