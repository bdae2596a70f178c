/*
 * Checks two small bridges: the Uri variant of the shared extractors factory, and a listener that
 * forwards new messaging tokens.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ExtractorsAndTokenTest {
    @Test
    public void uriVariantGivesFreshArrayOfTheSameExtractors() {
        // The Uri variant must build a new array, but with extractors of the same classes in the
        // same order as the plain call.
        h[] plain = ExtractorsFactoryHolder.instance.createExtractors();
        h[] withUri = ExtractorsFactoryHolder.instance.a(Uri.parse("https://example.test/v.mp4"), Collections.emptyMap());
        assertNotSame(plain, withUri);
        assertEquals(plain.length, withUri.length);
        for (int i = 0; i < plain.length; i++)
            assertEquals(plain[i].getClass(), withUri[i].getClass());
    }

    @Test
    public void newTokenReachesFirebaseMessaging() {
        FirebaseMessaging messaging = new FirebaseMessaging();
        // Used as a token listener, the forwarder must hand each new token to the
        // FirebaseMessaging it was given.
        FirebaseInstanceIdInternal.NewTokenListener listener = new FcmTokenForwarder(messaging);
        listener.onNewToken("token-1");
        assertEquals("token-1", messaging.getNewestToken());
    }
}
