package uicore

import app.compose.modifier.ModifierCompanion

/** The empty modifier (Modifier.Companion) under the name the MFA screen's layout code uses. */
object EmptyModifier {
    @JvmField val instance: ModifierCompanion = ModifierCompanion.INSTANCE
}
