/*
 * Serializable singleton route that carries no data. All instances compare equal, and hashCode and
 * toString are fixed. The serializer is built on the first call to serializer(), through a lazy
 * holder whose factory is LazyFactory(29).
 */
package forgotpassword.route;

import app.inapp.LazyFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import serial.Serializable2;

@Serializable2
public final class ForgotPasswordSuccessRoute {
    public static final ForgotPasswordSuccessRoute INSTANCE = new ForgotPasswordSuccessRoute();
    public static final Object lazySerializer$delegate;

    public final KSerializer serializer() {
        // The delegate is declared as Object, so it is cast to Lazy and its value to KSerializer.
        // Under contention, PUBLICATION mode may run the factory more than once, but every caller
        // receives one shared result.
        return (KSerializer) ((Lazy) ForgotPasswordSuccessRoute.lazySerializer$delegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ForgotPasswordSuccessRoute;
        }
    }

    @Override
    public final int hashCode() {
        return 1859998829;
    }

    @Override
    public final String toString() {
        return "ForgotPasswordSuccessRoute";
    }

    static {
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(29));
    }
}
