/*
 * A ScreenState variant, visible only within this module, that carries just a heading string.
 */
package cart

internal data class NotScrolled(val heading: String) : ScreenState()
