/*
 * Stand-in for the game's native library (the C++ game, not part of this project): a Robolectric
 * shadow of FacebookJNI's native method that records each call's arguments.
 */
package nativegame;

import org.cocos2dx.cpp.Facebook.FacebookJNI;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(FacebookJNI.class)
public class ShadowFacebookJNI {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    public static void onGameRequestResult(int resultCode, String requestIds) {
        calls.add("onGameRequestResult(" + resultCode + ", " + requestIds + ")");
    }
}
