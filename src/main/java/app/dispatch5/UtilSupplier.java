/*
 * Deferred call selected by kind: 0 passes source to e_2.a, and any other value passes it to
 * com.braze.communication.b_2.a, returning the result.
 */
package app.dispatch5;

import com.braze.requests.e_2;
import com.braze.requests.util.d_2;

import kotlin.jvm.functions.Function0;

public final class UtilSupplier implements Function0 {

    public final int kind;

    public final d_2 source;

    public UtilSupplier(d_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return e_2.a(source);

            }
            default: {
                return com.braze.communication.b_2.a(source);

            }
        }
    }
}
