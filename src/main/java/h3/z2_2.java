/*
 * A provided composition local built either from a default factory or from an existing runtime
 * local, with a() returning the provides pairing as a p1_2.
 */
package h3;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/** A static provided composition local. */
public class z2_2 extends app.runtime.CompositionLocal {
    public z2_2(Function0<?> defaultFactory) {
        super(defaultFactory);
    }

    /**
     * b0_2 passes a dynamic local through this constructor.
     */
    protected z2_2(ProvidableCompositionLocal<?> local) {
        super(local);
    }

    /** provides */
    public final p1_2 a(Object value) {
        return provides(value);
    }
}
