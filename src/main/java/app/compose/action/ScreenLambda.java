/*
 * Holds a kind and a modifier and, when invoked, calls one of three composables with that modifier
 * and the supplied composer. The stored kind alone decides which one is emitted.
 */
package app.compose.action;

import app.ui.deals.CameraScanOverlay;
import app.ui.deals.Optional2;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.rewards.ui2.RewardsComposablesKt;

import w3.q_2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final q_2 modifier;

    public ScreenLambda(int i, int kind, q_2 modifier) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        q_2 modifier = this.modifier;
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        int i;
        // Kind 0 emits Optional2.Content, kind 1 emits RewardsComposablesKt.showRewardApplied, and
        // any other value, negative included, falls to CameraScanOverlay.ScanTargetCorners. Each
        // call gets j_2.o(1) rather than the incoming int.
        switch (kind) {
            case 0:
                i = j_2.o(1);
                Optional2.Content(modifier, composer, i);
                return Unit.INSTANCE;
            case 1:
                i = j_2.o(1);
                RewardsComposablesKt.showRewardApplied(modifier, composer, i);
                return Unit.INSTANCE;
            default:
                i = j_2.o(1);
                CameraScanOverlay.ScanTargetCorners(modifier, composer, i);
                return Unit.INSTANCE;
        }
    }
}
