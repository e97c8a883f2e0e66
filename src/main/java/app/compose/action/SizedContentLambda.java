/*
 * Emits content bound to a packed long size and a modifier, in one of two modes chosen by which
 * constructor was used. Kind 0 simply delegates to Optional2.SizedContent. Kind 1 draws directly:
 * when the size holds a real value it wraps the content in a layout node whose modifier is sized
 * from that long. Otherwise it hands the untouched modifier straight to r2.a_2.b.
 */
package app.compose.action;

import androidx.compose.foundation.layout.h2_2;

import app.ui.deals.Optional2;

import h3.j_2;
import h3.m1_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r4.u0_2;

import w3.q_2;

public final class SizedContentLambda implements Function2 {
    public final int kind;
    public final long size;
    public final q_2 modifier;

    /**
     * The two-argument overload selects kind 1, the inline drawing path in invoke.
     */
    public SizedContentLambda(long size, q_2 modifier) {
        this.kind = 1;
        this.size = size;
        this.modifier = modifier;
    }

    /**
     * The overload with the extra int selects kind 0, which delegates to Optional2.SizedContent.
     */
    public SizedContentLambda(long size, q_2 modifier, int i) {
        this.kind = 0;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer;
        switch (this.kind) {
            case 0:
                composer = (s_2) composerArg;
                ((Integer) changedArg).intValue();
                Optional2.SizedContent(this.size, this.modifier, composer, j_2.o(1));
                return Unit.INSTANCE;
            default:
                composer = (s_2) composerArg;
                // O receives bit 0 of the incoming int and whether its low two bits differ from 2.
                // For example, 3 passes 1 and true, while 2 passes 0 and false. When O returns
                // false, only R is called and nothing is emitted.
                if (composer.O(((Integer) changedArg).intValue() & 1, (((Number) changedArg).intValue() & 3) != 2)) {
                    long size = this.size;
                    q_2 modifier = this.modifier;
                    // Both packed halves are NaN when no size is given.
                    if (size != 9205357640488583168L) {
                        // Each branch opens with X under its own key and closes with p(false);
                        // keep that pairing when either branch changes.
                        composer.X(-1244013944);
                        // Two floats read from the packed size through r5.h_2.b and r5.h_2.a are
                        // passed to h2_2.k along with the original modifier. The result replaces
                        // modifier, so the sizing lands on the wrapping node rather than on the
                        // inner content.
                        modifier = h2_2.k(modifier, r5.h_2.b(size), r5.h_2.a(size), 0.0f, 0.0f, 12);
                        u0_2 measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.b, false);
                        long key = composer.T;
                        // Folds the 64-bit key into an int by XOR-ing its high half into its low
                        // half. For example, key 0x0000000100000002 gives 0x...0003, which casts
                        // to 3.
                        int hash = (int) (key ^ key >>> 32);
                        m1_2 localMap = composer.l();
                        q_2 materialized = w3.a_2.c(composer, modifier);
                        t4.i_2.R0.getClass();
                        Function0 factory = t4.h_2.b;
                        composer.b0();
                        // When S is set, the node is created from factory through k; otherwise l0
                        // is called. In both cases the updates below then run in the same order.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.l0();
                        }
                        j_2.l(composer, measurePolicy, t4.h_2.f);
                        j_2.l(composer, localMap, t4.h_2.e);
                        j_2.g(composer, hash, t4.h_2.g);
                        j_2.j(composer, t4.h_2.h);
                        j_2.l(composer, materialized, t4.h_2.d);
                        // Inside the sized node the content gets a null modifier, because the
                        // sized modifier was already applied to the node itself.
                        r2.a_2.b(0, 1, composer, null);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // No sentinel size means no wrapping node, so the caller's modifier goes
                        // straight to r2.a_2.b.
                        composer.X(-1243644858);
                        r2.a_2.b(0, 0, composer, modifier);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }
}
