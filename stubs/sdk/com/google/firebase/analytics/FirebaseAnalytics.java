/*
 * Stand-in for Firebase Analytics (Google's analytics service): each event goes to the log with
 * its parameters, as "logEvent <name> {key=value, ...}".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        // Null params throw here; Firebase accepts a null Bundle.
        for (String key : params.keySet()) {
            values.put(key, params.get(key));
        }
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + values);
    }
}
