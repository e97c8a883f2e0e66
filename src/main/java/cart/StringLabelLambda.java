/*
 * Draws the captured int as decimal text through sa_2.b, after the same two-bit flag check used in
 * the other lambdas, and calls R instead when O returns false.
 */
package cart;

import app.compose2.sa_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Renders an int value as text. */

public final class StringLabelLambda implements Function2 {
    public final int value;

    public StringLabelLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        h3.s_2 composer2 = (h3.s_2) composer;
        int changed = (Integer) flags;
        if (composer2.O(changed & 1, (changed & 3) != 2)) {
            // String.valueOf keeps the sign, so -3 is shown as "-3".
            sa_2.b(String.valueOf(value), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
            composer2.R();
        }
        return Unit.INSTANCE;
    }
}
