package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorsFactoryDefaults {
    private ExtractorsFactoryDefaults() {
    }

    /**
     * For a factory that ignores the Uri and the response headers: its plain extractors.
     */
    public static h_2[] createExtractors(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
