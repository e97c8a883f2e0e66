/*
 * Both statics pass the composer and modifier straight to ui.ModifierUtils.materialize, so either
 * name returns the same w3.q_2 for the same arguments.
 */
package app.compose.modifier;

import w3.q_2;

/** ComposedModifierKt under another app name: materialize(composer, modifier) is materializeModifier. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static q_2 materialize(Object composer, Object modifier) {
        return ui.ModifierUtils.materialize(composer, modifier);
    }

    public static q_2 materializeModifier(Object composer, Object modifier) {
        return ui.ModifierUtils.materialize(composer, modifier);
    }
}
