package org.cocos2dx.cpp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * Reads Firebase Remote Config, falling back to the given default when it holds no value for the
 * key.
 */
public class FirebaseRC {
    private static FirebaseRemoteConfigValue getValue(String key) {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue(key);
        // A static source means neither a fetched value nor an in-app default exists for the key.
        // Returning null lets callers fall back to their own default instead of the library's
        // static value.
        return value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? null : value;
    }

    public static String getString(String key, String defaultValue) {
        FirebaseRemoteConfigValue value = getValue(key);
        return value != null ? value.asString() : defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        FirebaseRemoteConfigValue value = getValue(key);
        return value != null ? value.asBoolean() : defaultValue;
    }
}
