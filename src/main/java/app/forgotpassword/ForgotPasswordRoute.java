/*
 * Field-less serializable singleton route: all instances are equal, share one constant hash and a
 * fixed name, and serializer() returns a serializer built once on first use.
 */
package app.forgotpassword;

import app.braze.dispatch.ProviderDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class ForgotPasswordRoute {
    public static final ForgotPasswordRoute INSTANCE = new ForgotPasswordRoute();
    /**
     * PUBLICATION mode may run the factory on several threads at once, but only the first stored
     * result is ever returned to callers.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderDispatcher(25));

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ForgotPasswordRoute);
    }

    @Override
    public int hashCode() {
        return 1545255851;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    public String toString() {
        return "ForgotPasswordRoute";
    }
}
