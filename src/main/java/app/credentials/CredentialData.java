/*
 * Abstract CredentialBase subclass that adds no members or behavior of its own.
 */
package app.credentials;

public abstract class CredentialData extends CredentialBase {}
