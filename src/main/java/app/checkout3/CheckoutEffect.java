package app.checkout3;

import com.selnonex.dairyqueen.common.domain.order.Order;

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

    /** Submitting succeeded with order: the screen goes on to its confirmation. */
    public static final class Navigate extends CheckoutEffect {
        public final Order order;

        public Navigate(Order order) {
            this.order = order;
        }
    }
}
