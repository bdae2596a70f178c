package app.core;

/**
 * The signatures of the ZIP records, as they stand in the ZIP format.
 */
public enum ZipSignature {
    /**
     * The central directory file header.
     */
    CENTRAL_DIRECTORY(0x02014b50);

    private final int value;

    ZipSignature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
