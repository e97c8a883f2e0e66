package app.mfa;

public abstract class MfaMessageBase {
    /**
     * A public, mutable field. It stays null until something assigns it.
     */
    public String text;

    /**
     * The queue id of this message: the text the view model assigned when it was queued.
     */
    public String getId() {
        return text;
    }
}
