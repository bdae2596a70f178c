package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorsFactoryDefaults {
    private ExtractorsFactoryDefaults() {
    }

    /**
     * For a factory that ignores the Uri and the response headers: its plain extractors.
     */
    public static h[] createExtractors(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
