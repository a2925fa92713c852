/*
 * Declares a native method that receives the device language as a string.
 */
package org.cocos2dx.cpp;

public class GameJNI {
    public static native void setDeviceLanguage(String lang);
}
