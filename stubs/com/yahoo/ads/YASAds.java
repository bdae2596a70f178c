/*
 * Stand-in for the Yahoo ad SDK's YASAds (an ad service, not rebuilt). By default it answers each ad
 * request with one new AdSession whose adapter reports its assets loaded; a test may set its own
 * answers in {@link #answers}.
 */
package com.yahoo.ads;

import android.content.Context;

import java.util.function.Consumer;

import app.core.AdSession;
import app.core.ErrorInfo;
import app.core.RequestMetadata;

public class YASAds {
    public interface g {
        void a(AdSession adSession, ErrorInfo error, boolean isFinal);
    }

    public static final Consumer<g> DEFAULT_ANSWERS = listener -> listener.a(
            new AdSession((assetsContext, assetsTimeoutMillis, assetsListener) -> assetsListener.onLoadComplete(null)), null, true);
    public static Consumer<g> answers = DEFAULT_ANSWERS;

    public static void P(Context context, Class adClass, RequestMetadata requestMetadata, int timeoutMillis, g listener) {
        answers.accept(listener);
    }
}
