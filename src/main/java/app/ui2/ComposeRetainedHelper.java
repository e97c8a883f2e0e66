/*
 * Composable-style function that passes a flag z and a remembered callback to
 * ComposeBackHandler.install, and skips that call when the composer says nothing needs to run.
 */
package app.ui2;

import app.actions.IndexedCallback;
import app.ordertime.PasswordVisibilityContent;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerHandle;
import app.runtime.ScopeUpdate;
import kotlin.jvm.functions.Function0;

public abstract class ComposeRetainedHelper {

    public static final void renderToggle(int i, ComposerHandle composer, boolean z) {

        composer.startGroup(2144906790);

        // The value 4 marks z as changed and 2 as unchanged; with i = 0 and z unchanged, dirty is
        // 2, so (dirty & 3) != 2 is false.
        int dirty = (composer.changed(z) ? 4 : 2) | i;
        if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            Object obj = composer.remembered();
            // The IndexedCallback is created only on the first pass and the remembered instance is
            // reused afterwards.
            if (obj == ComposerCompanion.EMPTY) {

                obj = new IndexedCallback(27);
                composer.remember(obj);
            }
            ComposeBackHandler.install(z, (Function0) obj, composer, (dirty & 14) | 48, 0);
        } else {

            composer.skipGroup();
        }

        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            // Stores a PasswordVisibilityContent built from the same z and i as the scope's block.
            scopeUpdate.block = new PasswordVisibilityContent(z, i);
        }
    }
}
