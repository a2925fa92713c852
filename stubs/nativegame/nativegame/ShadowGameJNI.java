/*
 * Stand-in for the game's native library (the C++ game, not part of this project): a Robolectric
 * shadow of GameJNI's native method that records each call's arguments.
 */
package nativegame;

import org.cocos2dx.cpp.GameJNI;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(GameJNI.class)
public class ShadowGameJNI {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    public static void setDeviceLanguage(String lang) {
        calls.add("setDeviceLanguage(" + lang + ")");
    }
}
