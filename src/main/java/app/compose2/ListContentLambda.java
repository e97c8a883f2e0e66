/*
 * Draws UserRepository.Content with the captured styling after attaching a Clock2 to the modifier
 * through r4.b0_2.k. The Clock2 is built from the enabled flag and the two state holders of a
 * ListState. When composer.O returns false for the current flags, it calls composer.R and draws
 * nothing.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final ListState $state;
    public final w3.q_2 $modifier;
    public final boolean $enabled;
    public final c2.o0_2 $colors;
    public final h3.c1_2 $shape;
    public final androidx.compose.foundation.l2_2 $border;
    public final androidx.compose.ui.graphics.w0_2 $brush;
    public final long $color;
    public final float $width;
    public final float $height;
    public final p3.f_2 $content;

    public ListContentLambda(ListState state, w3.q_2 modifier, boolean enabled, c2.o0_2 colors,
                      h3.c1_2 shape, androidx.compose.foundation.l2_2 border, androidx.compose.ui.graphics.w0_2 brush, long color, float width, float height,
                      p3.f_2 content) {
        this.$state = state;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$shape = shape;
        this.$border = border;
        this.$brush = brush;
        this.$color = color;
        this.$width = width;
        this.$height = height;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object variable, Object variable2) {
        h3.s_2 composer = (h3.s_2) variable;
        int intValue = ((Number) variable2).intValue();
        // Mask 3 keeps bits 0 and 1, and the second argument is false only when the masked value
        // is 2, meaning bit 1 is set and bit 0 is clear.
        if (!composer.O(intValue & 1, (intValue & 3) != 2)) {
            composer.R();
            return Unit.INSTANCE;
        }
        ListState state = this.$state;
        h3.m2_2 primary = state.primaryState;
        h3.m2_2 secondary = state.secondaryState;
        // A new Clock2 is built on each drawing invocation from the holders that $state holds at
        // that moment.
        Clock2 clock = new Clock2(this.$enabled, primary, secondary);
        // The flags argument is the fixed 384, not a value derived from intValue.
        UserRepository.Content(r4.b0_2.k(this.$modifier, clock), this.$colors, this.$shape, this.$border, this.$brush, this.$color, this.$width, this.$height, this.$content, composer, 384);
        return Unit.INSTANCE;
    }
}
