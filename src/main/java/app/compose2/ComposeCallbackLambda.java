/*
 * Holds the arguments of one StateCollectorKt.render call so that the composer can run that call
 * again. On invoke, the composer argument is cast, and the integer argument is not used. Bit 0 of
 * the saved changed mask is set, the mask goes through ComposeUtils.updateChangedFlags, and render
 * is called again with the same modifier, flags, state, scroll state and shape.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import scroll.ScrollState;
import ui.Modifier2;

// Restart lambda that re-invokes StateCollectorKt.render with the captured arguments
// and the captured changed flags.
public final class ComposeCallbackLambda implements Function2 {

    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final FieldState state;
    public final ScrollState interactionSource;
    public final androidx.compose.ui.graphics.w0_2 shape;
    public final int changed;

    public ComposeCallbackLambda(Modifier2 modifier, boolean enabled, boolean readOnly,
                      FieldState state,
                      ScrollState interactionSource, androidx.compose.ui.graphics.w0_2 shape, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.state = state;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        ((Integer) flags).getClass();

        // OR-ing 1 sets the lowest bit of the mask, which asks render to execute rather than skip.
        // For example, a saved changed of 0x30 becomes 0x31 before it is updated.
        int newChanged = ComposeUtils.updateChangedFlags(changed | 1);
        StateCollectorKt.render(modifier, enabled, readOnly, state,
                interactionSource, shape, composer, newChanged);
        return Unit.INSTANCE;
    }
}
