package app.checkout3;

/**
 * Empty base; subclasses compare by reference unless they override equals.
 */
public abstract class CheckoutEffect {
    /** Set when the view model queues the effect, so repeated effects stay distinct. */
    public String id;

    /** Submitting failed with error. */
    public static final class ShowError extends CheckoutEffect {
        public final Throwable error;

        public ShowError(Throwable error) {
            this.error = error;
        }
    }
}
