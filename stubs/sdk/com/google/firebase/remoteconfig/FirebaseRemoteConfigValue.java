/*
 * Stand-in for a Firebase Remote Config value (Google's remote config service).
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        // Only "true" counts here; Firebase also accepts "1", "yes" and "on".
        return Boolean.parseBoolean(value);
    }

    public int getSource() {
        return source;
    }
}
