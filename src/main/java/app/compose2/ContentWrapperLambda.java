/*
 * Stores every argument of SurfaceContent.AnimatedSurface so the call can be replayed later as a
 * Function2. invoke casts its first argument to the composer type, ignores the second argument and
 * calls AnimatedSurface with the stored values. The stored change flags are adjusted before they
 * are forwarded.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final w3.q_2 $modifier;
    public final long $containerColor;
    public final androidx.compose.foundation.l2_2 $border;
    public final v5.x_2 $elevation;
    public final androidx.compose.ui.graphics.w0_2 $brush;
    public final long $color;
    public final float $width;
    public final float $height;
    public final p3.f_2 $content;
    /**
     * Flags captured from the original call. invoke ORs in bit 0 before passing them through
     * h3.j_2.o, so the stored value itself is never changed.
     */
    public final int $$changed;

    public ContentWrapperLambda(boolean enabled, Function0 onClick, w3.q_2 modifier, long containerColor, androidx.compose.foundation.l2_2 border,
                         v5.x_2 elevation, androidx.compose.ui.graphics.w0_2 brush, long color, float width, float height, p3.f_2 content, int changed) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$border = border;
        this.$elevation = elevation;
        this.$brush = brush;
        this.$color = color;
        this.$width = width;
        this.$height = height;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object variable, Object variable2) {
        h3.s_2 composer = (h3.s_2) variable;
        // Bit 0 is always set whatever was captured: captured flags of 6 become 7 before h3.j_2.o
        // is applied.
        int changed = h3.j_2.o(this.$$changed | 1);
        SurfaceContent.AnimatedSurface(this.$enabled, this.$onClick, this.$modifier, this.$containerColor, this.$border, this.$elevation, this.$brush, this.$color, this.$width, this.$height, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
