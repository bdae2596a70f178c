/*
 * Checks that an entry's toString names its signature, by name and as eight-digit hex, and gives
 * each field's value.
 */
package app.core;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZipCentralDirectoryEntryTest {
    private static ZipCentralDirectoryEntry entry(String fileName, long size) {
        ZipCentralDirectoryEntry entry = new ZipCentralDirectoryEntry();
        entry.setFileName(fileName);
        entry.setUncompressedSize(size);
        return entry;
    }

    @Test
    public void toStringNamesSignatureAndFields() {
        String text = entry("docs/readme.txt", 4096).toString();
        // The text is also the assert message, so a failure shows it.
        assertTrue(text, text.contains("CENTRAL_DIRECTORY") && text.contains("0x02014b50"));
        assertTrue(text, text.contains("fileName=docs/readme.txt") && text.contains("uncompressedSize=4096"));
        // A change in one field's value must change the text.
        assertNotEquals(text, entry("docs/readme.txt", 4097).toString());
    }
}
