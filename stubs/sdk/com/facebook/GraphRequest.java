/*
 * Stand-in for the Facebook SDK's Graph request (an outside social service). There is no Graph
 * server here: executeAsync calls back on the main thread with a response that states the request
 * sent, or an error when there is no access token.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.TreeMap;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Returns nothing here; the SDK's executeAsync returns the started task.
     */
    public void executeAsync() {
        final GraphResponse response = new GraphResponse(this, accessToken == null ? "no access token" : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(response);
            }
        });
    }

    @Override
    public String toString() {
        TreeMap<String, Object> params = new TreeMap<>();
        for (String key : parameters.keySet()) {
            params.put(key, parameters.get(key));
        }
        return "{Request: " + httpMethod + " " + graphPath + " params:" + params + "}";
    }
}
