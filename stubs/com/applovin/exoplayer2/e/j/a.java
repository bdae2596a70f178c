/*
 * Stand-in for one extractor of AppLovin's bundled player (an ad SDK, not rebuilt).
 */
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.h_2;

public class a implements h_2 {
    public static h_2[] d() {
        return new h_2[]{new a()};
    }
}
