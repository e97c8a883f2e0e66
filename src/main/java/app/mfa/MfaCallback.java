/*
 * Marker interface declaring no methods, so implementers take on no obligations.
 */
package app.mfa;

public interface MfaCallback {
}
