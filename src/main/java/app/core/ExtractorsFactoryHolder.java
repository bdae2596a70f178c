/*
 * Singleton extractor factory whose constructor is private, so the shared instance is the only
 * one; createExtractors returns the array from the static d() call, and a(Uri, Map) passes itself,
 * the uri and the map on to ExtractorsFactoryDefaults.createExtractors.
 */
package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;

import java.util.Map;

public final class ExtractorsFactoryHolder implements com.applovin.exoplayer2.e.l {
    public static final ExtractorsFactoryHolder instance = new ExtractorsFactoryHolder();

    private ExtractorsFactoryHolder() {
    }

    @Override
    public final h[] createExtractors() {
        return com.applovin.exoplayer2.e.j.a.d();
    }

    @Override
    public h[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
