package app.core;

/**
 * How ads for one placement are requested and cached. The expiration time is a point in time in
 * milliseconds, compared with System.currentTimeMillis(); 0 means cached ads never expire.
 */
public class PlacementConfig {
    private final Class adClass;
    private final RequestMetadata requestMetadata;
    private final int assetLoadTimeout;
    private final long expirationTime;

    public PlacementConfig(Class adClass, RequestMetadata requestMetadata, int assetLoadTimeout, long expirationTime) {
        this.adClass = adClass;
        this.requestMetadata = requestMetadata;
        this.assetLoadTimeout = assetLoadTimeout;
        this.expirationTime = expirationTime;
    }

    public Class getAdClass() {
        return adClass;
    }

    public RequestMetadata getRequestMetadata() {
        return requestMetadata;
    }

    public int getAssetLoadTimeout() {
        return assetLoadTimeout;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
