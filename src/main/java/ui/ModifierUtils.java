/*
 * Materializes a composed modifier against a composer: both arguments are unwrapped, the library's
 * materializeModifier runs, and the result is wrapped back as a q_2.
 */
package ui;

import androidx.compose.ui.ComposedModifierKt;

import h3.ComposeBridge;

import w3.q_2;

/** ComposedModifierKt: materialize(composer, modifier) is materializeModifier. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static q_2 materialize(Object composer, Object modifier) {
        return q_2.of(ComposedModifierKt.materializeModifier(ComposeBridge.real(composer), q_2.real(modifier)));
    }

    /**
     * Gives the same result as materialize, under the library's own name.
     */
    public static q_2 materializeModifier(Object composer, Object modifier) {
        return materialize(composer, modifier);
    }
}
