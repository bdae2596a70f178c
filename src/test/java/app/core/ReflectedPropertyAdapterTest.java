/*
 * Tests ReflectedPropertyAdapter through a subclass for the fileName property of
 * ZipCentralDirectoryEntry: reading through invoke and through the getter, and the failure when
 * the computed model is no ReadableProperty.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectedPropertyAdapterTest {
    private static class FileNameProperty extends ReflectedPropertyAdapter {
        FileNameProperty(Object receiver) {
            super(receiver, ZipCentralDirectoryEntry.class, "fileName", "getFileName()Ljava/lang/String;", 0);
        }

        @Override
        public Object get(Object receiver) {
            return ((ZipCentralDirectoryEntry) receiver).getFileName();
        }
    }

    private static ZipCentralDirectoryEntry entry(String fileName) {
        ZipCentralDirectoryEntry entry = new ZipCentralDirectoryEntry();
        entry.setFileName(fileName);
        return entry;
    }

    @Test
    public void invokeAndGetterReadTheProperty() {
        ZipCentralDirectoryEntry first = entry("a.txt");
        FileNameProperty property = new FileNameProperty(first);
        assertEquals("a.txt", property.invoke(first));
        // The getter reads from the receiver it is called with, not from the one the property was
        // built with.
        assertEquals("b.txt", property.getGetter().call(entry("b.txt")));
    }

    @Test(expected = ClassCastException.class)
    public void reflectedModelThatIsNoPropertyFailsGetter() {
        // computeReflected returns a bare ReflectedCallable here, so getGetter must throw
        // ClassCastException.
        new FileNameProperty(null) {
            @Override
            protected ReflectedCallable computeReflected() {
                return new ReflectedCallable() {
                };
            }
        }.getGetter();
    }
}
