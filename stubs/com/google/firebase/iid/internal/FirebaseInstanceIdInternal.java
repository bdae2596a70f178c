/*
 * Stand-in for Firebase's FirebaseInstanceIdInternal (Google's messaging service, not rebuilt):
 * its listener type alone.
 */
package com.google.firebase.iid.internal;

public interface FirebaseInstanceIdInternal {
    interface NewTokenListener {
        void onNewToken(String token);
    }
}
