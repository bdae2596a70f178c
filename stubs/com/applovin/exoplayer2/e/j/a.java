/*
 * Stand-in for one extractor of AppLovin's bundled player (an ad SDK, not rebuilt).
 */
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.h;

public class a implements h {
    public static h[] d() {
        return new h[]{new a()};
    }
}
