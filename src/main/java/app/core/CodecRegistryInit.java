/*
 * Calling initialize() loads this class, and its static block then reads a static field, which
 * forces that field's class to initialize too.
 */
package app.core;

public final class CodecRegistryInit {
    static {
        com.applovin.exoplayer2.d.h.a holder = com.applovin.exoplayer2.d.h.a.b;
    }

    public static void initialize() {
    }
}
