package app.credentials;

/**
 * Abstract CredentialBase subclass that declares nothing beyond its superclass.
 */
public abstract class CredentialResponseBase extends CredentialBase {}
