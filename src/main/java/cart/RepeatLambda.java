/*
 * Re-invokes one of two quantity composables with the captured product, enabled flag and click
 * callback, passing h3.j_2.o of the stored flags with bit 0 set. The composer comes from invoke,
 * and invoke's own flag argument is not read.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes a quantity composable (dropdown for kind 0, otherwise the controls) with the captured arguments. */

public final class RepeatLambda implements Function2 {
    public final int kind;
    public final CartProductDisplayModel owner;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Stored flag word; the invoke parameter of the same name shadows it, so invoke reads this one
     * through this.flags.
     */
    public final int flags;

    public RepeatLambda(CartProductDisplayModel owner, boolean enabled, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                CartRowState.QuantityDropdown(owner, enabled, onClick, (h3.s_2) composer, h3.j_2.o(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                CartRowState.QuantityControls(owner, enabled, onClick, (h3.s_2) composer, h3.j_2.o(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
