/*
 * Function2 that, given a composer and an Integer of flags, either emits one saved-card row or
 * hands the model to ManagePaymentsKt.CardRow. In kind 0 it starts three layout nodes in sequence
 * (a padded outer row, a box with weight 1, and a plain inner row), each begun with b0() and
 * matched by one of the three trailing p(true) calls, so adding a node means adding both calls.
 */
package app.wallet;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.ui.platform.o0_2;

import com.google.protobuf.p0_2;

import app.lambdas.DispatchingLambda;

import app.ui2.ModifierExt;

import app.ui.deals.CardUi;

import app.compose2.sa_2;

import h3.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r4.u0_2;

import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space2;

public final class ManagePaymentsScreenLambda implements Function2 {
    public final int kind;
    public final SavedCardModel state;

    public ManagePaymentsScreenLambda(SavedCardModel state) {
        this.kind = 0;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final SavedCardModel savedCardModel = this.state;
        switch (this.kind) {
            case 0:
                h3.s_2 composer = (h3.s_2) obj;
                int intValue = (Integer) obj2;
                // The second argument to O is false only when the low two flag bits are exactly 2,
                // e.g. 2 gives false and 3 gives true; when O returns false, nothing is laid out
                // and only R() runs.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    Space2 space2 = Space2.DEFAULT;
                    w3.o_2 modifierCompanion = w3.o_2.b;
                    w3.q_2 paddedModifier = ModifierExt.padding(modifierCompanion, space2);
                    androidx.compose.foundation.layout.b_2 arrangement = androidx.compose.foundation.layout.g_2.a;
                    w3.i_2 verticalAlignment = w3.c_2.k;
                    d2_2 rowPolicy = b2_2.a(arrangement, verticalAlignment, composer, 48);
                    long keyHash = composer.T;
                    // Folds the 64-bit key to an int by XORing its two halves, e.g.
                    // 0x0000000100000002 becomes 3.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    m1_2 localMap = composer.l();
                    w3.q_2 rowModifier = w3.a_2.c(composer, paddedModifier);
                    t4.i_2.R0.getClass();
                    Function0 nodeFactory = t4.h_2.b;
                    composer.b0();
                    // S decides whether nodeFactory is passed to k or l0() is called instead, and
                    // the same choice repeats before each node below.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    t4.f_2 setMeasurePolicy = t4.h_2.f;
                    // For each node, the measure policy, local map, key hash, apply block and
                    // modifier are set in this order through the t4.h_2 setters read above.
                    h3.j_2.l(composer, rowPolicy, setMeasurePolicy);
                    t4.f_2 setLocalMap = t4.h_2.e;
                    h3.j_2.l(composer, localMap, setLocalMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    t4.f_2 setCompositeKeyHash = t4.h_2.g;
                    h3.j_2.g(composer, boxedKeyHash, setCompositeKeyHash);
                    t4.e_2 applyBlock = t4.h_2.h;
                    h3.j_2.j(composer, applyBlock);
                    t4.f_2 setModifier = t4.h_2.d;
                    h3.j_2.l(composer, rowModifier, setModifier);
                    // The card icon, suffix and expiration form the outer row's first child,
                    // placed before the weighted box.
                    CardUi.CardDetails(savedCardModel.cardTypeIcon, savedCardModel.cardSuffix, savedCardModel.cardExpiration, composer, 6);
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The weight is 1.0, which is positive and below Float.MAX_VALUE, so neither
                    // the check nor the clamp changes it.
                    k1_2 weightModifier = new k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    u0_2 boxPolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.f, false);
                    long boxKeyHash = composer.T;
                    int boxCompositeKeyHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                    m1_2 boxLocalMap = composer.l();
                    w3.q_2 boxModifier = w3.a_2.c(composer, weightModifier);
                    composer.b0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, boxPolicy, setMeasurePolicy);
                    h3.j_2.l(composer, boxLocalMap, setLocalMap);
                    p0_2.N(boxCompositeKeyHash, composer, setCompositeKeyHash, composer, applyBlock);
                    h3.j_2.l(composer, boxModifier, setModifier);

                    d2_2 innerRowPolicy = b2_2.a(arrangement, verticalAlignment, composer, 48);
                    long innerKeyHash = composer.T;
                    int innerCompositeKeyHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                    m1_2 innerLocalMap = composer.l();
                    // The inner row uses the bare modifierCompanion, so unlike the outer row it
                    // gets no padding.
                    w3.q_2 innerRowModifier = w3.a_2.c(composer, modifierCompanion);
                    composer.b0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, innerRowPolicy, setMeasurePolicy);
                    h3.j_2.l(composer, innerLocalMap, setLocalMap);
                    p0_2.N(innerCompositeKeyHash, composer, setCompositeKeyHash, composer, applyBlock);
                    h3.j_2.l(composer, innerRowModifier, setModifier);
                    // Only a default card shows defaultText, styled with caption1 from
                    // LocalTypography; both branches call X with a different number and share the
                    // single p(false) that follows.
                    if (savedCardModel.isDefault) {
                        composer.X(-1290862237);
                        sa_2.b(savedCardModel.defaultText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((DqTypography2) composer.j(DqThemeKt.LocalTypography)).caption1, composer, 0, 0, 131070);
                    } else {
                        composer.X(-1303355051);
                    }
                    composer.p(false);
                    Function0 function0 = savedCardModel.onCardOptionsClicked;
                    w3.q_2 modifier = o0_2.z(modifierCompanion, "managePaymentsCardOptions");
                    boolean changed = composer.h(savedCardModel);
                    // obj4 is also replaced when L() returns the h3.o_2.a marker, so the Function1
                    // passed on below is never that marker.
                    Object obj4 = composer.L();

                    // Reuse the remembered semantics block unless the model changed.
                    if (changed || obj4 == h3.o_2.a) {
                        obj4 = new DispatchingLambda(savedCardModel, 21);
                        composer.i0(obj4);
                    }
                    // The same ComposableLambdaCache.secondaryLambda is passed for every card, and
                    // the semantics block from above is attached through a5.s_2.b with true.
                    e3.r_2.l(function0, a5.s_2.b(modifier, true, (Function1) obj4), false, null, null, ComposableLambdaCache.secondaryLambda, composer, 1572864, 60);
                    // One p(true) for each b0() above: inner row, box, outer row.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);

                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                h3.s_2 composer2 = (h3.s_2) obj;
                ((Integer) obj2).getClass();
                // kind 1 uses the incoming flags only for the cast and passes h3.j_2.o(1) to
                // CardRow.
                int changedFlags = h3.j_2.o(1);
                ManagePaymentsKt.CardRow(savedCardModel, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is 1 whatever i holds; the one-argument constructor is the only way to reach kind 0.
     */
    public ManagePaymentsScreenLambda(SavedCardModel savedCardModel, int i) {
        this.kind = 1;
        this.state = savedCardModel;
    }
}
