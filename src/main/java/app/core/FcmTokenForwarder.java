/*
 * Passes each token from the instance-id new-token callback straight to the FirebaseMessaging
 * instance given at construction; the public final field keeps that instance fixed for the
 * forwarder's life.
 */
package app.core;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmTokenForwarder implements FirebaseInstanceIdInternal.NewTokenListener {
    public final FirebaseMessaging messaging;

    public FcmTokenForwarder(FirebaseMessaging fcm) {
        this.messaging = fcm;
    }

    @Override
    public void onNewToken(String token) {
        messaging.onNewToken(token);
    }
}
