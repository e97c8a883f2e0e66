/*
 * Wraps a Compose painter so it draws through PainterHolder and hands the wrapped painter back
 * from real().
 */
package f4;

import androidx.compose.ui.graphics.painter.Painter;

import h3.ComposeBridge;

/** Painter. */
public class a_2 extends PainterHolder implements ComposeBridge.Wrapper {
    public static final int $stable = 0;

    public a_2(Painter painter) {
        super(painter);
    }

    /** The library painter as an a_2. */
    public static a_2 of(Painter painter) {
        // An a_2 is returned as is, so of() never nests one a_2 in another.
        return painter instanceof a_2 ? (a_2) painter : new a_2(painter);
    }

    @Override
    public Object real() {
        return painter;
    }
}
