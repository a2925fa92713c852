/*
 * Declares the native entry point that Java calls to report Facebook game request results.
 */
package org.cocos2dx.cpp.Facebook;

public class FacebookJNI {
    // Native functions:
    public static native void onGameRequestResult(int resultCode, String requestIds);
}
