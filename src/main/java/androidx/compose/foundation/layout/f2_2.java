/*
 * A single shared RowScope that forwards each scope modifier call to the library's
 * RowScopeInstance. Because it implements e2_2, it also carries a(weight, fill), which builds the
 * weight on an empty Modifier rather than on the caller's modifier.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function1;

/** The RowScope instance. */
public final class f2_2 implements e2_2, ComposeBridge.Wrapper {
    /**
     * The only instance; the private constructor keeps it that way.
     */
    public static final f2_2 a = new f2_2();

    private f2_2() {
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLine);
    }

    @Override
    public Modifier alignByBaseline(Modifier modifier) {
        return RowScopeInstance.INSTANCE.alignByBaseline(modifier);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLineBlock);
    }

    /**
     * Returns RowScopeInstance rather than this, so code that takes real() reaches the library
     * scope object.
     */
    @Override
    public Object real() {
        return RowScopeInstance.INSTANCE;
    }
}
