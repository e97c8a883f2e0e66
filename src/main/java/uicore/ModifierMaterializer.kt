package uicore

/** materializeModifier under the name the MFA screen's layout code uses (see ui.ModifierMaterializer). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Any, modifier: Any?): w3.q_2 = ui.ModifierMaterializer.materialize(composer, modifier)
}
