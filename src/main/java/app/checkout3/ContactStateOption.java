package app.checkout3;

/**
 * Fieldless; instances compare by reference since nothing overrides equals.
 */
public final class ContactStateOption extends SealedStateBase {
    public static final ContactStateOption contactStateA = new ContactStateOption();
    public static final ContactStateOption contactStateB = new ContactStateOption();
    /** Default seating (nothing else chosen). */
    public static final ContactStateOption DEFAULT = contactStateA;
    /** Patio seating. */
    public static final ContactStateOption PATIO = contactStateB;
    /** Nothing chosen yet: the default seating. */
    public static final ContactStateOption NONE = DEFAULT;

}
