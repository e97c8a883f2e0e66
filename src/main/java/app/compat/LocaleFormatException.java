/*
 * Unchecked exception whose message is s; a null s throws NullPointerException instead.
 */
package app.compat;

public final class LocaleFormatException extends RuntimeException {
    public LocaleFormatException(String s) {
        super(s.toString());
    }
}
