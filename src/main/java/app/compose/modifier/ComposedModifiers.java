package app.compose.modifier;

import ui.ModifierUtils;
import w3.q_2;

/** ComposedModifierKt's materialize under the name the compose shell's screen host calls it by. */
public final class ComposedModifiers {
    private ComposedModifiers() {}

    public static q_2 materialize(Object composer, Object modifier) {
        return ModifierUtils.materialize(composer, modifier);
    }
}
