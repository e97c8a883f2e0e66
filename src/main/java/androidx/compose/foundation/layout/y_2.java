/*
 * A single ColumnScope whose four modifier methods forward unchanged to the library's
 * ColumnScopeInstance. real() returns that same instance, so code holding y_2.a and library code
 * use one scope object.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function1;

/** The ColumnScope instance. */
public final class y_2 implements ColumnScope, ComposeBridge.Wrapper {
    public static final y_2 a = new y_2();

    private y_2() {
    }

    /**
     * weight and fill pass through as given, and the library shares the column's leftover height
     * by weight.
     */
    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, VerticalAlignmentLine alignmentLine) {
        return ColumnScopeInstance.INSTANCE.alignBy(modifier, alignmentLine);
    }

    /**
     * The block gets each measured child and returns the position of its alignment line.
     */
    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return ColumnScopeInstance.INSTANCE.alignBy(modifier, alignmentLineBlock);
    }

    @Override
    public Object real() {
        return ColumnScopeInstance.INSTANCE;
    }
}
