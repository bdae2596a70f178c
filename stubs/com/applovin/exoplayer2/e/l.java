/*
 * Stand-in for AppLovin's bundled extractors factory (an ad SDK, not rebuilt).
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
    h[] createExtractors();

    h[] a(Uri uri, Map map);
}
