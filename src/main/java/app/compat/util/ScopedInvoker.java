/*
 * Two-argument composable callback whose first argument is the Composer. It shows the stored
 * content with the stored modifier, through ContentHost for variant 0 and through
 * AlternateContentHost otherwise. The second argument is ignored, and each call always returns
 * Unit.
 */
package app.compat.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.network.ComposableLambda;
import modifier.Modifier2;
import runtime.ChangeFlags;
import runtime.Composer;
import ui.AlternateContentHost;
import ui.ContentHost;

public final class ScopedInvoker implements Function2 {
    public final int variant;
    public final Modifier2 scope;
    public final ComposableLambda content;

    /**
     * The third constructor argument is not stored, so it has no effect on the callback.
     */
    public ScopedInvoker(Modifier2 modifier2, ComposableLambda composableLambda, int unused, int variant) {
        this.variant = variant;
        this.scope = modifier2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0: {
                // The flags are derived from the fixed value 49 on every call, never from the
                // caller's second argument.
                int flags = ChangeFlags.update(49);
                ContentHost.show(this.scope, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangeFlags.update(49);
                AlternateContentHost.show(this.scope, this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
