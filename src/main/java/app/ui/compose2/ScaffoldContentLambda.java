/*
 * Carries a modifier, a click handler and a content lambda into a two-argument callback whose
 * behaviour is chosen by variant. Variant 0, from the three-argument constructor, gets a value
 * from v_2.a, opens with b0, applies five j_2 setters, invokes content and ends with p(true).
 * Every other variant, from the four-argument constructor, passes the three values to
 * FontRequestLoader.TopBar.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.y_2;

import h3.j_2;
import h3.m1_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.network.f_2;

import t4.h_2;
import t4.i_2;

import app.ui.deals.FontRequestLoader;

import w3.a_2;
import w3.c_2;
import w3.q_2;

public final class ScaffoldContentLambda implements Function2 {
    public final int variant;
    public final q_2 modifier;
    public final Function0 onClick;
    public final f_2 content;

    // The int argument is ignored; this constructor always builds the top bar variant.
    public ScaffoldContentLambda(q_2 modifier, Function0 onClick, f_2 content, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        Integer changed = (Integer) obj2;
        switch (this.variant) {
            case 0:
                int intValue = changed;
                // O gets bit 0 of the flags and whether the low two bits differ from 2; flags 3
                // give O(1, true). When O returns false, only R is called.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    x_2 measurePolicy = v_2.a(g_2.c, c_2.m, composer, 0);
                    long key = composer.T;
                    // Folds the 64-bit T into an int by XOR-ing its high and low halves; T =
                    // 0x100000002 gives 1 ^ 2 = 3.
                    int keyHash = (int) (key ^ (key >>> 32));
                    m1_2 locals = composer.l();
                    q_2 materialized = a_2.c(composer, this.modifier);
                    i_2.R0.getClass();
                    Function0 factory = h_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.l0();
                    }
                    j_2.l(composer, measurePolicy, h_2.f);
                    j_2.l(composer, locals, h_2.e);
                    j_2.g(composer, keyHash, h_2.g);
                    j_2.j(composer, h_2.h);
                    j_2.l(composer, materialized, h_2.d);
                    // content receives y_2.a, the click handler, the composer and the fixed value
                    // 6, after all five setters have run.
                    this.content.invoke(y_2.a, this.onClick, composer, 6);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                changed.intValue();
                // 385 goes through j_2.o; the incoming int is unboxed but ignored.
                FontRequestLoader.TopBar(this.modifier, this.onClick, this.content, composer, j_2.o(385));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order here is modifier, content, onClick, unlike the four-argument constructor's
     * modifier, onClick, content.
     */
    public ScaffoldContentLambda(q_2 modifier, f_2 content, Function0 onClick) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
    }
}
