/*
 * Checked exception with a message, thrown by ApiResult.unwrapOrThrow when no value is present.
 */
package app.auth3;

public final class NetworkException extends Exception {
    public NetworkException(String str) {
        super(str);
    }
}
