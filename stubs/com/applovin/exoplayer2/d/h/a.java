/*
 * Stand-in for a type of AppLovin's bundled player (an ad SDK, not rebuilt): the type and its
 * shared instance b.
 */
package com.applovin.exoplayer2.d.h;

public class a {
    public static final a b = new a();
}
