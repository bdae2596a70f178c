/*
 * Stand-in for AppLovin's bundled extractors factory (an ad SDK, not rebuilt).
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
