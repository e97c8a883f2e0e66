/*
 * Holds zero-valued int constants and one style object built once, when the class loads, around a
 * ComposableSlotRenderer.
 */
package app.checkout.errors;

import app.checkout3.ComposableSlotRenderer;

public abstract class ErrorStyles {
    public static final int defaultFlags = 0;
    public static final p3.f_2 defaultStyle;
    public static final int defaultPadding = 0;

    static {
        ComposableSlotRenderer renderer = new ComposableSlotRenderer(23);
        defaultStyle = new p3.f_2(renderer, 33627936, false);
    }

}
