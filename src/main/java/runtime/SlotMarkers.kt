package runtime

/** Composer.Companion.Empty under the cart content's name (as ComposerConstants): a slot not yet written. */
object SlotMarkers {
    @JvmField
    val EMPTY: Any = ComposerCompanion.EMPTY
}
