/*
 * Works like ModifierUtils.materialize: it unwraps the composer and modifier, materializes the
 * modifier and returns it as a q_2.
 */
package w3;

import androidx.compose.ui.ComposedModifierKt;

import h3.ComposeBridge;

/** ComposedModifierKt: c = materializeModifier. */
public final class a_2 {
    private a_2() {
    }

    public static q_2 c(Object composer, Object modifier) {
        return q_2.of(ComposedModifierKt.materializeModifier(ComposeBridge.real(composer), q_2.real(modifier)));
    }
}
