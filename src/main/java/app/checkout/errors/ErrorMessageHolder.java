/*
 * Base type holding one public, mutable message string for subclasses.
 */
package app.checkout.errors;

public abstract class ErrorMessageHolder {
    public String message;
}
