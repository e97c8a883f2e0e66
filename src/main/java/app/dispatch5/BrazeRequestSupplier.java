/*
 * Deferred call selected by kind: 0 invokes b_2.c, 1 invokes b_2.b, and any other value invokes
 * b_2.a, each on target, with the result returned from invoke.
 */
package app.dispatch5;

import com.braze.requests.b_2;

import kotlin.jvm.functions.Function0;

public final class BrazeRequestSupplier implements Function0 {

    public final int kind;
    public final b_2 target;

    public BrazeRequestSupplier(b_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return b_2.c(target);
            case 1:
                return b_2.b(target);
            default:
                return b_2.a(target);
        }
    }
}
