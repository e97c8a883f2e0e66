package app.compose.bridge;

import kotlin.jvm.functions.Function1;

/** Modifier calls the decompiled rows make: withHandler(modifier, properties) is Modifier.semantics(properties). */
public final class ModifierBridge {
    private ModifierBridge() {
    }

    /** The modifier with a semantics block (mergeDescendants at its default, false). */
    public static ui.Modifier2 withHandler(Object modifier, Function1 properties) {
        return SemanticsModifiers.semantics(modifier, false, properties);
    }
}
