/*
 * Stand-in for the Yandex ad SDK's player type and its nested types (not rebuilt): the type alone.
 */
package com.yandex.mobile.ads.impl;

public interface xc1 {
    final class b {
    }

    final class c {
    }

    interface d {
    }

    final class e {
    }
}
