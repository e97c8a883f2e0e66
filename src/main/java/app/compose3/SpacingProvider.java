/*
 * Returns n × itemSize + (n − 1) × spacing, where n is lazyState.h().n; 4 items of 100 with
 * spacing 8 give 424.
 */
package app.compose3;

import k2.w_2;
import kotlin.jvm.functions.Function0;

public final class SpacingProvider implements Function0 {
    public final w_2 state;
    public final float itemSize;
    public final float spacing;

    public SpacingProvider(w_2 lazyState, float itemSize, float spacing) {
        this.state = lazyState;
        this.itemSize = itemSize;
        this.spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        w_2 lazyState = this.state;
        int totalColumns = lazyState.h().n;
        return Float.valueOf((totalColumns - 1) * this.spacing).floatValue() + (totalColumns * this.itemSize);
    }
}
