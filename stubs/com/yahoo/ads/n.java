/*
 * Stand-in for the Yahoo ad SDK's logger (an ad service, not rebuilt): writes through
 * android.util.Log under the class's simple name.
 */
package com.yahoo.ads;

import android.util.Log;

public class n {
    private final String tag;

    private n(String tag) {
        this.tag = tag;
    }

    public static n f(Class type) {
        return new n(type.getSimpleName());
    }

    public void a(String message) {
        Log.d(tag, message);
    }

    public void c(String message) {
        Log.e(tag, message);
    }

    public void d(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void h(String message) {
        Log.i(tag, message);
    }
}
