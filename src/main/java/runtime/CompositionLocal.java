/*
 * Wraps a Compose ProvidableCompositionLocal so app code can build one from a default factory,
 * turn a value into a provided value, and reach the library local through real().
 */
package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function0;

/** A provided composition local (static unless made from the runtime's own local). */
public class CompositionLocal implements ComposeBridge.Wrapper {
    public final ProvidableCompositionLocal<Object> local;

    public CompositionLocal(Function0<?> defaultFactory) {
        // The public constructor always makes a static local: reads of it are not tracked, so
        // providing a new value recomposes all of the providing content.
        this(CompositionLocalKt.staticCompositionLocalOf(defaultFactory));
    }

    @SuppressWarnings("unchecked")
    protected CompositionLocal(ProvidableCompositionLocal<?> local) {
        this.local = (ProvidableCompositionLocal<Object>) local;
    }

    /** local provides value */
    public h3.p1_2 provides(Object value) {
        // The value goes through ComposeBridge.unwrap before the library's provides, and the
        // result is wrapped in h3.p1_2.
        return new h3.p1_2(local.provides(ComposeBridge.unwrap(value)));
    }

    @Override
    public final Object real() {
        return local;
    }
}
