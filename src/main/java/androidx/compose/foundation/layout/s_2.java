/*
 * A single BoxScope that hands every call to the library's BoxScopeInstance, and real() exposes
 * that instance to ComposeBridge. a accepts an untyped modifier and alignment, casts the alignment
 * after ComposeBridge.unwrap, and returns the aligned modifier as a q_2.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import h3.ComposeBridge;

import w3.q_2;

/** The BoxScope instance: a(modifier, alignment) = align. */
public final class s_2 implements BoxScope, ComposeBridge.Wrapper {
    /**
     * The only instance, since the constructor is private.
     */
    public static final s_2 a = new s_2();

    private s_2() {
    }

    public q_2 a(Object modifier, Object alignment) {
        return q_2.of(BoxScopeInstance.INSTANCE.align(q_2.real(modifier), (Alignment) ComposeBridge.unwrap(alignment)));
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    @Override
    public Object real() {
        return BoxScopeInstance.INSTANCE;
    }
}
