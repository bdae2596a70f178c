/*
 * Mutable holder for one zip central directory record, created empty and filled through setters;
 * the constructor stamps the central-directory signature, and toString defers to the base
 * describe().
 */
package app.core;

public class ZipCentralDirectoryEntry extends ZipRecordBase {

    /**
     * Kept as a long because the zip size field is unsigned 32-bit, and values above 2147483647
     * would overflow an int.
     */
    private long uncompressedSize;
    /**
     * The setter stores the given array reference and the getter returns that same array, so later
     * edits to it show through.
     */
    private byte[] extraField;
    private byte[] comment;
    private int diskNumber;

    private String fileName;
    private int compressionMethod;
    /**
     * Starts at 0 until setFlags is called.
     */
    private int flags = 0;

    /**
     * The signature is set after super(), so it replaces anything the base constructor assigned.
     */
    public ZipCentralDirectoryEntry(){
        super();

        setSignature(ZipSignature.CENTRAL_DIRECTORY);

    }
    public int getCompressionMethod(){
        return compressionMethod;
    }

    public byte[] getExtraField() {
        return extraField;
    }

    public String getFileName() {
        return fileName;
    }

    public long getUncompressedSize() {
        return uncompressedSize;
    }

    public int getDiskNumber(){
        return diskNumber;
    }
    public void setCompressionMethod(int method){
        compressionMethod = method;
    }

    public void setExtraField(byte[] bytes) {
        extraField = bytes;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setComment(byte[] comment) {
        this.comment = comment;
    }

    public void setUncompressedSize(long size) {
        uncompressedSize = size;
    }

    public void setDiskNumber(int diskNumber) {
        this.diskNumber = diskNumber;
    }

    /**
     * The text comes from the base class describe(), not from the fields declared here.
     */
    @Override
    public String toString(){
        return describe();
    }
}
