package app.mfa;

public abstract class MfaMessageBase {
    /**
     * A public, mutable field. It stays null until something assigns it.
     */
    public String text;
}
