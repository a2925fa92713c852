/*
 * Stand-in for Firebase Remote Config (Google's remote config service; nothing is fetched here):
 * it holds a value only when one is set through setDefaultsAsync.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /**
     * Returns nothing here; Firebase's setDefaultsAsync returns a Task.
     */
    public void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        Object value = defaults.get(key);
        return value == null
                ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
                : new FirebaseRemoteConfigValue(value.toString(), VALUE_SOURCE_DEFAULT);
    }
}
