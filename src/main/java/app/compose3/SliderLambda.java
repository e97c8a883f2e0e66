/*
 * Replays a ComposeComponents.CarouselRow call with the stored modifier, DealsList, four float
 * measures and content slot, passing the composer given to invoke.
 */
package app.compose3;

import deals.DealsList;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w3.q_2;

public final class SliderLambda implements Function2 {
    public final q_2 modifier;
    /**
     * range holds the DealsList and is passed second. min, itemSpacing, horizontalPadding and
     * itemHeight follow in the constructor's f to f4 order.
     */
    public final DealsList range;
    public final float min;
    public final float itemSpacing;
    public final float horizontalPadding;
    public final float itemHeight;
    public final p3.f_2 content;
    public final int changed;

    public SliderLambda(q_2 modifier, DealsList dealsList, float f, float f2, float f3, float f4, p3.f_2 content, int changed) {
        this.modifier = modifier;
        this.range = dealsList;
        this.min = f;
        this.itemSpacing = f2;
        this.horizontalPadding = f3;
        this.itemHeight = f4;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changed is forced on before h3.j_2.o.
        int changedFlags = h3.j_2.o(this.changed | 1);
        ComposeComponents.CarouselRow(this.modifier, this.range, this.min, this.itemSpacing, this.horizontalPadding, this.itemHeight, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
