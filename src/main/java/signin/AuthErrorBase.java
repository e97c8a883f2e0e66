/*
 * Abstract base holding one public, mutable message string for subclasses to set.
 */
package signin;

public abstract class AuthErrorBase {
    public String message;
}
