/*
 * Serializable singleton with no state, so every instance is equal and hashes to one constant. Its
 * serializer is built once, on first request, by a lazy holder in PUBLICATION mode. In that mode,
 * concurrent first calls may each run the initializer, but every caller gets the first stored
 * result.
 */
package signup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.dispatch5.DefaultProviders;

@kotlinx.serialization.Serializable
public final class SignUpGraph {
    public static final SignUpGraph INSTANCE = new SignUpGraph();
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(16));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUpGraph)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1172025697;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "SignUpGraph";
    }
}
