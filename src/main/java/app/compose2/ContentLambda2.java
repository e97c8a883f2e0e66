/*
 * Composable lambda that shows a bottom sheet from captured settings and skips its body when the
 * composer reports nothing changed. The sheet's SheetState comes from the captured SheetStatePair.
 * The remaining fields, including the two ComposableLambda slots, are forwarded to
 * ComposeContentKt.bottomSheet in the same order the constructor received them.
 */
package app.compose2;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.Shape;
import app.network.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class ContentLambda2 implements Function2 {
    public final SheetStatePair state;
    public final float startPadding;
    public final float endPadding;
    public final boolean enabled;
    public final Shape shape;
    public final long minWidth;
    public final long color;
    public final float elevation;
    public final float maxWidth;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;

    public ContentLambda2(SheetStatePair state, float startPadding, float endPadding, boolean enabled, Shape shape, long minWidth, long color, float elevation, float maxWidth, ComposableLambda leading, ComposableLambda trailing) {
        this.state = state;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.enabled = enabled;
        this.shape = shape;
        this.minWidth = minWidth;
        this.color = color;
        this.elevation = elevation;
        this.maxWidth = maxWidth;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Bits 0-1 equal to 2 mean no force bit and unchanged inputs. Only then may the composer
        // skip, jumping to the group end and keeping the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SheetState bottomSheetConfig = this.state.sheetState;
            ComposableLambda content = this.trailing;
            // The trailing lambda goes in as the last content argument. A changed value of 0
            // leaves every parameter's state unknown, so the callee compares each parameter
            // itself.
            ComposeContentKt.bottomSheet(bottomSheetConfig, this.startPadding, this.endPadding, this.enabled, this.shape, this.minWidth, this.color, this.elevation, this.maxWidth, this.leading, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
