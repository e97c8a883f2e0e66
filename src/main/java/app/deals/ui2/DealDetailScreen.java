/*
 * Lays out an upsell sheet screen for one UpsellBottomSheetState and an s8_2 navigator, with
 * behavior chosen by kind. Kind 0 takes the full width, places an i9_2.a container whose content
 * is a kind-0 DealDetailContent, and then passes navigator to r_2.t with a center-aligned modifier
 * and ButtonComposables.composableLambda. Kind 1 only forwards deal and navigator to
 * UpsellSheetKt.ShowUpsellSheet.
 */
package app.deals.ui2;

import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.n_2;

import app.compose2.i9_2;
import app.compose2.r_2;
import app.compose2.s8_2;

import app.deals.detail.ButtonComposables;

import h3.j_2;
import h3.m1_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.network.k_2;

import r4.u0_2;

import t4.h_2;
import t4.i_2;

import w3.o_2;
import w3.q_2;

public final class DealDetailScreen implements Function2 {


    // 0: sheet layout, 1: recomposes ShowUpsellSheet
    public final int kind;
    public final s8_2 navigator;
    public final UpsellBottomSheetState deal;

    public DealDetailScreen(s8_2 navigator, UpsellBottomSheetState deal) {
        this.kind = 0;
        this.navigator = navigator;
        this.deal = deal;
    }
    /**
     * The trailing int only selects this overload; its value is ignored and kind is always 1.
     */
    public DealDetailScreen(UpsellBottomSheetState deal, s8_2 navigator,int i) {
        this.kind = 1;
        this.deal = deal;
        this.navigator = navigator;
    }


    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                s_2 composer = (s_2) first;
                Object p1 = second;

                int i = (int) p1;
                // The low two bits of the int gate the body through composer.O; when it returns
                // false only composer.R runs.
                if (composer.O(i & 1, (i & 3) != 2)) {
                    q_2 modifierFillMax = h2_2.d(o_2.b, 1.0f);

                    u0_2 measurePolicy = n_2.d(w3.c_2.a, false);
                    long l = composer.T;
                    // Folds composer.T to an int with the same high/low xor as Long.hashCode.
                    int i2 = (int) (l ^ (l >>> 32));
                    m1_2 compositionContext = composer.l();
                    q_2 modifier = w3.a_2.c(composer, modifierFillMax);

                    i_2.R0.getClass();
                    Function0 function0 = h_2.b;

                    // b0 is paired with the p(true) closing this branch; the policy, context, key
                    // and modifier are stored between them, before the children.
                    composer.b0();
                    if (composer.S) {
                        composer.k(function0);
                    } else {
                        composer.l0();
                    }

                    j_2.l(composer, measurePolicy, h_2.f);
                    j_2.l(composer, compositionContext, h_2.e);
                    j_2.g(composer, i2, h_2.g);
                    j_2.j(composer, h_2.h);
                    j_2.l(composer, modifier, h_2.d);

                    // The sheet body is a kind-0 DealDetailContent wrapped with a fixed key, and
                    // it is emitted before the navigator call below within the same parent.
                    i9_2.a(
                            null,
                            null,
                            0L,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            k_2.c(
                                    1402896517,
                                    new DealDetailContent(this.deal, 0),
                                    composer
                            ),
                            composer,
                            12582912,
                            127
                    );
                    w3.j_2 Center = w3.c_2.h;

                    // Applies the alignment w3.c_2.h, read into Center, to the base modifier
                    // o_2.b.
                    q_2 align = androidx.compose.foundation.layout.s_2.a.a(o_2.b, Center);
                    r_2.t(
                            navigator,
                            align,
                            ButtonComposables.composableLambda,
                            composer,
                            384,
                            0
                    );
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) first;

                // j_2.o(1) is computed on each call and passed as ShowUpsellSheet's changed
                // argument.
                int changed = j_2.o(1);
                UpsellSheetKt.ShowUpsellSheet(this.deal, this.navigator, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
