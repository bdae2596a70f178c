/*
 * Stand-in for a Yandex ad SDK type (not rebuilt): the type alone.
 */
package com.yandex.mobile.ads.impl;

public class gq {
}
