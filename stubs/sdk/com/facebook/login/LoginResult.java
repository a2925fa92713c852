/*
 * Stand-in for the Facebook SDK's login result (an outside sign-in service).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "{LoginResult " + accessToken + "}";
    }
}
