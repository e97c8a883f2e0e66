/*
 * Defers one of thirteen static calls that take a single long until invoke(). The selector fixed
 * at construction picks the call, and any value above 11 or below 0 runs the final call.
 */
package app.deferred;

import com.braze.managers.c0_2;
import com.braze.managers.g0_2;
import com.braze.managers.j_2;
import com.braze.managers.k0_2;
import com.braze.managers.n_2;
import com.braze.managers.r_2;
import com.braze.managers.s_2;
import com.braze.managers.w_2;

import kotlin.jvm.functions.Function0;

public final class DeferredLongCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final long value;

    /**
     * Both fields are final, so a given instance makes the same call with the same value every
     * time invoke() runs.
     */
    public DeferredLongCall(int selector, long value) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.b(value);
            case 1: return com.braze.dispatch.f_2.c(value);
            case 2: return com.braze.triggers.managers.d_2.a(value);
            case 3: return com.braze.triggers.managers.f_2.a(value);
            case 4: return c0_2.a(value);
            case 5: return g0_2.a(value);
            case 6: return g0_2.c(value);
            case 7: return j_2.a(value);
            case 8: return k0_2.a(value);
            case 9: return n_2.a(value);
            case 10: return r_2.b(value);
            case 11: return s_2.a(value);
            default: return w_2.a(value);
        }
    }
}
