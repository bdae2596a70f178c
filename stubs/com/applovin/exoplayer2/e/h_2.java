/*
 * Stand-in for AppLovin's bundled extractor type, an ad SDK's (h_2 is in no published build) (not rebuilt): the type alone.
 */
package com.applovin.exoplayer2.e;

public interface h_2 {
}
