package app.checkout3;

/**
 * Fieldless; instances compare by reference since nothing overrides equals.
 */
public final class ContactStateOption extends SealedStateBase {
    public static final ContactStateOption contactStateA = new ContactStateOption();
    public static final ContactStateOption contactStateB = new ContactStateOption();

}
