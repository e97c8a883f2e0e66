/*
 * Three composable functions with the same flow. Each one opens a group with its own key and works
 * out a dirty mask from its two click lambdas. It then either emits a clickable surface or takes
 * the else branch. Last, it stores a DealsDetailComposable of matching type 0, 1 or 2, which calls
 * the function again. The surface's own click always goes to onSecondaryClick, and both lambdas go
 * into a DealsBottomSheets of the same index.
 */
package app.deals.detail;

import app.compose2.ComposeSurface;

import app.deals.ui.ComposeSlotLambda;

import h3.q1_2;

import kotlin.jvm.functions.Function0;

public abstract class ButtonComposables {
    public static final int stableA = 0;
    public static final int stableB = 0;
    /**
     * Shared lambda built once at class load from ComposeSlotLambda(20) with a fixed key.
     */
    public static final p3.f_2 composableLambda = new p3.f_2(new ComposeSlotLambda(20), -2073527505, false);

    public static final void PrimaryButton(final Function0 onPrimaryClick, final Function0 onSecondaryClick, h3.s_2 composer, final int changed) {
        composer.Z(1204210356);
        // Record for each click lambda whether it changed since the last composition.
        int dirty = changed | (composer.h(onPrimaryClick) ? 4 : 2) | (composer.h(onSecondaryClick) ? 32 : 16);
        // (dirty & 0x13) != 18 is false only when both lambdas were found unchanged (2 | 16 = 18)
        // and bit 0 is clear. For example, dirty 0x12 gives 18 and takes the else branch, while
        // dirty 0x14 (onPrimaryClick changed) gives 0x10 and emits the surface.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty >> 3 & 0xe moves onSecondaryClick's bits (16 or 32) down to 2 or 4. That value
            // is passed as the flags for the surface's first argument, which is onSecondaryClick.
            ComposeSurface.ClickableSurface(onSecondaryClick, null, null, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    p3.k_2.c(-732591214, new DealsBottomSheets(onPrimaryClick, onSecondaryClick, 0), composer), composer, dirty >> 3 & 0xe, 3072, 8190);
        } else {
            composer.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            // Recompose later with the same arguments.
            scope.d = new DealsDetailComposable(changed, 0, onPrimaryClick, onSecondaryClick);
        }
    }

    /**
     * Same flow as PrimaryButton, with index 1 for both the DealsBottomSheets content and the
     * stored callback.
     */
    public static final void SecondaryButton(final Function0 onPrimaryClick, final Function0 onSecondaryClick, h3.s_2 composer, final int changed) {
        composer.Z(-585504806);
        int dirty = changed | (composer.h(onPrimaryClick) ? 4 : 2) | (composer.h(onSecondaryClick) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeSurface.ClickableSurface(onSecondaryClick, null, null, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    p3.k_2.c(881568568, new DealsBottomSheets(onPrimaryClick, onSecondaryClick, 1), composer), composer, dirty >> 3 & 0xe, 3072, 8190);
        } else {
            composer.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new DealsDetailComposable(changed, 1, onPrimaryClick, onSecondaryClick);
        }
    }

    /**
     * Same flow as PrimaryButton, with index 2 for both the DealsBottomSheets content and the
     * stored callback.
     */
    public static final void TertiaryButton(final Function0 onPrimaryClick, final Function0 onSecondaryClick, h3.s_2 composer, final int changed) {
        composer.Z(376844669);
        int dirty = changed | (composer.h(onPrimaryClick) ? 4 : 2) | (composer.h(onSecondaryClick) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeSurface.ClickableSurface(onSecondaryClick, null, null, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    p3.k_2.c(-1559956901, new DealsBottomSheets(onPrimaryClick, onSecondaryClick, 2), composer), composer, dirty >> 3 & 0xe, 3072, 8190);
        } else {
            composer.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new DealsDetailComposable(changed, 2, onPrimaryClick, onSecondaryClick);
        }
    }
}
