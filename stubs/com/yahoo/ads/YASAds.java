/*
 * Stand-in for the Yahoo ad SDK's YASAds (an ad service, not rebuilt). It answers each ad request
 * with one new AdSession whose adapter reports its assets loaded.
 */
package com.yahoo.ads;

import android.content.Context;

import app.core.AdSession;
import app.core.ErrorInfo;
import app.core.RequestMetadata;

public class YASAds {
    public interface g {
        void a(AdSession adSession, ErrorInfo error, boolean isFinal);
    }

    public static void P(Context context, Class adClass, RequestMetadata requestMetadata, int timeoutMillis, g listener) {
        AdSession session = new AdSession((assetsContext, assetsTimeoutMillis, assetsListener) -> assetsListener.onLoadComplete(null));
        listener.a(session, null, true);
    }
}
