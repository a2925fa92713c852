/*
 * Stand-in for the Facebook SDK's Graph response (an outside social service): the request it
 * answers and an error, if any.
 */
package com.facebook;

public class GraphResponse {
    private final GraphRequest request;
    private final String error;

    GraphResponse(GraphRequest request, String error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error == null ? "sent" : "error: " + error) + " " + request + "}";
    }
}
