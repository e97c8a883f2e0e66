package app.credentials;

/**
 * Abstract CredentialBase subclass with no fields, methods or constructors of its own.
 */
public abstract class CredentialRequestOption extends CredentialBase {}
