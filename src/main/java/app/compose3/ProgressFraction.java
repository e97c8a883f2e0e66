/*
 * Returns a boxed Float clamped to 0..1 that compares the distance covered in lazyState against
 * the viewport value minus a fixed offset.
 */
package app.compose3;

import h3.y2_2;
import k2.w_2;
import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {
    public final w_2 state;
    public final float itemSize;
    public final float spacing;
    public final float offset;
    public final y2_2 viewportSize;

    public ProgressFraction(w_2 lazyState, float itemSize, float spacing, float offset, y2_2 viewportSize) {
        this.state = lazyState;
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.offset = offset;
        this.viewportSize = viewportSize;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        w_2 lazyState = this.state;
        int count = lazyState.e.a();
        int remainder = lazyState.e.b();
        // Distance is count × (itemSize + spacing) + remainder, so count 3, itemSize 100, spacing
        // 8 and remainder 20 give 344.
        float f = remainder + ((this.itemSize + this.spacing) * count);
        y2_2 viewport = this.viewportSize;
        float viewportValue = ((Number) viewport.getValue()).floatValue();
        // A viewport at or below offset yields 0 and avoids a zero or negative divisor. Otherwise,
        // 344 / (500 − 100) gives 0.86, and any result above 1 is clamped to 1.
        return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(((Number) viewport.getValue()).floatValue() <= this.offset ? 0.0f : f / (viewportValue - this.offset), 0.0f, 1.0f));
    }
}
