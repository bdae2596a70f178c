/*
 * Stand-in for Firebase's FirebaseMessaging (Google's messaging service, not rebuilt): it keeps
 * the newest token handed to it.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private volatile String token;

    public void onNewToken(String token) {
        this.token = token;
    }

    public String getNewestToken() {
        return token;
    }
}
