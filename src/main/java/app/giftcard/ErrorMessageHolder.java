/*
 * Abstract base giving subclasses one public, mutable message string.
 */
package app.giftcard;

public abstract class ErrorMessageHolder {
    public String message;
}
