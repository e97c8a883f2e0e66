/*
 * Serializable singleton whose equality depends only on its type. Its serializer is built by
 * LazyInitializer(18) on first use and then cached.
 */
package signin;

import initializer.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class SignInGraph {
    public static final SignInGraph INSTANCE = new SignInGraph();
    /**
     * PUBLICATION mode lets several threads run the initializer at once, but every caller then
     * gets the first value that was stored.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(18));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any SignInGraph equals INSTANCE, which matches the constant hashCode.
        return obj instanceof SignInGraph;
    }

    @Override
    public final int hashCode() {
        return 163574819;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "SignInGraph";
    }
}
