package app.credentials;

/**
 * Abstract CredentialBase subclass that adds no members or behavior of its own.
 */
public abstract class CredentialResultBase extends CredentialBase {}
