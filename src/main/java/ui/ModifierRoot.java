package ui;

/** Modifier.Companion, the empty modifier, under another of the app's names (see ModifierCompanion). */
public final class ModifierRoot {
    public static final ModifierCompanion EMPTY = ModifierCompanion.INSTANCE;
    public static final ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;

    private ModifierRoot() {
    }
}
