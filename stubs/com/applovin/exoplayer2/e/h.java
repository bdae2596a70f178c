/*
 * Stand-in for AppLovin's bundled extractor type (an ad SDK, not rebuilt): the type alone.
 */
package com.applovin.exoplayer2.e;

public interface h {
}
