/*
 * Abstract base type with no members, usable only through subclasses.
 */
package app.mfa;

public abstract class MfaAction {
}
