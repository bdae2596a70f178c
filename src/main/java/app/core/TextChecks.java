/*
 * Checks text, with null treated the same as an empty string.
 */
package app.core;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
