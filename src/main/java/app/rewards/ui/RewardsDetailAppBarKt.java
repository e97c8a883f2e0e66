/*
 * Two composables that draw the same bar through o6_2.a, passing onDismiss first and wrapping
 * onAction and onDismiss in a DealsBottomSheets content lambda colored with the theme's
 * containNeutralPrimaryBase_12. They differ only in their group keys and the variant numbers given
 * to DealsBottomSheets and DealsDetailComposable, which are swapped between them: 3 and 4 in the
 * first, 4 and 3 in the second.
 */
package app.rewards.ui;

import app.deals.detail.DealsBottomSheets;
import app.deals.detail.DealsDetailComposable;
import app.compose2.o6_2;
import h3.q1_2;
import h3.s_2;
import kotlin.jvm.functions.Function0;
import theme.AppColorScheme;
import theme.AppThemeKt;

public abstract class RewardsDetailAppBarKt {

    public static final void RewardsDetailToolbar(Function0 onAction, Function0 onDismiss, s_2 composer, int i) {
        composer.Z(-1748539593);
        // Each parameter adds one of two bits to i: onAction adds 4 or 2, and onDismiss adds 32 or
        // 16, depending on what composer.h returns for it.
        int changed = i | (composer.h(onAction) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16);
        // With i = 0, bits 2 and 16 together give changed & 19 = 18 and take the else branch,
        // while either 4 or 32 makes the test true.
        if (composer.O(changed & 1, (changed & 19) != 18)) {
            // (changed >> 3) & 14 moves onDismiss's bits down, so 32 becomes 4 and 16 becomes 2.
            o6_2.a(onDismiss, null, o6_2.f(6, 2, composer), 0.0f, false, null,
                    ((AppColorScheme) composer.j(AppThemeKt.ColorSchemeLocal)).containNeutralPrimaryBase_12, 0L, 0.0f, 0L,
                    null, null, null, p3.k_2.c(781062041, new DealsBottomSheets(onAction, onDismiss, 3), composer),
                    composer, (changed >> 3) & 14, 3078, 7098);
        } else {
            composer.R();
        }
        // Re-run this composable with the original arguments when its scope is invalidated
        q1_2 scope = composer.r();
        if (scope != null) {
            DealsDetailComposable lambda = new DealsDetailComposable(i, 4, onAction, onDismiss);
            scope.d = lambda;
        }
    }

    public static final void RewardsDetailToolbarAlt(Function0 onAction, Function0 onDismiss, s_2 composer, int i) {
        composer.Z(408435593);
        int changed = i | (composer.h(onAction) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16);
        if (composer.O(changed & 1, (changed & 19) != 18)) {
            o6_2.a(onDismiss, null, o6_2.f(6, 2, composer), 0.0f, false, null,
                    ((AppColorScheme) composer.j(AppThemeKt.ColorSchemeLocal)).containNeutralPrimaryBase_12, 0L, 0.0f, 0L,
                    null, null, null, p3.k_2.c(7848167, new DealsBottomSheets(onAction, onDismiss, 4), composer),
                    composer, (changed >> 3) & 14, 3078, 7098);
        } else {
            composer.R();
        }
        // Re-run this composable with the original arguments when its scope is invalidated
        q1_2 scope = composer.r();
        if (scope != null) {
            DealsDetailComposable lambda = new DealsDetailComposable(i, 3, onAction, onDismiss);
            scope.d = lambda;
        }
    }
}
