/*
 * Composes a dialog from a state object, passing its callback and dialog properties along with
 * remembered content, and registers itself so the composer can restart it.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;

public final class DialogHost {
    public static final DialogHost INSTANCE = new DialogHost();

    public final void Content(com.google.firebase.messaging.z_2 dialogState, runtime.Composer composer, int i) {
        composer.startRestartGroup(1565826668);
        // Adds 4 when dialogState changed and 2 when it did not. With i = 0, an unchanged state
        // gives dirty & 3 == 2 and lets the composer skip, while a changed one gives 0 and forces
        // execution.
        int dirty = (composer.changed(dialogState) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            androidx.compose.ui.window.a_2.a((Function0) dialogState.b, (dialog.DialogProps) dialogState.d, app.network.StateUtils.remember(1163527043, new DialogContentLambda(dialogState, 2), composer), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        runtime.ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new androidx.compose.foundation.b0_2(this, i, 21, dialogState);
        }
    }
}
