/*
 * Composable lambda that calls ComposeSurface.overlay again with the captured color, click handler
 * and two flags.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ColorLambda implements Function2 {
    public final long color;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;

    public ColorLambda(long color, Function0 onClick, boolean enabled, boolean selected, int unusedFlags) {
        this.color = color;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed value is only unboxed. updateChangedFlags(1) passes nothing but the
        // lowest bit, which makes the callee run instead of comparing its inputs.
        ComposeSurface.overlay(this.color, this.onClick, this.enabled, this.selected, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
