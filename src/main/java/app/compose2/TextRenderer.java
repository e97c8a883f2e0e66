/*
 * Captures the arguments of TextBlock.Content so the call can be replayed later with only a
 * composer; invoke forwards the stored modifier, padding, spacing, color and shape unchanged.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final TextBlock renderer;
    public final modifiers.Modifier2 modifier;
    public final float padding;
    public final float spacing;
    public final long color;
    public final androidx.compose.ui.graphics.w0_2 shape;
    public final int changedFlags;
    public final int defaultFlags;

    public TextRenderer(TextBlock renderer, modifiers.Modifier2 modifier, float padding, float spacing, long color, androidx.compose.ui.graphics.w0_2 shape, int i, int i2) {
        this.renderer = renderer;
        this.modifier = modifier;
        this.padding = padding;
        this.spacing = spacing;
        this.color = color;
        this.shape = shape;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed to invoke is discarded. The stored changedFlags, with bit 0 forced on, go
        // through updateChangedFlags, while defaultFlags reaches Content as stored.
        int flags = runtime.ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        this.renderer.Content(this.modifier, this.padding, this.spacing, this.color, this.shape, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
