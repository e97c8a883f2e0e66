package ui;

import w3.q_2;

/** ComposedModifierKt.materializeModifier under another of the app's names (see ModifierUtils). */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static q_2 materialize(Object composer, Object modifier) {
        return ModifierUtils.materialize(composer, modifier);
    }
}
