/*
 * Stand-in for the Facebook SDK's Graph request method (an outside social service).
 */
package com.facebook;

public enum HttpMethod {
    /**
     * Only POST here; the SDK also has GET and DELETE.
     */
    POST
}
