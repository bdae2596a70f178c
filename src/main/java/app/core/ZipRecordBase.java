package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * A ZIP record: its signature, and a text that describes it with its field values.
 */
public abstract class ZipRecordBase {
    private ZipSignature signature;

    protected void setSignature(ZipSignature signature) {
        this.signature = signature;
    }

    /**
     * The record's signature, then the value of each field the subclasses declare.
     */
    protected String describe() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append("[signature=").append(signature);
        if (signature != null)
            text.append(String.format(" (0x%08x)", signature.getValue()));
        for (Class<?> type = getClass(); type != ZipRecordBase.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()))
                    continue;
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                text.append(", ").append(field.getName()).append('=')
                        .append(value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
            }
        }
        return text.append(']').toString();
    }
}
