/*
 * Function0 returning source.S(b_2.a) when kind is 0 and source.S(b_2.b) for any other kind, boxed
 * as a Float.
 */
package app.ui.swipe;

import kotlin.jvm.functions.Function0;

import r5.c_2;

import app.ui.swipe.b_2;

public final class WeightSupplier implements Function0 {
    public final int kind;
    public final c_2 source;

    /**
     * The int argument becomes kind, and only 0 is singled out.
     */
    public WeightSupplier(c_2 source, int n) {
        this.kind = n;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        float threshold;
        switch (kind) {
            case 0:
                threshold = source.S(b_2.a);
                break;
            default:
                threshold = source.S(b_2.b);
                break;
        }
        return threshold;
    }
}
