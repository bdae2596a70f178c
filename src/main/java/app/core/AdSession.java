package app.core;

/**
 * One ad, with the adapter that loads its assets. An expiration time of 0 means it never expires.
 */
public class AdSession {
    private final AdAdapter adAdapter;
    private long expirationTime;

    public AdSession(AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
    }

    public AdAdapter getAdAdapter() {
        return adAdapter;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }
}
