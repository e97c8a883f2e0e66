/*
 * Empty abstract base type declaring no members; AuthError is one subclass extending it.
 */
package app.auth;

public abstract class AuthResult {
}
