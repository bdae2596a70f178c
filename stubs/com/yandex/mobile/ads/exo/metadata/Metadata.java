/*
 * Stand-in for the Yandex ad SDK's bundled player Metadata (not rebuilt): the type alone.
 */
package com.yandex.mobile.ads.exo.metadata;

public class Metadata {
}
