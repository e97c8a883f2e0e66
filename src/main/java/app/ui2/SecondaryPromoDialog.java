/*
 * Composable that passes the holder's enabled flag, a FragmentActionDispatcher naming the holder's
 * dismiss method, a spaced modifier and a promo lambda run through StateUtils.remember to
 * ConfirmDialog.showConfirmDialog. Change flags for promo and holder are packed into a dirty mask
 * so the body can be skipped, and when endRestartGroup returns a scope, a b0_2 holding the same
 * promo, changed and holder becomes its block.
 */
package app.ui2;

import androidx.compose.foundation.b0_2;
import app.ui.compose2.BooleanStateHolder;
import app.compose.Composer;
import app.compose.ComposerCompanion;
import app.compose.ScopeUpdate;
import app.compose.ui.ModifierCompanion;
import app.network.StateUtils;
import app.onboarding.support.FragmentActionDispatcher;
import app.ui.deals.ConfirmDialog;
import app.ui.dispatch.SwitchedLambda;
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;
import theme.Space2;

public abstract class SecondaryPromoDialog {
    public static final void ShowSecondaryPromo(final SecondaryPromo promo, final BooleanStateHolder booleanStateHolder, Composer composer, final int changed) {
        Object dismissAction;
        composer.startRestartGroup(1145324533);
        int dirty = (composer.changed(promo) ? 4 : 2) | changed | (composer.changed(booleanStateHolder) ? 0x20 : 16);
        // The second argument is false only when both slots read unchanged: with no incoming
        // flags, dirty = 2|16 = 18 and 18 & 0x13 = 18; a changed promo gives 4|16 = 20, masked to
        // 16, so the body runs.
        if(composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean enabled = booleanStateHolder.isEnabled();
            // Reads the holder's slot under mask 0x70; 0x20 means composer.changed saw a new
            // holder.
            boolean holderChanged = (dirty & 0x70) == 0x20;
            Object remembered = composer.rememberedValue();
            // the dismiss reference is recreated when the holder changed or nothing is remembered yet
            if(holderChanged || remembered == ComposerCompanion.Empty) {
                dismissAction = new FragmentActionDispatcher(0, booleanStateHolder, BooleanStateHolder.class, "dismiss", "dismiss()V", 0, 5);
                composer.updateRememberedValue(dismissAction);
            }
            else {
                dismissAction = remembered;
            }
            ConfirmDialog.showConfirmDialog(enabled, (Function0) (KFunction) dismissAction, ModifierExt.withSpacing(ModifierCompanion.Default, Space2.Instance), StateUtils.remember(1467837928, new SwitchedLambda(promo, 0), composer), composer, 0xD80, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if(scopeUpdate != null) {
            scopeUpdate.block = new b0_2(promo, changed, 19, booleanStateHolder);
        }
    }
}
