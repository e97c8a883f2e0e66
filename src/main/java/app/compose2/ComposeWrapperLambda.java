/*
 * Holds the arguments of one ToggleComposables.render call and replays them on the captured
 * ToggleComposables instance when the composer restarts the group. Two changed masks are passed
 * on. The first is always derived from the constant 1, and the second from the saved primaryFlags.
 * The integer passed to invoke is cast but its value is not read.
 */
package app.compose2;

import app.network.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.Modifier2;

// Restart lambda that re-invokes ToggleComposables.render with the captured arguments.
public final class ComposeWrapperLambda implements Function2 {

    public final ToggleComposables state;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier2 colors;
    public final androidx.compose.foundation.l2_2 interactionSource;
    public final boolean selected;
    public final androidx.compose.ui.graphics.w0_2 shape;
    public final long color;
    public final float elevation;
    public final float tonalElevation;
    public final ComposableLambda content;
    /**
     * The second changed mask given to render. It is passed through unchanged, apart from
     * ComposeUtils.updateChangedFlags, and is not OR-ed with 1.
     */
    public final int primaryFlags;

    public ComposeWrapperLambda(ToggleComposables state, boolean enabled, Function0 onClick,
                     Modifier2 colors, androidx.compose.foundation.l2_2 interactionSource,
                     boolean selected, androidx.compose.ui.graphics.w0_2 shape, long color,
                     float elevation, float tonalElevation,
                     ComposableLambda content, int takeFlags, int primaryFlags) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.selected = selected;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.content = content;
        this.primaryFlags = primaryFlags;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        // The first mask starts from bit 0 alone, so the first parameter group is forced to run
        // whatever the earlier call reported.
        int firstFlags = ComposeUtils.updateChangedFlags(0x01);
        // The other mask keeps the saved per-parameter bits without forcing them, so those
        // parameters can still be compared and skipped.
        int newChanged = ComposeUtils.updateChangedFlags(primaryFlags);
        state.render(enabled, onClick, colors, interactionSource, selected,
                shape, color, elevation, tonalElevation, content, c, firstFlags, newChanged);
        return Unit.INSTANCE;
    }
}
